/*
 * Binds a list of builder projects into RecyclerView cards, filling each row's title, address,
 * like count, description and main image. onCreateViewHolder inflates a row and wraps it in a
 * ContactViewHolder that is given the RemoveListener. onBindViewHolder then makes that holder the
 * click listener for the card, the image and, for projects not yet liked, the like area. The list
 * passed in is the owner's own instance, so the owner adds or clears items and then calls
 * notifyDataSetChanged.
 */
package app.ui.project.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.Neelam.BuilderProject;

import app.listeners.callbacks.RemoveListener;
import app.progress.ContactViewHolder;
import app.progress.ProgressHideListener;
import app.util.TextHelper;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.util.ArrayList;

public class BuilderProjectAdapter extends RecyclerView.Adapter {

    public RemoveListener listener;
    public final Context context;
    /**
     * Read on every count and bind, so it must not be null and must not change without a matching
     * notify call.
     */
    public ArrayList<BuilderProject> projects;

    public BuilderProjectAdapter(Context context,
                                 ArrayList<BuilderProject> projects, FragmentManager fragmentManager, RemoveListener listener) {
        this.context = context;
        this.projects = projects;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder below only ever creates ContactViewHolder
        // rows.
        ContactViewHolder cvh = (ContactViewHolder) holder;
        Context context = this.context;
        BuilderProject builderProject = projects.get(position);

        ImageView projectImageView = cvh.itemView.findViewById(R.id.mProjectImageView);
        ProgressBar progressBar = cvh.itemView.findViewById(R.id.homeprogress);

        LinearLayout cardLayout = cvh.itemView.findViewById(R.id.cardView);
        TextView titleTextView = cvh.itemView.findViewById(R.id.mTextProjectTitle);
        TextView locationTextView = cvh.itemView.findViewById(R.id.mTextProjectLocation);
        TextView descriptionTextView = cvh.itemView.findViewById(R.id.mTextProjectDescription);
        TextView likesTextView = cvh.itemView.findViewById(R.id.mTextTotalLikes);
        LinearLayout mLikeLayout = cvh.itemView.findViewById(R.id.mLikeLayout);
        ImageView mImageLike = cvh.itemView.findViewById(R.id.mImageLike);
        ImageView mImageProjectLocation = cvh.itemView.findViewById(R.id.mImageProjectLocation);
        LinearLayout mImageProjectLocationLayout = cvh.itemView.findViewById(R.id.mImageProjectLocationLayout);

        titleTextView.setText(builderProject.getName());
        locationTextView.setText(builderProject.getAddress());
        likesTextView.setText(builderProject.getTotalLikes() + "");
        descriptionTextView.setText(builderProject.getAbout());

        // An isLiked value of 1 means liked: the active icon is shown and the like area loses its
        // listener, so a liked project cannot be liked again from this list. Any other value shows
        // the inactive icon and sends like taps to the holder. The text colour is the same in both
        // branches.
        if(builderProject.getIsLiked() == 1){
            likesTextView.setTextColor(context.getResources().getColor(R.color.white));
            mImageLike.setImageResource(R.drawable.like_active);
            mLikeLayout.setOnClickListener(null);
        }else{
            likesTextView.setTextColor(context.getResources().getColor(R.color.white));
            mImageLike.setImageResource(R.drawable.like_inactive);
            mLikeLayout.setOnClickListener(cvh);
        }

        // getProjectImageMain must not be null, because equals is called on it; an empty string
        // means there is no image.
        if (!builderProject.getProjectImageMain().equals("")) {
            RequestCreator request = Picasso.get().load(builderProject.getProjectImageMain());
            request.deferred = true;
            request.into(projectImageView, new ProgressHideListener(cvh, progressBar));
        } else {
            // A request with a null path cancels any earlier load still aimed at this recycled
            // ImageView, so that load cannot overwrite the fallback drawable set on the next line.
            Picasso.get().load((String) null).into(projectImageView, new ProgressHideListener(cvh, progressBar));
            projectImageView.setImageResource(R.drawable.mumbai);
        }
        // The holder gets clicks from both the card and the image, and each view has its own id.
        cardLayout.setOnClickListener(cvh);
        projectImageView.setOnClickListener(cvh);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = TextHelper.inflate(parent, R.layout.neelam_project_child, parent, false);
        // Every row's holder gets the same listener that was passed to the constructor.
        return new ContactViewHolder(row, listener);
    }
}
