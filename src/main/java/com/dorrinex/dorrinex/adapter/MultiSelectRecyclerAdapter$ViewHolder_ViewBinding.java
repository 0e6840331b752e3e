/*
 * Binds the two views of MultiSelectRecyclerAdapter.ViewHolder by id and releases them again in
 * unbind. Utils.findRequiredViewAsType throws if the layout lacks either view or it has the wrong
 * type.
 */
package com.dorrinex.dorrinex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class MultiSelectRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiSelectRecyclerAdapter.ViewHolder target;

  public MultiSelectRecyclerAdapter$ViewHolder_ViewBinding(MultiSelectRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rightDrawerCheckbox = Utils.findRequiredViewAsType(source, R.id.right_drawer_checkbox, "field 'rightDrawerCheckbox'", CheckBox.class);
    target.drawerStepThreeTextview = Utils.findRequiredViewAsType(source, R.id.drawer_textview_step_three, "field 'drawerStepThreeTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiSelectRecyclerAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding. The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightDrawerCheckbox = null;
    target.drawerStepThreeTextview = null;
  }
}
