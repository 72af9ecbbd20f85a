/*
 * Opens the offer's url in whatever app handles ACTION_VIEW when the wrapped detail screen's view
 * is clicked. A null url makes the click do nothing.
 */
package app.offers.detail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Offers.activities.OfferDetail;

public class OfferDocumentClickListener implements View.OnClickListener {
	public final OfferDetail offerDetail;

	public OfferDocumentClickListener(OfferDetail offerDetail) {
		this.offerDetail = offerDetail;
	}

	@Override
	public void onClick(View v) {
		if (offerDetail.offer.url != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(offerDetail.offer.url));
			offerDetail.startActivity(intent);
		}
	}
}
