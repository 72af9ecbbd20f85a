/*
 * Shows each attached document as a fixed-size square card built in code, and sends taps back to
 * the owner. onCreateViewHolder builds a FrameLayout that holds one full-size ImageView and wraps
 * both in a CardHolder. onBindViewHolder picks the card's picture from the document's MIME type.
 * The holder's click handler reports the tapped position through the listener given at
 * construction. The documents list is kept by reference, so changes the caller makes show once the
 * adapter is notified.
 */
package app.documents;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.UserModule.LorvarelDocuments;

import app.listeners.callbacks.RemoveListener;

import java.util.List;

/**
 * The staff attachments strip: one card (R.id.cardImageLayout) per document showing its image,
 * or an icon by type. A tap on a card goes to the RemoveListener with the position.
 */
public class DocumentsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<LorvarelDocuments> documents;
    public RemoveListener listener;

    public DocumentsAdapter(Context context, List<LorvarelDocuments> documents, RemoveListener listener) {
        this.context = context;
        this.documents = documents;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the strip can be attached before any documents arrive.
        return documents == null ? 0 : documents.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts 100 dp to pixels. For example, a density of 2.0 gives 200 px per side, so the
        // card keeps the same physical size on every screen.
        int size = (int) (100 * context.getResources().getDisplayMetrics().density);
        FrameLayout card = new FrameLayout(context);
        card.setId(R.id.cardImageLayout);
        card.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new CardHolder(card, image);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardHolder cardHolder = (CardHolder) holder;
        LorvarelDocuments document = documents.get(position);
        // A null address or type becomes an empty string, so the checks below cannot throw. An
        // empty type falls through to the text-file icon.
        String url = document.getDocument() == null ? "" : document.getDocument();
        String doctype = document.getDoctype() == null ? "" : document.getDoctype();
        if (doctype.startsWith("image/")) {
            Glide.with(context).load(url).into(cardHolder.imageView);
        } else if (doctype.equals("application/pdf")) {
            cardHolder.imageView.setImageResource(R.drawable.pdf);
        } else {
            cardHolder.imageView.setImageResource(R.drawable.txt_file);
        }
    }

    public class CardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public CardHolder(View itemView, ImageView imageView) {
            super(itemView);
            this.imageView = imageView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current position. It is -1
            // (RecyclerView.NO_POSITION) while the row is being removed or before a data change
            // has been laid out.
            listener.onRemove(v, getAdapterPosition());
        }
    }
}
