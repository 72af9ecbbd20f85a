/*
 * Shows a list of favourite visitors in a RecyclerView. Each row is inflated from
 * favourite_visitor_child and bound to that entry's guest name, type, mobile number and photo.
 * Each view holder wires both its card and its delete icon to the same RemoveListener, passing the
 * tapped view and the holder's adapter position, so the listener decides what to do with that
 * entry. The adapter reads the caller's list directly, so the caller owns any change to it and
 * must notify the adapter after editing it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.expectedVisitor.Favourite.FavouriteVisitors;

import app.listeners.callbacks.RemoveListener;


import java.util.ArrayList;

public class FavouriteVisitorAdapter extends RecyclerView.Adapter<FavouriteVisitorAdapter.FavouriteVisitorViewHolder> {

    public Context context;
    public RemoveListener itemListener;
    /**
     * This is the same list object the caller passed in, read live by getItemCount and
     * onBindViewHolder, so it must not be null.
     */
    public ArrayList<FavouriteVisitors> visitors;

    public FavouriteVisitorAdapter(Context context, RemoveListener itemListener, ArrayList<FavouriteVisitors> visitors) {
        this.context = context;
        this.itemListener = itemListener;
        this.visitors = visitors;
    }

    @Override
    public int getItemCount() {
        return visitors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteVisitorViewHolder favouriteVisitorViewHolder, int position) {
        // getItemCount already returns zero for an empty list, so this guard only matters if the
        // list was emptied without notifying the adapter.
        if(!visitors.isEmpty()){
            FavouriteVisitors visitor = visitors.get(position);
            if(visitor.getGuestName()!=null){
                favouriteVisitorViewHolder.nameText.setText(visitor.getGuestName());
            }
            if(visitor.getGuestType()!=null){
                favouriteVisitorViewHolder.typeText.setText(visitor.getGuestType());
            }
            if(visitor.getGuestNumber()!=null){
                favouriteVisitorViewHolder.mobileText.setText(visitor.getGuestNumber());
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.loading)
                    .error(R.drawable.account_image);
            // into() replaces any earlier request on this ImageView, so a reused row shows the
            // loading placeholder until this visitor's photo arrives, or account_image if the load
            // fails.
            Glide.with(context).load(visitor.getVisitorImageUrl()).apply(options).into(favouriteVisitorViewHolder.visitorImage);
        }
    }

    @NonNull
    @Override
    public FavouriteVisitorViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.favourite_visitor_child, viewGroup, false);
        return new FavouriteVisitorViewHolder(v, itemListener);
    }

    public class FavouriteVisitorViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, mobileText, typeText;
        public ImageView visitorImage, deleteImage;
        public CardView favouriteCard;
        public RemoveListener itemListener;

        public FavouriteVisitorViewHolder(@NonNull View itemView, RemoveListener itemListener) {
            super(itemView);

            nameText = itemView.findViewById(R.id.mVisitorName);
            mobileText = itemView.findViewById(R.id.mVisitorMobile);
            visitorImage = itemView.findViewById(R.id.mImageViewVisitor);
            deleteImage = itemView.findViewById(R.id.mDeleteFavouriteVisitor);
            typeText = itemView.findViewById(R.id.mVisitorType);
            favouriteCard = itemView.findViewById(R.id.mFavouriteCard);
            this.itemListener = itemListener;

            // Card taps and delete-icon taps both reach onRemove with the same position, and the
            // listener can tell them apart only by the View argument. getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            favouriteCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onRemove(v, getAdapterPosition());
                }
            });
            deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onRemove(v, getAdapterPosition());
                }
            });
        }
    }
}
