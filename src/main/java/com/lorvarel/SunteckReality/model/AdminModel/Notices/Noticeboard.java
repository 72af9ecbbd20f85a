/*
 * Models one noticeboard entry with its author, flat, society, attached documents and share
 * targets. Gson parses it from JSON, and it moves between Android components as a Parcelable.
 * Nested values are parcelled through their own CREATOR or class loader, so NoticeDocument,
 * Sharedwith, UserFlat, UserSociety and User_ must all be Parcelable too. The Parcel constructor
 * reads in exactly the order writeToParcel writes, ending with isImportant, so any new field has
 * to go in at the same place on both sides. Most accessors just return or replace fields, while
 * isImportant turns the integer flag into a boolean.
 */
package com.lorvarel.SunteckReality.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Noticeboard implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("id_society")
    public int idSociety;
    @SerializedName("notice_heading")
    public String noticeHeading;
    @SerializedName("notice_text")
    public String noticeText;
    @SerializedName("IsDelete")
    public boolean isDelete;
    @SerializedName("expire_time")
    public String expireTime;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("status")
    public String status;
    @SerializedName("is_expired")
    public int isExpired;
    @SerializedName("shared")
    public int shared;
    @SerializedName("is_important")
    public int isImportant;
    @SerializedName("comment")
    public Object comment;
    @SerializedName("active")
    public Object active;
    @SerializedName("canceled_by")
    public Object canceledBy;
    @SerializedName("canceler_id")
    public Object cancelerId;
    @SerializedName("documents")
    public ArrayList<NoticeDocument> documents = null;
    @SerializedName("user_flat")
    public UserFlat userFlat;
    @SerializedName("user_society")
    public UserSociety userSociety;
    @SerializedName("user")
    public User_ user;
    @SerializedName("sharedwith")
    public ArrayList<Sharedwith> sharedwith = null;

    public Noticeboard(Parcel in) {
        id = in.readInt();
        idSociety = in.readInt();
        noticeHeading = in.readString();
        noticeText = in.readString();
        // The boolean travels as one byte, and any nonzero byte reads as true, matching the 1 or 0
        // that writeToParcel writes.
        isDelete = in.readByte() != 0;
        expireTime = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        status = in.readString();
        isExpired = in.readInt();
        shared = in.readInt();
        // Typed lists are rebuilt with the element CREATOR; the -1 length marker that
        // writeTypedList emits for null yields null again.
        documents = in.createTypedArrayList(NoticeDocument.CREATOR);
        // readParcelable needs a class loader that can see the concrete class, and a null written
        // by writeParcelable comes back as null.
        userFlat = in.readParcelable(UserFlat.class.getClassLoader());
        userSociety = in.readParcelable(UserSociety.class.getClassLoader());
        user = in.readParcelable(User_.class.getClassLoader());
        sharedwith = in.createTypedArrayList(Sharedwith.CREATOR);
        // isImportant is read last because writeToParcel writes it last, after the sharedwith
        // list.
        isImportant = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<Noticeboard> CREATOR = new Creator<Noticeboard>() {
        @Override
        public Noticeboard createFromParcel(Parcel in) {
            return new Noticeboard(in);
        }

        @Override
        public Noticeboard[] newArray(int size) {
            return new Noticeboard[size];
        }
    };

    public Object getActive() {
        return active;
    }

    public Object getCanceledBy() {
        return canceledBy;
    }

    public Object getCancelerId() {
        return cancelerId;
    }

    public Object getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public ArrayList<NoticeDocument> getDocuments() {
        return documents;
    }

    public ArrayList<NoticeDocument> getNoticeDocuments() {
        // Returns the same list as getDocuments, not a copy; both names read the one field.
        return documents;
    }

    public boolean isImportant() {
        // True only for exactly 1, so a value of 0 or 2 gives false.
        return isImportant == 1;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getId() {
        return id;
    }

    public int getIdSociety() {
        return idSociety;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public String getNoticeHeading() {
        return noticeHeading;
    }

    public String getNoticeText() {
        return noticeText;
    }

    public int getShared() {
        return shared;
    }

    public ArrayList<Sharedwith> getSharedwith() {
        return sharedwith;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public User_ getUser() {
        return user;
    }

    public UserFlat getUserFlat() {
        return userFlat;
    }

    public UserSociety getUserSociety() {
        return userSociety;
    }

    public boolean isIsDelete() {
        return isDelete;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public void setCanceledBy(Object canceledBy) {
        this.canceledBy = canceledBy;
    }

    public void setCancelerId(Object cancelerId) {
        this.cancelerId = cancelerId;
    }

    public void setComment(Object comment) {
        this.comment = comment;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDocuments(ArrayList<NoticeDocument> documents) {
        this.documents = documents;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSociety(int idSociety) {
        this.idSociety = idSociety;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public void setNoticeHeading(String noticeHeading) {
        this.noticeHeading = noticeHeading;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public void setSharedwith(ArrayList<Sharedwith> sharedwith) {
        this.sharedwith = sharedwith;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User_ user) {
        this.user = user;
    }

    public void setUserFlat(UserFlat userFlat) {
        this.userFlat = userFlat;
    }

    public void setUserSociety(UserSociety userSociety) {
        this.userSociety = userSociety;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeInt(idSociety);
        parcel.writeString(noticeHeading);
        parcel.writeString(noticeText);
        parcel.writeByte((byte) (isDelete ? 1 : 0));
        parcel.writeString(expireTime);
        parcel.writeString(createdAt);
        parcel.writeString(updatedAt);
        parcel.writeString(status);
        parcel.writeInt(isExpired);
        parcel.writeInt(shared);
        // writeTypedList handles a null list by writing only a -1 length, so null documents are
        // written without error.
        parcel.writeTypedList(documents);
        // Passes flags on to each nested object so that it sees the same write flags.
        parcel.writeParcelable(userFlat, flags);
        parcel.writeParcelable(userSociety, flags);
        parcel.writeParcelable(user, flags);
        parcel.writeTypedList(sharedwith);
        parcel.writeInt(isImportant);
    }
}
