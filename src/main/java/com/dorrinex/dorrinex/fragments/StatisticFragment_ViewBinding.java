/*
 * Connects StatisticFragment's twelve @BindView fields to the views of an inflated layout and
 * clears them again. The constructor looks up each id in source and casts it to TextView. It fails
 * with the quoted field name if a view is missing or has another type. unbind sets target and
 * every field back to null.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class StatisticFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private StatisticFragment target;

  public StatisticFragment_ViewBinding(StatisticFragment target, View source) {
    this.target = target;

    target.refference_no = Utils.findRequiredViewAsType(source, R.id.refference_no, "field 'refference_no'", TextView.class);
    target.ref_date = Utils.findRequiredViewAsType(source, R.id.ref_date, "field 'ref_date'", TextView.class);
    target.remaining_add_count = Utils.findRequiredViewAsType(source, R.id.remaining_add_count, "field 'remaining_add_count'", TextView.class);
    target.address_token = Utils.findRequiredViewAsType(source, R.id.address_token, "field 'address_token'", TextView.class);
    target.total_profileview = Utils.findRequiredViewAsType(source, R.id.total_profileview, "field 'total_profileview'", TextView.class);
    target.prfile_view_notAvailable = Utils.findRequiredViewAsType(source, R.id.prfile_view_notAvailable, "field 'prfile_view_notAvailable'", TextView.class);
    // The only binding whose id differs from its field name: the total_profiles view fills
    // total_profiles_favriote.
    target.total_profiles_favriote = Utils.findRequiredViewAsType(source, R.id.total_profiles, "field 'total_profiles_favriote'", TextView.class);
    target.interest_received = Utils.findRequiredViewAsType(source, R.id.interest_received, "field 'interest_received'", TextView.class);
    target.interest_notresponded = Utils.findRequiredViewAsType(source, R.id.interest_notresponded, "field 'interest_notresponded'", TextView.class);
    target.interest_notshown = Utils.findRequiredViewAsType(source, R.id.interest_notshown, "field 'interest_notshown'", TextView.class);
    target.liked_byOtheres = Utils.findRequiredViewAsType(source, R.id.liked_byOtheres, "field 'liked_byOtheres'", TextView.class);
    target.calender = Utils.findRequiredViewAsType(source, R.id.calender, "field 'calender'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticFragment target = this.target;
    // Clearing target before the fields makes unbind a one-time call; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no reference to the views of the destroyed
    // layout.
    target.refference_no = null;
    target.ref_date = null;
    target.remaining_add_count = null;
    target.address_token = null;
    target.total_profileview = null;
    target.prfile_view_notAvailable = null;
    target.total_profiles_favriote = null;
    target.interest_received = null;
    target.interest_notresponded = null;
    target.interest_notshown = null;
    target.liked_byOtheres = null;
    target.calender = null;
  }
}
