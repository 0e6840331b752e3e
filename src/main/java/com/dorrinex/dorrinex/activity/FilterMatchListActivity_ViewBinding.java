/*
 * Links FilterMatchListActivity's fields to its filter form widgets, a right-hand navigation view
 * and the drawer layout, then breaks those links on request. A constructor finds each id under a
 * root view and assigns the widget, typed as Toolbar, EditText, Spinner, NavigationView or
 * DrawerLayout, to the matching activity field. unbind reverses this once, clearing the stored
 * target and every bound field so the activity no longer references its views.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.dorrinex.dorrinex.R;

public class FilterMatchListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state marks the bindings as released.
   */
  private FilterMatchListActivity target;

  /**
   * Searches from the window's decor view, which holds the whole inflated activity layout,
   * including the drawer.
   */
  public FilterMatchListActivity_ViewBinding(FilterMatchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FilterMatchListActivity_ViewBinding(FilterMatchListActivity target, View source) {
    this.target = target;

    // A missing id or a view of a different class makes this lookup throw, naming the field
    // through the quoted description. A layout change that breaks a binding therefore shows up as
    // a crash when the activity binds, not later on first use.
    target.filterMatchToolbar = Utils.findRequiredViewAsType(source, R.id.filterMatchToolbar, "field 'filterMatchToolbar'", Toolbar.class);
    target.filterMatchMinHeight = Utils.findRequiredViewAsType(source, R.id.filterMatchMinHeight, "field 'filterMatchMinHeight'", EditText.class);
    target.filterMatchMaxHeight = Utils.findRequiredViewAsType(source, R.id.filterMatchMaxHeight, "field 'filterMatchMaxHeight'", EditText.class);
    target.filterMatchMinAgeDiff = Utils.findRequiredViewAsType(source, R.id.filterMatchMinAgeDiff, "field 'filterMatchMinAgeDiff'", EditText.class);
    target.filterMatchMaxAgeDiff = Utils.findRequiredViewAsType(source, R.id.filterMatchMaxAgeDiff, "field 'filterMatchMaxAgeDiff'", EditText.class);
    target.filterMatchOccupation = Utils.findRequiredViewAsType(source, R.id.filterMatchOccupation, "field 'filterMatchOccupation'", EditText.class);
    target.filterMatchMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.filterMatchMonthlyIncome, "field 'filterMatchMonthlyIncome'", EditText.class);
    target.filterMatchMaritialStatus = Utils.findRequiredViewAsType(source, R.id.filterMatchMaritialStatus, "field 'filterMatchMaritialStatus'", EditText.class);
    target.filterMatchPhysicalDisability = Utils.findRequiredViewAsType(source, R.id.filterMatchPhysicalDisability, "field 'filterMatchPhysicalDisability'", Spinner.class);
    target.filterMatchListOfMatchCandidate = Utils.findRequiredViewAsType(source, R.id.filterMatchListOfMatchCandidate, "field 'filterMatchListOfMatchCandidate'", Spinner.class);
    target.filterMatchReligion = Utils.findRequiredViewAsType(source, R.id.filterMatchReligion, "field 'filterMatchReligion'", EditText.class);
    target.filterMatchMotherTongue = Utils.findRequiredViewAsType(source, R.id.filterMatchMotherTongue, "field 'filterMatchMotherTongue'", EditText.class);
    target.filterMatchCaste = Utils.findRequiredViewAsType(source, R.id.filterMatchCaste, "field 'filterMatchCaste'", EditText.class);
    target.filterMatchSubCaste = Utils.findRequiredViewAsType(source, R.id.filterMatchSubCaste, "field 'filterMatchSubCaste'", EditText.class);
    target.filterMatchQualification = Utils.findRequiredViewAsType(source, R.id.filterMatchQualification, "field 'filterMatchQualification'", EditText.class);
    target.filterMatchLivingLocation = Utils.findRequiredViewAsType(source, R.id.filterMatchLivingLocation, "field 'filterMatchLivingLocation'", EditText.class);
    target.filterMatchWorkingLocation = Utils.findRequiredViewAsType(source, R.id.filterMatchWorkingLocation, "field 'filterMatchWorkingLocation'", EditText.class);
    // Ids and field names differ from here on: keyWordSearch reads filterMatchKeyword,
    // navigationView reads navigation_view_right_drawer, and drawerLayout reads
    // right_drawer_registration. A rename in the layout has to be matched in these ids.
    target.keyWordSearch = Utils.findRequiredViewAsType(source, R.id.filterMatchKeyword, "field 'keyWordSearch'", EditText.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view_right_drawer, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.right_drawer_registration, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    FilterMatchListActivity target = this.target;
    // Calling unbind twice throws here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twenty fields set in the constructor is cleared, so the activity no longer keeps
    // these views reachable.
    target.filterMatchToolbar = null;
    target.filterMatchMinHeight = null;
    target.filterMatchMaxHeight = null;
    target.filterMatchMinAgeDiff = null;
    target.filterMatchMaxAgeDiff = null;
    target.filterMatchOccupation = null;
    target.filterMatchMonthlyIncome = null;
    target.filterMatchMaritialStatus = null;
    target.filterMatchPhysicalDisability = null;
    target.filterMatchListOfMatchCandidate = null;
    target.filterMatchReligion = null;
    target.filterMatchMotherTongue = null;
    target.filterMatchCaste = null;
    target.filterMatchSubCaste = null;
    target.filterMatchQualification = null;
    target.filterMatchLivingLocation = null;
    target.filterMatchWorkingLocation = null;
    target.keyWordSearch = null;
    target.navigationView = null;
    target.drawerLayout = null;
  }
}
