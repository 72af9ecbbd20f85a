package com.lorvarel.SunteckReality.model.UserModule;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The issue-type reply of the complaint form: a "data" list of id/name pairs.
 */
public class RelationToData {

    @SerializedName("data")
    public ArrayList<Item> data = new ArrayList<Item>();

    public ArrayList<Item> getData() {
        return data;
    }

    /**
     * One issue type.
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
