/*
 * Lists albums as cards showing the name, the creation date in slash format, and the first gallery
 * entry's image as a cover. Each card's container gets an AlbumClickListener that carries its
 * position, so taps reach the RemoveListener passed to the constructor. Holders are made
 * non-recyclable and each position is its own view type, so a holder is not reused for another
 * position's album.
 */
package app.gallery.album2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.Gallery.AlbumList.Album;

import app.listeners.callbacks.RemoveListener;
import app.photo.AppUtils;
import app.photo.ProgressImageLoader;


import java.util.ArrayList;

public class AlbumListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, and both the item count and binding read it directly.
     */
    public ArrayList<Album> albums;
    public RemoveListener listener;
    public Context context;

    public AlbumListAdapter(Context context, ArrayList<Album> albums, RemoveListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        final AlbumViewHolder albumHolder = (AlbumViewHolder) holder;
        albumHolder.nameView.setText(albums.get(position).getName());
        albumHolder.dateView.setText(AppUtils.formatDateSlash(albums.get(position).getCreatedAt()));

        // An album with no entries starts no image load, so its view keeps its inflated state.
        if(albums.get(position).getGalleries().size() != 0){
            // Cover requests cache every result on disk at high priority, and the progress bar is
            // passed to ProgressImageLoader to show loading state.
            final RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);

            new ProgressImageLoader(albumHolder.imageView, albumHolder.progressBar,"GALLERY_ALBUM").
                    loadImage(albums.get(position).getGalleries().get(0).getUrl(),
                            requestOptions);
        }

        // Lets code that holds only the container read the position back through getTag.
        albumHolder.container.setTag(position);
        albumHolder.container.setOnClickListener(new AlbumClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_gallary_child, parent, false);

        RecyclerView.ViewHolder holder = new AlbumViewHolder(itemView);
        // With recycling off, each holder keeps the album it was bound to instead of returning to
        // the shared pool.
        holder.setIsRecyclable(false);

        return holder;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means no holder created for one row fits another.
        return position;
    }

    /**
     * Looks up the card's views once, so binding does not repeat findViewById.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, dateView;
        public ImageView imageView;
        public LinearLayout container;
        public ProgressBar progressBar;

        public AlbumViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.mTextViewName);
            dateView = (TextView) view.findViewById(R.id.mTextViewDate);
            imageView = (ImageView) view.findViewById(R.id.mImageView);
            container = (LinearLayout) view.findViewById(R.id.linearLayout);
            progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarSmallView);
        }

    }
}
