/*
 * Binds the twelve position TextViews of a chart layout to the PositionOne through PositionTwelve
 * fields of a ViewKundli, and clears them again. The constructor looks up each id under the
 * supplied root view and writes the view into the target. unbind nulls the same twelve fields and
 * drops the target, and any call after that throws.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class ViewKundli_ViewBinding implements Unbinder {
  /**
   * Holds the bound fields; it becomes null once unbind has run.
   */
  private ViewKundli target;

  /**
   * The lookups run in order from textViewPositionOne to textViewPositionTwelve. If an id is
   * absent or its view is not a TextView, the constructor throws, and the fields assigned before
   * that point stay set.
   */
  public ViewKundli_ViewBinding(ViewKundli target, View source) {
    this.target = target;

    target.PositionOne = Utils.findRequiredViewAsType(source, R.id.textViewPositionOne, "field 'PositionOne'", TextView.class);
    target.PositionTwo = Utils.findRequiredViewAsType(source, R.id.textViewPositionTwo, "field 'PositionTwo'", TextView.class);
    target.PositionThree = Utils.findRequiredViewAsType(source, R.id.textViewPositionThree, "field 'PositionThree'", TextView.class);
    target.PositionFour = Utils.findRequiredViewAsType(source, R.id.textViewPositionFour, "field 'PositionFour'", TextView.class);
    target.PositionFive = Utils.findRequiredViewAsType(source, R.id.textViewPositionFive, "field 'PositionFive'", TextView.class);
    target.PositionSix = Utils.findRequiredViewAsType(source, R.id.textViewPositionSix, "field 'PositionSix'", TextView.class);
    target.PositionSeven = Utils.findRequiredViewAsType(source, R.id.textViewPositionSeven, "field 'PositionSeven'", TextView.class);
    target.PositionEight = Utils.findRequiredViewAsType(source, R.id.textViewPositionEight, "field 'PositionEight'", TextView.class);
    target.PositionNine = Utils.findRequiredViewAsType(source, R.id.textViewPositionNine, "field 'PositionNine'", TextView.class);
    target.PositionTen = Utils.findRequiredViewAsType(source, R.id.textViewPositionTen, "field 'PositionTen'", TextView.class);
    target.PositionEleven = Utils.findRequiredViewAsType(source, R.id.textViewPositionEleven, "field 'PositionEleven'", TextView.class);
    target.PositionTwelve = Utils.findRequiredViewAsType(source, R.id.textViewPositionTwelve, "field 'PositionTwelve'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewKundli target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the guard above stops a repeat call
    // while the local copy finishes the clearing.
    this.target = null;

    target.PositionOne = null;
    target.PositionTwo = null;
    target.PositionThree = null;
    target.PositionFour = null;
    target.PositionFive = null;
    target.PositionSix = null;
    target.PositionSeven = null;
    target.PositionEight = null;
    target.PositionNine = null;
    target.PositionTen = null;
    target.PositionEleven = null;
    target.PositionTwelve = null;
  }
}
