/*
 * Shows gallery documents as image tiles with like counts and handles taps on them itself. A tap
 * on an image opens a preview dialog over the whole list at that position. A tap on the like area
 * posts a like for that document. The adapter is also the Volley listener for that post: sendLike
 * shows a blocking progress dialog, and onResponse or onErrorResponse dismisses it. A successful
 * reply calls presenter.onUpdate so the owner can reload. Each row's position passes from bind to
 * click through view tags.
 */
package app.ui.project.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.Neelam.GallaryDocument;

import app.documents.PreviewDialogFragment;
import app.listeners.UpdateListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.TextHelper;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryAdapter extends RecyclerView.Adapter implements View.OnClickListener, Response.ErrorListener, Response.Listener  {
    /**
     * The request tag given to NetworkManager with every like sent from this adapter.
     */
    public String thingType = "Post";
    /**
     * This must be set before a like response arrives, because onResponse calls it without a null check.
     */
    public UpdateListener presenter;
    public Context context;
    public ArrayList<GallaryDocument> documents;
    public FragmentManager fragmentManager;
    public ProgressDialog progressDialog;
    /**
     * Created in the constructor from the context and passed to TextHelper.appendKey when the like
     * URL is built.
     */
    public AppPrefs session;

    public GalleryAdapter(Context context,
                          ArrayList<GallaryDocument> documents, FragmentManager fragmentManager) {
        this.documents = documents;
        this.context = context;
        this.fragmentManager = fragmentManager;
        session = new AppPrefs(context);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryViewHolder ft = (GalleryViewHolder) holder;

        // Each tile shows the loading drawable until its image arrives; no callback is attached.
        RequestCreator request = Picasso.get().load(documents.get(position).getDocument());
        request.deferred = true;
        request.placeholder(R.drawable.loading);
        request.into(ft.image, null);
        String imagePath = documents.get(position).getDocument();
        ft.likesText.setText(documents.get(position).getTotalLikes() + " Likes");
        // A liked document gets the active icon in the primary colour, and any other value gets
        // the inactive icon in the secondary text colour. Unlike the project list, the like area
        // stays clickable in both cases.
        if (documents.get(position).getIsLiked() == 1) {
            ft.likeImage.setImageResource(R.drawable.like_active);
            TextHelper.setTextColorRes(context, R.color.primary, ft.likesText);
        } else {
            TextHelper.setTextColorRes(context, R.color.secondary_text, ft.likesText);
            ft.likeImage.setImageResource(R.drawable.like_inactive);
        }
        // Tags are rewritten on every bind, so a recycled view reports its current position;
        // onClick unboxes them with an int cast, so every clickable view must be tagged here.
        ft.image.setTag(position);
        ft.likeLayout.setTag(position);

        ft.image.setOnClickListener(this);
        ft.likeLayout.setOnClickListener(this);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(context)
                .inflate(R.layout.neelam_gallery_child, parent, false);
        return new GalleryViewHolder(v);
    }

    public final void sendLike(JSONObject jsonObject) {
        String url = TextHelper.appendKey(session, TextHelper.newBuilder("https://www.backend-host.example/like_things.json?token="));
        // When offline, only a toast appears: no dialog is shown and no request is sent.
        if (AppHelper.isNetworkAvailable(context)) {
            // The progress dialog cannot be cancelled. It blocks further taps until onResponse or onErrorResponse
            // dismisses it.
            progressDialog = ProgressDialog.show(context, "", "Please Wait...", false);
            // This adapter is both the success and the error listener, so exactly one of the two
            // callbacks below dismisses the dialog.
            NetworkManager.getInstance(context).sendJsonRequest(thingType, 1, url, jsonObject, this, this);
        } else {
            AppUtils.showToast(context, context.getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        // The dialog is dismissed before onUpdate, so it is already gone when the owner starts
        // refreshing.
        progressDialog.dismiss();
        presenter.onUpdate();

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        AppHelper.showRequestError(context, error);

    }

    @Override
    public void onClick(View view) {
        // The position stored by onBindViewHolder for this row.
        int position = (int) view.getTag();
        switch (view.getId()) {
            case R.id.neelamGalaryImage:
                PreviewDialogFragment previewDialog = new PreviewDialogFragment();
                Bundle bundle = new Bundle();
                // The whole list is passed along with the tapped index, so the preview can start
                // at that item; for example, a tap on the third tile passes item_position 2.
                bundle.putParcelableArrayList("GALLERY_DOCUMENT", documents);
                bundle.putInt("item_position", position);
                previewDialog.setArguments(bundle);
                previewDialog.show(fragmentManager, "PreviewDialog");

                break;

            case R.id.mLikeLayoutGallery:
                AppUtils.playBlinkAnimation(context, view);
                // The id is sent as a string, so a document with id 42 gives the body
                // {"like_thing":{"thing":"Attachfile","thing_id":"42"}}.
                String documentId = String.valueOf(documents.get(position).getId());
                JSONObject likeThingObject = new JSONObject();
                JSONObject mainObject = new JSONObject();
                try {
                    likeThingObject.put("thing", "Attachfile");
                    likeThingObject.put("thing_id", documentId);
                    mainObject.put("like_thing", likeThingObject);
                    sendLike(mainObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Looks up the four views once when a row is created, so binds only set their content.
     */
    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout likeLayout;
        public ImageView likeImage;
        public ImageView image;
        public TextView likesText;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            likeLayout = itemView.findViewById(R.id.mLikeLayoutGallery);
            likeImage = itemView.findViewById(R.id.mLikeImageView);
            image = itemView.findViewById(R.id.neelamGalaryImage);
            likesText = itemView.findViewById(R.id.imageTextLikes);

        }
    }

}
