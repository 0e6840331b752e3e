/*
 * Connects EditMyKundliPrefrenceActivity's eight view fields to views found by id under a root
 * view, and unbind clears them. The constructor that takes only the activity uses the window's
 * decor view as that root, so the content view must already be set.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.dorrinex.dorrinex.R;

public class EditMyKundliPrefrenceActivity_ViewBinding implements Unbinder {
  private EditMyKundliPrefrenceActivity target;

  @UiThread
  public EditMyKundliPrefrenceActivity_ViewBinding(EditMyKundliPrefrenceActivity target) {
    // The decor view is the top of the window's view tree, so every id set by setContentView can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyKundliPrefrenceActivity_ViewBinding(EditMyKundliPrefrenceActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: the quoted field description is used in the exception raised when
    // the id is missing or has another type.
    target.editMyKundliPrefToolbar = Utils.findRequiredViewAsType(source, R.id.editMyKundliPreferenceToolbar, "field 'editMyKundliPrefToolbar'", Toolbar.class);
    target.editMyKundliPrefGana = Utils.findRequiredViewAsType(source, R.id.editMyKundliPrefGana, "field 'editMyKundliPrefGana'", EditText.class);
    target.editMyKundliPrefNadd = Utils.findRequiredViewAsType(source, R.id.editMyKundliPrefNadd, "field 'editMyKundliPrefNadd'", EditText.class);
    target.editMyKundliPrefNakshatra = Utils.findRequiredViewAsType(source, R.id.editMyKundliPrefNakshatra, "field 'editMyKundliPrefNakshatra'", EditText.class);
    target.editMyKundliPrefGotra = Utils.findRequiredViewAsType(source, R.id.editMyKundliPrefGotra, "field 'editMyKundliPrefGotra'", EditText.class);
    target.editMyKundliPrefRaas = Utils.findRequiredViewAsType(source, R.id.editMyKundliPrefRaas, "field 'editMyKundliPrefRaas'", EditText.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view_right_drawer, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.right_drawer_registration, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMyKundliPrefrenceActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.editMyKundliPrefToolbar = null;
    target.editMyKundliPrefGana = null;
    target.editMyKundliPrefNadd = null;
    target.editMyKundliPrefNakshatra = null;
    target.editMyKundliPrefGotra = null;
    target.editMyKundliPrefRaas = null;
    target.navigationView = null;
    target.drawerLayout = null;
  }
}
