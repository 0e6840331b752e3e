/*
 * Maps one element of the kundli preference array. Gson fills whichever of the five lists the JSON
 * object carries and leaves the rest null, since none has an initial value. Each element type
 * pairs a numeric code with a name, whereas the items of MyKundliPrefrencesModel hold a name only.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One element of "my_kundali_preference_all"; each element carries one of the five lists.
 */
public class MyKundaliPreferenceAll {

    @SerializedName("gana")
    @Expose
    private List<Gana> gana;
    @SerializedName("nadd")
    @Expose
    private List<Nadd> nadd;
    @SerializedName("nakshaktra")
    @Expose
    private List<Nakshaktra> nakshaktra;
    @SerializedName("gotra")
    @Expose
    private List<Gotra> gotra;
    @SerializedName("raas")
    @Expose
    private List<Raa> raas;

    public List<Gana> getGana() {
        return gana;
    }

    public List<Nadd> getNadd() {
        return nadd;
    }

    public List<Nakshaktra> getNakshaktra() {
        return nakshaktra;
    }

    public List<Gotra> getGotra() {
        return gotra;
    }

    public List<Raa> getRaas() {
        return raas;
    }
}
