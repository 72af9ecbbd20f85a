package com.lorvarel.SunteckReality.model.AdminModel.AdminFacilities.Booked;

import d.f.d.b0.b_2;

/**
 * Plain holder with public fields and matching accessors. A field can be changed either directly
 * or through its setter, and no setter checks the value it stores.
 */
public class Amenity {

/**
 * The int fields read 0 when never assigned, so 0 cannot be told apart from an absent value. The
 * String fields read null instead.
 */
@b_2("active")
public int active;
@b_2("chargeable")
public int chargeable;
@b_2("cost")
public int cost;
@b_2("cost_type")
public String costType;
@b_2("created_at")
public String createdAt;
@b_2("description")
public String description;
@b_2("id")
public int id;
@b_2("name")
public String name;
@b_2("society_id")
public int societyId;
@b_2("updated_at")
public String updatedAt;

public int getActive() {
return active;
}

public void setActive(int active) {
this.active = active;
}

public int getChargeable() {
return chargeable;
}

public void setChargeable(int chargeable) {
this.chargeable = chargeable;
}

public int getCost() {
return cost;
}

public void setCost(int cost) {
this.cost = cost;
}

public String getCostType() {
return costType;
}

public void setCostType(String costType) {
this.costType = costType;
}

public String getCreatedAt() {
return createdAt;
}

public void setCreatedAt(String createdAt) {
this.createdAt = createdAt;
}

public String getDescription() {
return description;
}

public void setDescription(String description) {
this.description = description;
}

public int getId() {
return id;
}

public void setId(int id) {
this.id = id;
}

public String getName() {
return name;
}

public void setName(String name) {
this.name = name;
}

public int getSocietyId() {
return societyId;
}

public void setSocietyId(int societyId) {
this.societyId = societyId;
}

public String getUpdatedAt() {
return updatedAt;
}

public void setUpdatedAt(String updatedAt) {
this.updatedAt = updatedAt;
}

}
