/*
 * Finds each view the personal-info edit screen uses in a view tree and writes it into a matching
 * field of the given EditPersonalInfoActivity, then sets those fields back to null in unbind. The
 * one-argument constructor passes the activity's window decor view as the tree, and the
 * two-argument constructor does all the lookups and remembers the activity. That remembered
 * activity is the only state unbind shares with the constructors. Unbind uses it to reach the same
 * fields and then clears it, so a second unbind call fails.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.dorrinex.dorrinex.R;

public class EditPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is non-null from construction until the first unbind and
   * null afterwards, which is how unbind detects a repeated call.
   */
  private EditPersonalInfoActivity target;

  public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target) {
    // The decor view is the root of the whole window, so it contains whatever the activity passed
    // to setContentView. Calling this before the content view is set makes the required lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required. If an id is absent from source, or the view found is not of the
    // given class, the call throws with a message built from the quoted field description. A
    // layout that drops or retypes one of these views therefore fails here, at construction.
    target.personalInfoToolbar = Utils.findRequiredViewAsType(source, R.id.personalInfoToolbar, "field 'personalInfoToolbar'", Toolbar.class);
    target.personalInfoMaritialStatus = Utils.findRequiredViewAsType(source, R.id.personalInfoMaritialStatus, "field 'personalInfoMaritialStatus'", EditText.class);
    target.personalInfoReligion = Utils.findRequiredViewAsType(source, R.id.personalInfoReligion, "field 'personalInfoReligion'", EditText.class);
    target.personalInfoCaste = Utils.findRequiredViewAsType(source, R.id.personalInfoCaste, "field 'personalInfoCaste'", EditText.class);
    target.personalInfoSubCaste = Utils.findRequiredViewAsType(source, R.id.personalInfoSubCaste, "field 'personalInfoSubCaste'", EditText.class);
    target.personalInfoMotherTongue = Utils.findRequiredViewAsType(source, R.id.personalInfoMotherTongue, "field 'personalInfoMotherTongue'", EditText.class);
    target.personalInfoOccupation = Utils.findRequiredViewAsType(source, R.id.personalInfoOccupation, "field 'personalInfoOccupation'", EditText.class);
    target.personalInfoMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.personalInfoMonthlyIncome, "field 'personalInfoMonthlyIncome'", EditText.class);
    target.personalInfoWorkingCity = Utils.findRequiredViewAsType(source, R.id.personalInfoWorkingCity, "field 'personalInfoWorkingCity'", EditText.class);
    target.personalInfoColor = Utils.findRequiredViewAsType(source, R.id.personalInfoColor, "field 'personalInfoColor'", EditText.class);
    target.personalInfoBodyForm = Utils.findRequiredViewAsType(source, R.id.personalInfoBodyForm, "field 'personalInfoBodyForm'", EditText.class);
    // Spectacles, physical disability, smoking, drinking and diet are bound as Spinner views,
    // while the other answers are EditText, so these five carry a selected item rather than typed
    // text.
    target.personalInfoSpectacles = Utils.findRequiredViewAsType(source, R.id.personalInfoSpectacles, "field 'personalInfoSpectacles'", Spinner.class);
    target.personalInfoBloodGroup = Utils.findRequiredViewAsType(source, R.id.personalInfoBloodGroup, "field 'personalInfoBloodGroup'", EditText.class);
    target.personalInfoPhysicalDisability = Utils.findRequiredViewAsType(source, R.id.personalInfoPhysicalDisability, "field 'personalInfoPhysicalDisability'", Spinner.class);
    target.personalInfoSmoking = Utils.findRequiredViewAsType(source, R.id.personalInfoSmoking, "field 'personalInfoSmoking'", Spinner.class);
    target.personalInfoDrinking = Utils.findRequiredViewAsType(source, R.id.personalInfoDrinking, "field 'personalInfoDrinking'", Spinner.class);
    target.personalInfoDiet = Utils.findRequiredViewAsType(source, R.id.personalInfoDiet, "field 'personalInfoDiet'", Spinner.class);
    target.personalInfoMoonSign = Utils.findRequiredViewAsType(source, R.id.personalInfoMoonSign, "field 'personalInfoMoonSign'", EditText.class);
    target.personalInfoRemark = Utils.findRequiredViewAsType(source, R.id.personalInfoRemark, "field 'personalInfoRemark'", EditText.class);
    // These drawer ids, navigation_view_right_drawer and right_drawer_registration, are the same
    // ones the qualification binding looks up.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view_right_drawer, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.right_drawer_registration, "field 'drawerLayout'", DrawerLayout.class);
    // Only remark, caste, sub-caste and working city have an ImageView hint bound here, and each
    // must exist in the layout just like the inputs above.
    target.personalRemarkHint = Utils.findRequiredViewAsType(source, R.id.personalRemarkHint, "field 'personalRemarkHint'", ImageView.class);
    target.casteHint = Utils.findRequiredViewAsType(source, R.id.casteHint, "field 'casteHint'", ImageView.class);
    target.subCasteHint = Utils.findRequiredViewAsType(source, R.id.subCasteHint, "field 'subCasteHint'", ImageView.class);
    target.workingCityHint = Utils.findRequiredViewAsType(source, R.id.workingCityHint, "field 'workingCityHint'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the member, so the resets below still have an
    // activity to write to.
    EditPersonalInfoActivity target = this.target;
    // A second unbind finds null here and throws instead of repeating the work, so each binding is
    // released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every field set in the constructor, which drops the activity's references to the old
    // views. A view added to the constructor needs a matching reset here.
    target.personalInfoToolbar = null;
    target.personalInfoMaritialStatus = null;
    target.personalInfoReligion = null;
    target.personalInfoCaste = null;
    target.personalInfoSubCaste = null;
    target.personalInfoMotherTongue = null;
    target.personalInfoOccupation = null;
    target.personalInfoMonthlyIncome = null;
    target.personalInfoWorkingCity = null;
    target.personalInfoColor = null;
    target.personalInfoBodyForm = null;
    target.personalInfoSpectacles = null;
    target.personalInfoBloodGroup = null;
    target.personalInfoPhysicalDisability = null;
    target.personalInfoSmoking = null;
    target.personalInfoDrinking = null;
    target.personalInfoDiet = null;
    target.personalInfoMoonSign = null;
    target.personalInfoRemark = null;
    target.navigationView = null;
    target.drawerLayout = null;
    target.personalRemarkHint = null;
    target.casteHint = null;
    target.subCasteHint = null;
    target.workingCityHint = null;
  }
}
