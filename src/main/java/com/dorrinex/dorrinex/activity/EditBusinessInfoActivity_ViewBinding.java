/*
 * Connects the edit-business-information screen's toolbar, three text fields, hint icon and
 * right-drawer NavigationView to the matching fields of EditBusinessInfoActivity, and later
 * releases them. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor looks up each id in the given root, checks its type and assigns it.
 * unbind drops the stored target before clearing the fields, so a second call throws.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.dorrinex.dorrinex.R;

public class EditBusinessInfoActivity_ViewBinding implements Unbinder {
  private EditBusinessInfoActivity target;

  @UiThread
  public EditBusinessInfoActivity_ViewBinding(EditBusinessInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBusinessInfoActivity_ViewBinding(EditBusinessInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all six views.
    target.businessInfoToolbar = Utils.findRequiredViewAsType(source, R.id.businessInfoToolbar, "field 'businessInfoToolbar'", Toolbar.class);
    target.businessInfoOrg = Utils.findRequiredViewAsType(source, R.id.businessInfoOrg, "field 'businessInfoOrg'", EditText.class);
    target.businessInfoRelatedWith = Utils.findRequiredViewAsType(source, R.id.businessInfoRelatedWith, "field 'businessInfoRelatedWith'", EditText.class);
    target.businessInfoAddress = Utils.findRequiredViewAsType(source, R.id.businessInfoAddress, "field 'businessInfoAddress'", EditText.class);
    target.organisationRelatedWithHint = Utils.findRequiredViewAsType(source, R.id.organisationRelatedWithHint, "field 'organisationRelatedWithHint'", ImageView.class);
    // The activity reads the drawer's search box, list and buttons through this view, so it must
    // be bound before rightDrawerInitalization runs.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view_right_drawer, "field 'navigationView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBusinessInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessInfoToolbar = null;
    target.businessInfoOrg = null;
    target.businessInfoRelatedWith = null;
    target.businessInfoAddress = null;
    target.organisationRelatedWithHint = null;
    target.navigationView = null;
  }
}
