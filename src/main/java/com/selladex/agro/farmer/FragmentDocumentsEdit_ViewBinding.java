/*
 * Connects FragmentDocumentsEdit's six view fields to the inflated layout and clears them again.
 * ButterKnife.bind(this, view) in the fragment reaches the constructor, which looks up each view
 * by id and casts it to the declared type. unbind nulls the same fields, so the fragment stops
 * holding those views.
 */
package com.selladex.agro.farmer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selladex.agro.R;

public class FragmentDocumentsEdit_ViewBinding implements Unbinder {
  private FragmentDocumentsEdit target;

  @UiThread
  public FragmentDocumentsEdit_ViewBinding(FragmentDocumentsEdit target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and its message names the field.
    target.img_preview = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'img_preview'", AppCompatImageView.class);
    target.button_agreement = Utils.findRequiredViewAsType(source, R.id.button_agreement, "field 'button_agreement'", AppCompatButton.class);
    target.button_profile = Utils.findRequiredViewAsType(source, R.id.button_profile, "field 'button_profile'", AppCompatButton.class);
    target.button_doc1 = Utils.findRequiredViewAsType(source, R.id.button_doc1, "field 'button_doc1'", AppCompatButton.class);
    target.button_doc2 = Utils.findRequiredViewAsType(source, R.id.button_doc2, "field 'button_doc2'", AppCompatButton.class);
    target.button_upload_soil = Utils.findRequiredViewAsType(source, R.id.button_upload_soil, "field 'button_upload_soil'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDocumentsEdit target = this.target;
    // A second unbind is an error rather than a silent no-op; target is cleared on the first call
    // so that this state can be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_preview = null;
    target.button_agreement = null;
    target.button_profile = null;
    target.button_doc1 = null;
    target.button_doc2 = null;
    target.button_upload_soil = null;
  }
}
