/*
 * Holds one qualification row of the member's info as five strings filled by Gson, with no
 * setters. Any key the reply leaves out reads back as null.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One qualification row of the member's own info (qualification is a master code). */
public class QualificationInfoItem {

    @SerializedName("qualification")
    @Expose
    private String qualification;
    /**
     * The year is kept as the string the server sent; nothing here parses it or checks its range.
     */
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("college")
    @Expose
    private String college;
    @SerializedName("university")
    @Expose
    private String university;
    @SerializedName("remark")
    @Expose
    private String remark;

    public String getQualification() {
        return qualification;
    }

    public String getYear() {
        return year;
    }

    public String getCollege() {
        return college;
    }

    public String getUniversity() {
        return university;
    }

    public String getRemark() {
        return remark;
    }
}
