package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One chosen entry of a list in MyKundliPrefrencesModel. */
public class GotraItem {

    @SerializedName("gotra_name")
    @Expose
    private String gotraName;

    public String getGotraName() {
        return gotraName;
    }
}
