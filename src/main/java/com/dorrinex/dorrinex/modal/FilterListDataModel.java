/*
 * Carries one match-list entry as twelve strings that Gson can fill by the JSON keys named in each
 * @SerializedName, and that Android can pass between components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. That shared order is the only thing tying a written value to its
 * field. There are getters but no setters, so values come only from Gson, which sets the fields
 * directly, or from a parcel.
 */
package com.dorrinex.dorrinex.modal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterListDataModel implements Parcelable {

    @SerializedName("qualification")
    @Expose
    private String qualification;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("irstat")
    @Expose
    private String irstat;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("img_path")
    @Expose
    private String imgPath;
    @SerializedName("last_login")
    @Expose
    private String lastLogin;
    @SerializedName("DoB")
    @Expose
    private String doB;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("favstat")
    @Expose
    private String favstat;
    @SerializedName("isstat")
    @Expose
    private String isstat;
    @SerializedName("monthly_income")
    @Expose
    private String monthlyIncome;
    @SerializedName("height")
    @Expose
    private String height;


    /**
     * Leaves every field null; Gson can use this constructor before it sets fields from JSON.
     */
    public FilterListDataModel() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; adding, removing or reordering a
     * field must be done in both places, or every later value lands in the wrong field.
     */
    public FilterListDataModel(Parcel in) {
        qualification = in.readString();
        color = in.readString();
        irstat = in.readString();
        userId = in.readString();
        imgPath = in.readString();
        lastLogin = in.readString();
        doB = in.readString();
        name = in.readString();
        favstat = in.readString();
        isstat = in.readString();
        monthlyIncome = in.readString();
        height = in.readString();
    }

    public static final Creator<FilterListDataModel> CREATOR = new Creator<FilterListDataModel>() {
        @Override
        public FilterListDataModel createFromParcel(Parcel in) {
            return new FilterListDataModel(in);
        }

        @Override
        public FilterListDataModel[] newArray(int size) {
            return new FilterListDataModel[size];
        }
    };

    public String getColor() {
        return color;
    }

    public String getQualification() {
        return qualification;
    }

    public String getIrstat() {
        return irstat;
    }

    public String getUserId() {
        return userId;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getDoB() {
        return doB;
    }

    public String getName() {
        return name;
    }

    public String getFavstat() {
        return favstat;
    }

    public String getIsstat() {
        return isstat;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which matches a class that writes only
        // strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qualification);
        dest.writeString(color);
        dest.writeString(irstat);
        dest.writeString(userId);
        dest.writeString(imgPath);
        dest.writeString(lastLogin);
        dest.writeString(doB);
        dest.writeString(name);
        dest.writeString(favstat);
        dest.writeString(isstat);
        dest.writeString(monthlyIncome);
        dest.writeString(height);
    }
}
