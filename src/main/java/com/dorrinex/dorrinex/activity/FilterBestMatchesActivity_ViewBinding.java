/*
 * Connects FilterBestMatchesActivity's view fields to the widgets in its layout and later releases
 * them. A constructor looks up each id under a root view and stores the widget in the activity
 * field of the matching type. unbind then clears that link so the activity stops holding its
 * views. Construction has to come before unbind, and unbind works only once per instance.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class FilterBestMatchesActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private FilterBestMatchesActivity target;

  /**
   * Uses the activity window's decor view as the search root, so every widget in the content view
   * can be found.
   */
  public FilterBestMatchesActivity_ViewBinding(FilterBestMatchesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FilterBestMatchesActivity_ViewBinding(FilterBestMatchesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the stated class,
    // and the quoted string names the field in that message. Field names do not always match ids:
    // firstNameStartWith comes from filterMatchFirstNameStartWith, and spinnerSortBy comes from
    // filterSortBy.
    target.filterMatchListToolbar = Utils.findRequiredViewAsType(source, R.id.filterMatchListToolbar, "field 'filterMatchListToolbar'", Toolbar.class);
    target.filterMatchGana = Utils.findRequiredViewAsType(source, R.id.filterMatchGana, "field 'filterMatchGana'", TextView.class);
    target.filterMatchNadd = Utils.findRequiredViewAsType(source, R.id.filterMatchNadd, "field 'filterMatchNadd'", TextView.class);
    target.filterMatchNakshatra = Utils.findRequiredViewAsType(source, R.id.filterMatchNakshatra, "field 'filterMatchNakshatra'", TextView.class);
    target.filterMatchGotra = Utils.findRequiredViewAsType(source, R.id.filterMatchGotra, "field 'filterMatchGotra'", TextView.class);
    target.filterMatchSign = Utils.findRequiredViewAsType(source, R.id.filterMatchSign, "field 'filterMatchSign'", TextView.class);
    target.firstNameStartWith = Utils.findRequiredViewAsType(source, R.id.filterMatchFirstNameStartWith, "field 'firstNameStartWith'", EditText.class);
    target.lastNameStartWith = Utils.findRequiredViewAsType(source, R.id.filterMatchLastNameStartWith, "field 'lastNameStartWith'", EditText.class);
    target.spinnerMatchCandidate = Utils.findRequiredViewAsType(source, R.id.filterMatchMatchCandidate, "field 'spinnerMatchCandidate'", Spinner.class);
    target.spinnerPhotoAvailability = Utils.findRequiredViewAsType(source, R.id.filterMatchPhotoAvailability, "field 'spinnerPhotoAvailability'", Spinner.class);
    target.keyWordSearch = Utils.findRequiredViewAsType(source, R.id.filterMatchKeywordSearch, "field 'keyWordSearch'", EditText.class);
    target.spinnerShowDetailsOf = Utils.findRequiredViewAsType(source, R.id.filterMatchShowDetailsOf, "field 'spinnerShowDetailsOf'", Spinner.class);
    target.spinnerSortBy = Utils.findRequiredViewAsType(source, R.id.filterSortBy, "field 'spinnerSortBy'", Spinner.class);
    target.filterMatchRefNoOrUserNo = Utils.findRequiredViewAsType(source, R.id.filterMatchRefNoOrUserNo, "field 'filterMatchRefNoOrUserNo'", EditText.class);
    target.checkboxShowKundliFilter = Utils.findRequiredViewAsType(source, R.id.checkboxShowKundliFilter, "field 'checkboxShowKundliFilter'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FilterBestMatchesActivity target = this.target;
    // Guards against a double release: after the first call this.target is null, so a second call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views bound above. The list
    // matches the constructor's assignments field by field.
    target.filterMatchListToolbar = null;
    target.filterMatchGana = null;
    target.filterMatchNadd = null;
    target.filterMatchNakshatra = null;
    target.filterMatchGotra = null;
    target.filterMatchSign = null;
    target.firstNameStartWith = null;
    target.lastNameStartWith = null;
    target.spinnerMatchCandidate = null;
    target.spinnerPhotoAvailability = null;
    target.keyWordSearch = null;
    target.spinnerShowDetailsOf = null;
    target.spinnerSortBy = null;
    target.filterMatchRefNoOrUserNo = null;
    target.checkboxShowKundliFilter = null;
  }
}
