/*
 * Links EditOtherInfoActivity's seven view fields to its layout widgets, by ID and class, and
 * clears them again in unbind(). The activity calls ButterKnife.bind right after setContentView,
 * which is what makes these lookups succeed.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class EditOtherInfoActivity_ViewBinding implements Unbinder {
  private EditOtherInfoActivity target;

  public EditOtherInfoActivity_ViewBinding(EditOtherInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditOtherInfoActivity_ViewBinding(EditOtherInfoActivity target, View source) {
    this.target = target;

    target.otherInfoToolbar = Utils.findRequiredViewAsType(source, R.id.otherInfoToolbar, "field 'otherInfoToolbar'", Toolbar.class);
    target.otherInfoFamily = Utils.findRequiredViewAsType(source, R.id.otherInfoFamily, "field 'otherInfoFamily'", EditText.class);
    target.otherInfoProperty = Utils.findRequiredViewAsType(source, R.id.otherInfoProperty, "field 'otherInfoProperty'", EditText.class);
    target.otherInfoSurgery = Utils.findRequiredViewAsType(source, R.id.otherInfoSurgery, "field 'otherInfoSurgery'", EditText.class);
    // The layout ID is otherInfoHobbies but the activity field is otherInfohobbies. Renaming
    // either one means updating this line and the matching line in unbind().
    target.otherInfohobbies = Utils.findRequiredViewAsType(source, R.id.otherInfoHobbies, "field 'otherInfohobbies'", EditText.class);
    target.familyHint = Utils.findRequiredViewAsType(source, R.id.familyHint, "field 'familyHint'", ImageView.class);
    target.otherInfoDisability = Utils.findRequiredViewAsType(source, R.id.otherInfoDisability, "field 'otherInfoDisability'", EditText.class);
  }

  @Override
  public void unbind() {
    EditOtherInfoActivity target = this.target;
    // Guards against unbinding twice, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherInfoToolbar = null;
    target.otherInfoFamily = null;
    target.otherInfoProperty = null;
    target.otherInfoSurgery = null;
    target.otherInfohobbies = null;
    target.familyHint = null;
    target.otherInfoDisability = null;
  }
}
