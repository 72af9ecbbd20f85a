/*
 * Binds locally stored notification rows to a RecyclerView and reports row taps back to a
 * RemoveListener. onCreateViewHolder inflates one row layout and gives the adapter's listener to
 * each NotificationViewHolder, whose click handler passes the tapped view and the holder's adapter
 * position to that listener. onBindViewHolder fills the title and message from the list entry at
 * that position and picks a row icon from the entry's type string. The adapter reads the list it
 * was given directly and never changes it, so a reported position indexes the caller's list as it
 * stood when the adapter was built.
 */
package app.notification.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;

import app.database.dao.NotificationItem;
import app.listeners.callbacks.RemoveListener;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by reference with the caller, and read directly by getItemCount and onBindViewHolder.
     */
    public List<NotificationItem> items;
    public Context context;
    /**
     * Handed to every holder when it is created; it is the only way row taps leave the adapter.
     */
    public RemoveListener listener;
    /**
     * Caches the row's views once per inflated layout and turns a tap on the staffLayout container
     * into a RemoveListener call.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iconImage;
        public TextView titleText;
        public TextView messageText;
        public LinearLayout staffLayout;
        public RemoveListener listener;
        public NotificationViewHolder(@NonNull View itemView, RemoveListener listener) {
            super(itemView);
            this.listener = listener;
            staffLayout = (LinearLayout) itemView.findViewById(R.id.staffLayout);
            titleText = (TextView) itemView.findViewById(R.id.titleTXT);
            messageText = (TextView) itemView.findViewById(R.id.msgTXT);
            iconImage = (ImageView) itemView.findViewById(R.id.imgIMG);
            // Only the staffLayout view gets the click handler, so the row responds to taps only
            // where that container covers it.
            staffLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not tied
            // to a row, and that value reaches onRemove unchanged.
            listener.onRemove(v, getAdapterPosition());
        }
    }

    public NotificationAdapter(Context context, List<NotificationItem> items, RemoveListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, e.g. rows 0 and 1 report types 0 and 1, so a
        // recycled holder is only reused for the position it was created for. onCreateViewHolder
        // ignores viewType and inflates the same layout for every type.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so row 3 has id 3 whichever notification sits there.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params of the XML root apply.
        View itemview = LayoutInflater.from(context).inflate(R.layout.notification_popup_list, parent, false);
        return new NotificationViewHolder(itemview, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        // With an empty list nothing is set; otherwise position ranges from 0 to getItemCount
        // minus 1.
        if(items.size() > 0){
            notificationViewHolder.titleText.setText(items.get(position).title);
            notificationViewHolder.messageText.setText(items.get(position).message);
            // type may be null. Every branch below checks for null before equalsIgnoreCase, so a
            // null type, like an unlisted one, sets no icon and the holder keeps whatever image it
            // already shows.
            String type = items.get(position).type;
            // Matching ignores case, e.g. AllNotices selects ic_notice just as allnotices does.
            // Notice types map to ic_notice, event types to ic_events and poll types to ic_polls.
            if(type != null && type.equalsIgnoreCase("allnotices")) {
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_notice);
            } else if(type != null && type.equalsIgnoreCase("approvednotice")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_notice);
            } else if(type != null && type.equalsIgnoreCase("rejectednotice")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_notice);
            } else if(type != null && type.equalsIgnoreCase("neweventadmin")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_events);
            } else if(type != null && type.equalsIgnoreCase("allevents")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_events);
            } else if(type != null && type.equalsIgnoreCase("approvedevent")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_events);
            } else if(type != null && type.equalsIgnoreCase("rejectedevent")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_events);
            } else if(type != null && type.equalsIgnoreCase("newpolladmin")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_polls);
            } else if(type != null && type.equalsIgnoreCase("allpolls")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_polls);
            } else if(type != null && type.equalsIgnoreCase("approvedpoll")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_polls);
            } else if(type != null && type.equalsIgnoreCase("rejectedpoll")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_polls);
            } else if(type != null && type.equalsIgnoreCase("newcommentbyuser")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_helpdesk);
            } else if(type != null && type.equalsIgnoreCase("newcomplaintadmin")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_helpdesk);
            } else if(type != null && type.equalsIgnoreCase("statuschangecomplaint")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_helpdesk);
            } else if(type != null && type.equalsIgnoreCase("statuschangecomplaintadmin")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_helpdesk);
            } else if(type != null && type.equalsIgnoreCase("newcommentbyadmin")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_services);
            } else if(type != null && type.equalsIgnoreCase("user_new_osr")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_services);
            } else if(type != null && type.equalsIgnoreCase("newosrassigned")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_services);
            } else if(type != null && type.equalsIgnoreCase("osrstatuschange")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_services);
            } else if(type != null && type.equalsIgnoreCase("user_canceled_osr")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_services);
            } else if(type != null && type.equalsIgnoreCase("admin_canceled_osr")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_services);
            } else if(type != null && type.equalsIgnoreCase("user_second_visit")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_services);
            } else if(type != null && type.equalsIgnoreCase("admin_second_visit")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_services);
            }
            else if(type != null && type.equalsIgnoreCase("newvisitoruser")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_visitors);
            } else if(type != null && type.equalsIgnoreCase("newvisitorgatekeeper")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_visitors);
            } else if(type != null && type.equalsIgnoreCase("moveinapproveduser")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_visitors);
            } else if(type != null && type.equalsIgnoreCase("moveoutapproveduser")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_visitors);
            }
            else if(type != null && type.equalsIgnoreCase("moveooutapproveduser")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_visitors);
            }
            else if(type != null && type.equalsIgnoreCase("complaintassigned")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_helpdesk);
            }
            else if(type != null && type.equalsIgnoreCase("newcomplaintuser")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_helpdesk);
            }
            else if(type != null && type.equalsIgnoreCase("user_new_facility_booking")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_club);
            }
            else if(type != null && type.equalsIgnoreCase("admin_new_facility_booking")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_club);
            }
            else if(type != null && type.equalsIgnoreCase("user_new_invoice")){
                notificationViewHolder.iconImage.setImageResource(R.drawable.ic_convenience);
            }
        }
    }
}
