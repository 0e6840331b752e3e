/*
 * Connects PromoCodeActivity's view fields to the views of its layout and later clears them. The
 * constructor looks up each view by id under the given root and casts it to the field's type.
 * unbind nulls the same fields so the activity no longer holds the views. unbind works once and
 * throws if called again.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class PromoCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private PromoCodeActivity target;

  public PromoCodeActivity_ViewBinding(PromoCodeActivity target) {
    // Searches the window's decor view, so the content view must already be set or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public PromoCodeActivity_ViewBinding(PromoCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the root or the view is not of the given type,
    // naming the field in the message.
    target.promoCodeToolbar = Utils.findRequiredViewAsType(source, R.id.promoCodeToolbar, "field 'promoCodeToolbar'", Toolbar.class);
    target.promoDetailsLayout = Utils.findRequiredViewAsType(source, R.id.promoDetailsLayout, "field 'promoDetailsLayout'", LinearLayout.class);
    target.promoCodeTitle = Utils.findRequiredViewAsType(source, R.id.promoCodeTitle, "field 'promoCodeTitle'", TextView.class);
    target.promoCode = Utils.findRequiredViewAsType(source, R.id.promoCode, "field 'promoCode'", TextView.class);
    target.promoDiscount = Utils.findRequiredViewAsType(source, R.id.promoDiscount, "field 'promoDiscount'", TextView.class);
    target.promoValidity = Utils.findRequiredViewAsType(source, R.id.promoValidity, "field 'promoValidity'", TextView.class);
    target.promoMessage = Utils.findRequiredViewAsType(source, R.id.promoMessage, "field 'promoMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    PromoCodeActivity target = this.target;
    // The target reference is cleared before the fields, so a repeat call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoCodeToolbar = null;
    target.promoDetailsLayout = null;
    target.promoCodeTitle = null;
    target.promoCode = null;
    target.promoDiscount = null;
    target.promoValidity = null;
    target.promoMessage = null;
  }
}
