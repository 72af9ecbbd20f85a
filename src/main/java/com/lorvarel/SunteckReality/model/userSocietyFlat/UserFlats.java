/*
 * Wraps the user_flats JSON array in a list of UserFlat, which starts empty and stays empty when
 * Gson finds no such key.
 */
package com.lorvarel.SunteckReality.model.userSocietyFlat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserFlats {

    @SerializedName("user_flats")
    public ArrayList<UserFlat> userFlats = new ArrayList<>();

    public ArrayList<UserFlat> getUserFlats() {
        return userFlats;
    }

    public void setUserFlats(ArrayList<UserFlat> userFlats) {
        this.userFlats = userFlats;
    }

}
