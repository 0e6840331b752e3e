package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a "Candidate Photo Gallery" array: a stored image or PDF and its file type.
 */
public class CandidatePhotoGallery {

    @SerializedName("img_path")
    @Expose
    private String imgPath;
    @SerializedName("ftype1")
    @Expose
    private String ftype;

    public String getImgPath() {
        return imgPath;
    }

    public String getFtype() {
        return ftype;
    }
}
