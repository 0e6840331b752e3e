/*
 * Gson row of the blood-group master: a boxed Integer code, null rather than 0 when the key is
 * missing, and its display name.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bloodgroup {

    @SerializedName("blood_group_code")
    @Expose
    private Integer bloodGroupCode;
    @SerializedName("blood_group_name")
    @Expose
    private String bloodGroupName;

    public Integer getBloodGroupCode() {
        return bloodGroupCode;
    }

    public String getBloodGroupName() {
        return bloodGroupName;
    }
}
