/*
 * Maps one organisation type as an Integer code and a name. A missing code reads back as null, not
 * zero, so unboxing it without a null check throws.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrganisationType {

    @SerializedName("organisation_type_code")
    @Expose
    private Integer organisationTypeCode;
    @SerializedName("organisation_type_name")
    @Expose
    private String organisationTypeName;

    public Integer getOrganisationTypeCode() {
        return organisationTypeCode;
    }

    public String getOrganisationTypeName() {
        return organisationTypeName;
    }
}
