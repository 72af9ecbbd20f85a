package com.lorvarel.SunteckReality.model.torvolin;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The torvolin categories reply (torvolin_categories.json).
 */
public class TorvolinCategoryList {

    @SerializedName("torvolin_categories")
    public ArrayList<TorvolinCategory> torvolinCategories = new ArrayList<>();

    public ArrayList<TorvolinCategory> getTorvolinCategories() {
        return torvolinCategories;
    }

    /**
     * One category with its fee amount.
     */
    public static class TorvolinCategory {
        @SerializedName("id")
        public Integer id;
        @SerializedName("name")
        public String name;
        @SerializedName("amount")
        public Integer amount;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getAmount() {
            return amount;
        }
    }
}
