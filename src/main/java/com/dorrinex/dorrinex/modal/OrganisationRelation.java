/*
 * Maps a code-and-name pair read from the organisation_relation_* keys. The code is a boxed
 * Integer, so a reply without it yields null rather than zero, and any caller that unboxes it has
 * to check for null first.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrganisationRelation {

    @SerializedName("organisation_relation_code")
    @Expose
    private Integer organisationRelationCode;
    @SerializedName("organisation_relation_name")
    @Expose
    private String organisationRelationName;

    public Integer getOrganisationRelationCode() {
        return organisationRelationCode;
    }

    public String getOrganisationRelationName() {
        return organisationRelationName;
    }
}
