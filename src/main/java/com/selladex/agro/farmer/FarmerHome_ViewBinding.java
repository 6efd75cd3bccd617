/*
 * Attaches the four views FarmerHome uses, two ViewPagers, a RecyclerView and a TabLayout, to its
 * fields from the given source view, and clears them on unbind.
 */
package com.selladex.agro.farmer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selladex.agro.R;

public class FarmerHome_ViewBinding implements Unbinder {
  private FarmerHome target;

  @UiThread
  public FarmerHome_ViewBinding(FarmerHome target, View source) {
    this.target = target;

    target.viewpager_news = Utils.findRequiredViewAsType(source, R.id.viewpager_news, "field 'viewpager_news'", ViewPager.class);
    // Field and id names differ here: recyclerViewMenu is the view with id
    // card_view_recycler_list2, and viewPager below is viewPagerSlider.
    target.recyclerViewMenu = Utils.findRequiredViewAsType(source, R.id.card_view_recycler_list2, "field 'recyclerViewMenu'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerSlider, "field 'viewPager'", ViewPager.class);
    target.tab_layout_count = Utils.findRequiredViewAsType(source, R.id.tab_layout_count, "field 'tab_layout_count'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerHome target = this.target;
    // target is cleared before the fields, so a second unbind fails here and does not null the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager_news = null;
    target.recyclerViewMenu = null;
    target.viewPager = null;
    target.tab_layout_count = null;
  }
}
