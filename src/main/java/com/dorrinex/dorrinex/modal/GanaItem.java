package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One chosen entry of a list in MyKundliPrefrencesModel. */
public class GanaItem {

    @SerializedName("gana_name")
    @Expose
    private String ganaName;

    public String getGanaName() {
        return ganaName;
    }
}
