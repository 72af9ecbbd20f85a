/*
 * Maps one staff JSON object onto public fields through Gson key names. Every field is a boxed
 * type, so a key that is missing or JSON null leaves the field null. Only getIsBlocked turns null
 * into a plain value; every other getter hands the raw field back.
 */
package com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign;

import com.google.gson.annotations.SerializedName;

/**
 * A staff member of the society as returned by the staff search and the staff workings lists.
 */
public class SocietyStaff {

    @SerializedName("id")
    public Integer id;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("work_type")
    public String workType;
    @SerializedName("staff_type")
    public String staffType;
    @SerializedName("document")
    public String document;
    @SerializedName("average_rating")
    public String averageRating;
    /**
     * Integer, not int, so an absent "active" stays null; unboxing getActive() then throws.
     */
    @SerializedName("active")
    public Integer active;
    /**
     * Null when "is_blocked" is missing or JSON null; getIsBlocked handles that case.
     */
    @SerializedName("is_blocked")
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

    /**
     * Maps null to false, so callers can unbox the result safely: null gives false, TRUE gives
     * true and FALSE gives false.
     */
    public Boolean getIsBlocked() {
        return isBlocked != null && isBlocked;
    }
}
