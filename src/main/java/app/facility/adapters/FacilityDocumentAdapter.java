/*
 * Shows facility document images in a RecyclerView, one document_each_child row per entry. Each
 * bind passes the entry's document string to Picasso as the image location. Picasso then loads the
 * image into the row's ImageView and shows the loading drawable until the image arrives.
 */
package app.facility.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilityDocument;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.util.ArrayList;

public class FacilityDocumentAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<FacilityDocument> documents;

    public FacilityDocumentAdapter(Context context, ArrayList<FacilityDocument> documents) {
        this.context = context;
        this.documents = documents;
    }

    @Override
    public int getItemCount() {
        return this.documents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DocumentViewHolder documentViewHolder = (DocumentViewHolder) holder;
        String document = documents.get(position).getDocument();
        RequestCreator loadRequest = Picasso.get().load(document);
        // Sets the same deferred flag that Picasso's fit() sets, so loading waits until the
        // ImageView has been measured.
        loadRequest.deferred = true;
        loadRequest.placeholder(R.drawable.loading);
        // With a null callback, this adapter gets no notice of success or failure.
        loadRequest.into(documentViewHolder.image, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.document_each_child, parent, false);
        return new FacilityDocumentAdapter.DocumentViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids move when documents are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are recycled only for the same position.
        return position;
    }

    public class DocumentViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public DocumentViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgDocument);
        }
    }
}
