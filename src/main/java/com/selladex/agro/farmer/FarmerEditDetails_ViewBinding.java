/*
 * The constructor looks up the toolbar, tabs and pager inside the source view and assigns them to
 * fields of FarmerEditDetails. unbind clears those fields again. A missing view or one of the
 * wrong type makes the constructor fail with a message naming the field.
 */
package com.selladex.agro.farmer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selladex.agro.R;

/**
 * Binds FarmerEditDetails' toolbar, tabs and pager; ButterKnife finds this class by name.
 */
public class FarmerEditDetails_ViewBinding implements Unbinder {
  private FarmerEditDetails target;

  @UiThread
  public FarmerEditDetails_ViewBinding(FarmerEditDetails target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layout id tablyout is what fills the tabLayout field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablyout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerEditDetails target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared, so the binding holds no reference
    // afterwards.
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
