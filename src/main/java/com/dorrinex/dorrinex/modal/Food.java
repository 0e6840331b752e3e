/*
 * Gson row of the food master: food_code as a boxed Integer, null when missing, and food_name as
 * the label.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Food {

    @SerializedName("food_code")
    @Expose
    private Integer foodCode;
    @SerializedName("food_name")
    @Expose
    private String foodName;

    public Integer getFoodCode() {
        return foodCode;
    }

    public String getFoodName() {
        return foodName;
    }
}
