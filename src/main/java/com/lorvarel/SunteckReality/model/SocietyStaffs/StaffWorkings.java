package com.lorvarel.SunteckReality.model.SocietyStaffs;

import d.f.d.b0.b_2;

import java.util.List;

/**
 * Staff record with nested ratings, flat links and helpdesk hours.
 */
public class StaffWorkings {

@b_2("id")
public Integer id;
/**
 * Object-typed fields may hold a value of any type, so check with instanceof before casting.
 */
@b_2("user_id")
public Object userId;
@b_2("soc_staff_id")
public Object socStaffId;
@b_2("type_id")
public Integer typeId;
@b_2("staff_type")
public String staffType;
@b_2("first_name")
public String firstName;
@b_2("last_name")
public String lastName;
@b_2("mobile")
public String mobile;
/**
 * Dates and times are kept as unparsed strings.
 */
@b_2("valid_from")
public String validFrom;
@b_2("expiry")
public String expiry;
@b_2("active")
public Object active;
/**
 * expiresIn and expiresInHash are set independently, and nothing keeps them consistent.
 */
@b_2("expires_in")
public String expiresIn;
@b_2("expires_in_hash")
public ExpiresInHash expiresInHash;
@b_2("work_type")
public String workType;
@b_2("email")
public Object email;
@b_2("society_id")
public Integer societyId;
@b_2("document")
public String document;
@b_2("creator")
public String creator;
@b_2("created_at")
public String createdAt;
@b_2("updated_at")
public String updatedAt;
@b_2("average_rating")
public Integer averageRating;
@b_2("status")
public Object status;
@b_2("is_blocked")
public Object isBlocked;
@b_2("blocked_on")
public Object blockedOn;
@b_2("blocked_by")
public Object blockedBy;
@b_2("block_reason")
public Object blockReason;
/**
 * All three lists start as null, not empty, so callers must check for null before iterating.
 */
@b_2("ratings")
public List<Rating> ratings = null;
@b_2("staff_workings")
public List<StaffWorking> staffWorkings = null;
@b_2("helpdesk_operations")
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

public List<Rating> getRatings() {
return ratings;
}

/**
 * The list setters store the given reference, so later changes to the caller's list show through
 * here.
 */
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
