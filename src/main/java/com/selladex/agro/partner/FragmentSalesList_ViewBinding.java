/*
 * Binds a sales-list fragment's recycler view and progress bar from the inflated layout by
 * resource id, and nulls both fields again on unbind. A second unbind throws because the target is
 * cleared on the first.
 */
package com.selladex.agro.partner;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selladex.agro.R;

public class FragmentSalesList_ViewBinding implements Unbinder {
    private FragmentSalesList target;

    @UiThread
    public FragmentSalesList_ViewBinding(FragmentSalesList homeFragment, View view) {
        this.target = homeFragment;
        homeFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The progressBar field is looked up under the progressWheel id, so the layout must use
        // that id.
        homeFragment.progressBar = Utils.findRequiredViewAsType(view, R.id.progressWheel, "field 'progressBar'", ContentLoadingProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentSalesList homeFragment = this.target;
        if (homeFragment != null) {
            this.target = null;
            homeFragment.recyclerView = null;
            homeFragment.progressBar = null;
            return;
        }
        // Reached only when unbind has already run once for this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
