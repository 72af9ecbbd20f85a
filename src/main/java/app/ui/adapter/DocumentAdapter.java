/*
 * Shows a visitor's attached documents as a recycler list, picking for each row either an image
 * preview or a file-type icon by the document's MIME type. The host passes in the context, the
 * list and a RemoveListener. Each view holder keeps that listener, so a tap on a row's thumbnail
 * reports the row position back to the host. The adapter only reads the list; the host owns it and
 * must notify the adapter after changing it.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.callbacks.RemoveListener;
import app.photo.ProgressImageLoader;
import app.util.TextHelper;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.expectedVisitor.VisitorDocuments;

import java.io.File;
import java.util.ArrayList;

public class DocumentAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<VisitorDocuments> documents;
    public RemoveListener listener;

    public DocumentAdapter(Context context, ArrayList<VisitorDocuments> documents, RemoveListener listener){
        this.context = context;
        this.documents = documents;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.sliding_image_list, parent, false);
        return new DocumentViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocumentViewHolder mHolder = (DocumentViewHolder) holder;
        if (documents.size() != 0) {
            // The stored document string is parsed as a URI and its path wrapped in a File. Only
            // the non-image branches read that File; image rows pass the raw string straight to
            // the loader.
            String mStringImage = documents.get(position).getDocument();
            File file = new File(Uri.parse(mStringImage).getPath());

            // getDoctype() must be non-null, because every branch calls equals on it. Types match
            // exactly and case-sensitively. For example, "application/msword" or "IMAGE/PNG" match
            // nothing here and fall through to the generic txt_file icon.
            if (documents.get(position).getDoctype().equals("image/jpeg")
                    || documents.get(position).getDoctype().equals("image/jpg")
                    || documents.get(position).getDoctype().equals("image/png")) {
                // Every branch sets nameView visibility explicitly because holders are recycled. A
                // holder last bound to a PDF would otherwise keep its name showing on an image
                // row, and the reverse.
                mHolder.nameView.setVisibility(View.GONE);
                // Glide's DiskCacheStrategy.ALL keeps both the fetched data and the decoded result
                // on disk, and the request runs at high priority. The loader gets the row's
                // progress bar as well as its image view.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);
                ProgressImageLoader mLoader = new ProgressImageLoader(mHolder.imageView, mHolder.progressBar, "GALLERY_ALBUM");
                mLoader.loadImage(mStringImage, options);
            } else if (documents.get(position).getDoctype().equals("application/pdf")) {
                mHolder.nameView.setVisibility(View.VISIBLE);
                // Non-image rows draw a type-specific icon into imageView through the helper,
                // which also receives the file and nameView.
                TextHelper.loadFileIcon(file, mHolder.nameView, R.drawable.pdf).into(mHolder.imageView, null);
            } else if (documents.get(position).getDoctype().equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                mHolder.nameView.setVisibility(View.VISIBLE);
                TextHelper.loadFileIcon(file, mHolder.nameView, R.drawable.word).into(mHolder.imageView, null);
            } else if (documents.get(position).getDoctype().equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                mHolder.nameView.setVisibility(View.VISIBLE);
                TextHelper.loadFileIcon(file, mHolder.nameView, R.drawable.ppt).into(mHolder.imageView, null);
            } else if (documents.get(position).getDoctype().equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                mHolder.nameView.setVisibility(View.VISIBLE);
                TextHelper.loadFileIcon(file, mHolder.nameView, R.drawable.spreadsheet).into(mHolder.imageView, null);
            } else {
                mHolder.nameView.setVisibility(View.VISIBLE);
                TextHelper.loadFileIcon(file, mHolder.nameView, R.drawable.txt_file).into(mHolder.imageView, null);
            }
        }
    }

    /**
     * Holds one row's thumbnail, name and progress views. Only the thumbnail image is clickable,
     * not the whole row.
     */
    public class DocumentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RemoveListener listener;
        public ImageView imageView;
        public TextView nameView;
        public ProgressBar progressBar;

        public DocumentViewHolder(View itemView, RemoveListener listener) {
            super(itemView);
            this.listener = listener;
            imageView = (ImageView) itemView.findViewById(R.id.attachmentImages);
            nameView = (TextView) itemView.findViewById(R.id.imageNameEvent);
            progressBar = (ProgressBar) itemView.findViewById(R.id.mProgressBarSmallView);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) while the item is being
            // removed or the data is changing, so the listener must cope with -1.
            listener.onRemove(view, getAdapterPosition());
        }
    }
}
