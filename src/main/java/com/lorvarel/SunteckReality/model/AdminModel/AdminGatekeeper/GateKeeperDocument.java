package com.lorvarel.SunteckReality.model.AdminModel.AdminGatekeeper;

import d.f.d.b0.b_2;

/**
 * One document entry. relation and relationId are stored exactly as given, and relationId reads 0
 * when never assigned.
 */
public class GateKeeperDocument {

@b_2("document")
public String document;
@b_2("id")
public int id;
@b_2("relation")
public String relation;
@b_2("relation_id")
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
