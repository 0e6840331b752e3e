/*
 * Gson holder with no setters: single-choice criteria arrive as text, and the six multi-choice
 * criteria as untyped lists whose elements Gson turns into maps. No field has an initializer, so a
 * key the server omits leaves its field null, and readers must check each list and string for
 * null.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "my_filtered_matchlist_initial_view" object of filter/initial_view: the member's own search
 * criteria that fill the instant filter form. The multi-value lists hold objects that the form
 * reads back from their text form: {"language_code":1}, {"caste_code":1}, {"sub_caste_code":1},
 * {"qualification_code":1} (numbers), and {"parent_living_location_code":"0100",
 * "parent_living_location_name":"..."}, {"working_living_location_code":"0100",
 * "working_living_location_name":"..."} (code first, as text).
 */
public class FilterInitialValueModel {

    /**
     * Height bounds are kept exactly as the server sends them; no format is checked here.
     */
    @SerializedName("min_height")
    @Expose
    private String minHeight;
    @SerializedName("max_height")
    @Expose
    private String maxHeight;
    @SerializedName("monthly_income")
    @Expose
    private String monthlyIncome;
    @SerializedName("occupation")
    @Expose
    private String occupation;
    @SerializedName("marital_status")
    @Expose
    private String maritalStatus;
    @SerializedName("religion")
    @Expose
    private String religion;
    /**
     * With element type Object, Gson keeps each JSON object as a map in key order and turns every
     * JSON number into a Double, so {"language_code":1} prints as {language_code=1.0}, and its
     * text form carries 1.0, not 1.
     */
    @SerializedName("mother_tongue")
    @Expose
    private List<Object> motherTongueMult;
    @SerializedName("caste")
    @Expose
    private List<Object> casteMult;
    @SerializedName("sub_caste")
    @Expose
    private List<Object> subCasteMult;
    @SerializedName("qualification")
    @Expose
    private List<Object> qualificationMult;
    /**
     * Location codes are JSON strings, so they stay text: {"parent_living_location_code":"0100",
     * ...} prints as {parent_living_location_code=0100, parent_living_location_name=...}, with the
     * leading zero kept and the code first, since the map keeps key order.
     */
    @SerializedName("parent_living_location")
    @Expose
    private List<Object> parentLivingLocationMult;
    /**
     * The JSON key is working_location, though the field is named workingLivingLocationMult and
     * its objects use working_living_location_* keys.
     */
    @SerializedName("working_location")
    @Expose
    private List<Object> workingLivingLocationMult;
    @SerializedName("min_age_year")
    @Expose
    private String minAgeYear;
    @SerializedName("max_age_year")
    @Expose
    private String maxAgeYear;
    @SerializedName("physical_disability")
    @Expose
    private String physicalDisability;

    public String getMinHeight() {
        return minHeight;
    }

    public String getMaxHeight() {
        return maxHeight;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getReligion() {
        return religion;
    }

    public List<Object> getMotherTongueMult() {
        return motherTongueMult;
    }

    public List<Object> getCasteMult() {
        return casteMult;
    }

    public List<Object> getSubCasteMult() {
        return subCasteMult;
    }

    public List<Object> getQualificationMult() {
        return qualificationMult;
    }

    public List<Object> getParentLivingLocationMult() {
        return parentLivingLocationMult;
    }

    public List<Object> getWorkingLivingLocationMult() {
        return workingLivingLocationMult;
    }

    public String getMinAgeYear() {
        return minAgeYear;
    }

    public String getMaxAgeYear() {
        return maxAgeYear;
    }

    public String getPhysicalDisability() {
        return physicalDisability;
    }
}
