/*
 * Connects OnlinePaymentMainFragment to its layout. The constructor looks up the four payment
 * buttons by id in the given view and stores them in the fragment's fields. unbind later sets
 * those fields back to null so the fragment no longer holds the views.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class OnlinePaymentMainFragment_ViewBinding implements Unbinder {
  private OnlinePaymentMainFragment target;

  @UiThread
  public OnlinePaymentMainFragment_ViewBinding(OnlinePaymentMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a Button, so a layout
    // missing any of the four buttons fails at bind time rather than at first click.
    target.payRegFee = Utils.findRequiredViewAsType(source, R.id.payRegFee, "field 'payRegFee'", Button.class);
    target.payRenualFee = Utils.findRequiredViewAsType(source, R.id.payRenualFee, "field 'payRenualFee'", Button.class);
    target.howToPay = Utils.findRequiredViewAsType(source, R.id.howToPay, "field 'howToPay'", Button.class);
    target.paySendPayDetails = Utils.findRequiredViewAsType(source, R.id.paySendPayDetails, "field 'paySendPayDetails'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePaymentMainFragment target = this.target;
    // unbind can run only once: target is cleared before the fields, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payRegFee = null;
    target.payRenualFee = null;
    target.howToPay = null;
    target.paySendPayDetails = null;
  }
}
