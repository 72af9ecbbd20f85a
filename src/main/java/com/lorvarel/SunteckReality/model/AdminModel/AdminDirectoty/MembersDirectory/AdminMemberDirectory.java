package com.lorvarel.SunteckReality.model.AdminModel.AdminDirectoty.MembersDirectory;

import d.f.d.b0.b_2;

import java.util.ArrayList;

public class AdminMemberDirectory {

    @b_2("user_societies")
    public ArrayList<AdminUserSociety> userSocieties = new ArrayList<>();

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public ArrayList<AdminUserSociety> getUserSocieties() {
        return this.userSocieties;
    }

    public void setUserSocieties(ArrayList<AdminUserSociety> userSocieties) {
        this.userSocieties = userSocieties;
    }

}
