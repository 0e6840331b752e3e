/*
 * Maps one rass entry, code and name, as read from the raas list of MyKundaliPreferenceAll. Gson
 * leaves either field null when its key is absent.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Raa {

    @SerializedName("rass_code")
    @Expose
    private Integer rassCode;
    @SerializedName("rass_name")
    @Expose
    private String rassName;

    public Integer getRassCode() {
        return rassCode;
    }

    public String getRassName() {
        return rassName;
    }
}
