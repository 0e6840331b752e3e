/*
 * Holds the member's own profile as Gson reads it. Gson sets each field by reflection from the key
 * named in its @SerializedName. The class has no setters and no constructor of its own, so a
 * loaded instance is only read through its getters. Most values are single strings, while
 * sub-caste, mother tongue, caste and qualification rows arrive as lists of small objects. A key
 * missing from the JSON leaves a String field null and a list field at its initial empty list.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The member's own info ("my_info" of myprofile/myinfo): ids of master rows, free texts, and code lists. */
public class MainInfoDataModel {

    /**
     * Each String field stays null when its key is absent from the reply, so a reader of any
     * getter has to handle null as well as an empty string.
     */
    @SerializedName("marital_status")
    @Expose
    private String maritalStatus;
    @SerializedName("religion")
    @Expose
    private String religion;
    @SerializedName("moon_sign")
    @Expose
    private String moonSign;
    @SerializedName("occupation")
    @Expose
    private String occupation;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("body_form")
    @Expose
    private String bodyForm;
    @SerializedName("blood_group")
    @Expose
    private String bloodGroup;
    @SerializedName("working_city")
    @Expose
    private String workingCity;
    @SerializedName("smoking")
    @Expose
    private String smoking;
    @SerializedName("drinks")
    @Expose
    private String drinks;
    @SerializedName("diet_information")
    @Expose
    private String dietInformation;
    @SerializedName("spects")
    @Expose
    private String spects;
    @SerializedName("monthly_income")
    @Expose
    private String monthlyIncome;
    @SerializedName("physical_disability")
    @Expose
    private String physicalDisability;
    @SerializedName("general_remark")
    @Expose
    private String generalRemark;
    @SerializedName("disability")
    @Expose
    private String disability;
    /**
     * The four list fields start as empty lists, so a reply that leaves out the key still gives a
     * list to iterate. Gson runs these initializers through the implicit no-argument constructor,
     * but an explicit JSON null for the key overwrites the field with null.
     */
    @SerializedName("caste")
    @Expose
    private List<Caste> caste = new ArrayList<>();
    @SerializedName("sub_caste")
    @Expose
    private List<SubCaste> subCaste = new ArrayList<>();
    @SerializedName("mother_tongue")
    @Expose
    private List<MotherTongue> motherTongue = new ArrayList<>();
    /**
     * Each element is a whole qualification row of five strings, unlike sub_caste and
     * mother_tongue, whose elements hold one code each.
     */
    @SerializedName("qualification_info")
    @Expose
    private List<QualificationInfoItem> qualificationInfo = new ArrayList<>();
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("type_of_visa")
    @Expose
    private String typeOfVisa;
    @SerializedName("year_of_stay")
    @Expose
    private String yearOfStay;
    @SerializedName("citizen_of")
    @Expose
    private String citizenOf;
    @SerializedName("type_of_stay")
    @Expose
    private String typeOfStay;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("service_org_name")
    @Expose
    private String orgName;
    @SerializedName("service_org_related_with")
    @Expose
    private String orgRelatedWith;
    @SerializedName("service_org_type")
    @Expose
    private String orgType;
    @SerializedName("service_org_position")
    @Expose
    private String orgPosition;
    /**
     * The key is matched character for character, so its spelling here has to follow the server's
     * exactly.
     */
    @SerializedName("service_stauts")
    @Expose
    private String serviceStauts;
    @SerializedName("service_experience")
    @Expose
    private String experience;
    @SerializedName("service_org_address")
    @Expose
    private String orgAddress;
    @SerializedName("family")
    @Expose
    private String family;
    @SerializedName("property")
    @Expose
    private String property;
    @SerializedName("medical_surgery")
    @Expose
    private String medicalSurgery;
    @SerializedName("hobbies")
    @Expose
    private String hobbies;
    /**
     * The business_* keys are read into their own fields alongside the service_* ones; nothing in
     * this class chooses between the two groups or fills one from the other.
     */
    @SerializedName("business_org_name")
    @Expose
    private String businessOrgName;
    @SerializedName("business_org_related_with")
    @Expose
    private String businessorgRelatedWith;
    @SerializedName("business_org_address")
    @Expose
    private String businessArgAddress;

    /**
     * Each getter hands back the field exactly as Gson stored it, with no default applied, so any
     * of them can return null.
     */
    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getReligion() {
        return religion;
    }

    public String getMoonSign() {
        return moonSign;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getColor() {
        return color;
    }

    public String getBodyForm() {
        return bodyForm;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getWorkingCity() {
        return workingCity;
    }

    public String getSmoking() {
        return smoking;
    }

    public String getDrinks() {
        return drinks;
    }

    public String getDietInformation() {
        return dietInformation;
    }

    public String getSpects() {
        return spects;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getPhysicalDisability() {
        return physicalDisability;
    }

    public String getGeneralRemark() {
        return generalRemark;
    }

    public String getDisability() {
        return disability;
    }

    /**
     * Returns the model's own list, not a copy, so adding or removing elements changes what every
     * later caller of this getter sees.
     */
    public List<Caste> getCaste() {
        return caste;
    }

    public List<SubCaste> getSubCaste() {
        return subCaste;
    }

    public List<MotherTongue> getMotherTongue() {
        return motherTongue;
    }

    public List<QualificationInfoItem> getQualificationInfo() {
        return qualificationInfo;
    }

    public String getCountry() {
        return country;
    }

    public String getTypeOfVisa() {
        return typeOfVisa;
    }

    public String getYearOfStay() {
        return yearOfStay;
    }

    public String getCitizenOf() {
        return citizenOf;
    }

    public String getTypeOfStay() {
        return typeOfStay;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgRelatedWith() {
        return orgRelatedWith;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getOrgPosition() {
        return orgPosition;
    }

    public String getServiceStauts() {
        return serviceStauts;
    }

    public String getExperience() {
        return experience;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public String getFamily() {
        return family;
    }

    public String getProperty() {
        return property;
    }

    public String getMedicalSurgery() {
        return medicalSurgery;
    }

    public String getHobbies() {
        return hobbies;
    }

    public String getBusinessOrgName() {
        return businessOrgName;
    }

    public String getBusinessorgRelatedWith() {
        return businessorgRelatedWith;
    }

    public String getBusinessArgAddress() {
        return businessArgAddress;
    }
}
