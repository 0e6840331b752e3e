/*
 * Maps one smoke entry as an Integer code with its name. A key absent from the JSON leaves that
 * field null.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Smoke {

    @SerializedName("smoke_code")
    @Expose
    private Integer smokeCode;
    @SerializedName("smoke_name")
    @Expose
    private String smokeName;

    public Integer getSmokeCode() {
        return smokeCode;
    }

    public String getSmokeName() {
        return smokeName;
    }
}
