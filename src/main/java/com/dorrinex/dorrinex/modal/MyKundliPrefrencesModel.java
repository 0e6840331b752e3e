package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "my_kundali_Preference" object of myprofile/kun_pref: the kundli values a member accepts, one
 * list per kind. Each list must be present (the readers join them without a null check).
 */
public class MyKundliPrefrencesModel {

    @SerializedName("gana")
    @Expose
    private List<GanaItem> gana;
    @SerializedName("nadd")
    @Expose
    private List<NaddItem> nadd;
    @SerializedName("nakshatra")
    @Expose
    private List<NakshatraItem> nakshatra;
    @SerializedName("gotra")
    @Expose
    private List<GotraItem> gotra;
    @SerializedName("rass")
    @Expose
    private List<RassItem> rass;

    public List<GanaItem> getGana() {
        return gana;
    }

    public List<NaddItem> getNadd() {
        return nadd;
    }

    public List<NakshatraItem> getNakshatra() {
        return nakshatra;
    }

    public List<GotraItem> getGotra() {
        return gotra;
    }

    public List<RassItem> getRass() {
        return rass;
    }
}
