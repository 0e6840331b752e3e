/*
 * Links EditMyRegistrationActivity's view fields to the widgets in its layout and later unlinks
 * them. The constructor finds each widget by resource ID, checks its class and assigns it to the
 * activity's field of the same name. unbind() reverses this by nulling those fields. The order is
 * fixed: the activity's layout must be set before binding, and unbind() may be called once per
 * binding.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrinex.dorrinex.R;

public class EditMyRegistrationActivity_ViewBinding implements Unbinder {
  private EditMyRegistrationActivity target;

  /**
   * Searches from the window's decor view, so the activity must already have called
   * setContentView. Otherwise none of the IDs below exist and the first lookup throws.
   */
  public EditMyRegistrationActivity_ViewBinding(EditMyRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMyRegistrationActivity_ViewBinding(EditMyRegistrationActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the ID is absent or the
    // widget is not of the given class. So the class argument, the field's declared type and the
    // layout widget must all agree.
    target.myRegistrationToolbar = Utils.findRequiredViewAsType(source, R.id.myRegistrationToolbar, "field 'myRegistrationToolbar'", Toolbar.class);
    target.firstNameMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.firstNameMyRegistrationPage, "field 'firstNameMyRegistrationPage'", EditText.class);
    target.middleNameMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.middleNameMyRegistrationPage, "field 'middleNameMyRegistrationPage'", EditText.class);
    target.lastNameMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.lastNameMyRegistrationPage, "field 'lastNameMyRegistrationPage'", EditText.class);
    // Gender has two bound widgets under separate IDs: a TextView here and a Spinner on the next
    // line. Changing either widget's type in the layout means changing both the class passed here
    // and the field type in the activity.
    target.editRegGenderText = Utils.findRequiredViewAsType(source, R.id.editRegGenderText, "field 'editRegGenderText'", TextView.class);
    target.genderMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.genderMyRegistrationPage, "field 'genderMyRegistrationPage'", Spinner.class);
    target.birthDayMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.birthDayMyRegistrationPage, "field 'birthDayMyRegistrationPage'", EditText.class);
    target.heightMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.heightMyRegistrationPage, "field 'heightMyRegistrationPage'", EditText.class);
    target.mobileNumberMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.mobileNumberMyRegistrationPage, "field 'mobileNumberMyRegistrationPage'", EditText.class);
    target.emailIdMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.emailIdMyRegistrationPage, "field 'emailIdMyRegistrationPage'", EditText.class);
    target.addressMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.addressMyRegistrationPage, "field 'addressMyRegistrationPage'", EditText.class);
    target.cityMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.cityMyRegistrationPage, "field 'cityMyRegistrationPage'", EditText.class);
    target.nativeLoc1MyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.nativeLoc1MyRegistrationPage, "field 'nativeLoc1MyRegistrationPage'", EditText.class);
    target.nativeLoc2MyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.nativeLoc2MyRegistrationPage, "field 'nativeLoc2MyRegistrationPage'", EditText.class);
    target.nativeLoc3MyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.nativeLoc3MyRegistrationPage, "field 'nativeLoc3MyRegistrationPage'", EditText.class);
    target.otherAddressMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.otherAddressMyRegistrationPage, "field 'otherAddressMyRegistrationPage'", EditText.class);
    target.infoFromMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.infoFromMyRegistrationPage, "field 'infoFromMyRegistrationPage'", EditText.class);
    // These four fields are bound as TextInputLayout, the Material components container, not as
    // EditText. Code that reads text must go through the EditText fields above, not these.
    target.myRegInputLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.myRegInputLayoutFirstName, "field 'myRegInputLayoutFirstName'", TextInputLayout.class);
    target.myRegInputLayoutMiddleName = Utils.findRequiredViewAsType(source, R.id.myRegInputLayoutMiddleName, "field 'myRegInputLayoutMiddleName'", TextInputLayout.class);
    target.myRegInputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.myRegInputLayoutLastName, "field 'myRegInputLayoutLastName'", TextInputLayout.class);
    target.myRegInputLayoutDob = Utils.findRequiredViewAsType(source, R.id.myRegInputLayoutDob, "field 'myRegInputLayoutDob'", TextInputLayout.class);
    // The three ImageView hint fields are numbered 1 to 3 in parallel with nativeLoc1 to
    // nativeLoc3 above. Adding or removing one location slot means editing both groups, here and
    // in unbind().
    target.myRegNativeLocation1Hint = Utils.findRequiredViewAsType(source, R.id.myRegNativeLocation1Hint, "field 'myRegNativeLocation1Hint'", ImageView.class);
    target.myRegNativeLocation2Hint = Utils.findRequiredViewAsType(source, R.id.myRegNativeLocation2Hint, "field 'myRegNativeLocation2Hint'", ImageView.class);
    target.myRegNativeLocation3Hint = Utils.findRequiredViewAsType(source, R.id.myRegNativeLocation3Hint, "field 'myRegNativeLocation3Hint'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditMyRegistrationActivity target = this.target;
    // Throws on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views. Any activity code that
    // runs after this and reads these fields sees null.
    target.myRegistrationToolbar = null;
    target.firstNameMyRegistrationPage = null;
    target.middleNameMyRegistrationPage = null;
    target.lastNameMyRegistrationPage = null;
    target.editRegGenderText = null;
    target.genderMyRegistrationPage = null;
    target.birthDayMyRegistrationPage = null;
    target.heightMyRegistrationPage = null;
    target.mobileNumberMyRegistrationPage = null;
    target.emailIdMyRegistrationPage = null;
    target.addressMyRegistrationPage = null;
    target.cityMyRegistrationPage = null;
    target.nativeLoc1MyRegistrationPage = null;
    target.nativeLoc2MyRegistrationPage = null;
    target.nativeLoc3MyRegistrationPage = null;
    target.otherAddressMyRegistrationPage = null;
    target.infoFromMyRegistrationPage = null;
    target.myRegInputLayoutFirstName = null;
    target.myRegInputLayoutMiddleName = null;
    target.myRegInputLayoutLastName = null;
    target.myRegInputLayoutDob = null;
    target.myRegNativeLocation1Hint = null;
    target.myRegNativeLocation2Hint = null;
    target.myRegNativeLocation3Hint = null;
  }
}
