/*
 * The constructor finds the RecyclerView with id recyclerView in the source and assigns it to
 * FragmentFertilizerList. unbind clears it, and a second unbind throws.
 */
package com.selladex.agro.farmer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selladex.agro.R;

/**
 * Binds FragmentFertilizerList's list; ButterKnife finds this class by name.
 */
public class FragmentFertilizerList_ViewBinding implements Unbinder {
  private FragmentFertilizerList target;

  @UiThread
  public FragmentFertilizerList_ViewBinding(FragmentFertilizerList target, View source) {
    this.target = target;

    // This fails with a message naming the field if the layout has no RecyclerView under that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFertilizerList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target first, so nothing is held after unbind.
    this.target = null;

    target.recyclerView = null;
  }
}
