/*
 * Writes the five views a GeneralMatchFragment uses from its inflated layout into its fields, and
 * nulls them again on unbind. findRequiredViewAsType throws if an id is missing or a view has
 * another type than its field. The constructor needs a root that already holds that layout.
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

public class GeneralMatchFragment_ViewBinding implements Unbinder {
  private GeneralMatchFragment target;

  public GeneralMatchFragment_ViewBinding(GeneralMatchFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter_matches, "field 'mRecyclerView'", RecyclerView.class);
    target.progressDialog = Utils.findRequiredViewAsType(source, R.id.progressBar_pagination, "field 'progressDialog'", ProgressBar.class);
    // Looked up as a LinearLayout, which is the declared type of imageViewNetworkError.
    target.imageViewNetworkError = Utils.findRequiredViewAsType(source, R.id.imageView_network_error, "field 'imageViewNetworkError'", LinearLayout.class);
    target.imageAlert = Utils.findRequiredViewAsType(source, R.id.imageAlert, "field 'imageAlert'", ImageView.class);
    target.retryWhenNetConnect = Utils.findRequiredViewAsType(source, R.id.retryWhenNetConnect, "field 'retryWhenNetConnect'", Button.class);
  }

  @Override
  public void unbind() {
    GeneralMatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated unbind meets the null check and
    // throws IllegalStateException.
    this.target = null;

    target.mRecyclerView = null;
    target.progressDialog = null;
    target.imageViewNetworkError = null;
    target.imageAlert = null;
    target.retryWhenNetConnect = null;
  }
}
