/*
 * Gson target for twelve master tables at once: each JSON key maps onto a list of one row type,
 * such as bloodgroup rows that carry a code and a name. Callers read each list through its getter.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The "ALL" object of the other-tables download. Lists start empty so a table the server leaves
 * out saves no rows.
 */
public class ALL {

    /**
     * The empty initializer holds because Gson builds the object with the implicit no-argument
     * constructor and leaves a missing key alone; an explicit JSON null, unlike a missing key,
     * still replaces the list with null.
     */
    @SerializedName("bloodgroup")
    @Expose
    private List<Bloodgroup> bloodgroup = new ArrayList<>();
    @SerializedName("bodyform")
    @Expose
    private List<Bodyform> bodyform = new ArrayList<>();
    @SerializedName("colour")
    @Expose
    private List<Colour> colour = new ArrayList<>();
    @SerializedName("sign")
    @Expose
    private List<Sign> sign = new ArrayList<>();
    @SerializedName("drink")
    @Expose
    private List<Drink> drink = new ArrayList<>();
    @SerializedName("food")
    @Expose
    private List<Food> food = new ArrayList<>();
    @SerializedName("designation")
    @Expose
    private List<Designation> designation = new ArrayList<>();
    @SerializedName("organisation_relation")
    @Expose
    private List<OrganisationRelation> organisationRelation = new ArrayList<>();
    @SerializedName("organisation_type")
    @Expose
    private List<OrganisationType> organisationType = new ArrayList<>();
    /**
     * The field and getter are named serviceStatus, while the element type is ServiceStatu.
     */
    @SerializedName("service_status")
    @Expose
    private List<ServiceStatu> serviceStatus = new ArrayList<>();
    @SerializedName("smoke")
    @Expose
    private List<Smoke> smoke = new ArrayList<>();
    @SerializedName("qualification_gp")
    @Expose
    private List<QualificationGp> qualificationGp = new ArrayList<>();

    /**
     * Getters return the stored lists themselves, so a caller that changes one changes this
     * object.
     */
    public List<Bloodgroup> getBloodgroup() {
        return bloodgroup;
    }

    public List<Bodyform> getBodyform() {
        return bodyform;
    }

    public List<Colour> getColour() {
        return colour;
    }

    public List<Sign> getSign() {
        return sign;
    }

    public List<Drink> getDrink() {
        return drink;
    }

    public List<Food> getFood() {
        return food;
    }

    public List<Designation> getDesignation() {
        return designation;
    }

    public List<OrganisationRelation> getOrganisationRelation() {
        return organisationRelation;
    }

    public List<OrganisationType> getOrganisationType() {
        return organisationType;
    }

    public List<ServiceStatu> getServiceStatus() {
        return serviceStatus;
    }

    public List<Smoke> getSmoke() {
        return smoke;
    }

    public List<QualificationGp> getQualificationGp() {
        return qualificationGp;
    }
}
