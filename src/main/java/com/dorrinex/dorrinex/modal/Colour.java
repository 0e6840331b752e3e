/*
 * Gson row of the colour master; the JSON keys are spelled color_code and color_name, and the code
 * is a nullable Integer.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Colour {

    @SerializedName("color_code")
    @Expose
    private Integer colorCode;
    @SerializedName("color_name")
    @Expose
    private String colorName;

    public Integer getColorCode() {
        return colorCode;
    }

    public String getColorName() {
        return colorName;
    }
}
