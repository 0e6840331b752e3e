/*
 * Immutable holder for one education record: year, remark, college, university and qualification
 * strings, set once by the constructor and read through getters.
 */
package com.dorrinex.dorrinex.modal;

public class QualificationDialog {

   private String year_qualification;
   private String remark;
   private String college;
   private String qualificaton;
   private String univercity;

    /**
     * Takes univercity before qualificaton, unlike the field order, so positional callers must
     * follow this signature.
     */
    public QualificationDialog(String year, String remark, String college, String univercity, String qualificaton) {
        this.year_qualification = year;
        this.remark = remark;
        this.college = college;
        this.qualificaton = qualificaton;
        this.univercity = univercity;
    }

    public String getUnivercity() {
        return univercity;
    }

    public String getYear_qualification() {
        return year_qualification;
    }

    public String getRemark() {
        return remark;
    }

    public String getCollege() {
        return college;
    }

    public String getQualificaton() {
        return qualificaton;
    }
}
