package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A religion code in the search criteria. */
public class Religion {

    @SerializedName("religion_code")
    @Expose
    private String religionCode;

    public String getReligionCode() {
        return religionCode;
    }
}
