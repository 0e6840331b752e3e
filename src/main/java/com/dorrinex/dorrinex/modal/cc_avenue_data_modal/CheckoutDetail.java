/*
 * Carries the checkout reply as Gson fills it: an order id, a billing block of eight strings, a
 * delivery block of seven, and one merchant parameter. Every field is a String with no setter and
 * no check. A value missing from the reply reads back as null, and the phone, zip code and email
 * keep whatever format the server sent.
 */
package com.dorrinex.dorrinex.modal.cc_avenue_data_modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The order that CHECKOUT_PAYMENT_GATEWAY opens, with the billing and delivery details sent to the gateway. */
public class CheckoutDetail {

    /**
     * The order id is a String, so any value, numeric or not, is kept exactly as sent.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * The billing fields run from here to billing_customer_email. Each delivery field below has a
     * billing twin with the same suffix, but there is no delivery email, so code copying billing
     * into delivery has one field with no target.
     */
    @SerializedName("billing_customer_name")
    @Expose
    private String billingCustomerName;
    @SerializedName("billing_customer_address")
    @Expose
    private String billingCustomerAddress;
    @SerializedName("billing_customer_city")
    @Expose
    private String billingCustomerCity;
    @SerializedName("billing_customer_state")
    @Expose
    private String billingCustomerState;
    /**
     * The zip code and telephone are strings, so leading zeros and signs survive; nothing here
     * parses them.
     */
    @SerializedName("billing_customer_zipcode")
    @Expose
    private String billingCustomerZipcode;
    @SerializedName("billing_customer_country")
    @Expose
    private String billingCustomerCountry;
    @SerializedName("billing_customer_telephone")
    @Expose
    private String billingCustomerTelephone;
    @SerializedName("billing_customer_email")
    @Expose
    private String billingCustomerEmail;
    /**
     * The delivery fields are read on their own. This class never fills them from billing, so each
     * can differ from its billing twin or be null independently.
     */
    @SerializedName("delivery_customer_name")
    @Expose
    private String deliveryCustomerName;
    @SerializedName("delivery_customer_address")
    @Expose
    private String deliveryCustomerAddress;
    @SerializedName("delivery_customer_city")
    @Expose
    private String deliveryCustomerCity;
    @SerializedName("delivery_customer_state")
    @Expose
    private String deliveryCustomerState;
    @SerializedName("delivery_customer_zipcode")
    @Expose
    private String deliveryCustomerZipcode;
    @SerializedName("delivery_customer_country")
    @Expose
    private String deliveryCustomerCountry;
    @SerializedName("delivery_customer_telephone")
    @Expose
    private String deliveryCustomerTelephone;
    /**
     * The merchant parameter is kept as one opaque string exactly as received; no structure inside
     * it is parsed here.
     */
    @SerializedName("merchant_param")
    @Expose
    private String merchantParam;

    /**
     * Each getter returns the stored string directly, and none replaces a null with a default.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getBillingCustomerName() {
        return billingCustomerName;
    }

    public String getBillingCustomerAddress() {
        return billingCustomerAddress;
    }

    public String getBillingCustomerCity() {
        return billingCustomerCity;
    }

    public String getBillingCustomerState() {
        return billingCustomerState;
    }

    public String getBillingCustomerZipcode() {
        return billingCustomerZipcode;
    }

    public String getBillingCustomerCountry() {
        return billingCustomerCountry;
    }

    public String getBillingCustomerTelephone() {
        return billingCustomerTelephone;
    }

    public String getBillingCustomerEmail() {
        return billingCustomerEmail;
    }

    public String getDeliveryCustomerName() {
        return deliveryCustomerName;
    }

    public String getDeliveryCustomerAddress() {
        return deliveryCustomerAddress;
    }

    public String getDeliveryCustomerCity() {
        return deliveryCustomerCity;
    }

    public String getDeliveryCustomerState() {
        return deliveryCustomerState;
    }

    public String getDeliveryCustomerZipcode() {
        return deliveryCustomerZipcode;
    }

    public String getDeliveryCustomerCountry() {
        return deliveryCustomerCountry;
    }

    public String getDeliveryCustomerTelephone() {
        return deliveryCustomerTelephone;
    }

    public String getMerchantParam() {
        return merchantParam;
    }
}
