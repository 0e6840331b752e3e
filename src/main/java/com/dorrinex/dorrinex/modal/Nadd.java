/*
 * Maps one nadd entry as an Integer code and a display name. Both fields stay null when their key
 * is missing, because neither is a primitive.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Nadd {

    @SerializedName("nadd_code")
    @Expose
    private Integer naddCode;
    @SerializedName("nadd_name")
    @Expose
    private String naddName;

    public Integer getNaddCode() {
        return naddCode;
    }

    public String getNaddName() {
        return naddName;
    }
}
