/*
 * Binds NewCredentialsActivity's annotated view fields to the views found by their ids and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view;
 * the two-argument form searches any given root view. Each lookup fails immediately, naming the
 * field, if the id is absent or the view has the wrong type. unbind works only once.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class NewCredentialsActivity_ViewBinding implements Unbinder {
  private NewCredentialsActivity target;

  public NewCredentialsActivity_ViewBinding(NewCredentialsActivity target) {
    // Looks up views in the whole window, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public NewCredentialsActivity_ViewBinding(NewCredentialsActivity target, View source) {
    this.target = target;

    target.userNumber = Utils.findRequiredViewAsType(source, R.id.usernumber, "field 'userNumber'", TextView.class);
    target.matchedProfiles = Utils.findRequiredViewAsType(source, R.id.matchedProfiles, "field 'matchedProfiles'", TextView.class);
    target.passwordCredential = Utils.findRequiredViewAsType(source, R.id.password_credential, "field 'passwordCredential'", TextView.class);
    target.credentialRateDianamic = Utils.findRequiredViewAsType(source, R.id.credentialRateDianamic, "field 'credentialRateDianamic'", TextView.class);
    target.matchingListCount = Utils.findRequiredViewAsType(source, R.id.matchingListCount, "field 'matchingListCount'", TextView.class);
    target.click_button_for_match_list = Utils.findRequiredViewAsType(source, R.id.click_button_for_match_list, "field 'click_button_for_match_list'", Button.class);
    target.uploadProfilePic = Utils.findRequiredViewAsType(source, R.id.upload_profile_pic, "field 'uploadProfilePic'", LinearLayout.class);
    target.uploadKundli = Utils.findRequiredViewAsType(source, R.id.upload_kundli, "field 'uploadKundli'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewCredentialsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.userNumber = null;
    target.matchedProfiles = null;
    target.passwordCredential = null;
    target.credentialRateDianamic = null;
    target.matchingListCount = null;
    target.click_button_for_match_list = null;
    target.uploadProfilePic = null;
    target.uploadKundli = null;
  }
}
