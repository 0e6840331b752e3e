/*
 * Connects BasicInfoFragment's view fields to the views in its inflated layout by resource id, and
 * clears them again on unbind. An instance of this class is the Unbinder returned by the
 * fragment's ButterKnife.bind call, which the fragment releases in onDestroyView.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class BasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private BasicInfoFragment target;

  /**
   * Each lookup is required: if a view id is missing or has the wrong type, an exception is thrown
   * whose message includes the quoted field description, so a layout that does not match fails as
   * soon as the fragment binds.
   */
  public BasicInfoFragment_ViewBinding(BasicInfoFragment target, View source) {
    this.target = target;

    target.firstNameBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.firstNameBasicInfoPage, "field 'firstNameBasicInfoPage'", TextView.class);
    target.middleNameBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.middleNameBasicInfoPage, "field 'middleNameBasicInfoPage'", TextView.class);
    target.lastNameBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.lastNameBasicInfoPage, "field 'lastNameBasicInfoPage'", TextView.class);
    target.genderBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.genderBasicInfoPage, "field 'genderBasicInfoPage'", TextView.class);
    target.birthdayBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.birthdayBasicInfoPage, "field 'birthdayBasicInfoPage'", TextView.class);
    target.heightBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.heightBasicInfoPage, "field 'heightBasicInfoPage'", TextView.class);
    target.mobileBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.mobileBasicInfoPage, "field 'mobileBasicInfoPage'", TextView.class);
    target.emailBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.emailBasicInfoPage, "field 'emailBasicInfoPage'", TextView.class);
    target.addressBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.addressBasicInfoPage, "field 'addressBasicInfoPage'", TextView.class);
    target.cityBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.cityBasicInfoPage, "field 'cityBasicInfoPage'", TextView.class);
    target.nativeLocation1BasicInfoPage = Utils.findRequiredViewAsType(source, R.id.nativeLocation1BasicInfoPage, "field 'nativeLocation1BasicInfoPage'", TextView.class);
    target.nativeLocation2BasicInfoPage = Utils.findRequiredViewAsType(source, R.id.nativeLocation2BasicInfoPage, "field 'nativeLocation2BasicInfoPage'", TextView.class);
    target.nativeLocation3BasicInfoPage = Utils.findRequiredViewAsType(source, R.id.nativeLocation3BasicInfoPage, "field 'nativeLocation3BasicInfoPage'", TextView.class);
    target.otherAddressBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.otherAddressBasicInfoPage, "field 'otherAddressBasicInfoPage'", TextView.class);
    target.infoFromBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.infoFromBasicInfoPage, "field 'infoFromBasicInfoPage'", TextView.class);
    target.editMyRegistration = Utils.findRequiredViewAsType(source, R.id.editMyRegistration, "field 'editMyRegistration'", ImageView.class);
  }

  @Override
  public void unbind() {
    BasicInfoFragment target = this.target;
    // A second unbind throws. The fragment nulls its unbinder after calling unbind, so it calls
    // this only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the references to the destroyed view hierarchy. Code that
    // runs after this point finds the views null.
    target.firstNameBasicInfoPage = null;
    target.middleNameBasicInfoPage = null;
    target.lastNameBasicInfoPage = null;
    target.genderBasicInfoPage = null;
    target.birthdayBasicInfoPage = null;
    target.heightBasicInfoPage = null;
    target.mobileBasicInfoPage = null;
    target.emailBasicInfoPage = null;
    target.addressBasicInfoPage = null;
    target.cityBasicInfoPage = null;
    target.nativeLocation1BasicInfoPage = null;
    target.nativeLocation2BasicInfoPage = null;
    target.nativeLocation3BasicInfoPage = null;
    target.otherAddressBasicInfoPage = null;
    target.infoFromBasicInfoPage = null;
    target.editMyRegistration = null;
  }
}
