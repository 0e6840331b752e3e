/*
 * Copies the six annotated views of OnlinePaymentFragment out of the inflated layout into its
 * fields, and nulls the same fields on unbind. It uses findRequiredViewAsType, so a missing id or
 * a view of another type fails at bind time with the field named in the message.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class OnlinePaymentFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards.
   */
  private OnlinePaymentFragment target;

  public OnlinePaymentFragment_ViewBinding(OnlinePaymentFragment target, View source) {
    this.target = target;

    target.payOnlineBtn = Utils.findRequiredViewAsType(source, R.id.pay_online_btn, "field 'payOnlineBtn'", Button.class);
    target.layoutData = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutData'", LinearLayout.class);
    target.imageViewNetworkError = Utils.findRequiredViewAsType(source, R.id.imageView_network_error, "field 'imageViewNetworkError'", ImageView.class);
    target.promoCodeLink = Utils.findRequiredViewAsType(source, R.id.promo_link_text_view, "field 'promoCodeLink'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amount_text_view, "field 'amountTextView'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlinePaymentFragment target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws instead
    // of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payOnlineBtn = null;
    target.layoutData = null;
    target.imageViewNetworkError = null;
    target.promoCodeLink = null;
    target.amountTextView = null;
    target.totalAmount = null;
  }
}
