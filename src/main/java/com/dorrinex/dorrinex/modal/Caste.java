package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A caste code in a member's own info or search criteria. */
public class Caste {

    @SerializedName("caste_code")
    @Expose
    private String casteCode;

    public String getCasteCode() {
        return casteCode;
    }
}
