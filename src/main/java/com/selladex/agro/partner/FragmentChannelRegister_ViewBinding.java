/*
 * Fills FragmentChannelRegister's five view fields with the views found by id under the given
 * root, and nulls them again on unbind. findRequiredViewAsType throws if an id is missing or the
 * view has the wrong type, and its message names the field.
 */
package com.selladex.agro.partner;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selladex.agro.R;

public class FragmentChannelRegister_ViewBinding implements Unbinder {
  private FragmentChannelRegister target;

  @UiThread
  public FragmentChannelRegister_ViewBinding(FragmentChannelRegister target, View source) {
    this.target = target;

    target.name_edit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'name_edit'", AppCompatEditText.class);
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", AppCompatEditText.class);
    target.state_edit = Utils.findRequiredViewAsType(source, R.id.state_edit, "field 'state_edit'", AppCompatSpinner.class);
    target.distric_edit = Utils.findRequiredViewAsType(source, R.id.distric_edit, "field 'distric_edit'", AppCompatSpinner.class);
    target.button_submit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'button_submit'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChannelRegister target = this.target;
    // target is set to null on the first call, so a second unbind throws; each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_edit = null;
    target.phone_edit = null;
    target.state_edit = null;
    target.distric_edit = null;
    target.button_submit = null;
  }
}
