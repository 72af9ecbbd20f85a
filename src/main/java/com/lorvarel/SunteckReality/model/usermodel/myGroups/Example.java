/*
 * Wraps the JSON root whose user_societies array Gson maps into UserSociety records; the list
 * starts empty, so it is not null when the key is absent.
 */
package com.lorvarel.SunteckReality.model.usermodel.myGroups;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Example {

    @SerializedName("user_societies")
    public List<UserSociety> userSocieties = new ArrayList<>();

    public List<UserSociety> getUserSocieties() {
        return userSocieties;
    }

    public void setUserSocieties(List<UserSociety> userSocieties) {
        this.userSocieties = userSocieties;
    }

}
