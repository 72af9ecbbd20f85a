/*
 * Holds one construction update as Gson maps it from JSON, with three nested lists: group ids,
 * shared members and attachments. Each list starts empty, so a reply without that key yields an
 * empty list rather than null. The class itself is not Parcelable, though its attachment type is.
 */
package com.lorvarel.SunteckReality.model.construction;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * One construction update: text, audience (shared 0 all, 1 groups, 2 individuals), status and
 * attachments.
 */
public class ConstructionUpdate {

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("created_at")
    public String createdAt;
    /**
     * An audience code as described on the class. Because it is a primitive int, a missing key
     * reads as 0, which is the same value as sharing with all.
     */
    @SerializedName("shared")
    public int shared;
    @SerializedName("status")
    public String status;
    /**
     * Group ids arrive as strings, unlike the Integer ids of GroupMember.
     */
    @SerializedName("group_id")
    public ArrayList<String> groupId = new ArrayList<>();
    @SerializedName("group_members")
    public ArrayList<GroupMember> groupMembers = new ArrayList<>();
    @SerializedName("construction_attachments")
    public ArrayList<ConstructionDocument> constructionAttachments = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getShared() {
        return shared;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<String> getGroupId() {
        return groupId;
    }

    public ArrayList<GroupMember> getGroupMembers() {
        return groupMembers;
    }

    public ArrayList<ConstructionDocument> getConstructionAttachments() {
        return constructionAttachments;
    }

    /**
     * One member an update is shared with.
     */
    public static class GroupMember {
        /**
         * Boxed so that a member without an id stays null.
         */
        @SerializedName("id")
        public Integer id;

        public Integer getId() {
            return id;
        }
    }
}
