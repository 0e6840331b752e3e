/*
 * Binds the nine form views of SendPaymentDetails, the seven text fields, the mode spinner and the
 * submit button, from the inflated layout and clears them on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if an id is missing or has the wrong type.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class SendPaymentDetails_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment; null after unbinding marks that it already ran.
   */
  private SendPaymentDetails target;

  /**
   * The source must contain all nine ids; a failed lookup throws and leaves only the earlier
   * fields set.
   */
  public SendPaymentDetails_ViewBinding(SendPaymentDetails target, View source) {
    this.target = target;

    target.amountPayment = Utils.findRequiredViewAsType(source, R.id.amount_payment, "field 'amountPayment'", EditText.class);
    target.bankPayment = Utils.findRequiredViewAsType(source, R.id.bank_payment, "field 'bankPayment'", EditText.class);
    target.branchPayment = Utils.findRequiredViewAsType(source, R.id.branch_payment, "field 'branchPayment'", EditText.class);
    target.accountNoPayment = Utils.findRequiredViewAsType(source, R.id.account_no_payment, "field 'accountNoPayment'", EditText.class);
    target.transactionIdPayment = Utils.findRequiredViewAsType(source, R.id.transaction_id_payment, "field 'transactionIdPayment'", EditText.class);
    target.paymentDate = Utils.findRequiredViewAsType(source, R.id.payment_date, "field 'paymentDate'", EditText.class);
    target.remarkPayment = Utils.findRequiredViewAsType(source, R.id.remark_payment, "field 'remarkPayment'", EditText.class);
    target.paymentMode = Utils.findRequiredViewAsType(source, R.id.payment_mode, "field 'paymentMode'", Spinner.class);
    target.submitPaymentDetails = Utils.findRequiredViewAsType(source, R.id.submit_button_payment, "field 'submitPaymentDetails'", Button.class);
  }

  @Override
  public void unbind() {
    // Taking the target and clearing it first makes a repeated unbind throw IllegalStateException.
    SendPaymentDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the destroyed views.
    target.amountPayment = null;
    target.bankPayment = null;
    target.branchPayment = null;
    target.accountNoPayment = null;
    target.transactionIdPayment = null;
    target.paymentDate = null;
    target.remarkPayment = null;
    target.paymentMode = null;
    target.submitPaymentDetails = null;
  }
}
