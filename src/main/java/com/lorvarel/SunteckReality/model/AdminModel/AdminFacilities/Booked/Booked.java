/*
 * Describes one amenity booking as Gson maps it from JSON, tying the booking's own fields to a
 * nested Amenity and a nested User. The facility_id and user_id numbers sit beside those nested
 * objects as separate fields, and nothing here checks that they agree. Accessors simply read or
 * replace the public fields.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminFacilities.Booked;

import com.lorvarel.SunteckReality.model.userGroupMain.User;

import com.google.gson.annotations.SerializedName;

public class Booked {

/**
 * Filled by Gson from the nested amenity object; it stays null when the key is absent or null.
 */
@SerializedName("amenity")
public Amenity amenity;
/**
 * Fields typed Object take whatever Gson's default Object handling builds from the JSON value: a
 * String, a Double for any number, a Boolean, a map, a list, or null. Callers must therefore check
 * the runtime type before casting.
 */
@SerializedName("approve")
public Object approve;
@SerializedName("book_duration")
public Object bookDuration;
@SerializedName("book_purpose")
public String bookPurpose;
@SerializedName("canceled_by")
public Object canceledBy;
@SerializedName("canceler_id")
public Object cancelerId;
@SerializedName("comment")
public Object comment;
@SerializedName("created_at")
public String createdAt;
/**
 * Start and end dates stay as raw strings; nothing here parses them or checks their order.
 */
@SerializedName("enddate")
public String enddate;
/**
 * Primitive ints here read as 0 when the key is missing or null.
 */
@SerializedName("facility_id")
public int facilityId;
@SerializedName("flat")
public String flat;
@SerializedName("id")
public int id;
@SerializedName("person_no")
public int personNo;
@SerializedName("society_id")
public int societyId;
@SerializedName("startdate")
public String startdate;
@SerializedName("status")
public String status;
/**
 * Comes from the nested user object and is independent of userId below; replacing one through a
 * setter leaves the other as it was.
 */
@SerializedName("user")
public User user;
@SerializedName("user_id")
public int userId;

public Amenity getAmenity() {
return amenity;
}

public void setAmenity(Amenity amenity) {
this.amenity = amenity;
}

public Object getApprove() {
return approve;
}

public void setApprove(Object approve) {
this.approve = approve;
}

public Object getBookDuration() {
return bookDuration;
}

public void setBookDuration(Object bookDuration) {
this.bookDuration = bookDuration;
}

public String getBookPurpose() {
return bookPurpose;
}

public void setBookPurpose(String bookPurpose) {
this.bookPurpose = bookPurpose;
}

public Object getCanceledBy() {
return canceledBy;
}

public void setCanceledBy(Object canceledBy) {
this.canceledBy = canceledBy;
}

public Object getCancelerId() {
return cancelerId;
}

public void setCancelerId(Object cancelerId) {
this.cancelerId = cancelerId;
}

public Object getComment() {
return comment;
}

public void setComment(Object comment) {
this.comment = comment;
}

public String getCreatedAt() {
return createdAt;
}

public void setCreatedAt(String createdAt) {
this.createdAt = createdAt;
}

public String getEnddate() {
return enddate;
}

public void setEnddate(String enddate) {
this.enddate = enddate;
}

public int getFacilityId() {
return facilityId;
}

public void setFacilityId(int facilityId) {
this.facilityId = facilityId;
}

public String getFlat() {
return flat;
}

public void setFlat(String flat) {
this.flat = flat;
}

public int getId() {
return id;
}

public void setId(int id) {
this.id = id;
}

public int getPersonNo() {
return personNo;
}

public void setPersonNo(int personNo) {
this.personNo = personNo;
}

public int getSocietyId() {
return societyId;
}

public void setSocietyId(int societyId) {
this.societyId = societyId;
}

public String getStartdate() {
return startdate;
}

public void setStartdate(String startdate) {
this.startdate = startdate;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}

public User getUser() {
return user;
}

public void setUser(User user) {
this.user = user;
}

public int getUserId() {
return userId;
}

public void setUserId(int userId) {
this.userId = userId;
}

}
