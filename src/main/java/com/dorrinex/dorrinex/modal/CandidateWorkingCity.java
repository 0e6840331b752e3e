package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A region code for the partner's working city in the search criteria. */
public class CandidateWorkingCity {

    @SerializedName("candidate_working_city_code")
    @Expose
    private String candidateWorkingCityCode;

    public String getCandidateWorkingCityCode() {
        return candidateWorkingCityCode;
    }
}
