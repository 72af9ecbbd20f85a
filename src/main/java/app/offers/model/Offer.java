/*
 * Holds one offer, filled by Gson from the JSON keys named in the annotations and passed between
 * screens as a Parcelable. The parcel layout must match between writeToParcel and the Parcel
 * constructor. Each nullable Integer is written as a presence byte, 0 for null or 1 followed by
 * the int. After them come url, description and docUrl as strings, in that order.
 */
package app.offers.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Offer implements Parcelable {
	@SerializedName("id")
	public Integer id;
	@SerializedName("society_id")
	public Integer societyId;
	@SerializedName("url")
	public String url;
	@SerializedName("description")
	public String description;
	@SerializedName("doc_url")
	public String docUrl;

	public Offer(Parcel in) {
		// A 0 byte marks a null written by writeToParcel; any other byte means an int follows.
		if (in.readByte() == 0) {
			id = null;
		} else {
			id = in.readInt();
		}
		if (in.readByte() == 0) {
			societyId = null;
		} else {
			societyId = in.readInt();
		}
		url = in.readString();
		description = in.readString();
		docUrl = in.readString();
	}

	public static final Creator<Offer> CREATOR = new Creator<Offer>() {
		@Override
		public Offer createFromParcel(Parcel in) {
			return new Offer(in);
		}

		@Override
		public Offer[] newArray(int size) {
			return new Offer[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The presence byte lets a null Integer survive the round trip, which a bare writeInt
		// could not.
		if (id == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(id);
		}
		if (societyId == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(societyId);
		}
		dest.writeString(url);
		dest.writeString(description);
		dest.writeString(docUrl);
	}
}
