/*
 * Maps one event attachment through Gson. Besides the fields with getters, it holds a relation
 * name and a relation id. Parcelling carries all five fields, so relation and relationId survive
 * the trip even though no getter exposes them.
 */
package com.lorvarel.SunteckReality.model.EventModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A document attached to an event (url and mime type), parcelled to the preview dialog.
 */
public class EventDocument implements Parcelable {

    public final static Parcelable.Creator<EventDocument> CREATOR = new Creator<EventDocument>() {
        public EventDocument createFromParcel(Parcel in) {
            return new EventDocument(in);
        }

        public EventDocument[] newArray(int size) {
            return new EventDocument[size];
        }
    };

    /**
     * Primitive int, so an absent "id" becomes 0, not null.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("relation")
    public String relation;
    @SerializedName("relation_id")
    public int relationId;
    @SerializedName("document")
    public String document;
    @SerializedName("doctype")
    public String doctype;

    public EventDocument() {
    }

    /**
     * Reads int, string, int, string, string, in exactly the order writeToParcel uses; a mismatch
     * would misread every later value.
     */
    public EventDocument(Parcel in) {
        this.id = in.readInt();
        this.relation = in.readString();
        this.relationId = in.readInt();
        this.document = in.readString();
        this.doctype = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getDocument() {
        return document;
    }

    public String getDoctype() {
        return doctype;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout written here is the one the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(relation);
        dest.writeInt(relationId);
        dest.writeString(document);
        dest.writeString(doctype);
    }
}
