/*
 * Assigns FragmentSupport's edit_note and button_submit from the inflated layout, failing if
 * either id is missing or has another view type, and clears both fields on unbind.
 */
package com.selladex.agro.farmer;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selladex.agro.R;

public class FragmentSupport_ViewBinding implements Unbinder {
  private FragmentSupport target;

  @UiThread
  public FragmentSupport_ViewBinding(FragmentSupport target, View source) {
    this.target = target;

    target.edit_note = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'edit_note'", EditText.class);
    target.button_submit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'button_submit'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSupport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the already-cleared check above.
    this.target = null;

    target.edit_note = null;
    target.button_submit = null;
  }
}
