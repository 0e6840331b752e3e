package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A sub-caste code in a member's own info or search criteria. */
public class SubCaste {

    @SerializedName("sub_caste_code")
    @Expose
    private String subCasteCode;

    public String getSubCasteCode() {
        return subCasteCode;
    }
}
