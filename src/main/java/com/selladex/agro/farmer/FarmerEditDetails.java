/*
 * Hosts the farmer edit screen as four tabbed pages: address, land, bank and documents. onCreate
 * reuses pages restored by the fragment manager, builds the pager, gets the FarmerViewModel and
 * wires the observers. A boolean stream shows or hides the progress dialog, messages are
 * displayed, and each non-null farmer update makes every page refresh from the view model. State
 * is loaded; for the farmer user type, details are then requested for the stored user id once the
 * pager has laid out.
 */
package com.selladex.agro.farmer;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.selladex.agro.R;
import com.selladex.agro.abstractactivity.MyAbstractActivity;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.adapters.ViewPagerFragmentAdapter;
import com.selladex.agro.model.Farmer;
import com.selladex.agro.servers.Constant;
import com.selladex.agro.viewModels.FarmerViewModel;

/**
 * setContentView and binding happen in initview, so onCreate decides the call order for the whole
 * screen.
 */
public class FarmerEditDetails extends MyAbstractActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablyout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * The pages are created with the activity, or taken from the fragment manager when it restores
     * them, and kept in fields so the farmer observer can push data into each one.
     */
    FragmentDetailsEdit fragmentDetailsEdit = new FragmentDetailsEdit();
    FragmentLandEdit fragmentLandEdit = new FragmentLandEdit();
    FragmentBankEdit fragmentBankEdit = new FragmentBankEdit();
    FragmentDocumentsEdit fragmentDocumentsEdit = new FragmentDocumentsEdit();
    /**
     * This is assigned in onCreate after initview and before listners, which dereferences it
     * immediately.
     */
    FarmerViewModel farmerViewModel;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity's pager shows the restored pages, so those are the ones filled.
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof FragmentDetailsEdit) fragmentDetailsEdit = (FragmentDetailsEdit) page;
            if (page instanceof FragmentLandEdit) fragmentLandEdit = (FragmentLandEdit) page;
            if (page instanceof FragmentBankEdit) fragmentBankEdit = (FragmentBankEdit) page;
            if (page instanceof FragmentDocumentsEdit) fragmentDocumentsEdit = (FragmentDocumentsEdit) page;
        }
        initview();
        // The view model is scoped to this activity, so it survives configuration changes along
        // with its live data.
        farmerViewModel = ViewModelProviders.of(this).get(FarmerViewModel.class);
        listners();
    }

    @Override
    public void initview() {
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_edit_farmer);
        ButterKnife.bind(this);
        setToolbar(toolbar);
        showBackButton();
        setTitle(getResources().getString(R.string.edit_farmer_details));

        // Pages are added in tab order, and each title comes from a string resource.
        ViewPagerFragmentAdapter fragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        fragmentAdapter.addFrgamentPage(fragmentDetailsEdit, getResources().getString(R.string.address));
        fragmentAdapter.addFrgamentPage(fragmentLandEdit, getResources().getString(R.string.land));
        fragmentAdapter.addFrgamentPage(fragmentBankEdit, getResources().getString(R.string.bank));
        fragmentAdapter.addFrgamentPage(fragmentDocumentsEdit, getResources().getString(R.string.documents));

        // With four pages, a limit of three keeps every page alive, so the farmer observer can
        // update pages that are not on screen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(fragmentAdapter);
        // Connecting the tabs after the adapter is set lets them take their titles from the
        // adapter.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void listners() {
        farmerViewModel.getShowDialog().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // true shows the dialog from getDialog and false dismisses that same dialog.
                if (aBoolean) {
                    getDialog().show();
                } else {
                    getDialog().dismiss();
                }
            }
        });
        farmerViewModel.getShowMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                showMessage(message);
            }
        });
        farmerViewModel.getFarmerLiveData().observe(this, new Observer<Farmer>() {
            @Override
            public void onChanged(final Farmer farmers) {
                // A null farmer is ignored. The pages receive the view model rather than the
                // record and read the data from it.
                if (farmers != null) {
                    fragmentDetailsEdit.updateUI(farmerViewModel);
                    fragmentLandEdit.updateUI(farmerViewModel);
                    fragmentBankEdit.updateUI(farmerViewModel);
                    fragmentDocumentsEdit.updateUI(farmerViewModel);

                }
            }
        });
        // This runs after all three observers are registered, so anything it posts is delivered to
        // them.
        farmerViewModel.loadState();
        // Only type 0 fetches details, using the stored user id, once the pager's first layout has
        // created the pages that the farmer observer fills.
        if (PreferenceManger.getPreferenceManger().getInt("type") == Constant.FARMER) {
            viewPager.post(() -> farmerViewModel.getFarmerDetails(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID)));
        }
    }

}
