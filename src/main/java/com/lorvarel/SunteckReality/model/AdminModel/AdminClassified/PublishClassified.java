package com.lorvarel.SunteckReality.model.AdminModel.AdminClassified;

import d.f.d.b0.b_2;

import java.util.ArrayList;

/**
 * Holds the "classifieds" list. It starts as an empty list, so callers can iterate it before
 * anything assigns it.
 */
public class PublishClassified {

    @b_2("classifieds")
    public ArrayList<Classifieds> classifieds = new ArrayList<>();

    public ArrayList<Classifieds> getClassifieds() {
        return classifieds;
    }

    public void setClassifieds(ArrayList<Classifieds> classifieds) {
        this.classifieds = classifieds;
    }
}
