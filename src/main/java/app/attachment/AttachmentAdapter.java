package app.attachment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.EventModel.EventDocument;


import app.listeners.callbacks.RemoveListener;
import app.photo.ProgressImageLoader;

import java.util.ArrayList;
import java.util.Map;

/**
 * Lists attachments in one of two forms. Picked files (their info maps and thumbnails) show the
 * thumbnail in R.id.cardImageLayout with a R.id.closeImage remove icon; uploaded documents show in
 * sliding_image_list rows, images loaded from their URL and other types as a file icon. Every tap
 * goes to the RemoveListener with the view and the row position.
 */
public class AttachmentAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Map<String, String>> attachmentInfos;
    public ArrayList<Bitmap> bitmaps;
    public ArrayList<EventDocument> documents;
    public RemoveListener listener;

    public AttachmentAdapter(Context context, ArrayList<Map<String, String>> attachmentInfos, ArrayList<Bitmap> bitmaps,
                             RemoveListener listener) {
        this.context = context;
        this.attachmentInfos = attachmentInfos;
        this.bitmaps = bitmaps;
        this.listener = listener;
    }

    public AttachmentAdapter(Context context, ArrayList<EventDocument> documents, RemoveListener listener) {
        this.context = context;
        this.documents = documents;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (documents != null) {
            return documents.size();
        }
        return bitmaps == null ? 0 : bitmaps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (documents != null) {
            View v = LayoutInflater.from(context).inflate(R.layout.sliding_image_list, parent, false);
            return new DocumentHolder(v);
        }
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (90 * density);
        FrameLayout card = new FrameLayout(context);
        card.setId(R.id.cardImageLayout);
        card.setLayoutParams(new ViewGroup.MarginLayoutParams(size, size));
        ImageView thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(thumb, new FrameLayout.LayoutParams(size, size));
        ImageView close = new ImageView(context);
        close.setId(R.id.closeImage);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        int closeSize = (int) (24 * density);
        card.addView(close, new FrameLayout.LayoutParams(closeSize, closeSize, android.view.Gravity.END | android.view.Gravity.TOP));
        return new PickedHolder(card, thumb, close);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (documents != null) {
            DocumentHolder documentHolder = (DocumentHolder) holder;
            EventDocument document = documents.get(position);
            String doctype = document.getDoctype() == null ? "" : document.getDoctype();
            if (doctype.equals("image/jpeg") || doctype.equals("image/jpg") || doctype.equals("image/png")) {
                documentHolder.nameView.setVisibility(View.GONE);
                new ProgressImageLoader(documentHolder.imageView, documentHolder.progressBar, "EVENT_DOCUMENT")
                        .loadImage(document.getDocument(), new RequestOptions());
            } else {
                documentHolder.nameView.setVisibility(View.VISIBLE);
                String url = document.getDocument() == null ? "" : document.getDocument();
                documentHolder.nameView.setText(url.substring(url.lastIndexOf('/') + 1));
                if (doctype.equals("application/pdf")) {
                    documentHolder.imageView.setImageResource(R.drawable.pdf);
                } else if (doctype.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                    documentHolder.imageView.setImageResource(R.drawable.word);
                } else if (doctype.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                    documentHolder.imageView.setImageResource(R.drawable.ppt);
                } else if (doctype.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                    documentHolder.imageView.setImageResource(R.drawable.spreadsheet);
                } else {
                    documentHolder.imageView.setImageResource(R.drawable.txt_file);
                }
            }
        } else {
            PickedHolder pickedHolder = (PickedHolder) holder;
            pickedHolder.thumbView.setImageBitmap(bitmaps.get(position));
        }
    }

    /**
     * Row of an uploaded document; a tap on the image reports R.id.attachmentImages.
     */
    public class DocumentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView nameView;
        public ProgressBar progressBar;

        public DocumentHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.attachmentImages);
            nameView = itemView.findViewById(R.id.imageNameEvent);
            progressBar = itemView.findViewById(R.id.mProgressBarSmallView);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onRemove(v, getAdapterPosition());
        }
    }

    /**
     * Row of a picked file; taps on the card open it, taps on the close icon remove it.
     */
    public class PickedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumbView;

        public PickedHolder(View card, ImageView thumbView, ImageView closeView) {
            super(card);
            this.thumbView = thumbView;
            card.setOnClickListener(this);
            closeView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onRemove(v, getAdapterPosition());
        }
    }
}
