package com.lorvarel.SunteckReality.model.OSR.SetupSubCategory;

import d.f.d.b0.b_2;

/** A sub-category of a concierge (OSR) service. */
public class OsrSubCategory {
    @b_2("id")
    public Integer id;
    @b_2("name")
    public String name;
    @b_2("osr_category_id")
    public Integer osrCategoryId;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getOsrCategoryId() {
        return osrCategoryId;
    }
}
