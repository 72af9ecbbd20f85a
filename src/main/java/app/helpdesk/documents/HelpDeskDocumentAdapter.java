/*
 * Shows help-desk attachments in a RecyclerView, one sliding_image_list item per document. Binding
 * picks a rendering from the document's MIME type string. JPEG, JPG and PNG load through
 * ProgressImageLoader with full disk caching and high priority. PDF, Word, PowerPoint, Excel and
 * any other type get a file icon from TextHelper.loadFileIcon, with the name view shown. Taps on
 * an item's image go to the RemoveListener with that holder's adapter position.
 */
package app.helpdesk.documents;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AdminModel.AdminComplaints.HelpDeskDocument;


import app.listeners.callbacks.RemoveListener;
import app.photo.ProgressImageLoader;
import app.util.TextHelper;

import java.io.File;
import java.util.ArrayList;

public class HelpDeskDocumentAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The list is stored as passed in, not copied, so changes made to it elsewhere appear only
     * after a notify call.
     */
    public ArrayList<HelpDeskDocument> documents;
    public RemoveListener listener;

    public HelpDeskDocumentAdapter(Context context, ArrayList<HelpDeskDocument> documents, RemoveListener listener) {
        this.context = context;
        this.documents = documents;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // An empty list gives a count of zero, so no items are bound.
        return documents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (documents.size() != 0) {
            String imageURL = documents.get(position).getDocument();
            String attachmentdoc = imageURL;
            // Only the path part of the document URL is kept. For a URL whose path is
            // /uploads/a.pdf, documentFile is /uploads/a.pdf, and it is used only by the icon
            // loader.
            Uri mURI = Uri.parse(attachmentdoc);
            String attachmentdocfullpath = mURI.getPath();
            final File documentFile = new File(attachmentdocfullpath);

            // The type checks are exact, case-sensitive string matches, so doctype must be
            // non-null. A type such as "IMAGE/PNG" falls to the generic file icon.
            if (documents.get(position).getDoctype().equals("image/jpeg") || documents.get(position).getDoctype().equals("image/jpg") || documents.get(position).getDoctype().equals("image/png")) {
                DocumentViewHolder imageHolder = (DocumentViewHolder) holder;
                // Holders are recycled, so every branch sets the name view's visibility. Otherwise
                // an image item could keep a name left from an earlier PDF.
                imageHolder.nameView.setVisibility(View.GONE);
                // DiskCacheStrategy.ALL caches both the source and the transformed image, and HIGH
                // priority puts this load ahead of normal-priority requests.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);
                new ProgressImageLoader(imageHolder.imageView, imageHolder.progressBar, "GALLERY_ALBUM")
                        .loadImage(imageURL, options);
            } else if (documents.get(position).getDoctype().equals("application/pdf")) {
                DocumentViewHolder pdfHolder = (DocumentViewHolder) holder;
                // For non-image types the name view is shown alongside the icon.
                pdfHolder.nameView.setVisibility(View.VISIBLE);
                TextHelper.loadFileIcon(documentFile, pdfHolder.nameView, R.drawable.pdf)
                        .into(pdfHolder.imageView, null);
            } else if (documents.get(position).getDoctype().equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                DocumentViewHolder wordHolder = (DocumentViewHolder) holder;
                wordHolder.nameView.setVisibility(View.VISIBLE);
                TextHelper.loadFileIcon(documentFile, wordHolder.nameView, R.drawable.word)
                        .into(wordHolder.imageView, null);
            } else if (documents.get(position).getDoctype().equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                DocumentViewHolder pptHolder = (DocumentViewHolder) holder;
                pptHolder.nameView.setVisibility(View.VISIBLE);
                TextHelper.loadFileIcon(documentFile, pptHolder.nameView, R.drawable.ppt)
                        .into(pptHolder.imageView, null);
            } else if (documents.get(position).getDoctype().equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                DocumentViewHolder sheetHolder = (DocumentViewHolder) holder;
                sheetHolder.nameView.setVisibility(View.VISIBLE);
                TextHelper.loadFileIcon(documentFile, sheetHolder.nameView, R.drawable.spreadsheet)
                        .into(sheetHolder.imageView, null);
            } else {
                DocumentViewHolder txtHolder = (DocumentViewHolder) holder;
                txtHolder.nameView.setVisibility(View.VISIBLE);
                // This fallback covers every type not matched above, including plain text.
                TextHelper.loadFileIcon(documentFile, txtHolder.nameView, R.drawable.txt_file).into(txtHolder.imageView, null);
            }
        }
    }

    // create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(context);


        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View v = inflater.inflate(R.layout.sliding_image_list, parent, false);
        // There is only one view type, so every holder is a DocumentViewHolder and the casts in
        // onBindViewHolder hold.
        RecyclerView.ViewHolder holder = new DocumentViewHolder(v, listener);
        return holder;
    }

    // inner class to hold a reference to each item of RecyclerView
    public class DocumentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView nameView;
        public ProgressBar progressBar;
        public RemoveListener listener;

        public DocumentViewHolder(View itemLayoutView, RemoveListener listener) {
            super(itemLayoutView);
            this.listener = listener;
            imageView = itemLayoutView.findViewById(R.id.attachmentImages);
            nameView = itemLayoutView.findViewById(R.id.imageNameEvent);
            progressBar = itemLayoutView.findViewById(R.id.mProgressBarSmallView);
            // Only the image view is clickable; taps elsewhere on the item are not forwarded.
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item was removed
            // before the next layout, and that value reaches the listener unchanged.
            listener.onRemove(v, getAdapterPosition());
        }
    }
}
