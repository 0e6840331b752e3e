/*
 * Gson row of the drink master list, pairing a nullable Integer drink_code with its drink_name
 * text; only parsing fills it.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Drink {

    @SerializedName("drink_code")
    @Expose
    private Integer drinkCode;
    @SerializedName("drink_name")
    @Expose
    private String drinkName;

    public Integer getDrinkCode() {
        return drinkCode;
    }

    public String getDrinkName() {
        return drinkName;
    }
}
