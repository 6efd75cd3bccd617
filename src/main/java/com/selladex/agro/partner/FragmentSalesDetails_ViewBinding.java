/*
 * Binds the views of a sales-details fragment from its inflated layout, then releases them again.
 * The constructor finds each required view by resource id, casts it to the expected text view or
 * checkbox type and stores it straight into the fragment's fields. unbind undoes that by nulling
 * the same fields. The calls must come in order: construction with the inflated view first, then a
 * single unbind.
 */
package com.selladex.agro.partner;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selladex.agro.R;

public class FragmentSalesDetails_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It becomes null after the first unbind, which is how a
     * repeated unbind is detected.
     */
    private FragmentSalesDetails target;

    @UiThread
    public FragmentSalesDetails_ViewBinding(FragmentSalesDetails fragmentFarmerDetails, View view) {
        this.target = fragmentFarmerDetails;
        // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the
        // view tree or the view has another type. A layout change therefore fails here instead of
        // leaving a null field to crash later.
        fragmentFarmerDetails.tv_id = Utils.findRequiredViewAsType(view, R.id.tv_id, "field 'tv_id'", AppCompatTextView.class);
        fragmentFarmerDetails.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
        fragmentFarmerDetails.tv_mobile = Utils.findRequiredViewAsType(view, R.id.tv_mobile, "field 'tv_mobile'", AppCompatTextView.class);
        fragmentFarmerDetails.tv_state = Utils.findRequiredViewAsType(view, R.id.tv_state, "field 'tv_state'", AppCompatTextView.class);
        fragmentFarmerDetails.tv_district = Utils.findRequiredViewAsType(view, R.id.tv_district, "field 'tv_district'", AppCompatTextView.class);
        fragmentFarmerDetails.tv_village = Utils.findRequiredViewAsType(view, R.id.tv_village, "field 'tv_village'", AppCompatTextView.class);
        fragmentFarmerDetails.tv_surveyno = Utils.findRequiredViewAsType(view, R.id.tv_surveyno, "field 'tv_surveyno'", AppCompatTextView.class);
        fragmentFarmerDetails.tv_total = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tv_total'", AppCompatTextView.class);
        fragmentFarmerDetails.tv_deposit = Utils.findRequiredViewAsType(view, R.id.tv_deposit, "field 'tv_deposit'", AppCompatTextView.class);
        fragmentFarmerDetails.tv_bill = Utils.findRequiredViewAsType(view, R.id.tv_bill, "field 'tv_bill'", AppCompatTextView.class);
        fragmentFarmerDetails.ch_ssl = Utils.findRequiredViewAsType(view, R.id.ch_ssl, "field 'ch_ssl'", AppCompatCheckBox.class);
        fragmentFarmerDetails.ch_scanda = Utils.findRequiredViewAsType(view, R.id.ch_scanda, "field 'ch_scanda'", AppCompatCheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentSalesDetails fragmentFarmerDetails = this.target;
        if (fragmentFarmerDetails != null) {
            // Cleared before the fields, so the null check above rejects any later unbind call.
            this.target = null;
            fragmentFarmerDetails.tv_id = null;
            fragmentFarmerDetails.tv_name = null;
            fragmentFarmerDetails.tv_mobile = null;
            fragmentFarmerDetails.tv_state = null;
            fragmentFarmerDetails.tv_district = null;
            fragmentFarmerDetails.tv_village = null;
            fragmentFarmerDetails.tv_surveyno = null;
            fragmentFarmerDetails.tv_total = null;
            fragmentFarmerDetails.tv_deposit = null;
            fragmentFarmerDetails.tv_bill = null;
            fragmentFarmerDetails.ch_ssl = null;
            fragmentFarmerDetails.ch_scanda = null;
            return;
        }
        // Reached only when target is already null, that is, on a repeated unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
