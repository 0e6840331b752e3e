/*
 * Gson row of the gana master: a boxed Integer gana_code that stays null when absent, and the
 * gana_name to list.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gana {

    @SerializedName("gana_code")
    @Expose
    private Integer ganaCode;
    @SerializedName("gana_name")
    @Expose
    private String ganaName;

    public Integer getGanaCode() {
        return ganaCode;
    }

    public String getGanaName() {
        return ganaName;
    }
}
