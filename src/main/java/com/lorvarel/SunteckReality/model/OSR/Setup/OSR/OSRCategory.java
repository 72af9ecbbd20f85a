package com.lorvarel.SunteckReality.model.OSR.Setup.OSR;

import d.f.d.b0.b_2;

import java.util.ArrayList;

/**
 * The OSR setup reply: the service categories and the appointment statuses, each a list of
 * id/name pairs.
 */
public class OSRCategory {

    @b_2("osr_categories")
    public ArrayList<Item> osrCategories = new ArrayList<Item>();
    @b_2("osr_statuses")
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
        @b_2("id")
        public int id;
        @b_2("name")
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
