/*
 * Attaches the eleven views of the farmer details form to a FragmentDetailsEdit and clears them on
 * unbind: seven text fields, two spinners and two buttons. The constructor must finish before the
 * fragment uses any field, and unbind may run only once per binding.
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

public class FragmentDetailsEdit_ViewBinding implements Unbinder {
  private FragmentDetailsEdit target;

  @UiThread
  public FragmentDetailsEdit_ViewBinding(FragmentDetailsEdit target, View source) {
    this.target = target;

    // Each lookup is by id inside source and fails with an IllegalStateException naming the field
    // if the view is missing or has another type, so the layout must hold all eleven views.
    target.name_edit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'name_edit'", AppCompatEditText.class);
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", AppCompatEditText.class);
    target.email_edit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'email_edit'", AppCompatEditText.class);
    target.village_edit = Utils.findRequiredViewAsType(source, R.id.village_edit, "field 'village_edit'", AppCompatEditText.class);
    target.tehsil_edit = Utils.findRequiredViewAsType(source, R.id.tehsil_edit, "field 'tehsil_edit'", AppCompatEditText.class);
    target.state_edit = Utils.findRequiredViewAsType(source, R.id.state_edit, "field 'state_edit'", AppCompatSpinner.class);
    target.distric_edit = Utils.findRequiredViewAsType(source, R.id.distric_edit, "field 'distric_edit'", AppCompatSpinner.class);
    // Field and id spellings differ here: lattitude_edit is bound to the view with id
    // latitude_edit.
    target.lattitude_edit = Utils.findRequiredViewAsType(source, R.id.latitude_edit, "field 'lattitude_edit'", AppCompatEditText.class);
    target.longitude_edit = Utils.findRequiredViewAsType(source, R.id.longitude_edit, "field 'longitude_edit'", AppCompatEditText.class);
    target.button_submit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'button_submit'", AppCompatButton.class);
    target.button_location = Utils.findRequiredViewAsType(source, R.id.button_location, "field 'button_location'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared first, so a second unbind throws instead of running twice, and
    // the nulling after it keeps the fragment from holding its old views.
    FragmentDetailsEdit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_edit = null;
    target.phone_edit = null;
    target.email_edit = null;
    target.village_edit = null;
    target.tehsil_edit = null;
    target.state_edit = null;
    target.distric_edit = null;
    target.lattitude_edit = null;
    target.longitude_edit = null;
    target.button_submit = null;
    target.button_location = null;
  }
}
