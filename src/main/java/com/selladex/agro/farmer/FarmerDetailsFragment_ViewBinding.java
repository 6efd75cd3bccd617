/*
 * Connects FarmerDetailsFragment's annotated fields to the views in its inflated layout, and later
 * releases them. The constructor looks up each id in the source view and assigns it to the
 * matching field on the target. unbind is allowed once; it nulls the stored target and every field
 * it set, so the fragment no longer refers to views from a destroyed layout.
 */
package com.selladex.agro.farmer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selladex.agro.R;

/**
 * Each field this class sets must be a non-private member of FarmerDetailsFragment, with a view id
 * and type matching the layout.
 */
public class FarmerDetailsFragment_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private FarmerDetailsFragment target;

  @UiThread
  public FarmerDetailsFragment_ViewBinding(FarmerDetailsFragment target, View source) {
    this.target = target;

    // The string argument names the field in the exception message when the lookup or type check
    // fails, so a broken layout points straight at the field.
    target.fbEdit = Utils.findRequiredViewAsType(source, R.id.fab_edit, "field 'fbEdit'", FloatingActionButton.class);
    target.img_preview = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'img_preview'", AppCompatImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", AppCompatTextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", AppCompatTextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", AppCompatTextView.class);
    target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", AppCompatTextView.class);
    target.tv_tehsil = Utils.findRequiredViewAsType(source, R.id.tv_tehsil, "field 'tv_tehsil'", AppCompatTextView.class);
    target.tv_village = Utils.findRequiredViewAsType(source, R.id.tv_village, "field 'tv_village'", AppCompatTextView.class);
    target.tv_land_area = Utils.findRequiredViewAsType(source, R.id.tv_land_area, "field 'tv_land_area'", AppCompatTextView.class);
    target.tv_surveyno = Utils.findRequiredViewAsType(source, R.id.tv_surveyno, "field 'tv_surveyno'", AppCompatTextView.class);
    target.tv_land_state = Utils.findRequiredViewAsType(source, R.id.tv_land_state, "field 'tv_land_state'", AppCompatTextView.class);
    target.tv_land_district = Utils.findRequiredViewAsType(source, R.id.tv_land_district, "field 'tv_land_district'", AppCompatTextView.class);
    target.tv_land_tehsil = Utils.findRequiredViewAsType(source, R.id.tv_land_tehsil, "field 'tv_land_tehsil'", AppCompatTextView.class);
    target.tv_land_village = Utils.findRequiredViewAsType(source, R.id.tv_land_village, "field 'tv_land_village'", AppCompatTextView.class);
    target.tv_longitute = Utils.findRequiredViewAsType(source, R.id.tv_longitute, "field 'tv_longitute'", AppCompatTextView.class);
    target.tv_latitude = Utils.findRequiredViewAsType(source, R.id.tv_latitude, "field 'tv_latitude'", AppCompatTextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", AppCompatTextView.class);
    target.tv_branch_name = Utils.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'tv_branch_name'", AppCompatTextView.class);
    target.tv_account_no = Utils.findRequiredViewAsType(source, R.id.tv_account_no, "field 'tv_account_no'", AppCompatTextView.class);
    target.tv_ifsc = Utils.findRequiredViewAsType(source, R.id.tv_ifsc, "field 'tv_ifsc'", AppCompatTextView.class);
    // card_location is looked up even when it starts hidden; visibility does not affect lookup,
    // only presence in the hierarchy.
    target.card_location = Utils.findRequiredViewAsType(source, R.id.card_location, "field 'card_location'", CardView.class);
    target.button_upload_soil = Utils.findRequiredViewAsType(source, R.id.button_upload_soil, "field 'button_upload_soil'", AppCompatButton.class);
    target.button_location = Utils.findRequiredViewAsType(source, R.id.button_location, "field 'button_location'", AppCompatButton.class);
    target.latitude_edit = Utils.findRequiredViewAsType(source, R.id.latitude_edit, "field 'latitude_edit'", AppCompatEditText.class);
    // Both coordinate fields are bound as AppCompatEditText, so their layout tags must be that
    // class or a subclass.
    target.longitude_edit = Utils.findRequiredViewAsType(source, R.id.longitude_edit, "field 'longitude_edit'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerDetailsFragment target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so even a partly completed unbind
    // cannot run twice.
    this.target = null;

    // Every field set in the constructor is nulled here, one for one; a field added above must
    // also be cleared here.
    target.fbEdit = null;
    target.img_preview = null;
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_email = null;
    target.tv_state = null;
    target.tv_district = null;
    target.tv_tehsil = null;
    target.tv_village = null;
    target.tv_land_area = null;
    target.tv_surveyno = null;
    target.tv_land_state = null;
    target.tv_land_district = null;
    target.tv_land_tehsil = null;
    target.tv_land_village = null;
    target.tv_longitute = null;
    target.tv_latitude = null;
    target.tv_bank_name = null;
    target.tv_branch_name = null;
    target.tv_account_no = null;
    target.tv_ifsc = null;
    target.card_location = null;
    target.button_upload_soil = null;
    target.button_location = null;
    target.latitude_edit = null;
    // After this, any listener or observer that touches these fields would get null, so unbind
    // must follow the view's last use.
    target.longitude_edit = null;
  }
}
