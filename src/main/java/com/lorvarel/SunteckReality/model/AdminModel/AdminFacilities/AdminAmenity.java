package com.lorvarel.SunteckReality.model.AdminModel.AdminFacilities;

import d.f.d.b0.b_2;

/**
 * One amenity with its cost and flags. Every numeric field reads 0 when never set.
 */
public class AdminAmenity {

    @b_2("id")
    public int id;
    @b_2("name")
    public String name;
    @b_2("url")
    public String url;
    /**
     * cost is a double and is read together with costType.
     */
    @b_2("cost")
    public double cost;
    @b_2("cost_type")
    public String costType;
    @b_2("description")
    public String description;
    @b_2("society_id")
    public int societyId;
    /**
     * chargeable and active are ints, not booleans. An unset field also reads 0, so 0 cannot tell
     * an explicit value from a missing one.
     */
    @b_2("chargeable")
    public int chargeable;
    @b_2("active")
    public int active;

    public int getActive() {
        return active;
    }

    public int getChargeable() {
        return chargeable;
    }

    public double getCost() {
        return cost;
    }

    public String getCostType() {
        return costType;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSocietyId() {
        return societyId;
    }

    public String getUrl() {
        return url;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setChargeable(int chargeable) {
        this.chargeable = chargeable;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
