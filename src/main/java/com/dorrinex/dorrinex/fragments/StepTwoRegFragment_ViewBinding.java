/*
 * Binds the step-two registration fragment's fields to views in the layout it is given, and
 * releases them again. The constructor finds each id inside source, checks the view's class and
 * assigns the view to the fragment field. unbind() nulls the same set of fields. Calls go in the
 * order constructor, then at most one unbind(), because the cleared target makes a second call
 * throw. Adding a field means adding both a lookup here and a matching null in unbind().
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class StepTwoRegFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is kept only for unbind() and is cleared there.
   */
  private StepTwoRegFragment target;

  public StepTwoRegFragment_ViewBinding(StepTwoRegFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, fails at once, with the
    // quoted text naming the field in the error.
    target.monthlyIncomeEdittext = Utils.findRequiredViewAsType(source, R.id.monthly_income, "field 'monthlyIncomeEdittext'", EditText.class);
    target.religionEdittext = Utils.findRequiredViewAsType(source, R.id.relegion__two, "field 'religionEdittext'", EditText.class);
    target.motherTongueEdittext = Utils.findRequiredViewAsType(source, R.id.mother_tongue_step_two, "field 'motherTongueEdittext'", EditText.class);
    target.casteEdittext = Utils.findRequiredViewAsType(source, R.id.cast_step_two, "field 'casteEdittext'", EditText.class);
    target.subCasteEdittext = Utils.findRequiredViewAsType(source, R.id.subcast_step_two, "field 'subCasteEdittext'", EditText.class);
    target.maritalStatusEdittext = Utils.findRequiredViewAsType(source, R.id.marital_status_step_two, "field 'maritalStatusEdittext'", EditText.class);
    target.occupationEdittext = Utils.findRequiredViewAsType(source, R.id.occupation_step_two, "field 'occupationEdittext'", EditText.class);
    // Bound as a Spinner, so the disability_step_two id must belong to a Spinner.
    target.disabilitySpinnertext = Utils.findRequiredViewAsType(source, R.id.disability_step_two, "field 'disabilitySpinnertext'", Spinner.class);
    target.workingCityEdittext = Utils.findRequiredViewAsType(source, R.id.workin_city_step_two, "field 'workingCityEdittext'", EditText.class);
    target.qualificationEdittext = Utils.findRequiredViewAsType(source, R.id.qualification_step_two, "field 'qualificationEdittext'", EditText.class);
    target.qualificationTwoEdittext = Utils.findRequiredViewAsType(source, R.id.qualification_two_step_two, "field 'qualificationTwoEdittext'", EditText.class);
    // These qualification_dialog ids are searched in source like the rest, so they have to exist
    // in the layout passed in, not only in some separate dialog layout.
    target.collegeOfQualificationEdittext = Utils.findRequiredViewAsType(source, R.id.qualification_dialog_college, "field 'collegeOfQualificationEdittext'", EditText.class);
    target.yearOfQualificationEditText = Utils.findRequiredViewAsType(source, R.id.qualification_dialog_year, "field 'yearOfQualificationEditText'", EditText.class);
    target.univercityOfQualificationEditText = Utils.findRequiredViewAsType(source, R.id.qualification_dialog_university, "field 'univercityOfQualificationEditText'", EditText.class);
    target.remarkOfQualificationEditText = Utils.findRequiredViewAsType(source, R.id.qualification_dialog_remark, "field 'remarkOfQualificationEditText'", EditText.class);
    target.collegeOfQualificationEdittextTwo = Utils.findRequiredViewAsType(source, R.id.qualification_dialog_college_two, "field 'collegeOfQualificationEdittextTwo'", EditText.class);
    target.yearOfQualificationEditTextTwo = Utils.findRequiredViewAsType(source, R.id.qualification_dialog_year_two, "field 'yearOfQualificationEditTextTwo'", EditText.class);
    target.univercityOfQualificationEditTextTwo = Utils.findRequiredViewAsType(source, R.id.qualification_dialog_university_two, "field 'univercityOfQualificationEditTextTwo'", EditText.class);
    target.remarkOfQualificationEditTextTwo = Utils.findRequiredViewAsType(source, R.id.qualification_dialog_remark_two, "field 'remarkOfQualificationEditTextTwo'", EditText.class);
    // The three hint views are bound as ImageView; they are the only fields here that are neither
    // EditText nor Spinner.
    target.step2WorkingCityHint = Utils.findRequiredViewAsType(source, R.id.step2WorkingCityHint, "field 'step2WorkingCityHint'", ImageView.class);
    target.step2CasteHint = Utils.findRequiredViewAsType(source, R.id.step2CasteHint, "field 'step2CasteHint'", ImageView.class);
    target.step2SubCasteHint = Utils.findRequiredViewAsType(source, R.id.step2SubCasteHint, "field 'step2SubCasteHint'", ImageView.class);
  }

  @Override
  public void unbind() {
    StepTwoRegFragment target = this.target;
    // Throws when unbind() is called a second time, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above already holds for any later call.
    this.target = null;

    // Nulling all 22 fields lets the fragment's views be collected once its view is gone. Any use
    // of them after this point sees null.
    target.monthlyIncomeEdittext = null;
    target.religionEdittext = null;
    target.motherTongueEdittext = null;
    target.casteEdittext = null;
    target.subCasteEdittext = null;
    target.maritalStatusEdittext = null;
    target.occupationEdittext = null;
    target.disabilitySpinnertext = null;
    target.workingCityEdittext = null;
    target.qualificationEdittext = null;
    target.qualificationTwoEdittext = null;
    target.collegeOfQualificationEdittext = null;
    target.yearOfQualificationEditText = null;
    target.univercityOfQualificationEditText = null;
    target.remarkOfQualificationEditText = null;
    target.collegeOfQualificationEdittextTwo = null;
    target.yearOfQualificationEditTextTwo = null;
    target.univercityOfQualificationEditTextTwo = null;
    target.remarkOfQualificationEditTextTwo = null;
    target.step2WorkingCityHint = null;
    target.step2CasteHint = null;
    target.step2SubCasteHint = null;
  }
}
