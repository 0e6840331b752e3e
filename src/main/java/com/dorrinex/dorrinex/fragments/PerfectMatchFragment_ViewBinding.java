/*
 * Binds the perfect-match fragment's five views from an inflated layout and clears them again. The
 * constructor finds each view by id and writes it into the target's fields. unbind nulls the same
 * fields and can run only once per binding.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class PerfectMatchFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so it also marks whether the bindings are still
     * live; a second unbind finds it null and throws.
     */
    private PerfectMatchFragment target;

    public PerfectMatchFragment_ViewBinding(PerfectMatchFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter_matches, "field 'mRecyclerView'", RecyclerView.class);
        target.progressDialog = Utils.findRequiredViewAsType(source, R.id.progressBar_pagination, "field 'progressDialog'", ProgressBar.class);
        // This view is looked up as a LinearLayout, so the view with this id in the layout must be
        // of that type for the required lookup to succeed.
        target.imageViewNetworkError = Utils.findRequiredViewAsType(source, R.id.imageView_network_error, "field 'imageViewNetworkError'", LinearLayout.class);
        target.imageAlert = Utils.findRequiredViewAsType(source, R.id.imageAlert, "field 'imageAlert'", ImageView.class);
        target.retryWhenNetConnect = Utils.findRequiredViewAsType(source, R.id.retryWhenNetConnect, "field 'retryWhenNetConnect'", Button.class);
    }

    @Override
    public void unbind() {
        PerfectMatchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.progressDialog = null;
        target.imageViewNetworkError = null;
        target.imageAlert = null;
        target.retryWhenNetConnect = null;
    }
}
