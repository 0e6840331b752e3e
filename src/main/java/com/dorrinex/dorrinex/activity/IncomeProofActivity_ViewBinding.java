/*
 * ButterKnife binding for IncomeProofActivity. The constructor finds each @BindView field's view
 * by id under a root view, which is the window's decor view unless another is given, and assigns
 * it with its declared type. unbind clears the target reference and nulls every bound field, so
 * after that call the activity must not touch those views.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrinex.dorrinex.R;

public class IncomeProofActivity_ViewBinding implements Unbinder {
  private IncomeProofActivity target;

  @UiThread
  public IncomeProofActivity_ViewBinding(IncomeProofActivity target) {
    // Searches the decor view, so this only finds the views once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeProofActivity_ViewBinding(IncomeProofActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with that id is absent or has a different type,
    // naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.uploadIncomeProof = Utils.findRequiredViewAsType(source, R.id.uploadIncomeProof, "field 'uploadIncomeProof'", Button.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", Button.class);
    target.incomeProofRemove = Utils.findRequiredViewAsType(source, R.id.incomeProofRemove, "field 'incomeProofRemove'", LinearLayout.class);
    target.incomeProofPic = Utils.findRequiredViewAsType(source, R.id.incomeProofPic, "field 'incomeProofPic'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    IncomeProofActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.uploadIncomeProof = null;
    target.pdfView = null;
    target.cancel = null;
    target.remove = null;
    target.incomeProofRemove = null;
    target.incomeProofPic = null;
  }
}
