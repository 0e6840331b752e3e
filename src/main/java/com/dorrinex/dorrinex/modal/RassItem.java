package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One chosen entry of a list in MyKundliPrefrencesModel. */
public class RassItem {

    @SerializedName("rass_name")
    @Expose
    private String rassName;

    public String getRassName() {
        return rassName;
    }
}
