/*
 * Sets NewMatchListActivity's toolbar field to the view with id toolbar, looked up under the given
 * root or the window's decor view. It clears the field again on unbind. findRequiredViewAsType
 * throws if the view is absent or of another type.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class NewMatchListActivity_ViewBinding implements Unbinder {
  private NewMatchListActivity target;

  public NewMatchListActivity_ViewBinding(NewMatchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewMatchListActivity_ViewBinding(NewMatchListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NewMatchListActivity target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
