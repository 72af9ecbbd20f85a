/*
 * Lists SocietyStaff entries in a RecyclerView using search_staff_list rows, showing name, work
 * type, staff type, an optional photo and the average rating. Each holder registers itself as the
 * click listener of its staffLayout. It forwards clicks to the RemoveListener given to the
 * adapter, together with the current adapter position. Because getItemViewType returns the
 * position, a holder is only reused for the row it was made for.
 */
package app.society.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign.SocietyStaff;

import app.util.TextHelper;
import app.listeners.callbacks.RemoveListener;

import java.util.List;

public class SocietyStaffAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<SocietyStaff> staffList;

    public SocietyStaffAdapter(Context context, List<SocietyStaff> staffList,
                               RemoveListener listener) {
        this.context = context;
        this.staffList = staffList;
        this.listener = listener;
    }

    public RemoveListener listener;

    @Override
    public int getItemCount() {
        return staffList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.search_staff_list, viewGroup, false);
        SocietyStaffViewHolder holder = new SocietyStaffViewHolder(v, listener);

        return holder;


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SocietyStaffViewHolder staffViewHolder = (SocietyStaffViewHolder) holder;

        // A null entry leaves the row's views untouched.
        if (staffList.get(position) != null) {

            // First and last name are joined with one space; a missing part appears as "null"
            // through string concatenation.
            staffViewHolder.nameText.setText(staffList.get(position).getFirstName() + " " + staffList.get(position).getLastName());

            // A null or empty work type clears the field.
            if (staffList.get(position).getWorkType() != null && !staffList.get(position).getWorkType().equals("")) {
                staffViewHolder.staffTypeText.setText(staffList.get(position).getWorkType());

            } else {
                staffViewHolder.staffTypeText.setText("");
            }
            // Staff type is written into perShareText under the same null-or-empty rule as work
            // type.
            if (staffList.get(position).getStaffType() != null && !staffList.get(position).getStaffType().equals("")) {
                staffViewHolder.perShareText.setText(staffList.get(position).getStaffType());
            } else {
                staffViewHolder.perShareText.setText("");
            }

            // Without a document, no photo is loaded and the image keeps what the layout or an
            // earlier bind gave it. With one, Glide shows staff_icon while loading and sizes the
            // image to 100 by 100 pixels.
            if (staffList.get(position).getDocument() != null) {

                Glide.with(context).load(staffList.get(position).getDocument()).apply(new RequestOptions().placeholder(R.drawable.staff_icon).override(100, 100)).into(staffViewHolder.photoImage);


            }

            // A rating is shown as its string form, so 4.5 gives "4.5". With no rating the text is
            // cleared, but its visibility is left as it was.
            if (staffList.get(position).getAverageRating() != null) {
                staffViewHolder.ratingText.setVisibility(View.VISIBLE);
                staffViewHolder.ratingText.setText(TextHelper.newBuilderFrom("").append(staffList.get(position).getAverageRating()).toString());
            } else {
                staffViewHolder.ratingText.setText("");
            }


        }


    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so bound values carry over only within the same row.
        return position;
    }

    public class SocietyStaffViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        public LinearLayout staffLayout;
        public RemoveListener listener;

        public TextView nameText;
        public TextView ratingText;
        public TextView staffTypeText;
        public TextView perShareText;
        public ImageView photoImage;


        public SocietyStaffViewHolder(View itemView, RemoveListener listener) {
            super(itemView);

            this.listener = listener;
            photoImage = (ImageView) itemView.findViewById(R.id.mImageViewVisitor);
            staffLayout = (LinearLayout) itemView.findViewById(R.id.staffLayout);
            nameText = (TextView) itemView.findViewById(R.id.mTextVisitorName);
            TextView numberText = (TextView) itemView.findViewById(R.id.mTextMobileNumber);
            staffTypeText = (TextView) itemView.findViewById(R.id.mTextStaffType);
            perShareText = (TextView) itemView.findViewById(R.id.perShareTXT);
            ratingText = (TextView) itemView.findViewById(R.id.mTextStaffAVGRatings);


            // Only taps on staffLayout reach onClick; the rest of the row is not wired to it.
            staffLayout.setOnClickListener(this);


        }


        @Override
        public void onClick(View v) {

            // The listener receives the tapped view and the current position. That position is
            // NO_POSITION (-1) if the item was removed before the layout updated.
            listener.onRemove(v, getAdapterPosition());

        }
    }


}
