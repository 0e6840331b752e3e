/*
 * Links EditMyPreferenceActivity's view fields to the widgets in its layout and later unlinks
 * them. The constructor looks up each view by resource ID and stores it in the matching field on
 * the activity. unbind() sets those same fields back to null. Binding must come after the
 * activity's content view is set, and each binding may be unbound only once.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class EditMyPreferenceActivity_ViewBinding implements Unbinder {
  private EditMyPreferenceActivity target;

  /**
   * Uses the window's decor view as the search root, so every ID below is looked up across the
   * whole activity window. Calling this before setContentView finds no layout views, and the first
   * lookup throws.
   */
  public EditMyPreferenceActivity_ViewBinding(EditMyPreferenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMyPreferenceActivity_ViewBinding(EditMyPreferenceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the ID is missing from the view
    // tree or the view is not the given class. A layout change that drops or retypes a widget
    // therefore fails here, not later as a null dereference. myPrefPhysicalDisability is the only
    // Spinner; apart from the toolbar, the rest are EditText.
    target.myPreferenceToolbar = Utils.findRequiredViewAsType(source, R.id.myPreferenceToolbar, "field 'myPreferenceToolbar'", Toolbar.class);
    target.myPrefMinHeight = Utils.findRequiredViewAsType(source, R.id.myPrefMinHeight, "field 'myPrefMinHeight'", EditText.class);
    target.myPrefMaxHeight = Utils.findRequiredViewAsType(source, R.id.myPrefMaxHeight, "field 'myPrefMaxHeight'", EditText.class);
    target.myPrefMinAgeDiff = Utils.findRequiredViewAsType(source, R.id.myPrefMinAgeDiff, "field 'myPrefMinAgeDiff'", EditText.class);
    target.myPrefMaxAgeDiff = Utils.findRequiredViewAsType(source, R.id.myPrefMaxAgeDiff, "field 'myPrefMaxAgeDiff'", EditText.class);
    target.myPrefOccupation = Utils.findRequiredViewAsType(source, R.id.myPrefOccupation, "field 'myPrefOccupation'", EditText.class);
    target.myPrefMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.myPrefMonthlyIncome, "field 'myPrefMonthlyIncome'", EditText.class);
    target.myPrefMaritialStatus = Utils.findRequiredViewAsType(source, R.id.myPrefMaritialStatus, "field 'myPrefMaritialStatus'", EditText.class);
    target.myPrefPhysicalDisability = Utils.findRequiredViewAsType(source, R.id.myPrefPhysicalDisability, "field 'myPrefPhysicalDisability'", Spinner.class);
    target.myPrefReligion = Utils.findRequiredViewAsType(source, R.id.myPrefReligion, "field 'myPrefReligion'", EditText.class);
    target.myPrefMotherTongue = Utils.findRequiredViewAsType(source, R.id.myPrefMotherTongue, "field 'myPrefMotherTongue'", EditText.class);
    target.myPrefCaste = Utils.findRequiredViewAsType(source, R.id.myPrefCaste, "field 'myPrefCaste'", EditText.class);
    target.myPrefSubCaste = Utils.findRequiredViewAsType(source, R.id.myPrefSubCaste, "field 'myPrefSubCaste'", EditText.class);
    target.myPrefQualification = Utils.findRequiredViewAsType(source, R.id.myPrefQualification, "field 'myPrefQualification'", EditText.class);
    target.myPrefLivingLocation = Utils.findRequiredViewAsType(source, R.id.myPrefLivingLocation, "field 'myPrefLivingLocation'", EditText.class);
    target.myPrefWorkingLocation = Utils.findRequiredViewAsType(source, R.id.myPrefWorkingLocation, "field 'myPrefWorkingLocation'", EditText.class);
  }

  @Override
  public void unbind() {
    EditMyPreferenceActivity target = this.target;
    // A second unbind() finds target already null and throws, so each binding needs exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. After this, any code
    // that reads these fields gets null.
    target.myPreferenceToolbar = null;
    target.myPrefMinHeight = null;
    target.myPrefMaxHeight = null;
    target.myPrefMinAgeDiff = null;
    target.myPrefMaxAgeDiff = null;
    target.myPrefOccupation = null;
    target.myPrefMonthlyIncome = null;
    target.myPrefMaritialStatus = null;
    target.myPrefPhysicalDisability = null;
    target.myPrefReligion = null;
    target.myPrefMotherTongue = null;
    target.myPrefCaste = null;
    target.myPrefSubCaste = null;
    target.myPrefQualification = null;
    target.myPrefLivingLocation = null;
    target.myPrefWorkingLocation = null;
  }
}
