/*
 * Holds one document entry that GatekeeperAdminModel lists, read by Gson from JSON under each
 * SerializedName key. The document, relation and relationId values are stored as given, with
 * nothing checked here.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminGatekeeper;

import com.google.gson.annotations.SerializedName;

public class GateKeeperDocument {

@SerializedName("document")
public String document;
@SerializedName("id")
public int id;
@SerializedName("relation")
public String relation;
@SerializedName("relation_id")
public int relationId;

public String getDocument() {
return document;
}

public void setDocument(String document) {
this.document = document;
}

public int getId() {
return id;
}

public void setId(int id) {
this.id = id;
}

public String getRelation() {
return relation;
}

public void setRelation(String relation) {
this.relation = relation;
}

public int getRelationId() {
return relationId;
}

public void setRelationId(int relationId) {
this.relationId = relationId;
}

}
