/*
 * Read-only Gson holder for fifteen registration fields; every field is a String, so numbers and
 * codes sent by the server arrive as their JSON text, and a key the server omits leaves its getter
 * returning null.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Registration info of the member ("registration_info" of myprofile/registration). Birthdate is "dd/MMM/yyyy"; cities and info-from are master codes. */
public class BasicInfoDataModel {

    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("middle_name")
    @Expose
    private String middleName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Held as the raw string; nothing here parses or checks it, so a caller that needs a date must
     * parse it itself.
     */
    @SerializedName("birthdate")
    @Expose
    private String birthdate;
    @SerializedName("height")
    @Expose
    private String height;
    /**
     * A value sent as a JSON number still lands here as text, e.g. 12345 becomes "12345"; a
     * leading zero survives only if the server sends a string.
     */
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("other_address")
    @Expose
    private String otherAddress;
    /**
     * parent_city and the three native_location fields hold master codes as text, because a code
     * such as "0100" would lose its leading zero as a number.
     */
    @SerializedName("parent_city")
    @Expose
    private String parentCity;
    @SerializedName("native_location_one")
    @Expose
    private String nativeLocationOne;
    @SerializedName("native_location_two")
    @Expose
    private String nativeLocationTwo;
    @SerializedName("native_location_three")
    @Expose
    private String nativeLocationThree;
    @SerializedName("info_from")
    @Expose
    private String infoFrom;

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getHeight() {
        return height;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getOtherAddress() {
        return otherAddress;
    }

    public String getParentCity() {
        return parentCity;
    }

    public String getNativeLocationOne() {
        return nativeLocationOne;
    }

    public String getNativeLocationTwo() {
        return nativeLocationTwo;
    }

    public String getNativeLocationThree() {
        return nativeLocationThree;
    }

    public String getInfoFrom() {
        return infoFrom;
    }
}
