/*
 * Lists breakup documents by a file name taken from each document URL, with a download icon on
 * each row whose click goes to a DownloadClickListener. A PermissionChecker is built in the
 * constructor and shared by all rows, so the listener can check and request storage write
 * permission.
 */
package app.ui.invoice.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.Invoice.BreakupDocument;

import app.photo.PermissionChecker;

import java.util.ArrayList;

public class BreakupAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<BreakupDocument> documents;
    public PermissionChecker permissionHelper ;

    public BreakupAdapter(Context context, ArrayList<BreakupDocument> broadcastDocumentsArrayList) {
        this.context = context;
        this.documents = broadcastDocumentsArrayList;
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here. BreakupDialogFragment passes its hosting activity.
        permissionHelper = new PermissionChecker((Activity)context);
    }

    @Override
    public int getItemCount() {
        return this.documents.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        BreakupViewHolder breakupViewHolder = (BreakupViewHolder) holder;
        String url = documents.get(position).getDocument();
        // With no content disposition and no MIME type, the name comes from the URL path, so a URL
        // ending in /bill.pdf shows as bill.pdf.
        String name = URLUtil.guessFileName(url, null, null);
        breakupViewHolder.documentName.setText("" + name);

        // Each bind creates a new listener that holds the adapter and this position. The URL is
        // read from the list only when the icon is tapped.
        breakupViewHolder.downloadButton.setOnClickListener(new DownloadClickListener(this,position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.breakdown_child, parent, false);
        return new BreakupViewHolder(view);
    }

    public class BreakupViewHolder extends RecyclerView.ViewHolder {

        public TextView documentName;
        public ImageView downloadButton;

        public BreakupViewHolder(@NonNull View itemView) {
            super(itemView);
            documentName = itemView.findViewById(R.id.mTxtBreakDownName);
            downloadButton = itemView.findViewById(R.id.imgDownload);
        }
    }
}
