/*
 * Maps one service status as an Integer code and a name, both filled by Gson. A missing code is
 * null rather than zero, so unboxing it needs a check first.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceStatu {

    @SerializedName("service_status_code")
    @Expose
    private Integer serviceStatusCode;
    @SerializedName("service_status_name")
    @Expose
    private String serviceStatusName;

    public Integer getServiceStatusCode() {
        return serviceStatusCode;
    }

    public String getServiceStatusName() {
        return serviceStatusName;
    }
}
