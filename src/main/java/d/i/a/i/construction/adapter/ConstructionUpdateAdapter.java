/*
 * Binds construction update models to card rows and opens the detail screen when a card is tapped.
 * onCreateViewHolder inflates a card and caches its text views. onBindViewHolder clears those
 * views, then fills them from the model at that position: title, description, formatted date,
 * share label, and status label with a colored background. The adapter itself is the one click
 * listener for every card; it reads the position back from the card's tag.
 */
package d.i.a.i.construction.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.AppUtils;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.ConstructionUpdate.activity.ConstructionDetailActivity;
import com.lorvarel.SunteckReality.model.construction.ConstructionUpdate;

import java.util.ArrayList;

public class ConstructionUpdateAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * The caller's list is kept by reference, so later changes to it appear only after a notify
     * call.
     */
    public ArrayList<ConstructionUpdate> constructionUpdates;
    public Context context;


    public ConstructionUpdateAdapter(Context context,ArrayList constructionUpdates) {
        this.context = context;
        this.constructionUpdates = constructionUpdates;
    }
    public class ConstructionViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText,titleText,shareStatusText,statusText,descriptionText;
        public CardView cardView;
        public ConstructionViewHolder(View itemView) {
            super(itemView);
            cardView =itemView.findViewById(R.id.cardView);
            TextView editText = itemView.findViewById(R.id.mTxtExpiresOn);
            dateText =  itemView.findViewById(R.id.dateText);
            titleText = itemView.findViewById(R.id.subjectName1);
            statusText =  itemView.findViewById(R.id.txtStatus);
            shareStatusText =  itemView.findViewById(R.id.mShareStatus);
            TextView postedByName =  itemView.findViewById(R.id.postedName1);
            TextView detailsText = itemView.findViewById(R.id.mDetailsView);

            descriptionText =  itemView.findViewById(R.id.descriptionText);

            // The status label is hidden when each holder is created; onBindViewHolder still sets
            // its text and background, which appear only if the label is made visible.
            statusText.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        constructionUpdates.size();
        return constructionUpdates.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        ConstructionViewHolder holder = (ConstructionViewHolder) viewHolder;
        // The position is stored on the card so the single shared click listener can tell
        // which item was tapped. Texts are cleared so a recycled card shows nothing of an earlier item.
        holder.cardView.setTag(i);
        holder.cardView.setOnClickListener(this);
        holder.titleText.setText("");
        holder.descriptionText.setText("");
        holder.dateText.setText("");
        holder.shareStatusText.setText("");
        holder.statusText.setText("");
        try {
            // Each field falls back on its own: a null title shows "No Title", a null description
            // shows "No Description", and a null date shows empty text.
            if (constructionUpdates.get(i).getTitle() != null) {

                holder.titleText.setText(constructionUpdates.get(i).getTitle());
            } else {
                holder.titleText.setText("No Title");
            }
            if (constructionUpdates.get(i).getDescription() != null) {

                holder.descriptionText.setText(constructionUpdates.get(i).getDescription());
            } else {
                holder.descriptionText.setText("No Description");
            }

            if (constructionUpdates.get(i).getCreatedAt() != null) {

                holder.dateText.setText(AppUtils.formatDateSlash(constructionUpdates.get(i).getCreatedAt()));

            } else {
                holder.dateText.setText("");
            }
            // A shared value of 0 shows "General"; any other value, e.g. 1, shows "Shared".
            if(constructionUpdates.get(i).getShared()==0){
                holder.shareStatusText.setText("General");
            } else {
                holder.shareStatusText.setText("Shared");
            }

            // Status strings are compared exactly. "publish" gets green and "draft" gets yellow.
            // Any other non-null value, e.g. "Publish" with a capital, falls to "Disable". A null
            // status leaves the label cleared.
            if(constructionUpdates.get(i).getStatus()!=null){
                if(constructionUpdates.get(i).getStatus().equals("publish")){
                    holder.statusText.setText("Publish");
                    holder.statusText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.full_rounded_green));
                } else if ( constructionUpdates.get(i).getStatus().equals("draft")){
                    holder.statusText.setText("Draft");
                    holder.statusText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.full_rounded_yellow));
                } else {
                    holder.statusText.setText("Disable");
                    holder.statusText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.full_rounded_uplod_button));
                }
            }

        } catch (Exception e) {
            // Any exception is printed, and fields not yet filled stay blank because of the
            // clearing done first.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.construction_child_view, parent, false);
        RecyclerView.ViewHolder holder = new ConstructionViewHolder(v);
        return holder;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardView:
                // The tag is the position stored at bind time; for example, tapping the third card
                // reads 2 and opens the update at index 2.
                final int position = (Integer) v.getTag();
                notifyItemChanged(position);
                try {
                    // The id goes as a String extra under construct_id, with from set to userlist;
                    // a failure such as an index beyond the list is printed and nothing opens.
                    context.startActivity(new Intent(context, ConstructionDetailActivity.class)
                            .putExtra("construct_id", String.valueOf(constructionUpdates.get(position).getId()))
                            .putExtra("from", "userlist"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


}
