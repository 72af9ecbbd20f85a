/*
 * Holds one document entry attached to a notice in the publish-notice response. Gson fills each
 * public field from the JSON key named in its SerializedName, and the getters and setters only
 * read and replace those fields.
 */
package com.lorvarel.SunteckReality.model.AdminModel.Notice.PublishNotice;

import com.google.gson.annotations.SerializedName;

public class AdminNoticeDocument {
    public AdminNoticeDocument() {
    }

    @SerializedName("id")
    public int id;
    @SerializedName("relation")
    public String relation;
    /**
     * relation_id is read as an int, so a missing key leaves it at 0.
     */
    @SerializedName("relation_id")
    public int relationId;
    @SerializedName("document")
    public String document;
    @SerializedName("doctype")
    public String doctype;

    public String getDoctype() {
        return doctype;
    }

    public String getDocument() {
        return document;
    }

    public int getId() {
        return id;
    }

    public String getRelation() {
        return relation;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }
}
