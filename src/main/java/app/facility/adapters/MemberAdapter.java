/*
 * Lists facility members in a RecyclerView, numbering rows from 1 and showing each member's name,
 * type, contact and price. MemberSwipeCallback removes entries from the members list when a row is
 * swiped. MemberViewHolder exposes the foreground layer that the callback moves while a row is
 * swiped.
 */
package app.facility.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.TextHelper;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.MemberData;

import java.util.ArrayList;

public class MemberAdapter extends RecyclerView.Adapter {

    public ArrayList<MemberData> members;

    public MemberAdapter(Context context, ArrayList<MemberData> members) {
        this.members = members;
    }

    @Override
    public int getItemCount() {
        return this.members.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
        MemberData member = members.get(position);

        // The number comes from the current position, so the third row shows 3. Rows are
        // renumbered only when they are rebound.
        memberViewHolder.number.setText(String.valueOf(position + 1));
        memberViewHolder.name.setText(member.getName());
        memberViewHolder.type.setText(member.getType());
        memberViewHolder.contact.setText(member.getContact());
        // The price gets a rupee sign and a space in front, so 250 shows as "₹ 250".
        memberViewHolder.charge.setText(TextHelper.newBuilderFrom("₹ ").append(member.getPrice()).toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is built from layout_facility_member through TextHelper.inflateLayout.
        View view = TextHelper.inflateLayout(parent, R.layout.layout_facility_member, parent, false);
        return new MemberViewHolder(view);
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public TextView number, name, type, contact, charge;
        /**
         * MemberSwipeCallback draws and resets this layer instead of the whole row.
         */
        public RelativeLayout foreground;

        public MemberViewHolder(View view) {
            super(view);
            number = view.findViewById(R.id.txtMemberNumber);
            name = view.findViewById(R.id.txtMemberName);
            type = view.findViewById(R.id.txtMemberType);
            contact = view.findViewById(R.id.txtMemberContact);
            charge = view.findViewById(R.id.txtMemberCharge);
            foreground = view.findViewById(R.id.view_foreground);
        }
    }
}
