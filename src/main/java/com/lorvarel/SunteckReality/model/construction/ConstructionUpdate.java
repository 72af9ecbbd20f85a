package com.lorvarel.SunteckReality.model.construction;

import java.util.ArrayList;

import d.f.d.b0.b_2;

/**
 * One construction update: text, audience (shared 0 all, 1 groups, 2 individuals), status and
 * attachments.
 */
public class ConstructionUpdate {

    @b_2("id")
    public int id;
    @b_2("title")
    public String title;
    @b_2("description")
    public String description;
    @b_2("created_at")
    public String createdAt;
    @b_2("shared")
    public int shared;
    @b_2("status")
    public String status;
    @b_2("group_id")
    public ArrayList<String> groupId = new ArrayList<>();
    @b_2("group_members")
    public ArrayList<GroupMember> groupMembers = new ArrayList<>();
    @b_2("construction_attachments")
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
        @b_2("id")
        public Integer id;

        public Integer getId() {
            return id;
        }
    }
}
