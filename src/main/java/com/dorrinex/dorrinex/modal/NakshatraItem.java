package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One chosen entry of a list in MyKundliPrefrencesModel. */
public class NakshatraItem {

    @SerializedName("nakshaktra_name")
    @Expose
    private String nakshaktraName;

    public String getNakshaktraName() {
        return nakshaktraName;
    }
}
