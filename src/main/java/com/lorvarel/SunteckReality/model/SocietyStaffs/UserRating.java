/*
 * Holds one rating and review as Gson reads it from JSON, and implements Parcelable so it can be
 * passed between Android components. Four Integer fields are each preceded by a presence byte,
 * while the three strings are written directly. The parcel order differs from the declaration
 * order: id, ratings, reviews, createdBy, resourceId, resourceType, then reviewerFullName. The
 * constructor and writeToParcel keep this order in step, so any change to one must be made in the
 * other.
 */
package com.lorvarel.SunteckReality.model.SocietyStaffs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserRating implements Parcelable {

    @SerializedName("id")
    public Integer id;
    @SerializedName("ratings")
    public Integer ratings;
    @SerializedName("reviews")
    public String reviews;
    @SerializedName("created_by")
    public Integer createdBy;
    @SerializedName("reviewer_full_name")
    public String reviewerFullName;
    @SerializedName("resource_id")
    public Integer resourceId;
    @SerializedName("resource_type")
    public String resourceType;

    /**
     * Android finds this static field by the name CREATOR to rebuild a UserRating; newArray leaves
     * each slot null.
     */
    public final static Parcelable.Creator<UserRating> CREATOR = new Creator<UserRating>() {
        @SuppressWarnings({
                "unchecked"
        })
        public UserRating createFromParcel(Parcel in) {
            return new UserRating(in);
        }

        public UserRating[] newArray(int size) {
            return (new UserRating[size]);
        }

    };

    /**
     * Follows writeToParcel's order exactly. For example, ratings 4 arrives as byte 1 then int 4,
     * while a null ratings arrives as byte 0 alone, so the next value read is the reviews string.
     */
    public UserRating(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        if (in.readByte() == 0) {
            this.ratings = null;
        } else {
            this.ratings = in.readInt();
        }
        this.reviews = in.readString();
        if (in.readByte() == 0) {
            this.createdBy = null;
        } else {
            this.createdBy = in.readInt();
        }
        if (in.readByte() == 0) {
            this.resourceId = null;
        } else {
            this.resourceId = in.readInt();
        }
        // resourceType is read before reviewerFullName because writeToParcel writes them in that
        // order; since both are strings, swapping only one side would silently exchange their
        // values instead of failing.
        this.resourceType = in.readString();
        this.reviewerFullName = in.readString();

    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getReviewerFullName() {
        return reviewerFullName;
    }

    public void setReviewerFullName(String reviewerFullName) {
        this.reviewerFullName = reviewerFullName;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRatings() {
        return ratings;
    }

    public void setRatings(Integer ratings) {
        this.ratings = ratings;
    }

    public String getReviews() {
        return reviews;
    }

    public void setReviews(String reviews) {
        this.reviews = reviews;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 byte marks a null Integer with no int after it, and a 1 byte is followed by the
        // value, because writeInt cannot carry null.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        if (this.ratings == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.ratings);
        }
        dest.writeString(this.reviews);
        if (this.createdBy == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.createdBy);
        }
        if (this.resourceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.resourceId);
        }
        // These two strings are written last, in this order, and the constructor reads them back
        // in the same order.
        dest.writeString(this.resourceType);
        dest.writeString(this.reviewerFullName);

    }
}
