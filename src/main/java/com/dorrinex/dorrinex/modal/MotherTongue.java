package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A mother-tongue code in a member's own info or search criteria. */
public class MotherTongue {

    @SerializedName("language_code")
    @Expose
    private String languageCode;

    public String getLanguageCode() {
        return languageCode;
    }
}
