package com.lorvarel.SunteckReality.model.SocietyNameList;

import d.f.d.b0.b_2;

import java.util.ArrayList;

public class UserSoieties {


public ArrayList<UserSociety> getUserSocieties() {
    return userSocieties;
}

public void setUserSocieties(ArrayList<UserSociety> userSocieties) {
    this.userSocieties = userSocieties;
}

/**
 * Starts as null, not empty, so check for null before iterating.
 */
@b_2("user_societies")
    public ArrayList<UserSociety> userSocieties = null;

}
