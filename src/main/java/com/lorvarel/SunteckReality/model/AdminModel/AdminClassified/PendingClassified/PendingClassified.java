/*
 * Gson fills the "classifieds" JSON array into a list of AdminClassified; the list starts empty,
 * so a reply without that key leaves it empty rather than null.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminClassified.PendingClassified;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PendingClassified {

    @SerializedName("classifieds")
    public ArrayList<AdminClassified> classifieds = new ArrayList<>();

    public ArrayList<AdminClassified> getClassifieds() {
        return classifieds;
    }

    public void setClassifieds(ArrayList<AdminClassified> classifieds) {
        this.classifieds = classifieds;
    }
}
