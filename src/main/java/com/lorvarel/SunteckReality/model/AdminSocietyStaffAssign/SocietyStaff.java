package com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign;

import d.f.d.b0.b_2;

/**
 * A staff member of the society as returned by the staff search and the staff workings lists.
 */
public class SocietyStaff {

    @b_2("id")
    public Integer id;
    @b_2("first_name")
    public String firstName;
    @b_2("last_name")
    public String lastName;
    @b_2("mobile")
    public String mobile;
    @b_2("work_type")
    public String workType;
    @b_2("staff_type")
    public String staffType;
    @b_2("document")
    public String document;
    @b_2("average_rating")
    public String averageRating;
    @b_2("active")
    public Integer active;
    @b_2("is_blocked")
    public Boolean isBlocked;

    public Integer getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWorkType() {
        return workType;
    }

    public String getStaffType() {
        return staffType;
    }

    public String getDocument() {
        return document;
    }

    public String getAverageRating() {
        return averageRating;
    }

    public Integer getActive() {
        return active;
    }

    public Boolean getIsBlocked() {
        return isBlocked != null && isBlocked;
    }
}
