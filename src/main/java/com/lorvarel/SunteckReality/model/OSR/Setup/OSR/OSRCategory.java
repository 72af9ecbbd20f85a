package com.lorvarel.SunteckReality.model.OSR.Setup.OSR;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The OSR setup reply: the service categories and the appointment statuses, each a list of
 * id/name pairs.
 */
public class OSRCategory {

    @SerializedName("osr_categories")
    public ArrayList<Item> osrCategories = new ArrayList<Item>();
    @SerializedName("osr_statuses")
    public ArrayList<Item> osrStatuses = new ArrayList<Item>();

    public ArrayList<Item> getOsrCategories() {
        return osrCategories;
    }

    public ArrayList<Item> getOsrStatuses() {
        return osrStatuses;
    }

    /**
     * One category or status.
     */
    public static class Item {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
