/*
 * Connects the five @BindView fields of RecommendedMatchFragment to the views with matching ids in
 * the inflated layout, and clears them again on unbind. ButterKnife.bind in onCreateView creates
 * it with the fragment and root view, and unbind works once; a second call throws
 * IllegalStateException.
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

public class RecommendedMatchFragment_ViewBinding implements Unbinder {
  private RecommendedMatchFragment target;

  public RecommendedMatchFragment_ViewBinding(RecommendedMatchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter_matches, "field 'mRecyclerView'", RecyclerView.class);
    target.progressDialog = Utils.findRequiredViewAsType(source, R.id.progressBar_pagination, "field 'progressDialog'", ProgressBar.class);
    target.imageViewNetworkError = Utils.findRequiredViewAsType(source, R.id.imageView_network_error, "field 'imageViewNetworkError'", LinearLayout.class);
    target.imageAlert = Utils.findRequiredViewAsType(source, R.id.imageAlert, "field 'imageAlert'", ImageView.class);
    target.retryWhenNetConnect = Utils.findRequiredViewAsType(source, R.id.retryWhenNetConnect, "field 'retryWhenNetConnect'", Button.class);
  }

  @Override
  public void unbind() {
    RecommendedMatchFragment target = this.target;
    // target is cleared before the fields are, so a second unbind hits this check instead of
    // writing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.progressDialog = null;
    target.imageViewNetworkError = null;
    target.imageAlert = null;
    target.retryWhenNetConnect = null;
  }
}
