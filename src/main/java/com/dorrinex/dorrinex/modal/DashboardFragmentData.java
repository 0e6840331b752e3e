/*
 * Holds one entry of a match list as plain strings: user id, name, height, income, last login,
 * date of birth, qualification, image path, three status flags and a colour.
 * MatchesVolleyApiCall.parseMethod fills it through the twelve-argument constructor with values
 * read from one JSON object. Every field also has a getter and a setter. No value is parsed,
 * checked or converted, so a field holds exactly the text it was given, or null if it was never
 * set.
 */
package com.dorrinex.dorrinex.modal;

public class DashboardFragmentData {
    private String userID;
    private String fullname;
    private String height;
    private String monthlyIncome;
    private String lastLogin;
    private String DOB;
    private String qualification;
    private String img_path;
    /**
     * Filled from the "favstat" key of a match entry; the next two fields come from "irstat" and
     * "isstat".
     */
    private String starFavourite;
    private String interestReceived;
    private String interestSendNoResponse;
    private String color;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setFullname(String fullname) {

        this.fullname = fullname;
    }


    public void setMonthlyIncome(String monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public void setStarFavourite(String starFavourite) {
        this.starFavourite = starFavourite;
    }

    public void setInterestReceived(String interestReceived) {
        this.interestReceived = interestReceived;
    }

    public void setInterestSendNoResponse(String interestSendNoResponse) {
        this.interestSendNoResponse = interestSendNoResponse;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public DashboardFragmentData() {
    }

    /**
     * All twelve parameters are Strings, so callers must keep this exact order; swapping lastLogin
     * and DOB, for example, still compiles but stores each value in the other field.
     */
    public DashboardFragmentData(String userID, String fullname, String height, String monthlyIncome, String lastLogin, String DOB, String qualification, String img_path, String starFavourite, String interestReceived, String interestSendNoResponse, String color) {
        this.userID = userID;
        this.fullname = fullname;
        this.height = height;
        this.monthlyIncome = monthlyIncome;
        this.lastLogin = lastLogin;
        this.DOB = DOB;
        this.qualification = qualification;
        this.img_path = img_path;
        this.starFavourite = starFavourite;
        this.interestReceived = interestReceived;
        this.interestSendNoResponse = interestSendNoResponse;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public String getStarFavourite() {
        return starFavourite;
    }

    public String getInterestReceived() {
        return interestReceived;
    }

    public String getInterestSendNoResponse() {
        return interestSendNoResponse;
    }

    public String getUserID() {
        return userID;
    }

    public String getFullname() {
        return fullname;
    }

    public String getHeight() {
        return height;
    }
    public void setHeight(String height) {
        this.height =height;
    }
    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getDOB() {
        return DOB;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getImg_path() {
        return img_path;
    }
}
