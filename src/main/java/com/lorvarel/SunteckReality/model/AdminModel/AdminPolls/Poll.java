/*
 * Holds one poll as Gson maps it from JSON, with its options in a list of PollOption and its
 * creator as a nested User. The totalVotes count is stored as sent beside the options and is not
 * summed from them here. Accessors read or replace the public fields directly, with no call order
 * required.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminPolls;

import com.lorvarel.SunteckReality.model.userGroupMain.User;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Poll {

/**
 * Object-typed fields take whatever Gson's default handling yields for the value: a String, a
 * Double for numbers, a Boolean, a map, a list, or null. So start, end and subject arrive untyped
 * and need a runtime type check before use.
 */
@SerializedName("active")
public Object active;
@SerializedName("canceled_by")
public Object canceledBy;
@SerializedName("canceler_id")
public Object cancelerId;
@SerializedName("comment")
public Object comment;
@SerializedName("created_at")
public String createdAt;
@SerializedName("end")
public Object end;
@SerializedName("flat")
public String flat;
@SerializedName("id")
public int id;
/**
 * Empty by default, so an absent key still gives a usable list; a JSON null sets it to null.
 */
@SerializedName("poll_options")
public ArrayList<PollOption> pollOptions = new ArrayList<PollOption>();
/**
 * Primitive ints such as publish and totalVotes read 0 when the key is missing or null.
 */
@SerializedName("publish")
public int publish;
@SerializedName("society_id")
public int societyId;
@SerializedName("start")
public Object start;
@SerializedName("status")
public String status;
@SerializedName("subject")
public Object subject;
@SerializedName("total_votes")
public int totalVotes;
/**
 * Independent of userId; nothing keeps the nested user and the numeric id in step.
 */
@SerializedName("user")
public User user;
@SerializedName("user_id")
public int userId;

public Object getActive() {
return active;
}

public void setActive(Object active) {
this.active = active;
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

public Object getEnd() {
return end;
}

public void setEnd(Object end) {
this.end = end;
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

public ArrayList<PollOption> getPollOptions() {
return pollOptions;
}

public void setPollOptions(ArrayList<PollOption> pollOptions) {
this.pollOptions = pollOptions;
}

public int getPublish() {
return publish;
}

public void setPublish(int publish) {
this.publish = publish;
}

public int getSocietyId() {
return societyId;
}

public void setSocietyId(int societyId) {
this.societyId = societyId;
}

public Object getStart() {
return start;
}

public void setStart(Object start) {
this.start = start;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}

public Object getSubject() {
return subject;
}

public void setSubject(Object subject) {
this.subject = subject;
}

public int getTotalVotes() {
return totalVotes;
}

public void setTotalVotes(int totalVotes) {
this.totalVotes = totalVotes;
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
