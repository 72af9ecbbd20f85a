/*
 * Gson fills the "classifieds" JSON array into a list of Classifieds; the list starts empty, so a
 * reply without that key leaves it empty rather than null.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminClassified;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PublishClassified {

    @SerializedName("classifieds")
    public ArrayList<Classifieds> classifieds = new ArrayList<>();

    public ArrayList<Classifieds> getClassifieds() {
        return classifieds;
    }

    public void setClassifieds(ArrayList<Classifieds> classifieds) {
        this.classifieds = classifieds;
    }
}
