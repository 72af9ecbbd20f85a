package com.lorvarel.SunteckReality.model.AdminModel.AdminClassified.PendingClassified;

import d.f.d.b0.b_2;

import java.util.ArrayList;

/**
 * Same shape as PublishClassified but holds AdminClassified items. The list starts empty and is
 * not null at construction.
 */
public class PendingClassified {

    @b_2("classifieds")
    public ArrayList<AdminClassified> classifieds = new ArrayList<>();

    public ArrayList<AdminClassified> getClassifieds() {
        return classifieds;
    }

    public void setClassifieds(ArrayList<AdminClassified> classifieds) {
        this.classifieds = classifieds;
    }
}
