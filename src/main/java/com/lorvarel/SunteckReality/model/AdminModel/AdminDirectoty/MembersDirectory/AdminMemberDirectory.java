/*
 * Gson model wrapping the list of AdminUserSociety records found under the "user_societies" key.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminDirectoty.MembersDirectory;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdminMemberDirectory {

    /**
     * Empty by default, so a missing key yields an empty list rather than null.
     */
    @SerializedName("user_societies")
    public ArrayList<AdminUserSociety> userSocieties = new ArrayList<>();

    public ArrayList<AdminUserSociety> getUserSocieties() {
        return this.userSocieties;
    }

    public void setUserSocieties(ArrayList<AdminUserSociety> userSocieties) {
        this.userSocieties = userSocieties;
    }

}
