/*
 * Binds ComplaintDailog's edit field, submit button and progress bar from its inflated view;
 * unbind nulls all three so the dialog no longer holds them.
 */
package com.selladex.agro.farmer.complaint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selladex.agro.R;

public class ComplaintDailog_ViewBinding implements Unbinder {
  private ComplaintDailog target;

  @UiThread
  public ComplaintDailog_ViewBinding(ComplaintDailog target, View source) {
    this.target = target;

    target.edit_complaint = Utils.findRequiredViewAsType(source, R.id.edit_complaint, "field 'edit_complaint'", AppCompatEditText.class);
    target.button_submit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'button_submit'", AppCompatButton.class);
    // The layout's progressWheel must be a ContentLoadingProgressBar; any other type fails here,
    // at bind time, rather than later when used.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ContentLoadingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintDailog target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_complaint = null;
    target.button_submit = null;
    target.progressWheel = null;
  }
}
