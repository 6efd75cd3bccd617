/*
 * Attaches the bank edit form's four text fields and its submit button to a FragmentBankEdit, and
 * detaches them on unbind.
 */
package com.selladex.agro.farmer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selladex.agro.R;

public class FragmentBankEdit_ViewBinding implements Unbinder {
  private FragmentBankEdit target;

  @UiThread
  public FragmentBankEdit_ViewBinding(FragmentBankEdit target, View source) {
    this.target = target;

    // Each view is looked up by id inside source. If one is missing or has another type, the call
    // fails with an IllegalStateException naming the field, so the layout must contain all five
    // views.
    target.bank_name_edit = Utils.findRequiredViewAsType(source, R.id.bank_name_edit, "field 'bank_name_edit'", AppCompatEditText.class);
    target.b_name_edit = Utils.findRequiredViewAsType(source, R.id.b_name_edit, "field 'b_name_edit'", AppCompatEditText.class);
    target.b_account_edit = Utils.findRequiredViewAsType(source, R.id.b_account_edit, "field 'b_account_edit'", AppCompatEditText.class);
    target.b_ifsc_edit = Utils.findRequiredViewAsType(source, R.id.b_ifsc_edit, "field 'b_ifsc_edit'", AppCompatEditText.class);
    target.button_submit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'button_submit'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is taken and cleared first, so a repeated unbind throws, and the nulling below lets
    // the fragment drop its views.
    FragmentBankEdit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bank_name_edit = null;
    target.b_name_edit = null;
    target.b_account_edit = null;
    target.b_ifsc_edit = null;
    target.button_submit = null;
  }
}
