/*
 * Wrapper that Gson fills from the "user_societies" key; the list stays null, not empty, when that
 * key is absent.
 */
package com.lorvarel.SunteckReality.model.SocietyNameList;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserSoieties {


public ArrayList<UserSociety> getUserSocieties() {
    return userSocieties;
}

public void setUserSocieties(ArrayList<UserSociety> userSocieties) {
    this.userSocieties = userSocieties;
}

@SerializedName("user_societies")
    public ArrayList<UserSociety> userSocieties = null;

}
