/*
 * Binds the step-three registration fragment's fields to views in its layout, and later releases
 * them. The constructor looks up each id inside the given root view, checks the view's type and
 * stores it in the matching field of the fragment. unbind() nulls those same fields. The
 * constructor must run first, and unbind() works only once: a second call throws.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class StepThreeRegFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can reach the fragment. Nulling it on unbind marks this binding as
   * spent.
   */
  private StepThreeRegFragment target;

  public StepThreeRegFragment_ViewBinding(StepThreeRegFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and requires a view of the given class. A missing
    // view, or one of another type, fails with an error that names the field by the quoted text.
    target.minimumHeightEdittextStepthree = Utils.findRequiredViewAsType(source, R.id.minimumHeightEdittextStepthree, "field 'minimumHeightEdittextStepthree'", EditText.class);
    target.maximumHeightEdittextStepthree = Utils.findRequiredViewAsType(source, R.id.maximumHeightEdittextStepthree, "field 'maximumHeightEdittextStepthree'", EditText.class);
    target.minimumAgeDifferenceEdittextStepthree = Utils.findRequiredViewAsType(source, R.id.minimumAgeDifferenceEdittextStepthree, "field 'minimumAgeDifferenceEdittextStepthree'", EditText.class);
    target.maximumAgeDiffrence_EdittextStepthree = Utils.findRequiredViewAsType(source, R.id.maximumAgeDiffrenceEdittextStepthree, "field 'maximumAgeDiffrence_EdittextStepthree'", EditText.class);
    target.motherTongeEdittext = Utils.findRequiredViewAsType(source, R.id.mother_tongue_step_three, "field 'motherTongeEdittext'", EditText.class);
    target.maritalStatusEdittext = Utils.findRequiredViewAsType(source, R.id.marital_status_step_three, "field 'maritalStatusEdittext'", EditText.class);
    target.religion_step_three = Utils.findRequiredViewAsType(source, R.id.religion_step_three, "field 'religion_step_three'", EditText.class);
    target.casteEdittext = Utils.findRequiredViewAsType(source, R.id.caste_step_three, "field 'casteEdittext'", EditText.class);
    target.subcasteEdittext = Utils.findRequiredViewAsType(source, R.id.subcaste_step_three, "field 'subcasteEdittext'", EditText.class);
    target.qualificationEdittext = Utils.findRequiredViewAsType(source, R.id.qualification_step_three, "field 'qualificationEdittext'", EditText.class);
    target.CandidateWorkingEdittext = Utils.findRequiredViewAsType(source, R.id.candidateworking_city_step_three, "field 'CandidateWorkingEdittext'", EditText.class);
    // This id must name a Spinner in the layout, unlike the EditText ids around it.
    target.disabilityEditext = Utils.findRequiredViewAsType(source, R.id.disability_step_three, "field 'disabilityEditext'", Spinner.class);
    target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", Button.class);
  }

  @Override
  public void unbind() {
    StepThreeRegFragment target = this.target;
    // A null target means unbind() has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment drop its views; code that uses these fields
    // after unbind sees null.
    target.minimumHeightEdittextStepthree = null;
    target.maximumHeightEdittextStepthree = null;
    target.minimumAgeDifferenceEdittextStepthree = null;
    target.maximumAgeDiffrence_EdittextStepthree = null;
    target.motherTongeEdittext = null;
    target.maritalStatusEdittext = null;
    target.religion_step_three = null;
    target.casteEdittext = null;
    target.subcasteEdittext = null;
    target.qualificationEdittext = null;
    target.CandidateWorkingEdittext = null;
    target.disabilityEditext = null;
    target.btn_register = null;
  }
}
