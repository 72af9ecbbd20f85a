/*
 * Models one account ledger entry and the documents attached to it, read by Gson from JSON and
 * sent between Android components as a Parcelable. writeToParcel and the Parcel constructor mirror
 * each other field by field. They use a presence byte for each nullable Integer and pass the
 * documents list to Parcel's typed-list calls, which write each element through
 * AccountLedgerDocument.writeToParcel and rebuild it through AccountLedgerDocument.CREATOR.
 * Getters and setters read and replace fields without copying, so getDocuments hands out the
 * stored list itself.
 */
package com.lorvarel.SunteckReality.model.AccountLedder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyAccountLedger implements Parcelable {
    @SerializedName("id")
    public Integer id;
    @SerializedName("title")
    public String title;
    @SerializedName("society_id")
    public Integer societyId;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("tower")
    public String tower;
    @SerializedName("society_flat")
    public String societyFlat;
    @SerializedName("created_by")
    public String createdBy;


    /**
     * The Parcel constructor replaces this initial empty list with whatever createTypedArrayList
     * returns, so after unparceling the field can be null if a null list was written.
     */
    @SerializedName("documents")
    public ArrayList<AccountLedgerDocument> documents = new ArrayList<>();


    /**
     * Order is presence byte and id, title, presence byte and societyId, then createdAt,
     * updatedAt, tower, societyFlat, createdBy, documents. It must match writeToParcel exactly.
     */
    public MyAccountLedger(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        title = in.readString();
        // societyId gets its own presence byte just as id does; a zero byte means no int follows,
        // and createdAt is read next.
        if (in.readByte() == 0) {
            societyId = null;
        } else {
            societyId = in.readInt();
        }
        createdAt = in.readString();
        updatedAt = in.readString();
        tower = in.readString();
        societyFlat = in.readString();
        createdBy = in.readString();
        // Each element is rebuilt through AccountLedgerDocument.CREATOR; the count of -1 that a
        // null list writes yields null here, not an empty list.
        documents = in.createTypedArrayList(AccountLedgerDocument.CREATOR);
    }

    public static final Creator<MyAccountLedger> CREATOR = new Creator<MyAccountLedger>() {
        @Override
        public MyAccountLedger createFromParcel(Parcel in) {
            return new MyAccountLedger(in);
        }

        @Override
        public MyAccountLedger[] newArray(int size) {
            return new MyAccountLedger[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getSocietyId() {
        return societyId;
    }

    public void setSocietyId(Integer societyId) {
        this.societyId = societyId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object and in
     * any later writeToParcel.
     */
    public ArrayList<AccountLedgerDocument> getDocuments() {
        return documents;
    }

    /**
     * Stores the given reference without copying; a null passed here is written to a parcel as a
     * null list and read back as null.
     */
    public void setDocuments(ArrayList<AccountLedgerDocument> documents) {
        this.documents = documents;
    }

    public String getTower() {
        return tower;
    }

    public void setTower(String tower) {
        this.tower = tower;
    }

    public String getSocietyFlat() {
        return societyFlat;
    }

    public void setSocietyFlat(String societyFlat) {
        this.societyFlat = societyFlat;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * For id 12 and societyId null the stream is byte 1, int 12, title, byte 0, then the five
     * strings in constructor order, then the documents list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(title);
        if (societyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(societyId);
        }
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(tower);
        dest.writeString(societyFlat);
        dest.writeString(createdBy);
        // Writes the element count, or -1 for a null list, then each document through its own
        // writeToParcel; the constructor's createTypedArrayList call reverses this.
        dest.writeTypedList(documents);
    }
}
