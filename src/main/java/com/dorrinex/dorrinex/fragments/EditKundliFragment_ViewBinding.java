/*
 * Generated ButterKnife binder that looks up each annotated view in the fragment's root view and
 * stores it in the matching field, then clears those fields on unbind.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class EditKundliFragment_ViewBinding implements Unbinder {
  private EditKundliFragment target;

  /**
   * Each lookup throws an exception naming the field when the id is absent from the layout or the
   * view has another type. A layout change therefore shows up at bind time rather than as a later
   * null.
   */
  public EditKundliFragment_ViewBinding(EditKundliFragment target, View source) {
    this.target = target;

    target.birthPlaceEditKundli = Utils.findRequiredViewAsType(source, R.id.birth_place_edit_kundli, "field 'birthPlaceEditKundli'", EditText.class);
    target.birthDateTimeEditKundli = Utils.findRequiredViewAsType(source, R.id.birth_date_time_edit_kundli, "field 'birthDateTimeEditKundli'", EditText.class);
    target.mangalEditKundli = Utils.findRequiredViewAsType(source, R.id.mangal_edit_kundli, "field 'mangalEditKundli'", EditText.class);
    target.ganaEditKundli = Utils.findRequiredViewAsType(source, R.id.gana_edit_kundli, "field 'ganaEditKundli'", EditText.class);
    target.gotraEditKundli = Utils.findRequiredViewAsType(source, R.id.gotra_edit_kundli, "field 'gotraEditKundli'", EditText.class);
    target.naadEditKundli = Utils.findRequiredViewAsType(source, R.id.naad_edit_kundli, "field 'naadEditKundli'", EditText.class);
    target.nakshatraEditKundli = Utils.findRequiredViewAsType(source, R.id.nakshatra_edit_kundli, "field 'nakshatraEditKundli'", EditText.class);
    target.charanEditKundli = Utils.findRequiredViewAsType(source, R.id.charan_edit_kundli, "field 'charanEditKundli'", Spinner.class);
    target.remarkEditKundli = Utils.findRequiredViewAsType(source, R.id.remark_edit_kundli, "field 'remarkEditKundli'", EditText.class);
    target.saveAndEditKundliButton = Utils.findRequiredViewAsType(source, R.id.save_and_edit_kundli_button, "field 'saveAndEditKundliButton'", Button.class);
    target.saveDetailsButton = Utils.findRequiredViewAsType(source, R.id.save_details_button, "field 'saveDetailsButton'", Button.class);
  }

  /**
   * Can run only once: the target reference is cleared first, so a second call throws. Nulling the
   * fields drops the fragment's references to its views.
   */
  @Override
  public void unbind() {
    EditKundliFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthPlaceEditKundli = null;
    target.birthDateTimeEditKundli = null;
    target.mangalEditKundli = null;
    target.ganaEditKundli = null;
    target.gotraEditKundli = null;
    target.naadEditKundli = null;
    target.nakshatraEditKundli = null;
    target.charanEditKundli = null;
    target.remarkEditKundli = null;
    target.saveAndEditKundliButton = null;
    target.saveDetailsButton = null;
  }
}
