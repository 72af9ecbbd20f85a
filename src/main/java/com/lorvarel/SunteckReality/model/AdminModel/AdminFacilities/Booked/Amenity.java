/*
 * Holds one amenity record that Gson builds from JSON. Each field takes the value under the key in
 * its SerializedName, and Booked embeds one of these under its amenity key. Getters and setters
 * read or replace the public fields directly, so both ways of access see the same state and no
 * call order matters.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminFacilities.Booked;

import com.google.gson.annotations.SerializedName;

public class Amenity {

/**
 * The flag-like and numeric fields are primitive int, so a key that is absent or null in the JSON
 * leaves 0, which cannot be told apart from a 0 that was actually sent.
 */
@SerializedName("active")
public int active;
@SerializedName("chargeable")
public int chargeable;
@SerializedName("cost")
public int cost;
@SerializedName("cost_type")
public String costType;
/**
 * The timestamps stay as raw strings; nothing here parses them.
 */
@SerializedName("created_at")
public String createdAt;
@SerializedName("description")
public String description;
@SerializedName("id")
public int id;
@SerializedName("name")
public String name;
@SerializedName("society_id")
public int societyId;
@SerializedName("updated_at")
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
