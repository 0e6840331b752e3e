/*
 * Serves two paths: Gson fills the twenty-one String fields from JSON, and Parcelable lets the
 * filled object travel between screens. writeToParcel writes the fields as a plain sequence of
 * strings with no names or count. The Parcel constructor, reached through CREATOR, reads them back
 * by the same positions. There are no setters, so values are set only by Gson or by the Parcel
 * constructor.
 */
package com.dorrinex.dorrinex.modal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "info" object of kundali/view: a member's kundli details (gana, nadd, nakshatra and gotra as
 * master names, charan as its label) and the texts of the twelve houses. Parcelable, as the kundli
 * screens hand it on in a Bundle.
 */
public class Info implements Parcelable {

    /**
     * Every field is a String, so numbers the server sends arrive as text; an absent key leaves
     * null, which writeString and readString carry through a parcel unchanged.
     */
    @SerializedName("birth_place")
    @Expose
    private String birthPlace;
    @SerializedName("birth_time")
    @Expose
    private String birthTime;
    @SerializedName("mangal")
    @Expose
    private String mangal;
    @SerializedName("gana")
    @Expose
    private String gana;
    @SerializedName("nadd")
    @Expose
    private String nadd;
    @SerializedName("nakshatra")
    @Expose
    private String nakshatra;
    @SerializedName("gotra")
    @Expose
    private String gotra;
    @SerializedName("charan")
    @Expose
    private String charan;
    @SerializedName("remark")
    @Expose
    private String remark;
    /**
     * position_one through position_twelve hold the twelve house texts, one field per house rather
     * than an array, so each is written and read on its own.
     */
    @SerializedName("position_one")
    @Expose
    private String positionOne;
    @SerializedName("position_two")
    @Expose
    private String positionTwo;
    @SerializedName("position_three")
    @Expose
    private String positionThree;
    @SerializedName("position_four")
    @Expose
    private String positionFour;
    @SerializedName("position_five")
    @Expose
    private String positionFive;
    @SerializedName("position_six")
    @Expose
    private String positionSix;
    @SerializedName("position_seven")
    @Expose
    private String positionSeven;
    @SerializedName("position_eight")
    @Expose
    private String positionEight;
    @SerializedName("position_nine")
    @Expose
    private String positionNine;
    @SerializedName("position_ten")
    @Expose
    private String positionTen;
    @SerializedName("position_eleven")
    @Expose
    private String positionEleven;
    @SerializedName("position_twelve")
    @Expose
    private String positionTwelve;

    /**
     * Declared because defining the Parcel constructor removes Java's implicit default
     * constructor; Gson uses this one before it sets the fields.
     */
    public Info() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them, because a Parcel stores
     * values by position only: if writeToParcel omitted mangal, the gana text would be read into
     * mangal, the nadd text into gana, and so on down the list.
     */
    protected Info(Parcel in) {
        birthPlace = in.readString();
        birthTime = in.readString();
        mangal = in.readString();
        gana = in.readString();
        nadd = in.readString();
        nakshatra = in.readString();
        gotra = in.readString();
        charan = in.readString();
        remark = in.readString();
        positionOne = in.readString();
        positionTwo = in.readString();
        positionThree = in.readString();
        positionFour = in.readString();
        positionFive = in.readString();
        positionSix = in.readString();
        positionSeven = in.readString();
        positionEight = in.readString();
        positionNine = in.readString();
        positionTen = in.readString();
        positionEleven = in.readString();
        positionTwelve = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the object; createFromParcel
     * passes the parcel to the protected constructor.
     */
    public static final Creator<Info> CREATOR = new Creator<Info>() {
        @Override
        public Info createFromParcel(Parcel in) {
            return new Info(in);
        }

        @Override
        public Info[] newArray(int size) {
            return new Info[size];
        }
    };

    public String getBirthPlace() {
        return birthPlace;
    }

    public String getBirthTime() {
        return birthTime;
    }

    public String getMangal() {
        return mangal;
    }

    public String getGana() {
        return gana;
    }

    public String getNadd() {
        return nadd;
    }

    public String getNakshatra() {
        return nakshatra;
    }

    public String getGotra() {
        return gotra;
    }

    public String getCharan() {
        return charan;
    }

    public String getRemark() {
        return remark;
    }

    public String getPositionOne() {
        return positionOne;
    }

    public String getPositionTwo() {
        return positionTwo;
    }

    public String getPositionThree() {
        return positionThree;
    }

    public String getPositionFour() {
        return positionFour;
    }

    public String getPositionFive() {
        return positionFive;
    }

    public String getPositionSix() {
        return positionSix;
    }

    public String getPositionSeven() {
        return positionSeven;
    }

    public String getPositionEight() {
        return positionEight;
    }

    public String getPositionNine() {
        return positionNine;
    }

    public String getPositionTen() {
        return positionTen;
    }

    public String getPositionEleven() {
        return positionEleven;
    }

    public String getPositionTwelve() {
        return positionTwelve;
    }

    /**
     * Zero: no field is a file descriptor, so there are no special contents to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused, since only strings are written; this order is the contract the Parcel
     * constructor reads by, so a new field must be added at the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(birthPlace);
        dest.writeString(birthTime);
        dest.writeString(mangal);
        dest.writeString(gana);
        dest.writeString(nadd);
        dest.writeString(nakshatra);
        dest.writeString(gotra);
        dest.writeString(charan);
        dest.writeString(remark);
        dest.writeString(positionOne);
        dest.writeString(positionTwo);
        dest.writeString(positionThree);
        dest.writeString(positionFour);
        dest.writeString(positionFive);
        dest.writeString(positionSix);
        dest.writeString(positionSeven);
        dest.writeString(positionEight);
        dest.writeString(positionNine);
        dest.writeString(positionTen);
        dest.writeString(positionEleven);
        dest.writeString(positionTwelve);
    }
}
