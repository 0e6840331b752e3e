package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One chosen entry of a list in MyKundliPrefrencesModel. */
public class NaddItem {

    @SerializedName("nadd_name")
    @Expose
    private String naddName;

    public String getNaddName() {
        return naddName;
    }
}
