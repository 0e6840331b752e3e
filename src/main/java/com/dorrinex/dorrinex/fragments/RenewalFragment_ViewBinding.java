/*
 * Connects the proceed button and name text view fields of RenewalFragment to the views with
 * matching ids, and clears them on unbind. ButterKnife.bind in onCreateView creates it, and a
 * second unbind throws IllegalStateException.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class RenewalFragment_ViewBinding implements Unbinder {
  private RenewalFragment target;

  public RenewalFragment_ViewBinding(RenewalFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent or the view has another class, naming the field in the
    // error.
    target.proceedButton = Utils.findRequiredViewAsType(source, R.id.proceed_button, "field 'proceedButton'", Button.class);
    target.renewal_candidate_name = Utils.findRequiredViewAsType(source, R.id.renewal_candidate_name, "field 'renewal_candidate_name'", TextView.class);
  }

  @Override
  public void unbind() {
    RenewalFragment target = this.target;
    // Clearing target first makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proceedButton = null;
    target.renewal_candidate_name = null;
  }
}
