/*
 * Wraps one qualification code, read by Gson from qualification_code and kept as a String. An
 * absent key gives null.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A qualification-group code in the search criteria. */
public class Qualification {

    @SerializedName("qualification_code")
    @Expose
    private String qualificationCode;

    public String getQualificationCode() {
        return qualificationCode;
    }
}
