/*
 * Binds and releases MyKundliPrefrencesFragment's six view fields for ButterKnife: the constructor
 * looks each one up by id in the given root view, and unbind clears them.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class MyKundliPrefrencesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null.
   */
  private MyKundliPrefrencesFragment target;

  @UiThread
  public MyKundliPrefrencesFragment_ViewBinding(MyKundliPrefrencesFragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the root view or is not of the given type; the
    // string names the field in that failure.
    target.viewMyKundliPrefGana = Utils.findRequiredViewAsType(source, R.id.viewMyKundliPrefGana, "field 'viewMyKundliPrefGana'", TextView.class);
    target.viewMyKundliPrefNadd = Utils.findRequiredViewAsType(source, R.id.viewMyKundliPrefNadd, "field 'viewMyKundliPrefNadd'", TextView.class);
    target.viewMyKundliPrefNakshatra = Utils.findRequiredViewAsType(source, R.id.viewMyKundliPrefNakshatra, "field 'viewMyKundliPrefNakshatra'", TextView.class);
    target.viewMyKundliPrefGotra = Utils.findRequiredViewAsType(source, R.id.viewMyKundliPrefGotra, "field 'viewMyKundliPrefGotra'", TextView.class);
    target.viewMyKundliPrefRaas = Utils.findRequiredViewAsType(source, R.id.viewMyKundliPrefRaas, "field 'viewMyKundliPrefRaas'", TextView.class);
    target.viewMyKundliPrefEdit = Utils.findRequiredViewAsType(source, R.id.viewMyKundliPrefEdit, "field 'viewMyKundliPrefEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyKundliPrefrencesFragment target = this.target;
    // A second unbind throws, which is why the fragment nulls its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops references to the released views; the fragment's null check on
    // getView() keeps replies from reaching these nulls.
    target.viewMyKundliPrefGana = null;
    target.viewMyKundliPrefNadd = null;
    target.viewMyKundliPrefNakshatra = null;
    target.viewMyKundliPrefGotra = null;
    target.viewMyKundliPrefRaas = null;
    target.viewMyKundliPrefEdit = null;
  }
}
