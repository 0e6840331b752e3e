/*
 * Connects the activity's @BindView fields to views in a layout and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument one assigns
 * each field with Utils.findRequiredViewAsType, using the field name as the description string for
 * a missing or wrongly typed view. unbind drops the target reference, nulls every bound field, and
 * may run only once.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.dorrinex.dorrinex.R;

public class EditServiceInfoActivity_ViewBinding implements Unbinder {
  private EditServiceInfoActivity target;

  @UiThread
  public EditServiceInfoActivity_ViewBinding(EditServiceInfoActivity target) {
    // Delegates with the decor view as the search root, so it must be called after setContentView
    // has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditServiceInfoActivity_ViewBinding(EditServiceInfoActivity target, View source) {
    // Kept so unbind can reach the same activity later.
    this.target = target;

    target.serviceInfoToolbar = Utils.findRequiredViewAsType(source, R.id.serviceInfoToolbar, "field 'serviceInfoToolbar'", Toolbar.class);
    target.serviceInfoOrg = Utils.findRequiredViewAsType(source, R.id.serviceInfoOrg, "field 'serviceInfoOrg'", EditText.class);
    target.serviceInfoRelatedWith = Utils.findRequiredViewAsType(source, R.id.serviceInfoRelatedWith, "field 'serviceInfoRelatedWith'", EditText.class);
    target.serviceInfoOrgType = Utils.findRequiredViewAsType(source, R.id.serviceInfoOrgType, "field 'serviceInfoOrgType'", EditText.class);
    target.serviceInfoPosition = Utils.findRequiredViewAsType(source, R.id.serviceInfoPosition, "field 'serviceInfoPosition'", EditText.class);
    target.serviceInfoStatus = Utils.findRequiredViewAsType(source, R.id.serviceInfoStatus, "field 'serviceInfoStatus'", Spinner.class);
    target.serviceInfoExperiance = Utils.findRequiredViewAsType(source, R.id.serviceInfoExperiance, "field 'serviceInfoExperiance'", EditText.class);
    target.serviceInfoAddress = Utils.findRequiredViewAsType(source, R.id.serviceInfoAddress, "field 'serviceInfoAddress'", EditText.class);
    target.serviceRelatedWithHint = Utils.findRequiredViewAsType(source, R.id.serviceRelatedWithHint, "field 'serviceRelatedWithHint'", ImageView.class);
    target.serviceOrganisationTypeHint = Utils.findRequiredViewAsType(source, R.id.serviceOrganisationTypeHint, "field 'serviceOrganisationTypeHint'", ImageView.class);
    target.servicePositionHint = Utils.findRequiredViewAsType(source, R.id.servicePositionHint, "field 'servicePositionHint'", ImageView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view_right_drawer, "field 'navigationView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditServiceInfoActivity target = this.target;
    // Clearing target first makes a second call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceInfoToolbar = null;
    target.serviceInfoOrg = null;
    target.serviceInfoRelatedWith = null;
    target.serviceInfoOrgType = null;
    target.serviceInfoPosition = null;
    target.serviceInfoStatus = null;
    target.serviceInfoExperiance = null;
    target.serviceInfoAddress = null;
    target.serviceRelatedWithHint = null;
    target.serviceOrganisationTypeHint = null;
    target.servicePositionHint = null;
    target.navigationView = null;
  }
}
