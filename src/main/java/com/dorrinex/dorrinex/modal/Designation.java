/*
 * Gson row of the designation master: designation_code parses into a boxed Integer, left null when
 * absent, and designation_name gives the name to show.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Designation {

    @SerializedName("designation_code")
    @Expose
    private Integer designationCode;
    @SerializedName("designation_name")
    @Expose
    private String designationName;

    public Integer getDesignationCode() {
        return designationCode;
    }

    public String getDesignationName() {
        return designationName;
    }
}
