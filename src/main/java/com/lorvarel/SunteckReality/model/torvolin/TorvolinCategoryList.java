package com.lorvarel.SunteckReality.model.torvolin;

import java.util.ArrayList;

import d.f.d.b0.b_2;

/**
 * The torvolin categories reply (torvolin_categories.json).
 */
public class TorvolinCategoryList {

    @b_2("torvolin_categories")
    public ArrayList<TorvolinCategory> torvolinCategories = new ArrayList<>();

    public ArrayList<TorvolinCategory> getTorvolinCategories() {
        return torvolinCategories;
    }

    /**
     * One category with its fee amount.
     */
    public static class TorvolinCategory {
        @b_2("id")
        public Integer id;
        @b_2("name")
        public String name;
        @b_2("amount")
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
