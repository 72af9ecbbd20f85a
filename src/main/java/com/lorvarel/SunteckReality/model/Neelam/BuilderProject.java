/*
 * Holds one builder project as Gson maps it from JSON, including its nested document list, and
 * flattens it into a Parcel and back. writeToParcel and the Parcel constructor must stay in step,
 * with the same nine fields in the same order. The documents go last as a typed list of
 * GallaryDocument, so that GallaryDocument's CREATOR can rebuild each one.
 */
package com.lorvarel.SunteckReality.model.Neelam;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * One other project of the builder (builder_projects of estate_builders/{id}.json).
 */
public class BuilderProject implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("address")
    public String address;
    @SerializedName("about")
    public String about;
    @SerializedName("is_liked")
    public int isLiked;
    @SerializedName("total_likes")
    public int totalLikes;
    /**
     * Starts as the empty string. A project whose JSON lacks this key then still has a non-null
     * value, because Gson fills the object made by the no-argument constructor.
     */
    @SerializedName("project_image_main")
    public String projectImageMain = "";
    @SerializedName("project_logo_main")
    public String projectLogoMain = "";
    @SerializedName("documents")
    public ArrayList<GallaryDocument> documents = new ArrayList<>();

    public final static Parcelable.Creator<BuilderProject> CREATOR = new Creator<BuilderProject>() {
        public BuilderProject createFromParcel(Parcel in) {
            return new BuilderProject(in);
        }

        public BuilderProject[] newArray(int size) {
            return (new BuilderProject[size]);
        }
    };

    public BuilderProject() {
    }

    public BuilderProject(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.address = in.readString();
        this.about = in.readString();
        this.isLiked = in.readInt();
        this.totalLikes = in.readInt();
        this.projectImageMain = in.readString();
        this.projectLogoMain = in.readString();
        // Rebuilds the list through GallaryDocument.CREATOR. This pairs with writeTypedList in
        // writeToParcel, which stores a length followed by the elements.
        this.documents = in.createTypedArrayList(GallaryDocument.CREATOR);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAbout() {
        return about;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public String getProjectImageMain() {
        return projectImageMain;
    }

    public String getProjectLogoMain() {
        return projectLogoMain;
    }

    public ArrayList<GallaryDocument> getDocuments() {
        return documents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(about);
        dest.writeInt(isLiked);
        dest.writeInt(totalLikes);
        dest.writeString(projectImageMain);
        dest.writeString(projectLogoMain);
        // Writes the document list last, matching the constructor's final read. A null list is
        // written as a null marker and comes back as null.
        dest.writeTypedList(documents);
    }
}
