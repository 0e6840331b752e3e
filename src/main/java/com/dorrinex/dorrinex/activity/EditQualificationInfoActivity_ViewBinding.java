/*
 * Finds the views of the qualification edit screen in a view tree, stores each one in a field of
 * the given EditQualificationInfoActivity, and nulls those fields again in unbind. The screen has
 * eight qualification slots of five EditText inputs each. Slot 1 stands alone, while slots 2 to 8
 * each add a LinearLayout container and a remove ImageView. One addNewQualification button, the
 * toolbar and the drawer views complete the set. The one-argument constructor supplies the window
 * decor view as the tree, the two-argument one does the lookups and keeps the activity in target,
 * and unbind clears target so that a second call is rejected.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.dorrinex.dorrinex.R;

public class EditQualificationInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It becomes null after the first unbind, and that null is
   * what makes a later unbind throw.
   */
  private EditQualificationInfoActivity target;

  public EditQualificationInfoActivity_ViewBinding(EditQualificationInfoActivity target) {
    // Uses the decor view, the root of the whole window, as the search tree, so the activity's
    // layout must be set before this runs or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public EditQualificationInfoActivity_ViewBinding(EditQualificationInfoActivity target,
      View source) {
    this.target = target;

    // All 58 lookups are required. If an id is missing from source, or the view found is not of
    // the stated class, an exception naming the field from the quoted description ends
    // construction. The layout must therefore contain the views of every slot, slots 2 to 8
    // included.
    target.qualificationInfoToolbar = Utils.findRequiredViewAsType(source, R.id.qualificationInfoToolbar, "field 'qualificationInfoToolbar'", Toolbar.class);
    // Slot 1 is the five inputs (qualification, year, college, university and remark) with no
    // container or remove icon bound. Unlike slots 2 to 8, it has no field through which it can be
    // hidden or removed as a unit.
    target.qualificationInfoQualification = Utils.findRequiredViewAsType(source, R.id.qualificationInfoQualification, "field 'qualificationInfoQualification'", EditText.class);
    target.qualificationInfoYear = Utils.findRequiredViewAsType(source, R.id.qualificationInfoYear, "field 'qualificationInfoYear'", EditText.class);
    target.qualificationInfoCollege = Utils.findRequiredViewAsType(source, R.id.qualificationInfoCollege, "field 'qualificationInfoCollege'", EditText.class);
    target.qualificationInfoUniversity = Utils.findRequiredViewAsType(source, R.id.qualificationInfoUniversity, "field 'qualificationInfoUniversity'", EditText.class);
    target.qualificationInfoRemark = Utils.findRequiredViewAsType(source, R.id.qualificationInfoRemark, "field 'qualificationInfoRemark'", EditText.class);
    // Slots 2 to 8 repeat one pattern: the container LinearLayout, then the same five inputs, all
    // carrying the slot number. The numbered ids must match the numbered fields, because a swapped
    // id of the same class would put one slot's input into another slot's field with no error
    // raised.
    target.editQualificationLayout2 = Utils.findRequiredViewAsType(source, R.id.editQualificationLayout2, "field 'editQualificationLayout2'", LinearLayout.class);
    target.qualificationInfoQualification2 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoQualification2, "field 'qualificationInfoQualification2'", EditText.class);
    target.qualificationInfoYear2 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoYear2, "field 'qualificationInfoYear2'", EditText.class);
    target.qualificationInfoCollege2 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoCollege2, "field 'qualificationInfoCollege2'", EditText.class);
    target.qualificationInfoUniversity2 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoUniversity2, "field 'qualificationInfoUniversity2'", EditText.class);
    target.qualificationInfoRemark2 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoRemark2, "field 'qualificationInfoRemark2'", EditText.class);
    // Counting the toolbar as the first binding, slot n's container is binding 6n − 5, since slot
    // 1 occupies bindings 2 to 6 and each later slot takes six. Slot 3 gives 13, here, and slot 8
    // gives 43.
    target.editQualificationLayout3 = Utils.findRequiredViewAsType(source, R.id.editQualificationLayout3, "field 'editQualificationLayout3'", LinearLayout.class);
    target.qualificationInfoQualification3 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoQualification3, "field 'qualificationInfoQualification3'", EditText.class);
    target.qualificationInfoYear3 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoYear3, "field 'qualificationInfoYear3'", EditText.class);
    target.qualificationInfoCollege3 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoCollege3, "field 'qualificationInfoCollege3'", EditText.class);
    target.qualificationInfoUniversity3 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoUniversity3, "field 'qualificationInfoUniversity3'", EditText.class);
    target.qualificationInfoRemark3 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoRemark3, "field 'qualificationInfoRemark3'", EditText.class);
    target.editQualificationLayout4 = Utils.findRequiredViewAsType(source, R.id.editQualificationLayout4, "field 'editQualificationLayout4'", LinearLayout.class);
    target.qualificationInfoQualification4 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoQualification4, "field 'qualificationInfoQualification4'", EditText.class);
    target.qualificationInfoYear4 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoYear4, "field 'qualificationInfoYear4'", EditText.class);
    target.qualificationInfoCollege4 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoCollege4, "field 'qualificationInfoCollege4'", EditText.class);
    target.qualificationInfoUniversity4 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoUniversity4, "field 'qualificationInfoUniversity4'", EditText.class);
    target.qualificationInfoRemark4 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoRemark4, "field 'qualificationInfoRemark4'", EditText.class);
    target.editQualificationLayout5 = Utils.findRequiredViewAsType(source, R.id.editQualificationLayout5, "field 'editQualificationLayout5'", LinearLayout.class);
    target.qualificationInfoQualification5 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoQualification5, "field 'qualificationInfoQualification5'", EditText.class);
    target.qualificationInfoYear5 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoYear5, "field 'qualificationInfoYear5'", EditText.class);
    target.qualificationInfoCollege5 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoCollege5, "field 'qualificationInfoCollege5'", EditText.class);
    target.qualificationInfoUniversity5 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoUniversity5, "field 'qualificationInfoUniversity5'", EditText.class);
    target.qualificationInfoRemark5 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoRemark5, "field 'qualificationInfoRemark5'", EditText.class);
    target.editQualificationLayout6 = Utils.findRequiredViewAsType(source, R.id.editQualificationLayout6, "field 'editQualificationLayout6'", LinearLayout.class);
    target.qualificationInfoQualification6 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoQualification6, "field 'qualificationInfoQualification6'", EditText.class);
    target.qualificationInfoYear6 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoYear6, "field 'qualificationInfoYear6'", EditText.class);
    target.qualificationInfoCollege6 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoCollege6, "field 'qualificationInfoCollege6'", EditText.class);
    target.qualificationInfoUniversity6 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoUniversity6, "field 'qualificationInfoUniversity6'", EditText.class);
    target.qualificationInfoRemark6 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoRemark6, "field 'qualificationInfoRemark6'", EditText.class);
    target.editQualificationLayout7 = Utils.findRequiredViewAsType(source, R.id.editQualificationLayout7, "field 'editQualificationLayout7'", LinearLayout.class);
    target.qualificationInfoQualification7 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoQualification7, "field 'qualificationInfoQualification7'", EditText.class);
    target.qualificationInfoYear7 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoYear7, "field 'qualificationInfoYear7'", EditText.class);
    target.qualificationInfoCollege7 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoCollege7, "field 'qualificationInfoCollege7'", EditText.class);
    target.qualificationInfoUniversity7 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoUniversity7, "field 'qualificationInfoUniversity7'", EditText.class);
    target.qualificationInfoRemark7 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoRemark7, "field 'qualificationInfoRemark7'", EditText.class);
    // Slot 8 is the last one, and no field exists for a ninth, so this binding exposes at most
    // eight qualifications.
    target.editQualificationLayout8 = Utils.findRequiredViewAsType(source, R.id.editQualificationLayout8, "field 'editQualificationLayout8'", LinearLayout.class);
    target.qualificationInfoQualification8 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoQualification8, "field 'qualificationInfoQualification8'", EditText.class);
    target.qualificationInfoYear8 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoYear8, "field 'qualificationInfoYear8'", EditText.class);
    target.qualificationInfoCollege8 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoCollege8, "field 'qualificationInfoCollege8'", EditText.class);
    target.qualificationInfoUniversity8 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoUniversity8, "field 'qualificationInfoUniversity8'", EditText.class);
    target.qualificationInfoRemark8 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoRemark8, "field 'qualificationInfoRemark8'", EditText.class);
    // A single add button serves all slots. It is bound only as a Button field, and no click
    // listener is attached in this binding.
    target.addNewQualification = Utils.findRequiredViewAsType(source, R.id.addNewQualification, "field 'addNewQualification'", Button.class);
    // Remove icons exist for slots 2 to 8 only, seven in all, matching the seven containers. Icon
    // n and container n share the slot number, which is the only link between them visible here.
    target.qualificationRemove2 = Utils.findRequiredViewAsType(source, R.id.qualificationRemove2, "field 'qualificationRemove2'", ImageView.class);
    target.qualificationRemove3 = Utils.findRequiredViewAsType(source, R.id.qualificationRemove3, "field 'qualificationRemove3'", ImageView.class);
    target.qualificationRemove4 = Utils.findRequiredViewAsType(source, R.id.qualificationRemove4, "field 'qualificationRemove4'", ImageView.class);
    target.qualificationRemove5 = Utils.findRequiredViewAsType(source, R.id.qualificationRemove5, "field 'qualificationRemove5'", ImageView.class);
    target.qualificationRemove6 = Utils.findRequiredViewAsType(source, R.id.qualificationRemove6, "field 'qualificationRemove6'", ImageView.class);
    target.qualificationRemove7 = Utils.findRequiredViewAsType(source, R.id.qualificationRemove7, "field 'qualificationRemove7'", ImageView.class);
    target.qualificationRemove8 = Utils.findRequiredViewAsType(source, R.id.qualificationRemove8, "field 'qualificationRemove8'", ImageView.class);
    // Same drawer ids as the personal-info binding, so both layouts must define
    // navigation_view_right_drawer and right_drawer_registration.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view_right_drawer, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.right_drawer_registration, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target before clearing it so the resets below can still write to the activity.
    EditQualificationInfoActivity target = this.target;
    // Throws IllegalStateException once the bindings are already cleared, so unbind runs at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the same 58 fields in the same order as the constructor. A view added to or removed
    // from the constructor needs the same change here, or the activity keeps a reference to an old
    // view.
    target.qualificationInfoToolbar = null;
    target.qualificationInfoQualification = null;
    target.qualificationInfoYear = null;
    target.qualificationInfoCollege = null;
    target.qualificationInfoUniversity = null;
    target.qualificationInfoRemark = null;
    // Slot resets follow the constructor's grouping: container first, then qualification, year,
    // college, university and remark.
    target.editQualificationLayout2 = null;
    target.qualificationInfoQualification2 = null;
    target.qualificationInfoYear2 = null;
    target.qualificationInfoCollege2 = null;
    target.qualificationInfoUniversity2 = null;
    target.qualificationInfoRemark2 = null;
    target.editQualificationLayout3 = null;
    target.qualificationInfoQualification3 = null;
    target.qualificationInfoYear3 = null;
    target.qualificationInfoCollege3 = null;
    target.qualificationInfoUniversity3 = null;
    target.qualificationInfoRemark3 = null;
    target.editQualificationLayout4 = null;
    target.qualificationInfoQualification4 = null;
    target.qualificationInfoYear4 = null;
    target.qualificationInfoCollege4 = null;
    target.qualificationInfoUniversity4 = null;
    target.qualificationInfoRemark4 = null;
    target.editQualificationLayout5 = null;
    target.qualificationInfoQualification5 = null;
    target.qualificationInfoYear5 = null;
    target.qualificationInfoCollege5 = null;
    target.qualificationInfoUniversity5 = null;
    target.qualificationInfoRemark5 = null;
    target.editQualificationLayout6 = null;
    target.qualificationInfoQualification6 = null;
    target.qualificationInfoYear6 = null;
    target.qualificationInfoCollege6 = null;
    target.qualificationInfoUniversity6 = null;
    target.qualificationInfoRemark6 = null;
    target.editQualificationLayout7 = null;
    target.qualificationInfoQualification7 = null;
    target.qualificationInfoYear7 = null;
    target.qualificationInfoCollege7 = null;
    target.qualificationInfoUniversity7 = null;
    target.qualificationInfoRemark7 = null;
    target.editQualificationLayout8 = null;
    target.qualificationInfoQualification8 = null;
    target.qualificationInfoYear8 = null;
    target.qualificationInfoCollege8 = null;
    target.qualificationInfoUniversity8 = null;
    target.qualificationInfoRemark8 = null;
    // The add button and the seven remove icons are cleared after all eight slots, as in the
    // constructor.
    target.addNewQualification = null;
    target.qualificationRemove2 = null;
    target.qualificationRemove3 = null;
    target.qualificationRemove4 = null;
    target.qualificationRemove5 = null;
    target.qualificationRemove6 = null;
    target.qualificationRemove7 = null;
    target.qualificationRemove8 = null;
    target.navigationView = null;
    target.drawerLayout = null;
  }
}
