package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The whole reply of kundali/view, read for its "info" object. */
public class ViewKundliDataModel {

    @SerializedName("info")
    @Expose
    private Info info;

    public Info getInfo() {
        return info;
    }
}
