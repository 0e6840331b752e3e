/*
 * Maps a qualification group as an Integer code with its name. Comparing this code with the String
 * code held by Qualification needs a conversion between the two types.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QualificationGp {

    @SerializedName("qualification_gp_code")
    @Expose
    private Integer qualificationGpCode;
    @SerializedName("qualification_gp_name")
    @Expose
    private String qualificationGpName;

    public Integer getQualificationGpCode() {
        return qualificationGpCode;
    }

    public String getQualificationGpName() {
        return qualificationGpName;
    }
}
