package com.lorvarel.SunteckReality.model.AdminModel.AdminPolls;

import d.f.d.b0.b_2;

/**
 * One option of a poll, linked to it by pollId, which reads 0 when unset.
 */
public class PollOption {

@b_2("active")
public Object active;
/**
 * canVote and hasVoted are Strings, not booleans. Checks on them compare text, and either one may
 * be null.
 */
@b_2("can_vote")
public String canVote;
@b_2("created_at")
public String createdAt;
@b_2("has_voted")
public String hasVoted;
@b_2("id")
public int id;
@b_2("is_deleted")
public Object isDeleted;
@b_2("name")
public String name;
@b_2("poll_id")
public int pollId;
@b_2("updated_at")
public String updatedAt;
/**
 * Stored as a plain int, and no range is enforced here.
 */
@b_2("vote_share")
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
