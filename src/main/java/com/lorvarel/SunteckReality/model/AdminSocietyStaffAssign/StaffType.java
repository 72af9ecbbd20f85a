package com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign;

import java.util.List;

import d.f.d.b0.b_2;

/**
 * The staff types reply of the staff form.
 */
public class StaffType {

    @b_2("staff_types")
    public List<Object> staffTypes;

    public List<Object> getStaffTypes() {
        return staffTypes;
    }
}
