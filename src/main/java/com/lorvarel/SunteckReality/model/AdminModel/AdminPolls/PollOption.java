/*
 * Holds one option of a poll as Gson maps it from JSON. Poll keeps a list of these, and pollId
 * repeats the owning poll's id as a plain number with no check that they match.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminPolls;

import com.google.gson.annotations.SerializedName;

public class PollOption {

/**
 * Object-typed, so it holds a String, Double, Boolean or null depending on the JSON value, and
 * needs a type check before use.
 */
@SerializedName("active")
public Object active;
/**
 * canVote and hasVoted are kept as strings, not booleans, so any test on them works on the text as
 * sent.
 */
@SerializedName("can_vote")
public String canVote;
@SerializedName("created_at")
public String createdAt;
@SerializedName("has_voted")
public String hasVoted;
@SerializedName("id")
public int id;
@SerializedName("is_deleted")
public Object isDeleted;
@SerializedName("name")
public String name;
@SerializedName("poll_id")
public int pollId;
@SerializedName("updated_at")
public String updatedAt;
/**
 * Integer share as sent; nothing here derives it from totalVotes in Poll, and a missing key reads
 * as 0.
 */
@SerializedName("vote_share")
public int voteShare;

public Object getActive() {
return active;
}

public void setActive(Object active) {
this.active = active;
}

public String getCanVote() {
return canVote;
}

public void setCanVote(String canVote) {
this.canVote = canVote;
}

public String getCreatedAt() {
return createdAt;
}

public void setCreatedAt(String createdAt) {
this.createdAt = createdAt;
}

public String getHasVoted() {
return hasVoted;
}

public void setHasVoted(String hasVoted) {
this.hasVoted = hasVoted;
}

public int getId() {
return id;
}

public void setId(int id) {
this.id = id;
}

public Object getIsDeleted() {
return isDeleted;
}

public void setIsDeleted(Object isDeleted) {
this.isDeleted = isDeleted;
}

public String getName() {
return name;
}

public void setName(String name) {
this.name = name;
}

public int getPollId() {
return pollId;
}

public void setPollId(int pollId) {
this.pollId = pollId;
}

public String getUpdatedAt() {
return updatedAt;
}

public void setUpdatedAt(String updatedAt) {
this.updatedAt = updatedAt;
}

public int getVoteShare() {
return voteShare;
}

public void setVoteShare(int voteShare) {
this.voteShare = voteShare;
}

}
