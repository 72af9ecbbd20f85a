/*
 * Binds each Offer to a card inflated from offers_item. Glide loads docUrl into the image, the
 * description fills the text, and tapping the card opens the offer through OfferItemClickListener.
 * The list is held by reference, so the caller's changes appear after a notify.
 */
package app.offers.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.offers.model.Offer;

import com.bumptech.glide.Glide;
import com.lorvarel.SunteckReality.R;

import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public final List<Offer> offers;

    public OffersAdapter(Context context, List<Offer> logOffers) {
        this.context = context;
        this.offers = logOffers;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever the list shifts.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(this.context).inflate(R.layout.offers_item, parent, false);
        return new OfferViewHolder(layoutView);
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final OfferViewHolder offerHolder = (OfferViewHolder)holder;
        final Offer offer = offers.get(position);

        // With a null docUrl Glide is not called and the image keeps what the layout sets.
        if (offer.docUrl != null) {
            Glide.with(this.context).load(offer.docUrl).into(offerHolder.image);
        }
        // A new listener is made on each bind so it carries this position's Offer.
        offerHolder.card.setOnClickListener(new OfferItemClickListener(this, offer));

        if (offer.description != null) {
            offerHolder.description.setText(offer.description);
        } else {
            // Set explicitly so a rebound holder never keeps text from an earlier bind.
            offerHolder.description.setText("");
        }
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder {
        public TextView description;
        public ImageView image;
        public CardView card;

        public OfferViewHolder(View parentView) {
            super (parentView);
            this.image = (ImageView)parentView.findViewById(R.id.iv);
            this.description = (TextView)parentView.findViewById(R.id.tvDescription);
            this.card = (CardView)parentView.findViewById(R.id.cardVw);
        }
    }
}
