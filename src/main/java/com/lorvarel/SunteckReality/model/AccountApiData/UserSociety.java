/*
 * Holds one link between a user and a society, filled by Gson from the JSON keys in its
 * @SerializedName annotations and passed between Android components as a Parcelable. CREATOR
 * rebuilds an instance with the Parcel constructor, which reads the fields in the same order
 * writeToParcel writes them: id, idSociety, approve, club_membership, createdAt, updatedAt,
 * isPrimary, status. The getters and setters only read and replace fields.
 */
package com.lorvarel.SunteckReality.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserSociety implements Parcelable {
    @SerializedName("id_society")
    public String idSociety;
    @SerializedName("approve")
    public boolean approve;
    @SerializedName("club_membership")
    public boolean club_membership;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    /**
     * Kept as an int and written to the parcel as a whole int, so any int value the JSON supplies
     * survives a round trip, not only 0 and 1.
     */
    @SerializedName("is_primary")
    public int isPrimary;
    @SerializedName("status")
    public String status;

    @SerializedName("id")
    public int id;

    /**
     * Reads must follow writeToParcel's order exactly; a read out of turn shifts every later
     * field, so swapping the two byte reads would swap approve and club_membership.
     */
    public UserSociety(Parcel in) {
        id = in.readInt();
        idSociety = in.readString();
        // Any nonzero byte counts as true, and writeToParcel writes only 1 or 0.
        approve = in.readByte() != 0;
        club_membership = in.readByte() != 0;
        createdAt = in.readString();
        updatedAt = in.readString();
        isPrimary = in.readInt();
        status = in.readString();
    }

    public static final Creator<UserSociety> CREATOR = new Creator<UserSociety>() {
        @Override
        public UserSociety createFromParcel(Parcel in) {
            return new UserSociety(in);
        }

        @Override
        public UserSociety[] newArray(int size) {
            return new UserSociety[size];
        }
    };

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getIdSociety() {
        return idSociety;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isClubMembership() {
        return club_membership;
    }

    public int getIsPrimary() {
        return isPrimary;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSociety(String idSociety) {
        this.idSociety = idSociety;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setClubMembership(boolean club_membership) {
        this.club_membership = club_membership;
    }

    public void setIsPrimary(int isPrimary) {
        this.isPrimary = isPrimary;
    }


    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public boolean isApprove() {
        return approve;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(idSociety);
        // Each boolean goes out as one byte, so true becomes 1 and false becomes 0; the
        // constructor turns it back with != 0.
        dest.writeByte((byte) (approve ? 1 : 0));
        dest.writeByte((byte) (club_membership ? 1 : 0));
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeInt(isPrimary);
        dest.writeString(status);

    }
}
