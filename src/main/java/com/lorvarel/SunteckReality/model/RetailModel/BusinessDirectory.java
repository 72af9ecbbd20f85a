/*
 * Holds one business listing that Gson decodes from JSON through the @SerializedName keys, and
 * lets that listing travel between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel form a pair. writeToParcel flattens the fields in a fixed order, and the
 * constructor reads them back in that same order, because a Parcel stores bare values with no
 * field names. Each listing may carry a list of GalleryImage entries, which are flattened in turn
 * by GalleryImage's own Parcel methods. The getters and setters read and replace the public fields
 * directly, with no checks or copies.
 */
package com.lorvarel.SunteckReality.model.RetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusinessDirectory implements Parcelable {

    /**
     * Rebuilds listings on the receiving side: createFromParcel hands the Parcel to the
     * constructor below, and newArray returns an array of the requested size with every slot null,
     * which Parcel needs when it unpacks arrays of this type.
     */
    public static final Creator<BusinessDirectory> CREATOR = new Creator<BusinessDirectory>() {
        @Override
        public BusinessDirectory createFromParcel(Parcel in) {
            return new BusinessDirectory(in);
        }

        @Override
        public BusinessDirectory[] newArray(int size) {
            return new BusinessDirectory[size];
        }
    };
    /**
     * The ids and the active flag are primitives, so a key missing from the JSON leaves them at 0
     * or false; the String fields and the gallery list are left null instead.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("society_id")
    public int societyId;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("contact_name")
    public String contactName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("landline_1")
    public String landline1;
    @SerializedName("landline_2")
    public String landline2;
    @SerializedName("extension")
    public String extension;
    @SerializedName("primary_email")
    public String primaryEmail;
    @SerializedName("secondary_email")
    public String secondaryEmail;
    @SerializedName("website")
    public String website;
    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("sub_category_id")
    public int subCategoryId;
    @SerializedName("key_offering")
    public String keyOffering;
    @SerializedName("description")
    public String description;
    @SerializedName("profile")
    public String profile;
    @SerializedName("active")
    public boolean active;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("address")
    public String address;
    @SerializedName("created_by")
    public int createdBy;
    @SerializedName("category")
    public String category;
    @SerializedName("sub_category")
    public String subCategory;
    @SerializedName("image")
    public String image;
    /**
     * Stays null unless the JSON supplies a gallery_images array or a Parcel carried a list, so
     * any loop over it needs a null check first.
     */
    @SerializedName("gallery_images")
    public ArrayList<GalleryImage> galleryImages = null;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field on one side without the same change on the other shifts every later read,
     * so later fields get bytes meant for others.
     */
    public BusinessDirectory(Parcel in) {
        id = in.readInt();
        societyId = in.readInt();
        companyName = in.readString();
        contactName = in.readString();
        mobile = in.readString();
        landline1 = in.readString();
        landline2 = in.readString();
        extension = in.readString();
        primaryEmail = in.readString();
        secondaryEmail = in.readString();
        website = in.readString();
        categoryId = in.readInt();
        subCategoryId = in.readInt();
        keyOffering = in.readString();
        description = in.readString();
        profile = in.readString();
        // The flag comes back from a single byte: any nonzero value counts as true, matching the 1
        // or 0 that writeToParcel writes.
        active = in.readByte() != 0;
        createdAt = in.readString();
        updatedAt = in.readString();
        address = in.readString();
        createdBy = in.readInt();
        category = in.readString();
        subCategory = in.readString();
        image = in.readString();
        // Builds each gallery entry with GalleryImage.CREATOR; a list written as null comes back
        // as null, and an empty list comes back empty.
        galleryImages = in.createTypedArrayList(GalleryImage.CREATOR);
    }

    /**
     * Returns 0 because none of the flattened fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract the constructor reads against. The flags argument is not used,
     * and null Strings are fine because writeString records null as its own marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(societyId);
        dest.writeString(companyName);
        dest.writeString(contactName);
        dest.writeString(mobile);
        dest.writeString(landline1);
        dest.writeString(landline2);
        dest.writeString(extension);
        dest.writeString(primaryEmail);
        dest.writeString(secondaryEmail);
        dest.writeString(website);
        dest.writeInt(categoryId);
        dest.writeInt(subCategoryId);
        dest.writeString(keyOffering);
        dest.writeString(description);
        dest.writeString(profile);
        // Writes true as 1 and false as 0, the byte that the constructor tests against zero.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(address);
        dest.writeInt(createdBy);
        dest.writeString(category);
        dest.writeString(subCategory);
        dest.writeString(image);
        // Writes the list size and then each GalleryImage through its own writeToParcel; a null
        // list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(galleryImages);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this listing and
     * in what a later writeToParcel flattens.
     */
    public ArrayList<GalleryImage> getGalleryImages() {
        return galleryImages;
    }

    public void setGalleryImages(ArrayList<GalleryImage> galleryImages) {
        this.galleryImages = galleryImages;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getKeyOffering() {
        return keyOffering;
    }

    public void setKeyOffering(String keyOffering) {
        this.keyOffering = keyOffering;
    }

    public String getLandline1() {
        return landline1;
    }

    public void setLandline1(String landline1) {
        this.landline1 = landline1;
    }

    public String getLandline2() {
        return landline2;
    }

    public void setLandline2(String landline2) {
        this.landline2 = landline2;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    public void setSecondaryEmail(String secondaryEmail) {
        this.secondaryEmail = secondaryEmail;
    }

    public int getSocietyId() {
        return societyId;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Reads the same field that the Parcel round trip packs into one byte.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
