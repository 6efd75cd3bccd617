/*
 * Attaches the menu row's image and text views to a FarmerHomeMenuAdapter.MyViewHolder when the
 * holder is created, and detaches them again on unbind.
 */
package com.selladex.agro.farmer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selladex.agro.R;

public class FarmerHomeMenuAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FarmerHomeMenuAdapter.MyViewHolder target;

  @UiThread
  public FarmerHomeMenuAdapter$MyViewHolder_ViewBinding(FarmerHomeMenuAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only inside source, the row view, and fails with an
    // IllegalStateException naming the field if the id is missing or the view has another type.
    target.card_view_image = Utils.findRequiredViewAsType(source, R.id.card_view_image, "field 'card_view_image'", ImageView.class);
    target.tw = Utils.findRequiredViewAsType(source, R.id.tw, "field 'tw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerHomeMenuAdapter.MyViewHolder target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_view_image = null;
    target.tw = null;
  }
}
