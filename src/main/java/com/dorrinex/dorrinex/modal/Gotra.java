/*
 * Gson row of the gotra master list: gotra_code parses into a nullable Integer, and gotra_name
 * holds the shown name.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gotra {

    @SerializedName("gotra_code")
    @Expose
    private Integer gotraCode;
    @SerializedName("gotra_name")
    @Expose
    private String gotraName;

    public Integer getGotraCode() {
        return gotraCode;
    }

    public String getGotraName() {
        return gotraName;
    }
}
