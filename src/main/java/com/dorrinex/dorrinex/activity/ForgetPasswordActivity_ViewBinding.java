/*
 * Wires ForgetPasswordActivity's toolbar, six text inputs and send button to their layout widgets,
 * and clears them again on unbind. The activity's validator and click listener read these fields,
 * so binding has to happen before either is used.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Takes the window's decor view as the root so that ids anywhere in the content view resolve.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here and names the field, so the activity fails at
    // bind time rather than on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.forgetpass_toolbar, "field 'toolbar'", Toolbar.class);
    target.forgetpass_firstname = Utils.findRequiredViewAsType(source, R.id.forgetpass_firstname, "field 'forgetpass_firstname'", EditText.class);
    target.forgetpass_middlename = Utils.findRequiredViewAsType(source, R.id.forgetpass_middlename, "field 'forgetpass_middlename'", EditText.class);
    target.forgetpass_lastname = Utils.findRequiredViewAsType(source, R.id.forgetpass_lastname, "field 'forgetpass_lastname'", EditText.class);
    target.forgetpass_email = Utils.findRequiredViewAsType(source, R.id.forgetpass_email, "field 'forgetpass_email'", EditText.class);
    target.forgetpass_contact_no = Utils.findRequiredViewAsType(source, R.id.forgetpass_contact_no, "field 'forgetpass_contact_no'", EditText.class);
    target.forgetpass_otherdetails = Utils.findRequiredViewAsType(source, R.id.forgetpass_otherdetails, "field 'forgetpass_otherdetails'", EditText.class);
    target.forget_pass_send = Utils.findRequiredViewAsType(source, R.id.forget_pass_send, "field 'forget_pass_send'", Button.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws, since the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields bound in the constructor are cleared.
    target.toolbar = null;
    target.forgetpass_firstname = null;
    target.forgetpass_middlename = null;
    target.forgetpass_lastname = null;
    target.forgetpass_email = null;
    target.forgetpass_contact_no = null;
    target.forgetpass_otherdetails = null;
    target.forget_pass_send = null;
  }
}
