/*
 * Connects StepOneRegFragment's form fields to the views of an inflated registration layout and
 * clears them again. The constructor looks up each id in source and casts it to the given type:
 * EditText for thirteen inputs, then one Spinner, one TextView, one ImageView and one Button. It
 * fails with the quoted field name if a view is missing or differs in type. unbind nulls target
 * and all seventeen fields, and a second call throws.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class StepOneRegFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private StepOneRegFragment target;

  public StepOneRegFragment_ViewBinding(StepOneRegFragment target, View source) {
    this.target = target;

    target.edit_reg_step1_firstname = Utils.findRequiredViewAsType(source, R.id.edit_reg_step1_firstname, "field 'edit_reg_step1_firstname'", EditText.class);
    target.edit_reg_step1_middlename = Utils.findRequiredViewAsType(source, R.id.edit_reg_step1_middlename, "field 'edit_reg_step1_middlename'", EditText.class);
    target.edit_reg_step1_lastname = Utils.findRequiredViewAsType(source, R.id.edit_reg_step1_lastname, "field 'edit_reg_step1_lastname'", EditText.class);
    target.edit_reg_step1_dob = Utils.findRequiredViewAsType(source, R.id.edit_reg_step1_dob, "field 'edit_reg_step1_dob'", EditText.class);
    target.edit_reg_step1_contact_no = Utils.findRequiredViewAsType(source, R.id.edit_reg_step1_contact_no, "field 'edit_reg_step1_contact_no'", EditText.class);
    // The layout id is spelled edit_reg_step1_eamil, while the field is edit_reg_step1_email.
    target.edit_reg_step1_email = Utils.findRequiredViewAsType(source, R.id.edit_reg_step1_eamil, "field 'edit_reg_step1_email'", EditText.class);
    target.edit_text_reg_step1_height = Utils.findRequiredViewAsType(source, R.id.edit_text_reg_step1_height, "field 'edit_text_reg_step1_height'", EditText.class);
    target.step_1_password = Utils.findRequiredViewAsType(source, R.id.step_1_password, "field 'step_1_password'", EditText.class);
    target.step_1_confirm_password = Utils.findRequiredViewAsType(source, R.id.step_1_confirm_password, "field 'step_1_confirm_password'", EditText.class);
    // spinner_city and spinner_about_resimbandh are bound as EditText to the city_text_edittext
    // and about_resimbandh_edittext ids, so the fragment's fields must have a type that accepts an
    // EditText despite their names.
    target.spinner_city = Utils.findRequiredViewAsType(source, R.id.city_text_edittext, "field 'spinner_city'", EditText.class);
    target.spinner_about_resimbandh = Utils.findRequiredViewAsType(source, R.id.about_resimbandh_edittext, "field 'spinner_about_resimbandh'", EditText.class);
    // The two address fields use ids with an edit_reg_step1_ prefix that the field names lack.
    target.parentAddress = Utils.findRequiredViewAsType(source, R.id.edit_reg_step1_parent_address, "field 'parentAddress'", EditText.class);
    target.otherAddress = Utils.findRequiredViewAsType(source, R.id.edit_reg_step1_other_address, "field 'otherAddress'", EditText.class);
    // register_gender_spinner is the only Spinner in the form.
    target.register_gender_spinner = Utils.findRequiredViewAsType(source, R.id.register_gender_spinner, "field 'register_gender_spinner'", Spinner.class);
    target.termsConditionText = Utils.findRequiredViewAsType(source, R.id.termsConditionText, "field 'termsConditionText'", TextView.class);
    target.step1ParentCityHint = Utils.findRequiredViewAsType(source, R.id.step1ParentCityHint, "field 'step1ParentCityHint'", ImageView.class);
    // The next button comes from the id btn_stepone_next.
    target.stepOneNextButton = Utils.findRequiredViewAsType(source, R.id.btn_stepone_next, "field 'stepOneNextButton'", Button.class);
  }

  @Override
  public void unbind() {
    StepOneRegFragment target = this.target;
    // Clearing target before the fields makes unbind a one-time call; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no reference to the views of the destroyed
    // layout.
    target.edit_reg_step1_firstname = null;
    target.edit_reg_step1_middlename = null;
    target.edit_reg_step1_lastname = null;
    target.edit_reg_step1_dob = null;
    target.edit_reg_step1_contact_no = null;
    target.edit_reg_step1_email = null;
    target.edit_text_reg_step1_height = null;
    target.step_1_password = null;
    target.step_1_confirm_password = null;
    target.spinner_city = null;
    target.spinner_about_resimbandh = null;
    target.parentAddress = null;
    target.otherAddress = null;
    target.register_gender_spinner = null;
    target.termsConditionText = null;
    target.step1ParentCityHint = null;
    target.stepOneNextButton = null;
  }
}
