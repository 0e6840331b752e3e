/*
 * Holds the partner criteria as Gson reads them. Range bounds and single choices are plain
 * strings, and each multi-value criterion is a list of wrapper objects holding one code each. The
 * class has no setters, so a loaded instance is only read through its getters, and the list
 * getters hand out the model's own lists.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The member's partner search criteria ("my_preference" of myprofile/mypref): master codes and code lists. */
public class SearchCriteriaDataModel {

    /**
     * Heights arrive as strings. Nothing here parses them or checks that the minimum lies below
     * the maximum, so a reader comparing them has to convert and order them itself.
     */
    @SerializedName("min_height")
    @Expose
    private String minHeight;
    @SerializedName("max_height")
    @Expose
    private String maxHeight;
    /**
     * The age bounds are read under min_age_diff and max_age_diff as strings. They follow the same
     * rules as the heights: either one may be null, and neither is parsed.
     */
    @SerializedName("min_age_diff")
    @Expose
    private String minAgeDiff;
    @SerializedName("max_age_diff")
    @Expose
    private String maxAgeDiff;
    @SerializedName("occupation")
    @Expose
    private String occupation;
    @SerializedName("monthly_income")
    @Expose
    private String monthlyIncome;
    @SerializedName("marital_status")
    @Expose
    private String maritalStatus;
    @SerializedName("physical_disability")
    @Expose
    private String physicalDisability;
    /**
     * The list fields start empty, so a missing key still gives a list to loop over. A JSON null
     * for the key instead sets the field to null.
     */
    @SerializedName("religion")
    @Expose
    private List<Religion> religion = new ArrayList<>();
    @SerializedName("mother_tongue")
    @Expose
    private List<MotherTongue> motherTongue = new ArrayList<>();
    @SerializedName("caste")
    @Expose
    private List<Caste> caste = new ArrayList<>();
    @SerializedName("sub_caste")
    @Expose
    private List<SubCaste> subCaste = new ArrayList<>();
    @SerializedName("qualification")
    @Expose
    private List<Qualification> qualification = new ArrayList<>();
    @SerializedName("parent_living_city")
    @Expose
    private List<ParentLivingCityItem> parentLivingCity = new ArrayList<>();
    @SerializedName("candidate_working_city")
    @Expose
    private List<CandidateWorkingCity> candidateWorkingCity = new ArrayList<>();

    public String getMinHeight() {
        return minHeight;
    }

    public String getMaxHeight() {
        return maxHeight;
    }

    public String getMinAgeDiff() {
        return minAgeDiff;
    }

    public String getMaxAgeDiff() {
        return maxAgeDiff;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getPhysicalDisability() {
        return physicalDisability;
    }

    /**
     * Returns the live list, so changes made through it show in the model itself.
     */
    public List<Religion> getReligion() {
        return religion;
    }

    public List<MotherTongue> getMotherTongue() {
        return motherTongue;
    }

    public List<Caste> getCaste() {
        return caste;
    }

    public List<SubCaste> getSubCaste() {
        return subCaste;
    }

    public List<Qualification> getQualification() {
        return qualification;
    }

    public List<ParentLivingCityItem> getParentLivingCity() {
        return parentLivingCity;
    }

    public List<CandidateWorkingCity> getCandidateWorkingCity() {
        return candidateWorkingCity;
    }
}
