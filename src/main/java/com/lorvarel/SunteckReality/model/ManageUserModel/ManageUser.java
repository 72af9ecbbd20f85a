/*
 * Gson model for one page of a user-society listing: a list of UserSociety entries plus paging
 * numbers, each filled from the JSON key named in its annotation.
 */
package com.lorvarel.SunteckReality.model.ManageUserModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManageUser {

@SerializedName("user_societies")
public List<UserSociety> userSocieties = null;
@SerializedName("current_page")
public Integer currentPage;
@SerializedName("count")
public Integer count;
@SerializedName("pages")
public Object pages;

public List<UserSociety> getUserSocieties() {
return userSocieties;
}

public void setUserSocieties(List<UserSociety> userSocieties) {
this.userSocieties = userSocieties;
}

public Integer getCurrentPage() {
return currentPage;
}

public void setCurrentPage(Integer currentPage) {
this.currentPage = currentPage;
}

public Integer getCount() {
return count;
}

public void setCount(Integer count) {
this.count = count;
}

public Object getPages() {
return pages;
}

public void setPages(Object pages) {
this.pages = pages;
}

}
