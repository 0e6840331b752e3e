/*
 * Connects StatisticsActivity's view fields to the views in its layout and releases them again.
 * The first constructor uses the activity window's decor view as the search root. The second looks
 * up each of the twenty views by id, checks its type and stores it in the matching field. unbind
 * clears the stored target and sets every one of those fields back to null. It can run only once
 * per binding.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

/**
 * Binds and unbinds the views of {@link StatisticsActivity} instances.
 */
public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private StatisticsActivity target;

  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // Passes the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or names a view of another
    // type; the quoted field name identifies the failing field in that error.
    target.toolbarInStatisticsActivity = Utils.findRequiredViewAsType(source, R.id.toolbarInStatisticsActivity, "field 'toolbarInStatisticsActivity'", Toolbar.class);
    target.refference_no = Utils.findRequiredViewAsType(source, R.id.refference_no, "field 'refference_no'", TextView.class);
    target.ref_date = Utils.findRequiredViewAsType(source, R.id.ref_date, "field 'ref_date'", TextView.class);
    target.remaining_add_count = Utils.findRequiredViewAsType(source, R.id.remaining_add_count, "field 'remaining_add_count'", TextView.class);
    target.address_token = Utils.findRequiredViewAsType(source, R.id.address_token, "field 'address_token'", TextView.class);
    target.total_profileview = Utils.findRequiredViewAsType(source, R.id.total_profileview, "field 'total_profileview'", TextView.class);
    target.prfile_view_notAvailable = Utils.findRequiredViewAsType(source, R.id.prfile_view_notAvailable, "field 'prfile_view_notAvailable'", TextView.class);
    // The view id, total_profiles, and the field name, total_profiles_favriote, differ, so
    // renaming either one means updating this lookup by hand.
    target.total_profiles_favriote = Utils.findRequiredViewAsType(source, R.id.total_profiles, "field 'total_profiles_favriote'", TextView.class);
    target.interest_received = Utils.findRequiredViewAsType(source, R.id.interest_received, "field 'interest_received'", TextView.class);
    target.interest_notresponded = Utils.findRequiredViewAsType(source, R.id.interest_notresponded, "field 'interest_notresponded'", TextView.class);
    target.dashboard_profile_name = Utils.findRequiredViewAsType(source, R.id.dashboard_profile_name, "field 'dashboard_profile_name'", TextView.class);
    target.matchCountGeneralInfo = Utils.findRequiredViewAsType(source, R.id.matchCountGeneralInfo, "field 'matchCountGeneralInfo'", TextView.class);
    target.untouchGeneralInfo = Utils.findRequiredViewAsType(source, R.id.untouchGeneralInfo, "field 'untouchGeneralInfo'", TextView.class);
    target.infoTakenGenerallist = Utils.findRequiredViewAsType(source, R.id.infoTakenGenerallist, "field 'infoTakenGenerallist'", TextView.class);
    target.matchCountOnesideInfo = Utils.findRequiredViewAsType(source, R.id.matchCountOnesideInfo, "field 'matchCountOnesideInfo'", TextView.class);
    target.untouchOnesideInfo = Utils.findRequiredViewAsType(source, R.id.untouchOnesideInfo, "field 'untouchOnesideInfo'", TextView.class);
    target.infoTakenOnesideInfo = Utils.findRequiredViewAsType(source, R.id.infoTakenOnesideInfo, "field 'infoTakenOnesideInfo'", TextView.class);
    target.interest_notshown = Utils.findRequiredViewAsType(source, R.id.interest_notshown, "field 'interest_notshown'", TextView.class);
    target.liked_byOtheres = Utils.findRequiredViewAsType(source, R.id.liked_byOtheres, "field 'liked_byOtheres'", TextView.class);
    target.calender = Utils.findRequiredViewAsType(source, R.id.calender, "field 'calender'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so the binding is marked as used even if
    // clearing the fields is interrupted.
    this.target = null;

    // After these assignments, any code that touches the activity's views through the fields gets
    // a NullPointerException, so unbind must come after the last view access.
    target.toolbarInStatisticsActivity = null;
    target.refference_no = null;
    target.ref_date = null;
    target.remaining_add_count = null;
    target.address_token = null;
    target.total_profileview = null;
    target.prfile_view_notAvailable = null;
    target.total_profiles_favriote = null;
    target.interest_received = null;
    target.interest_notresponded = null;
    target.dashboard_profile_name = null;
    target.matchCountGeneralInfo = null;
    target.untouchGeneralInfo = null;
    target.infoTakenGenerallist = null;
    target.matchCountOnesideInfo = null;
    target.untouchOnesideInfo = null;
    target.infoTakenOnesideInfo = null;
    target.interest_notshown = null;
    target.liked_byOtheres = null;
    target.calender = null;
  }
}
