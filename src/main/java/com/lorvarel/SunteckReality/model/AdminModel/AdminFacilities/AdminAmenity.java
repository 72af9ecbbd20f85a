/*
 * Describes one amenity of a society as returned in JSON: its id, name and url, a cost with its
 * cost type, a description, the owning society id, and two int fields, chargeable and active. Gson
 * fills it through the implicit no-argument constructor, and the accessors read and write the
 * public fields unchanged.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminFacilities;

import com.google.gson.annotations.SerializedName;

public class AdminAmenity {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public String url;
    /**
     * Stored as a double, so fractional amounts are kept with binary floating-point rounding. A
     * JSON string that is not numeric fails to parse.
     */
    @SerializedName("cost")
    public double cost;
    @SerializedName("cost_type")
    public String costType;
    @SerializedName("description")
    public String description;
    @SerializedName("society_id")
    public int societyId;
    /**
     * chargeable and active are ints, so the JSON must send numbers for them; a JSON true or false
     * in either field would make Gson throw.
     */
    @SerializedName("chargeable")
    public int chargeable;
    @SerializedName("active")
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
