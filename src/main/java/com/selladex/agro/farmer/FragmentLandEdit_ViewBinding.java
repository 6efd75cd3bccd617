/*
 * Binds the ten views of FragmentLandEdit when the fragment calls ButterKnife.bind, and clears
 * them on unbind. Each lookup goes by layout id and casts to the field's type, so a missing view
 * or a wrong type throws while binding. A second unbind throws IllegalStateException because
 * target is cleared on the first.
 */
package com.selladex.agro.farmer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selladex.agro.R;

public class FragmentLandEdit_ViewBinding implements Unbinder {
  private FragmentLandEdit target;

  @UiThread
  public FragmentLandEdit_ViewBinding(FragmentLandEdit target, View source) {
    this.target = target;

    target.land_area_edit = Utils.findRequiredViewAsType(source, R.id.land_area_edit, "field 'land_area_edit'", AppCompatEditText.class);
    // survey_edit is the one field whose name differs from its id, s_no_edit. The message names
    // the field, so a failure points at it rather than at the id.
    target.survey_edit = Utils.findRequiredViewAsType(source, R.id.s_no_edit, "field 'survey_edit'", AppCompatEditText.class);
    target.tehsil_edit = Utils.findRequiredViewAsType(source, R.id.tehsil_edit, "field 'tehsil_edit'", AppCompatEditText.class);
    target.village_edit = Utils.findRequiredViewAsType(source, R.id.village_edit, "field 'village_edit'", AppCompatEditText.class);
    target.longitude_edit = Utils.findRequiredViewAsType(source, R.id.longitude_edit, "field 'longitude_edit'", AppCompatEditText.class);
    target.lattitude_edit = Utils.findRequiredViewAsType(source, R.id.lattitude_edit, "field 'lattitude_edit'", AppCompatEditText.class);
    target.state_edit = Utils.findRequiredViewAsType(source, R.id.state_edit, "field 'state_edit'", AppCompatSpinner.class);
    target.distric_edit = Utils.findRequiredViewAsType(source, R.id.distric_edit, "field 'distric_edit'", AppCompatSpinner.class);
    target.button_submit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'button_submit'", AppCompatButton.class);
    target.button_location = Utils.findRequiredViewAsType(source, R.id.button_location, "field 'button_location'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLandEdit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree, so none of the ten
    // views can be used until the next bind.
    target.land_area_edit = null;
    target.survey_edit = null;
    target.tehsil_edit = null;
    target.village_edit = null;
    target.longitude_edit = null;
    target.lattitude_edit = null;
    target.state_edit = null;
    target.distric_edit = null;
    target.button_submit = null;
    target.button_location = null;
  }
}
