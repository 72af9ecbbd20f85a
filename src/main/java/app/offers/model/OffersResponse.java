/*
 * Wraps the top-level JSON reply that Gson fills, holding the offers under "log_offers". The field
 * stays null when that key is absent, and OffersFragment checks for that case.
 */
package app.offers.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OffersResponse implements Parcelable {
	@SerializedName("log_offers")
	public List<Offer> logOffers = null;

	public OffersResponse(Parcel in) {
		this.logOffers = in.createTypedArrayList(Offer.CREATOR);
	}

	public static final Creator<OffersResponse> CREATOR = new Creator<OffersResponse>() {
		@Override
		public OffersResponse createFromParcel(Parcel in) {
			return new OffersResponse(in);
		}

		@Override
		public OffersResponse[] newArray(int size) {
			return new OffersResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null list is written as -1, and createTypedArrayList turns that back into null.
		dest.writeTypedList(logOffers);
	}
}
