package com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign;

/**
 * One work type of the staff form (staff_type entries of the reply): id and name.
 */
public class WorkType {

    public int id;
    public String name;

    public WorkType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
