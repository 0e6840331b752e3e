/*
 * Wires the eight annotated view fields of RegisterSmsActivity to their views by id and clears
 * them again on unbind. Each lookup must find a view of the stated type, so a missing or mistyped
 * id fails at bind time rather than on first use.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class RegisterSmsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, and its null value is how a second unbind is
   * detected.
   */
  private RegisterSmsActivity target;

  public RegisterSmsActivity_ViewBinding(RegisterSmsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole content
    // of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSmsActivity_ViewBinding(RegisterSmsActivity target, View source) {
    this.target = target;

    // Finds the view by id and casts it; the quoted field name is used in the error Butter Knife
    // raises if the view is absent or of another type.
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.register_number_btn, "field 'registerBtn'", Button.class);
    target.mobileDetails = Utils.findRequiredViewAsType(source, R.id.mobileDetails, "field 'mobileDetails'", TextView.class);
    target.layoutRegisterNumberNotAvailable = Utils.findRequiredViewAsType(source, R.id.layoutRegisterNumberNotAvailable, "field 'layoutRegisterNumberNotAvailable'", LinearLayout.class);
    target.layoutRegisterNumberAvailable = Utils.findRequiredViewAsType(source, R.id.layoutRegisterNumberAvailable, "field 'layoutRegisterNumberAvailable'", RelativeLayout.class);
    target.sendRegisterNumberMessege = Utils.findRequiredViewAsType(source, R.id.sendRegisterNumberMessege, "field 'sendRegisterNumberMessege'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.registerToolbar, "field 'toolbar'", Toolbar.class);
    target.registerNumber = Utils.findRequiredViewAsType(source, R.id.register_sms_number, "field 'registerNumber'", EditText.class);
    target.register_sms_Hint = Utils.findRequiredViewAsType(source, R.id.register_sms_Hint, "field 'register_sms_Hint'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterSmsActivity target = this.target;
    // Unbind may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerBtn = null;
    target.mobileDetails = null;
    target.layoutRegisterNumberNotAvailable = null;
    target.layoutRegisterNumberAvailable = null;
    target.sendRegisterNumberMessege = null;
    target.toolbar = null;
    target.registerNumber = null;
    target.register_sms_Hint = null;
  }
}
