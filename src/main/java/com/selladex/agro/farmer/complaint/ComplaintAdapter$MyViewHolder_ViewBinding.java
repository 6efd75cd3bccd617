/*
 * Fills a ComplaintAdapter.MyViewHolder's three text fields from a row view and clears them on
 * unbind. The holder's constructor triggers this through ButterKnife.bind for each inflated row.
 */
package com.selladex.agro.farmer.complaint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selladex.agro.R;

public class ComplaintAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ComplaintAdapter.MyViewHolder target;

  @UiThread
  public ComplaintAdapter$MyViewHolder_ViewBinding(ComplaintAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not an AppCompatTextView,
    // so a layout mismatch shows up as soon as the first row is created.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", AppCompatTextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_des = null;
    target.tv_status = null;
  }
}
