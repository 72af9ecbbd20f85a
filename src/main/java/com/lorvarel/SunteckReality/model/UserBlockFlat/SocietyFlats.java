/*
 * Wraps a response that pairs an integer code with the society_flats array, which Gson turns into
 * a list of SocietyFlat. The list stays null when the key is absent, so callers must check it
 * before use.
 */
package com.lorvarel.SunteckReality.model.UserBlockFlat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SocietyFlats {

    @SerializedName("code")
    public int code;
    @SerializedName("society_flats")
    public ArrayList<SocietyFlat> societyFlats = null;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ArrayList<SocietyFlat> getSocietyFlats() {
        return societyFlats;
    }

    public void setSocietyFlats(ArrayList<SocietyFlat> societyFlats) {
        this.societyFlats = societyFlats;
    }

}
