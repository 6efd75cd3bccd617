/*
 * Hosts the logged-in app: a toolbar, a navigation drawer and a frame (R.id.flayout) whose
 * fragment changes with the user's role and menu choices. The role number that LoginActivity saved
 * under "type" decides, in initview, the first fragment, the drawer menu group shown and the
 * header subtitle, while USERID scopes the FarmerViewModel calls. listners subscribes to
 * FarmerViewModel's LiveData for progress, messages, the farmer photo, search results and app
 * expiry. Farmers can tap the header photo to pick one image, which onActivityResult uploads. The
 * drawer's language items save a locale and restart this activity.
 */
package com.selladex.agro;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.squareup.picasso.Picasso;
import com.selladex.agro.Utils.DialogWindow;
import com.selladex.agro.abstractactivity.BaseActivity;
import com.selladex.agro.abstractactivity.MyAbstractActivity;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.farmer.FarmerEditDetails;
import com.selladex.agro.farmer.FarmerHome;
import com.selladex.agro.farmer.FragmentFarmerList;
import com.selladex.agro.farmer.complaint.ComplaintDailog;
import com.selladex.agro.farmer.complaint.ComplaintListFragment;
import com.selladex.agro.partner.FragmentChannelRegister;
import com.selladex.agro.partner.FragmentSalesList;
import com.selladex.agro.sales.FragmentSaleRegister;
import com.selladex.agro.servers.Constant;
import com.selladex.agro.supervisor.ActvitityAddFertilizer;
import com.selladex.agro.supervisor.DialogSendMessage;
import com.selladex.agro.supervisor.FarmerMap;
import com.selladex.agro.supervisor.FragmentCallHistory;
import com.selladex.agro.supervisor.FragmentMessageList;
import com.selladex.agro.supervisor.FragmentSheduleManagement;
import com.selladex.agro.viewModels.FarmerViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends MyAbstractActivity implements NavigationView.OnNavigationItemSelectedListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.fab)
    FloatingActionButton fab;


    @BindView(R.id.menu_home)
    LinearLayout menu_home;

    /**
     * Toolbar search item, found in onCreateOptionsMenu and made visible there for supervisors.
     */
    MenuItem search;

    @BindView(R.id.navigation)
    NavigationView navigationView;

    @BindView(R.id.bottom_navigation)
    FrameLayout bottom_navigation;

    /**
     * Taken from the drawer header in initview rather than bound with the other views; both the
     * stored "profile" URL and later farmer details load into it.
     */
    CircleImageView profile_img;

    /**
     * Created in onCreate before initview, because initview already calls updateFCM and
     * getFarmerDetails on it.
     */
    FarmerViewModel farmerViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        farmerViewModel = ViewModelProviders.of(this).get(FarmerViewModel.class);
        initview();
        listners();
    }

    @Override
    public void initview() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Ties the drawer to the toolbar's navigation button; the two strings are its open and
        // close descriptions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_home, R.string.close_home);

        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();     // Synchronize the state with toggle button
        toggle.setDrawerIndicatorEnabled(true);  // Show the drawer indicator

        setTitle(getResources().getString(R.string.app_name));

        navigationView.setNavigationItemSelectedListener(this);

        // The header is child 0 of the NavigationView and holds the photo, name and role labels
        // filled below.
        View headerView = navigationView.getHeaderView(0);
        profile_img = headerView.findViewById(R.id.profile_img);

        AppCompatTextView username = headerView.findViewById(R.id.tv_username);
        AppCompatTextView type = headerView.findViewById(R.id.tv_subheading);

        // LoginActivity wrote USERNAME from whichever role-specific field matched the user's type.
        username.setText(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERNAME));

        // Sends the current push token together with the user id and role, and does so every time
        // this activity is created, including after a language restart.
        if (FirebaseInstanceId.getInstance()!=null){
            farmerViewModel.updateFCM(FirebaseInstanceId.getInstance().getToken(),PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID),  PreferenceManger.getPreferenceManger().getInt("type"));
        }


        // getInt("type") returns the role chosen at login. Each known role loads its start
        // fragment and reveals one drawer group; a value matching no case leaves the frame empty
        // and shows no role group.
        switch (PreferenceManger.getPreferenceManger().getInt("type")) {
            case Constant.FARMER:
                // Farmers get the map button disabled and start on FarmerHome.
                fab.setEnabled(false);
                loadFragment(new FarmerHome(), R.id.flayout);
                navigationView.getMenu().setGroupVisible(R.id.group_farmer, true);
                type.setText("Farmer (किसान)");
                // Tapping the header photo opens the image picker only for farmers.
                profile_img.setOnClickListener(v -> {
                    showFileChooser();
                });
                // Any exception from loading the saved URL is only printed, so a bad stored value
                // never stops the rest of initview.
                try {
                    if (PreferenceManger.getPreferenceManger().getString("profile") != null) {
                        Picasso.get().load(PreferenceManger.getPreferenceManger().getString("profile")).into(profile_img);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Fetches fresh farmer details; the result arrives through getFarmerLiveData in
                // listners and replaces the header photo with getPhoto2.
                farmerViewModel.getFarmerDetails(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID));


                break;
            case Constant.SUPERVISER:
                navigationView.getMenu().setGroupVisible(R.id.group_supervisor, true);
                // Supervisors start on FarmerMap, and the home shortcut is disabled for them.
                menu_home.setEnabled(false);
                type.setText("Supervisor (पर्यवेक्षक)");
                loadFragment(new FarmerMap(), R.id.flayout);
                break;
            case Constant.SALES:
                // Sales and channel-partner users get no bottom bar.
                bottom_navigation.setVisibility(View.GONE);
                navigationView.getMenu().setGroupVisible(R.id.group_sales, true);
                type.setText("Executive (कार्यकारी )");
                loadFragment(new FragmentSaleRegister(), R.id.flayout);
                break;
            case Constant.CHANNELPARTNER:
                bottom_navigation.setVisibility(View.GONE);
                navigationView.getMenu().setGroupVisible(R.id.group_subadmin, true);
                type.setText("Sub Admin (उप व्यवस्थापक )");
                loadFragment(new FragmentSalesList(), R.id.flayout);
                break;
        }

    }

    @Override
    public void listners() {
        // The map and home shortcuts replace the frame without a tag, unlike most drawer items,
        // which pass one.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFragment(new FarmerMap(), R.id.flayout);
            }
        });

        menu_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFragment(new FarmerHome(), R.id.flayout);
            }
        });

        farmerViewModel.getShowDialog().observe(this, show -> {
            if (show) {
                getDialog().show();
            } else {
                getDialog().dismiss();
            }
        });



        // Both checks are needed: Picasso rejects a null or empty path.
        farmerViewModel.getFarmerLiveData().observe(this, farmer -> {
            if (farmer != null && !TextUtils.isEmpty(farmer.getPhoto2()))
                Picasso.get().load(farmer.getPhoto2()).into(profile_img);
        });

        // Any successful response from this view model, such as a profile upload, makes a farmer's
        // details be fetched again, so the header photo follows the new image; for other roles
        // nothing happens.
        farmerViewModel.getResponseModel().observe(this, responseModel -> {
            if (responseModel.getStatus()) {
                if (PreferenceManger.getPreferenceManger().getInt("type") == Constant.FARMER)
                    farmerViewModel.getFarmerDetails(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID));
            }
        });

        farmerViewModel.getShowMessage().observe(this, s -> showMessage(s));
        farmerViewModel.getLiveAppExpired().observe(this, aBoolean -> {
            if (aBoolean) {
                // The dialog cannot be dismissed, and its one button closes this activity.
                AlertDialog alertDialog = DialogWindow.showAlertDialog(this, "Server Error", "Something went wrong...", "Close App", (dialogInterface, i) -> {
                    finish();
                });
                alertDialog.setCancelable(false);
                alertDialog.show();
            }
        });

        // Search results started from onCreateOptionsMenu arrive here; a null list leaves the
        // current fragment in place.
        farmerViewModel.getSearchFarmerLIve().observe(this, farmers -> {
            if (farmers != null) {
                loadFragment(FragmentFarmerList.getInstance(farmers), R.id.flayout, "home");
            }
        });

        // Called last, after the observer for its result is registered.
        farmerViewModel.checkIsExpire();
    }

    /**
     * Each drawer item loads a fragment into R.id.flayout, starts an activity or shows a dialog.
     * The drawer is then closed and true is returned so the item shows as selected; an id matching
     * no case only closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.logout:
                // clearSession runs before LoginActivity starts, and LoginActivity checks ISLOGIN
                // in its onCreate to decide whether to skip straight back here.
                PreferenceManger.getPreferenceManger().clearSession();
                launchActivity(LoginActivity.class);
                finish();
                break;
            case R.id.lead:
                loadFragment(new FragmentFarmerList(), R.id.flayout, "home");
                break;
            case R.id.menu_farmer_profile:
                launchActivity(FarmerEditDetails.class);
                break;

            case R.id.fertilizer:
                // The logged-in user's own id goes as "farmerid", and "hideadd" is set to true for
                // ActvitityAddFertilizer.
                Intent intent=new Intent(MainActivity.this, ActvitityAddFertilizer.class);
                intent.putExtra("farmerid",PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID));
                intent.putExtra("hideadd",true);
                startActivity(intent);
                break;
            case R.id.menu_channel_admin_messages:
                // The three message lists differ only in the number passed with the user id to
                // FragmentMessageList.getInstance.
                loadFragment(FragmentMessageList.getInstance(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID), 2), R.id.flayout, "home");
                break;
            case R.id.menu_sale_admin_messages:
                loadFragment(FragmentMessageList.getInstance(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID), 3), R.id.flayout, "home");
                break;

            case R.id.menu_messages:
                loadFragment(FragmentMessageList.getInstance(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID), 0), R.id.flayout, "home");
                break;

            // Both call-history items open the same fragment.
            case R.id.menu_sale_call:
            case R.id.menu_call:
                loadFragment(new FragmentCallHistory(), R.id.flayout, "home");
                break;


            case R.id.list_complaint:
                loadFragment(new ComplaintListFragment(), R.id.flayout, "complaint");
                break;

            case R.id.admin_list:
                loadFragment(new FragmentSalesList(), R.id.flayout);
                break;



            case R.id.schedule_mangmnt:
                loadFragment(new FragmentSheduleManagement(), R.id.flayout, "home");
                break;



            // Each language item passes a language code to updateLangauge, which saves it and
            // recreates this screen.
            case R.id.english:
                updateLangauge("en");
                break;

            case R.id.hindi:
                updateLangauge("hi");
                break;
            case R.id.telgu:
                updateLangauge("te");
                break;
            case R.id.tamil:
                updateLangauge("ta");
                break;
            case R.id.marathi:
                updateLangauge("mr");
                break;

            case R.id.menu_admin_messages:
                // Opens the send-message dialog for the current user, tagged "comment" in the
                // fragment manager.
                DialogSendMessage.newInstance(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID),0).show(getSupportFragmentManager(),"comment");
                break;


            case R.id.share:
                DialogWindow.shareApp(this);
                break;


            case R.id.rate:
                DialogWindow.rateApp(this);
                break;

            case R.id.aboutUs:
                DialogWindow.openBrowser(this,"http://company.example/aboutus");
                break;

            case R.id.create_complaint:
                new ComplaintDailog().show(getSupportFragmentManager(), "dialog");
                break;

            case R.id.register:
                loadFragment(new FragmentSaleRegister(), R.id.flayout);
                break;

            case R.id.menu_add_sales:
                loadFragment(new FragmentChannelRegister(),R.id.flayout,"home");
                break;
        }

        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * The image last chosen in the picker, set in onActivityResult and handed to updateProfile.
     */
    File file;

    /**
     * Configures the picker for at most one image, a capture folder named after the app and a
     * camera option; the result comes back through onActivityResult.
     */
    private void showFileChooser() {
        ImagePicker.with(MainActivity.this)                         //  Initialize ImagePicker with activity or fragment context
                .setMaxSize(1)                                           //Max images can be selected
                .setSavePath(getString(R.string.app_name))                         //Image capture folder name
                .setShowCamera(true)                                   //Show camera button
                .start();
    }

    /**
     * Takes the first returned image's path as a File and uploads it with updateProfile under the
     * stored USERID. super is called for every request code, so other results still reach their
     * handlers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the image picker's request code
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // The picker returns its selection as a parcelable list under "ImagePickerImages".
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (images != null && images.size() > 0) {
                file = new File(images.get(0).getPath());
            }

            if (file != null && farmerViewModel != null) {
                farmerViewModel.updateProfile(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID), file);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Inflates the toolbar menu and wires its search view. The item is made visible here only for
     * supervisors; for other roles it keeps the visibility the menu resource gives it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        search = menu.findItem(R.id.app_bar_search);
        if (PreferenceManger.getPreferenceManger().getInt("type") == Constant.SUPERVISER)
            search.setVisible(true);
        SearchView searchView = (SearchView) search.getActionView();
        searchView.setQueryHint("Search by framer name");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty submit returns false and does nothing. Otherwise the keyboard is hidden
                // and a name search scoped to USERID starts; its results arrive through
                // getSearchFarmerLIve in listners, which swaps in FragmentFarmerList.
                if (TextUtils.isEmpty(s)) {
                    return false;
                } else {
                    showMessage("Searching.....");
                    BaseActivity.hideKeyboard(MainActivity.this);
                    farmerViewModel.searchFarmerByName(s, PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID));
                    return true;
                }
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing alone never searches; only a submit does.
                return false;
            }
        });
        return true;
    }


    /**
     * Unlike LoginActivity's version, this one also saves the code under LANGUAGE, so the next
     * LoginActivity launch reapplies it. It then starts a fresh MainActivity and finishes this
     * one, so every view is inflated again with the new configuration; for example, choosing Hindi
     * passes "hi", stores it and restarts.
     */
    private void updateLangauge(String language) {
        Locale myLocale = new Locale(language);
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        PreferenceManger.getPreferenceManger().setString(PrefKeys.LANGUAGE,language);
        startActivity(new Intent(MainActivity.this,MainActivity.class));
        finish();
    }
}
