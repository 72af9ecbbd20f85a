package com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The staff types reply of the staff form.
 */
public class StaffType {

    @SerializedName("staff_types")
    public List<Object> staffTypes;

    public List<Object> getStaffTypes() {
        return staffTypes;
    }
}
