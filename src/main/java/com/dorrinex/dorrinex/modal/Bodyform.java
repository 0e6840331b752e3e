/*
 * Gson row of the body-form master list; the code is a boxed Integer, so an absent body_form_code
 * reads as null, not 0.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bodyform {

    @SerializedName("body_form_code")
    @Expose
    private Integer bodyFormCode;
    @SerializedName("body_form_name")
    @Expose
    private String bodyFormName;

    public Integer getBodyFormCode() {
        return bodyFormCode;
    }

    public String getBodyFormName() {
        return bodyFormName;
    }
}
