/*
 * Holds one sub-category that Gson maps from JSON, linked to its parent category by osrCategoryId.
 */
package com.lorvarel.SunteckReality.model.OSR.SetupSubCategory;

import com.google.gson.annotations.SerializedName;

/** A sub-category of a concierge (OSR) service. */
public class OsrSubCategory {
    /**
     * Boxed Integer, so an absent id stays null instead of 0, and unboxing it unchecked throws.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("osr_category_id")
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
