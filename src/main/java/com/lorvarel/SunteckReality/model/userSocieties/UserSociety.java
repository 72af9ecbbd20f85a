/*
 * Holds one page of user_societies results as Gson maps it from JSON. count and currentPage are
 * numbers, pages is untyped, and userSocieties is the list of UserSocieties entries.
 */
package com.lorvarel.SunteckReality.model.userSocieties;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserSociety {

    @SerializedName("count")
    public Integer count;
    @SerializedName("current_page")
    public Integer currentPage;
    @SerializedName("pages")
    public Object pages;
    /**
     * Starts as null and stays null when the JSON omits user_societies, so iterate only after a
     * null check; an empty JSON array gives an empty list instead.
     */
    @SerializedName("user_societies")
    public ArrayList<UserSocieties> userSocieties = null;

    public Integer getCount() {
        return count;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Object getPages() {
        return pages;
    }

    public ArrayList<UserSocieties> getUserSocieties() {
        return userSocieties;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setPages(Object pages) {
        this.pages = pages;
    }

    public void setUserSocieties(ArrayList<UserSocieties> userSocieties) {
        this.userSocieties = userSocieties;
    }
}
