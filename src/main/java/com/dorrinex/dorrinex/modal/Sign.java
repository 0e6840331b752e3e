/*
 * Maps one sign entry as an Integer code and a name. Either field is null when the reply leaves
 * out its key.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sign {

    @SerializedName("sign_code")
    @Expose
    private Integer signCode;
    @SerializedName("sign_name")
    @Expose
    private String signName;

    public Integer getSignCode() {
        return signCode;
    }

    public String getSignName() {
        return signName;
    }
}
