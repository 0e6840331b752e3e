package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A region code for the partner's parents' city in the search criteria. */
public class ParentLivingCityItem {

    @SerializedName("parent_living_city_code")
    @Expose
    private String parentLivingCityCode;

    public String getParentLivingCityCode() {
        return parentLivingCityCode;
    }
}
