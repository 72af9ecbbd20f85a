package com.lorvarel.SunteckReality.model.ManageUserModel;

import d.f.d.b0.b_2;

import java.util.List;

/**
 * Holds one page of user societies with its paging counts. Any field may be null when absent, and
 * userSocieties starts null, so check it before iterating.
 */
public class ManageUser {

@b_2("user_societies")
public List<UserSociety> userSocieties = null;
@b_2("current_page")
public Integer currentPage;
@b_2("count")
public Integer count;
@b_2("pages")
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
