/*
 * Carries one document entry (id, phase, url, content type and type) that Gson fills from JSON and
 * that can be passed between components as a Parcelable. The Parcel constructor, used through
 * CREATOR, reads the fields in the exact order writeToParcel writes them: id as an int, then the
 * four Strings.
 */
package com.lorvarel.SunteckReality.model.UserModule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FlatDocument  implements Parcelable {


    @SerializedName("id")
    public int id;

    @SerializedName("of_phase")
    public String of_phase;

    @SerializedName("url")
    public String url;

    @SerializedName("content_type")
    public String content_type;

    @SerializedName("type")
    public String type;


    /**
     * Reads must follow writeToParcel's order. Swapping two writeString calls without swapping the
     * reads would silently exchange values, for example url coming back in of_phase.
     */
    public FlatDocument(Parcel in){
        id=in.readInt();
        of_phase=in.readString();
        url=in.readString();
        content_type=in.readString();
        type=in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOf_phase() {
        return of_phase;
    }

    public void setOf_phase(String of_phase) {
        this.of_phase = of_phase;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // id is a primitive, so it needs no presence byte. The Strings may be null, and
        // writeString and readString carry null through.
        parcel.writeInt(id);
        parcel.writeString(of_phase);
        parcel.writeString(url);
        parcel.writeString(content_type);
        parcel.writeString(type);

    }

    /**
     * Lets the platform rebuild a FlatDocument from a Parcel through the Parcel constructor, or
     * allocate an empty array of them.
     */
    public static final Creator<FlatDocument> CREATOR = new Creator<FlatDocument>() {
        @Override
        public FlatDocument createFromParcel(Parcel in) {
            return new FlatDocument(in);
        }

        @Override
        public FlatDocument[] newArray(int size) {
            return new FlatDocument[size];
        }
    };
}
