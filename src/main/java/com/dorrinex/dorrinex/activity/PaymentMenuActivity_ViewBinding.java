/*
 * Binds PaymentMenuActivity's single toolbar field, found by its id in the decor view or in a
 * given root view. unbind clears the field and throws if it is called a second time.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class PaymentMenuActivity_ViewBinding implements Unbinder {
  private PaymentMenuActivity target;

  public PaymentMenuActivity_ViewBinding(PaymentMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentMenuActivity_ViewBinding(PaymentMenuActivity target, View source) {
    this.target = target;

    target.paymentToolbar = Utils.findRequiredViewAsType(source, R.id.paymentToolbar, "field 'paymentToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PaymentMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentToolbar = null;
  }
}
