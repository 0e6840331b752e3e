/*
 * Connects the edit-abroad-information screen's toolbar and six text fields to the matching fields
 * of EditAbroadInfoActivity, and later releases them. The one-argument constructor searches the
 * activity window's decor view. The two-argument constructor looks up each view id in the given
 * root, checks its type and assigns it to the target. unbind drops the stored target before
 * clearing the fields, so it works only once.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class EditAbroadInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released,
   * and a second unbind then throws.
   */
  private EditAbroadInfoActivity target;

  @UiThread
  public EditAbroadInfoActivity_ViewBinding(EditAbroadInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAbroadInfoActivity_ViewBinding(EditAbroadInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so the
    // layout must contain all seven views.
    target.abroadInfoToolbar = Utils.findRequiredViewAsType(source, R.id.abroadInfoToolbar, "field 'abroadInfoToolbar'", Toolbar.class);
    target.editAbroadCountry = Utils.findRequiredViewAsType(source, R.id.editAbroadCountry, "field 'editAbroadCountry'", EditText.class);
    target.editAbroadTypeOfVisa = Utils.findRequiredViewAsType(source, R.id.editAbroadTypeOfVisa, "field 'editAbroadTypeOfVisa'", EditText.class);
    target.editAbroadYearOfStay = Utils.findRequiredViewAsType(source, R.id.editAbroadYearOfStay, "field 'editAbroadYearOfStay'", EditText.class);
    target.editAbroadCitizenOf = Utils.findRequiredViewAsType(source, R.id.editAbroadCitizenOf, "field 'editAbroadCitizenOf'", EditText.class);
    target.editAbroadTypeOfStay = Utils.findRequiredViewAsType(source, R.id.editAbroadTypeOfStay, "field 'editAbroadTypeOfStay'", EditText.class);
    target.editAbroadRemark = Utils.findRequiredViewAsType(source, R.id.editAbroadRemark, "field 'editAbroadRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAbroadInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abroadInfoToolbar = null;
    target.editAbroadCountry = null;
    target.editAbroadTypeOfVisa = null;
    target.editAbroadYearOfStay = null;
    target.editAbroadCitizenOf = null;
    target.editAbroadTypeOfStay = null;
    target.editAbroadRemark = null;
  }
}
