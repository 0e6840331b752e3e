/*
 * Connects the twelve house EditText fields of EditKundliActivity to their views in the layout and
 * later releases them. The constructor finds each id under a root view and assigns the typed view
 * directly to the activity's package-private fields, which is why those fields cannot be private.
 * unbind clears the stored target and every field, so it can run only once per binding.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class EditKundliActivity_ViewBinding implements Unbinder {
  private EditKundliActivity target;

  public EditKundliActivity_ViewBinding(EditKundliActivity target) {
    // With no explicit root, the window's decor view is searched, so the layout must already be
    // set; onCreate binds right after setContentView for that reason.
    this(target, target.getWindow().getDecorView());
  }

  public EditKundliActivity_ViewBinding(EditKundliActivity target, View source) {
    this.target = target;

    // A missing id or a view that is not an EditText makes this throw, and the quoted field name
    // appears in the message.
    target.editTextHouseOne = Utils.findRequiredViewAsType(source, R.id.editTextHouseOne, "field 'editTextHouseOne'", EditText.class);
    target.editTextHouseTwo = Utils.findRequiredViewAsType(source, R.id.editTextHouseTwo, "field 'editTextHouseTwo'", EditText.class);
    target.editTextHouseThree = Utils.findRequiredViewAsType(source, R.id.editTextHouseThree, "field 'editTextHouseThree'", EditText.class);
    target.editTextHouseFour = Utils.findRequiredViewAsType(source, R.id.editTextHouseFour, "field 'editTextHouseFour'", EditText.class);
    target.editTextHouseFive = Utils.findRequiredViewAsType(source, R.id.editTextHouseFive, "field 'editTextHouseFive'", EditText.class);
    target.editTextHouseSix = Utils.findRequiredViewAsType(source, R.id.editTextHouseSix, "field 'editTextHouseSix'", EditText.class);
    target.editTextHouseSeven = Utils.findRequiredViewAsType(source, R.id.editTextHouseSeven, "field 'editTextHouseSeven'", EditText.class);
    target.editTextHouseEight = Utils.findRequiredViewAsType(source, R.id.editTextHouseEight, "field 'editTextHouseEight'", EditText.class);
    target.editTextHouseNine = Utils.findRequiredViewAsType(source, R.id.editTextHouseNine, "field 'editTextHouseNine'", EditText.class);
    target.editTextHouseTen = Utils.findRequiredViewAsType(source, R.id.editTextHouseTen, "field 'editTextHouseTen'", EditText.class);
    target.editTextHouseEleven = Utils.findRequiredViewAsType(source, R.id.editTextHouseEleven, "field 'editTextHouseEleven'", EditText.class);
    target.editTextHouseTwelve = Utils.findRequiredViewAsType(source, R.id.editTextHouseTwelve, "field 'editTextHouseTwelve'", EditText.class);
  }

  @Override
  public void unbind() {
    EditKundliActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released while the activity object itself may
    // still be held.
    target.editTextHouseOne = null;
    target.editTextHouseTwo = null;
    target.editTextHouseThree = null;
    target.editTextHouseFour = null;
    target.editTextHouseFive = null;
    target.editTextHouseSix = null;
    target.editTextHouseSeven = null;
    target.editTextHouseEight = null;
    target.editTextHouseNine = null;
    target.editTextHouseTen = null;
    target.editTextHouseEleven = null;
    target.editTextHouseTwelve = null;
  }
}
