package com.lorvarel.SunteckReality.model.UserModule;

import d.f.d.b0.b_2;

import java.util.ArrayList;

/**
 * The issue-type reply of the complaint form: a "data" list of id/name pairs.
 */
public class RelationToData {

    @b_2("data")
    public ArrayList<Item> data = new ArrayList<Item>();

    public ArrayList<Item> getData() {
        return data;
    }

    /**
     * One issue type.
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
