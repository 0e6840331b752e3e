/*
 * Binds the change-password fragment's three password EditText fields and its submit Button to
 * their views by resource id. The constructor assigns each field from the inflated view, and
 * unbind() later nulls them all. ButterKnife's findRequiredViewAsType throws if an id is missing
 * or the view has a different type.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class ChnagePasswordFragment_ViewBinding implements Unbinder {
  private ChnagePasswordFragment target;

  public ChnagePasswordFragment_ViewBinding(ChnagePasswordFragment target, View source) {
    this.target = target;

    target.oldPasswordEdittext = Utils.findRequiredViewAsType(source, R.id.old_password_edittext, "field 'oldPasswordEdittext'", EditText.class);
    target.newPasswordEdittext = Utils.findRequiredViewAsType(source, R.id.new_password_edittext, "field 'newPasswordEdittext'", EditText.class);
    target.confirmPasswordEdittext = Utils.findRequiredViewAsType(source, R.id.confirm_password_edittext, "field 'confirmPasswordEdittext'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.change_password_submit_button, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    ChnagePasswordFragment target = this.target;
    // A second unbind() call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordEdittext = null;
    target.newPasswordEdittext = null;
    target.confirmPasswordEdittext = null;
    target.submitButton = null;
  }
}
