/*
 * Binds FragmentFarmerList's RecyclerView and progress bar by id when the fragment calls
 * ButterKnife.bind, and nulls both on unbind. The progress bar field comes from the id
 * progressWheel. A missing or mistyped view throws during binding, and a second unbind throws
 * IllegalStateException.
 */
package com.selladex.agro.farmer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selladex.agro.R;

public class FragmentFarmerList_ViewBinding implements Unbinder {
  private FragmentFarmerList target;

  @UiThread
  public FragmentFarmerList_ViewBinding(FragmentFarmerList target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFarmerList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}
