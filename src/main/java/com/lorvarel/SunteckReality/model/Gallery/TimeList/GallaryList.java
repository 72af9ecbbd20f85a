package com.lorvarel.SunteckReality.model.Gallery.TimeList;

import java.util.ArrayList;

import d.f.d.b0.b_2;

/**
 * The date-wise gallery reply (galleries/datewise.json): one entry per day.
 */
public class GallaryList {

    @b_2("galleries")
    public ArrayList<Gallery> galleries = new ArrayList<>();

    public ArrayList<Gallery> getGalleries() {
        return galleries;
    }
}
