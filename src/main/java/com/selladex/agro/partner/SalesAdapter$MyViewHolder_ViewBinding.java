/*
 * Fills a sales row holder's name, accepted, total and collected views from a row view by resource
 * id. It throws if any id is missing or has another type, and nulls the fields on unbind.
 * Construction comes first, and unbind may run only once: it clears the target, so a repeated call
 * throws.
 */
package com.selladex.agro.partner;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selladex.agro.R;

public class SalesAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SalesAdapter.MyViewHolder target;

    @UiThread
    public SalesAdapter$MyViewHolder_ViewBinding(SalesAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // Only the name is bound as a plain text view. The other three must be app-compat text
        // views in the row layout.
        myViewHolder.f_name = Utils.findRequiredViewAsType(view, R.id.f_name, "field 'f_name'", TextView.class);
        myViewHolder.accepted = Utils.findRequiredViewAsType(view, R.id.accepted, "field 'accepted'", AppCompatTextView.class);
        myViewHolder.total = Utils.findRequiredViewAsType(view, R.id.total, "field 'total'", AppCompatTextView.class);
        myViewHolder.collected = Utils.findRequiredViewAsType(view, R.id.collected, "field 'collected'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.f_name = null;
            myViewHolder.accepted = null;
            myViewHolder.total = null;
            myViewHolder.collected = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
