/*
 * The constructor finds the recyclerView list in the source and sets it on FragmentNewsList.
 * unbind nulls it, and calling unbind twice throws.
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
 * Binds FragmentNewsList's list; ButterKnife finds this class by name.
 */
public class FragmentNewsList_ViewBinding implements Unbinder {
  private FragmentNewsList target;

  @UiThread
  public FragmentNewsList_ViewBinding(FragmentNewsList target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here with the field's name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNewsList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is released before the fragment's field is cleared.
    this.target = null;

    target.recyclerView = null;
  }
}
