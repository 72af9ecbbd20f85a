/*
 * Opens the OfferDetail screen for one tapped offer, passing the Offer as a Parcelable extra under
 * the key "offer".
 */
package app.offers.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.offers.model.Offer;

import com.lorvarel.SunteckReality.ResidentUser.Offers.activities.OfferDetail;

public class OfferItemClickListener implements View.OnClickListener {
	public final OffersAdapter adapter;
	public final Offer offer;

	public OfferItemClickListener(OffersAdapter adapter, Offer offer) {
		this.adapter = adapter;
		this.offer = offer;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("offer", offer);
		Intent intent = new Intent(adapter.context, OfferDetail.class);
		intent.putExtras(bundle);
		// OffersFragment builds the adapter with its Activity, so this start runs from an Activity
		// context.
		adapter.context.startActivity(intent);
	}
}
