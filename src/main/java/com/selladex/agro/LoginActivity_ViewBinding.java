/*
 * Connects LoginActivity's views: the constructor looks up the email field by id and assigns it to
 * the activity, then routes login-button clicks through a DebouncingOnClickListener to openHome.
 * unbind detaches that listener and clears the references it set.
 */
package com.selladex.agro;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginButton;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.email_editText = Utils.findRequiredViewAsType(source, R.id.email_editText, "field 'email_editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_button, "method 'openHome'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email_editText = null;

    loginButton.setOnClickListener(null);
    loginButton = null;
  }
}
