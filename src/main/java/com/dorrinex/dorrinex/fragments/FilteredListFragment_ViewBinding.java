/*
 * Binds five views from an inflated FilteredListFragment layout into that fragment's fields, and
 * later clears them. findRequiredViewAsType throws if an id is absent from the layout or the view
 * has another type. The constructor must run on a root that already holds the layout. unbind may
 * run only once.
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

public class FilteredListFragment_ViewBinding implements Unbinder {
  private FilteredListFragment target;

  public FilteredListFragment_ViewBinding(FilteredListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter_matches, "field 'mRecyclerView'", RecyclerView.class);
    target.progressDialog = Utils.findRequiredViewAsType(source, R.id.progressBar_pagination, "field 'progressDialog'", ProgressBar.class);
    // The id looked up here is expected to be a LinearLayout, matching the type of the
    // imageViewNetworkError field.
    target.imageViewNetworkError = Utils.findRequiredViewAsType(source, R.id.imageView_network_error, "field 'imageViewNetworkError'", LinearLayout.class);
    target.imageAlert = Utils.findRequiredViewAsType(source, R.id.imageAlert, "field 'imageAlert'", ImageView.class);
    target.retryWhenNetConnect = Utils.findRequiredViewAsType(source, R.id.retryWhenNetConnect, "field 'retryWhenNetConnect'", Button.class);
  }

  @Override
  public void unbind() {
    FilteredListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is forgotten before its fields are cleared, so a second unbind hits the null
    // check and throws instead of clearing again.
    this.target = null;

    target.mRecyclerView = null;
    target.progressDialog = null;
    target.imageViewNetworkError = null;
    target.imageAlert = null;
    target.retryWhenNetConnect = null;
  }
}
