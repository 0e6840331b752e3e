/*
 * Binds the checkbox and text view of MultipleSelectRecyclerPrefrencesAdapter.ViewHolder by id and
 * nulls them in unbind. Utils.findRequiredViewAsType throws if a view is missing from the layout
 * or has another type.
 */
package com.dorrinex.dorrinex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class MultipleSelectRecyclerPrefrencesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultipleSelectRecyclerPrefrencesAdapter.ViewHolder target;

  public MultipleSelectRecyclerPrefrencesAdapter$ViewHolder_ViewBinding(MultipleSelectRecyclerPrefrencesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rightDrawerCheckbox = Utils.findRequiredViewAsType(source, R.id.right_drawer_checkbox, "field 'rightDrawerCheckbox'", CheckBox.class);
    target.drawerStepThreeTextview = Utils.findRequiredViewAsType(source, R.id.drawer_textview_step_three, "field 'drawerStepThreeTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleSelectRecyclerPrefrencesAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightDrawerCheckbox = null;
    target.drawerStepThreeTextview = null;
  }
}
