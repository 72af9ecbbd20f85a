/*
 * Describes one document attached to an account ledger entry, filled by Gson from JSON and passed
 * between Android components as a Parcelable. Both Integer fields may be null, so writeToParcel
 * puts a presence byte before each one, and the Parcel constructor reads that byte to decide
 * whether an int follows. Strings need no marker because Parcel.writeString and readString carry
 * null themselves. MyAccountLedger uses CREATOR to rebuild its documents list.
 */
package com.lorvarel.SunteckReality.model.AccountLedder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AccountLedgerDocument implements Parcelable {

    @SerializedName("id")
    public Integer id;
    @SerializedName("relation")
    public String relation;
    @SerializedName("relation_id")
    public Integer relationId;
    @SerializedName("doctype")
    public String doctype;
    @SerializedName("document")
    public String document;

    public AccountLedgerDocument(Parcel in) {
        // Byte 0 means id was null and no int follows; reading an int here anyway would consume
        // the relation string's data and misalign every later field.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        relation = in.readString();
        if (in.readByte() == 0) {
            relationId = null;
        } else {
            relationId = in.readInt();
        }
        doctype = in.readString();
        document = in.readString();
    }

    public static final Creator<AccountLedgerDocument> CREATOR = new Creator<AccountLedgerDocument>() {
        @Override
        public AccountLedgerDocument createFromParcel(Parcel in) {
            return new AccountLedgerDocument(in);
        }

        @Override
        public AccountLedgerDocument[] newArray(int size) {
            return new AccountLedgerDocument[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public Integer getRelationId() {
        return relationId;
    }

    public void setRelationId(Integer relationId) {
        this.relationId = relationId;
    }

    public String getDoctype() {
        return doctype;
    }

    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, id 42 writes byte 1 then int 42, while a null id writes only byte 0 and
        // goes straight on to relation.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(relation);
        // Same presence-byte scheme as id, so relationId 7 becomes byte 1 and int 7, and null
        // becomes byte 0 alone.
        if (relationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(relationId);
        }
        dest.writeString(doctype);
        dest.writeString(document);
    }
}
