/*
 * Connects the seven view fields of a ScheduleHistoryAdapter row holder, six text views and the
 * visit button, to the views found by id in the row, and nulls them on unbind. Each lookup throws
 * if its id is absent or the view is not of the declared type. Because target is cleared before
 * the fields, a second unbind hits the IllegalStateException instead of running twice.
 */
package com.selladex.agro.supervisor;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selladex.agro.R;

public class ScheduleHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ScheduleHistoryAdapter.MyViewHolder target;

  @UiThread
  public ScheduleHistoryAdapter$MyViewHolder_ViewBinding(ScheduleHistoryAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    // button_note is read as a Button, so the view with that id must be a Button or a subclass of
    // it.
    target.button_note = Utils.findRequiredViewAsType(source, R.id.button_note, "field 'button_note'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleHistoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references releases the row views from the holder, while the holder object
    // itself stays alive.
    target.tv_name = null;
    target.tv_date = null;
    target.tv_state = null;
    target.tv_district = null;
    target.tv_mobile = null;
    target.tv_comment = null;
    target.button_note = null;
  }
}
