/*
 * Binds the sixteen views of an inflated search-preference layout into fields of a
 * SearchCriteriaFragment and clears them again. The constructor looks up each view by resource id
 * with Utils.findRequiredViewAsType, which throws if the id is missing or the view has another
 * type, and writes it straight into the fragment's field. unbind nulls the same sixteen fields and
 * the stored target, so each binding can be released exactly once.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class SearchCriteriaFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled; it stays set while bound, and null here marks that
   * unbind has already run.
   */
  private SearchCriteriaFragment target;

  /**
   * The source must be the root view that contains all sixteen ids; a missing one throws at that
   * lookup, leaving only the fields above it assigned.
   */
  public SearchCriteriaFragment_ViewBinding(SearchCriteriaFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message if the lookup fails; the last
    // argument is the type the view is cast to.
    target.editMyPreference = Utils.findRequiredViewAsType(source, R.id.editMyPreference, "field 'editMyPreference'", ImageView.class);
    target.minHeightPreferencePage = Utils.findRequiredViewAsType(source, R.id.minHeightPreferencePage, "field 'minHeightPreferencePage'", TextView.class);
    target.maxHeightPreferencePage = Utils.findRequiredViewAsType(source, R.id.maxHeightPreferencePage, "field 'maxHeightPreferencePage'", TextView.class);
    target.minAgeDiffPreferencePage = Utils.findRequiredViewAsType(source, R.id.minAgeDiffPreferencePage, "field 'minAgeDiffPreferencePage'", TextView.class);
    target.maxAgeDiffPreferencePage = Utils.findRequiredViewAsType(source, R.id.maxAgeDiffPreferencePage, "field 'maxAgeDiffPreferencePage'", TextView.class);
    target.occupationPreferencePage = Utils.findRequiredViewAsType(source, R.id.occupationPreferencePage, "field 'occupationPreferencePage'", TextView.class);
    target.monthlyIncomePreferencePage = Utils.findRequiredViewAsType(source, R.id.monthlyIncomePreferencePage, "field 'monthlyIncomePreferencePage'", TextView.class);
    target.maritalStatusPreferencePage = Utils.findRequiredViewAsType(source, R.id.maritalStatusPreferencePage, "field 'maritalStatusPreferencePage'", TextView.class);
    target.physicalDisabilityPreferencePage = Utils.findRequiredViewAsType(source, R.id.physicalDisabilityPreferencePage, "field 'physicalDisabilityPreferencePage'", TextView.class);
    target.religionPreferencePage = Utils.findRequiredViewAsType(source, R.id.religionPreferencePage, "field 'religionPreferencePage'", TextView.class);
    target.motherTonguePreferencePage = Utils.findRequiredViewAsType(source, R.id.motherTonguePreferencePage, "field 'motherTonguePreferencePage'", TextView.class);
    target.castePreferencePage = Utils.findRequiredViewAsType(source, R.id.castePreferencePage, "field 'castePreferencePage'", TextView.class);
    target.subCastePreferencePage = Utils.findRequiredViewAsType(source, R.id.subCastePreferencePage, "field 'subCastePreferencePage'", TextView.class);
    target.qualificationPreferencePage = Utils.findRequiredViewAsType(source, R.id.qualificationPreferencePage, "field 'qualificationPreferencePage'", TextView.class);
    target.parentLivingLocationPreferencePage = Utils.findRequiredViewAsType(source, R.id.parentLivingLocationPreferencePage, "field 'parentLivingLocationPreferencePage'", TextView.class);
    target.candidateWorkingLocationPreferencePage = Utils.findRequiredViewAsType(source, R.id.candidateWorkingLocationPreferencePage, "field 'candidateWorkingLocationPreferencePage'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and clearing the field first makes a second unbind call
    // throw IllegalStateException instead of quietly nulling again.
    SearchCriteriaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the view hierarchy, so it does not
    // keep destroyed views alive after unbinding.
    target.editMyPreference = null;
    target.minHeightPreferencePage = null;
    target.maxHeightPreferencePage = null;
    target.minAgeDiffPreferencePage = null;
    target.maxAgeDiffPreferencePage = null;
    target.occupationPreferencePage = null;
    target.monthlyIncomePreferencePage = null;
    target.maritalStatusPreferencePage = null;
    target.physicalDisabilityPreferencePage = null;
    target.religionPreferencePage = null;
    target.motherTonguePreferencePage = null;
    target.castePreferencePage = null;
    target.subCastePreferencePage = null;
    target.qualificationPreferencePage = null;
    target.parentLivingLocationPreferencePage = null;
    target.candidateWorkingLocationPreferencePage = null;
  }
}
