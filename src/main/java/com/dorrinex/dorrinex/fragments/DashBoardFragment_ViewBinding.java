/*
 * Binds the dashboard fragment's twelve TextView fields to views in its inflated layout by
 * resource id, and clears them again on unbind. The constructor fills every field, and a missing
 * id or a view of the wrong type makes findRequiredViewAsType throw, so the fragment never holds
 * some bound fields with others left empty. unbind() takes the target, clears the stored reference
 * first and then nulls each field, so a second call is detected and rejected.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class DashBoardFragment_ViewBinding implements Unbinder {
  private DashBoardFragment target;

  public DashBoardFragment_ViewBinding(DashBoardFragment target, View source) {
    this.target = target;

    target.refference_no = Utils.findRequiredViewAsType(source, R.id.refference_no, "field 'refference_no'", TextView.class);
    target.ref_date = Utils.findRequiredViewAsType(source, R.id.ref_date, "field 'ref_date'", TextView.class);
    target.remaining_add_count = Utils.findRequiredViewAsType(source, R.id.remaining_add_count, "field 'remaining_add_count'", TextView.class);
    target.address_token = Utils.findRequiredViewAsType(source, R.id.address_token, "field 'address_token'", TextView.class);
    target.total_profileview = Utils.findRequiredViewAsType(source, R.id.total_profileview, "field 'total_profileview'", TextView.class);
    target.prfile_view_notAvailable = Utils.findRequiredViewAsType(source, R.id.prfile_view_notAvailable, "field 'prfile_view_notAvailable'", TextView.class);
    // The field name and the resource id differ here: total_profiles_favriote is bound to
    // R.id.total_profiles.
    target.total_profiles_favriote = Utils.findRequiredViewAsType(source, R.id.total_profiles, "field 'total_profiles_favriote'", TextView.class);
    target.interest_received = Utils.findRequiredViewAsType(source, R.id.interest_received, "field 'interest_received'", TextView.class);
    target.interest_notresponded = Utils.findRequiredViewAsType(source, R.id.interest_notresponded, "field 'interest_notresponded'", TextView.class);
    target.interest_notshown = Utils.findRequiredViewAsType(source, R.id.interest_notshown, "field 'interest_notshown'", TextView.class);
    target.liked_byOtheres = Utils.findRequiredViewAsType(source, R.id.liked_byOtheres, "field 'liked_byOtheres'", TextView.class);
    target.calender = Utils.findRequiredViewAsType(source, R.id.calender, "field 'calender'", TextView.class);
  }

  @Override
  public void unbind() {
    DashBoardFragment target = this.target;
    // Calling unbind twice reaches this check, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
