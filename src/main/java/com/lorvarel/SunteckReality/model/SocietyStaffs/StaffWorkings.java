/*
 * Holds one staff record as Gson reads it: identity and contact fields, a validity window, an
 * expiry given both as a string and as an ExpiresInHash, and three nested lists of ratings, flat
 * assignments and helpdesk hours. Fields declared as Object take whatever type the JSON value has,
 * so callers must check the type before casting. The list fields start null and stay null when
 * their keys are absent. Unlike the Parcelable models, this class has no parcel form and is only
 * populated by deserialization.
 */
package com.lorvarel.SunteckReality.model.SocietyStaffs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaffWorkings {

@SerializedName("id")
public Integer id;
/**
 * Gson's default handling of Object fields turns a JSON number into a Double, so an id of 42
 * arrives as 42.0 and casting it to Integer throws ClassCastException; a string arrives as String,
 * and JSON null as null.
 */
@SerializedName("user_id")
public Object userId;
@SerializedName("soc_staff_id")
public Object socStaffId;
@SerializedName("type_id")
public Integer typeId;
@SerializedName("staff_type")
public String staffType;
@SerializedName("first_name")
public String firstName;
@SerializedName("last_name")
public String lastName;
@SerializedName("mobile")
public String mobile;
/**
 * validFrom and expiry are kept as raw strings; no date parsing or comparison happens in this
 * class.
 */
@SerializedName("valid_from")
public String validFrom;
@SerializedName("expiry")
public String expiry;
@SerializedName("active")
public Object active;
/**
 * The plain expiresIn string and the structured expiresInHash are filled independently from
 * separate keys, so either one can be present without the other.
 */
@SerializedName("expires_in")
public String expiresIn;
@SerializedName("expires_in_hash")
public ExpiresInHash expiresInHash;
@SerializedName("work_type")
public String workType;
@SerializedName("email")
public Object email;
@SerializedName("society_id")
public Integer societyId;
@SerializedName("document")
public String document;
@SerializedName("creator")
public String creator;
@SerializedName("created_at")
public String createdAt;
@SerializedName("updated_at")
public String updatedAt;
/**
 * Gson reads this with an integer parser, so a whole number such as 4 works, while a fractional
 * value such as 4.5 makes deserialization fail with a JsonSyntaxException.
 */
@SerializedName("average_rating")
public Integer averageRating;
@SerializedName("status")
public Object status;
/**
 * As an Object, a JSON true arrives as Boolean while a 1 arrives as Double 1.0, so the two forms
 * need different checks.
 */
@SerializedName("is_blocked")
public Object isBlocked;
@SerializedName("blocked_on")
public Object blockedOn;
@SerializedName("blocked_by")
public Object blockedBy;
@SerializedName("block_reason")
public Object blockReason;
/**
 * Gson replaces this null only when the key is present: a JSON [] yields an empty list, while a
 * missing key leaves null, so calling size() without a null check can throw.
 */
@SerializedName("ratings")
public List<Rating> ratings = null;
@SerializedName("staff_workings")
public List<StaffWorking> staffWorkings = null;
@SerializedName("helpdesk_operations")
public List<HelpdeskOperation> helpdeskOperations = null;

public Integer getId() {
return id;
}

public void setId(Integer id) {
this.id = id;
}

public Object getUserId() {
return userId;
}

public void setUserId(Object userId) {
this.userId = userId;
}

public Object getSocStaffId() {
return socStaffId;
}

public void setSocStaffId(Object socStaffId) {
this.socStaffId = socStaffId;
}

public Integer getTypeId() {
return typeId;
}

public void setTypeId(Integer typeId) {
this.typeId = typeId;
}

public String getStaffType() {
return staffType;
}

public void setStaffType(String staffType) {
this.staffType = staffType;
}

public String getFirstName() {
return firstName;
}

public void setFirstName(String firstName) {
this.firstName = firstName;
}

public String getLastName() {
return lastName;
}

public void setLastName(String lastName) {
this.lastName = lastName;
}

public String getMobile() {
return mobile;
}

public void setMobile(String mobile) {
this.mobile = mobile;
}

public String getValidFrom() {
return validFrom;
}

public void setValidFrom(String validFrom) {
this.validFrom = validFrom;
}

public String getExpiry() {
return expiry;
}

public void setExpiry(String expiry) {
this.expiry = expiry;
}

public Object getActive() {
return active;
}

public void setActive(Object active) {
this.active = active;
}

public String getExpiresIn() {
return expiresIn;
}

public void setExpiresIn(String expiresIn) {
this.expiresIn = expiresIn;
}

public ExpiresInHash getExpiresInHash() {
return expiresInHash;
}

public void setExpiresInHash(ExpiresInHash expiresInHash) {
this.expiresInHash = expiresInHash;
}

public String getWorkType() {
return workType;
}

public void setWorkType(String workType) {
this.workType = workType;
}

public Object getEmail() {
return email;
}

public void setEmail(Object email) {
this.email = email;
}

public Integer getSocietyId() {
return societyId;
}

public void setSocietyId(Integer societyId) {
this.societyId = societyId;
}

public String getDocument() {
return document;
}

public void setDocument(String document) {
this.document = document;
}

public String getCreator() {
return creator;
}

public void setCreator(String creator) {
this.creator = creator;
}

public String getCreatedAt() {
return createdAt;
}

public void setCreatedAt(String createdAt) {
this.createdAt = createdAt;
}

public String getUpdatedAt() {
return updatedAt;
}

public void setUpdatedAt(String updatedAt) {
this.updatedAt = updatedAt;
}

public Integer getAverageRating() {
return averageRating;
}

public void setAverageRating(Integer averageRating) {
this.averageRating = averageRating;
}

public Object getStatus() {
return status;
}

public void setStatus(Object status) {
this.status = status;
}

public Object getIsBlocked() {
return isBlocked;
}

public void setIsBlocked(Object isBlocked) {
this.isBlocked = isBlocked;
}

public Object getBlockedOn() {
return blockedOn;
}

public void setBlockedOn(Object blockedOn) {
this.blockedOn = blockedOn;
}

public Object getBlockedBy() {
return blockedBy;
}

public void setBlockedBy(Object blockedBy) {
this.blockedBy = blockedBy;
}

public Object getBlockReason() {
return blockReason;
}

public void setBlockReason(Object blockReason) {
this.blockReason = blockReason;
}

/**
 * Returns the stored list itself rather than a copy, so a caller that changes it also changes this
 * object; the same holds for the other two list getters.
 */
public List<Rating> getRatings() {
return ratings;
}

public void setRatings(List<Rating> ratings) {
this.ratings = ratings;
}

public List<StaffWorking> getStaffWorkings() {
return staffWorkings;
}

public void setStaffWorkings(List<StaffWorking> staffWorkings) {
this.staffWorkings = staffWorkings;
}

public List<HelpdeskOperation> getHelpdeskOperations() {
return helpdeskOperations;
}

public void setHelpdeskOperations(List<HelpdeskOperation> helpdeskOperations) {
this.helpdeskOperations = helpdeskOperations;
}

}
