/*
 * Maps one nakshaktra entry, pairing an Integer code with its name. Gson leaves either field null
 * when the reply omits its key.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Nakshaktra {

    @SerializedName("nakshaktra_code")
    @Expose
    private Integer nakshaktraCode;
    @SerializedName("nakshaktra_name")
    @Expose
    private String nakshaktraName;

    public Integer getNakshaktraCode() {
        return nakshaktraCode;
    }

    public String getNakshaktraName() {
        return nakshaktraName;
    }
}
