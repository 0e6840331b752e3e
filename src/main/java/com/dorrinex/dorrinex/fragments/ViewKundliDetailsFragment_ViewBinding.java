/*
 * Wires the views of a kundli detail layout into the fields of a ViewKundliDetailsFragment and
 * later releases them. The constructor looks up nine TextViews, one Button and one ImageView under
 * the given root view and writes each one straight into a field of the fragment. unbind nulls
 * those same fields and the stored target, so it can succeed only once, after the constructor has
 * run.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class ViewKundliDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ViewKundliDetailsFragment target;

  /**
   * source is the inflated root view to search. Every lookup is required, so a missing id or a
   * view of the wrong type makes ButterKnife's Utils throw here instead of leaving a null field.
   */
  public ViewKundliDetailsFragment_ViewBinding(ViewKundliDetailsFragment target, View source) {
    this.target = target;

    target.detailKundliBirthPlace = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliBirthPlace, "field 'detailKundliBirthPlace'", TextView.class);
    target.detailKundliBirthTime = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliBirthTime, "field 'detailKundliBirthTime'", TextView.class);
    target.detailKundliMangal = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliMangal, "field 'detailKundliMangal'", TextView.class);
    target.detailKundliGana = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliGana, "field 'detailKundliGana'", TextView.class);
    target.detailKundliNadd = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliNadd, "field 'detailKundliNadd'", TextView.class);
    target.detailKundliNakshatra = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliNakshatra, "field 'detailKundliNakshatra'", TextView.class);
    target.detailKundliGotra = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliGotra, "field 'detailKundliGotra'", TextView.class);
    target.detailKundliCharan = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliCharan, "field 'detailKundliCharan'", TextView.class);
    target.detailKundliRemark = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliRemark, "field 'detailKundliRemark'", TextView.class);
    // The view-kundli control is bound as a Button, but the edit control below is bound as an
    // ImageView, so the element with id fragKundliEdit must be an ImageView or its subclass.
    target.viewKundliBtn = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliViewKundliBtn, "field 'viewKundliBtn'", Button.class);
    target.editKundliBtn = Utils.findRequiredViewAsType(source, R.id.fragKundliEdit, "field 'editKundliBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewKundliDetailsFragment target = this.target;
    // A second unbind fails at once with IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above rejects any later call even
    // though the local copy is still used below.
    this.target = null;

    target.detailKundliBirthPlace = null;
    target.detailKundliBirthTime = null;
    target.detailKundliMangal = null;
    target.detailKundliGana = null;
    target.detailKundliNadd = null;
    target.detailKundliNakshatra = null;
    target.detailKundliGotra = null;
    target.detailKundliCharan = null;
    target.detailKundliRemark = null;
    target.viewKundliBtn = null;
    target.editKundliBtn = null;
  }
}
