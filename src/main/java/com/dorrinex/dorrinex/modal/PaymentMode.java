package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A way to pay offline (cheque, bank transfer...), listed by GET_PAYMENT_MODE. */
public class PaymentMode {

    @SerializedName("payment_mode_code")
    @Expose
    private String paymentModeCode;
    @SerializedName("payment_mode_name")
    @Expose
    private String paymentModeName;

    public String getPaymentModeCode() {
        return paymentModeCode;
    }

    public String getPaymentModeName() {
        return paymentModeName;
    }
}
