/*
 * Feeds a ListView from a JSONArray of committee entries, each with a user object, a user_flat
 * object and a status. getView reuses rows through a holder kept in the row's tag and resets every
 * text to its placeholder. It then reads name, mobile, flat, email and status from the entry at
 * that position. Values pass through valueOrDefault, so a JSON null shows "No Data".
 */
package d.i.a.i.society.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvarel.SunteckReality.R;

import org.json.JSONArray;
import org.json.JSONException;

public class MemberListAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public JSONArray members;

    /**
     * Both Java null and the literal string "null" count as missing, since getString on a JSON
     * null yields "null"; so "null" becomes "No Data", while "" stays empty.
     */
    public String valueOrDefault(String value) {
        return value != null && !value.equals("null") ? value : "No Data";
    }

    public MemberListAdapter(Context context, JSONArray members) {
        inflater = LayoutInflater.from(context);
        this.members = members;
    }

    @Override
    public int getCount() {
        return members.length();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MemberViewHolder holder;

        if (convertView == null) {
            holder = new MemberViewHolder();
            convertView = inflater.inflate(R.layout.member_list_view, parent, false);
            holder.nameText = convertView.findViewById(R.id.nameValue);
            holder.flatNoText = convertView.findViewById(R.id.flatNoValue);
            holder.phoneText = convertView.findViewById(R.id.phoneNoValue);
            holder.emailText = convertView.findViewById(R.id.emailIdValue);
            holder.designationText = convertView.findViewById(R.id.designationValue);
            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }
        // Placeholders are set before parsing, so a recycled row does not keep an earlier member's
        // text if parsing stops partway.
        holder.nameText.setText("No Name");
        holder.phoneText.setText("No Number");
        holder.flatNoText.setText("No Flat No");
        holder.emailText.setText("No Email");
        holder.designationText.setText("");
        try {
            if (members.getJSONObject(position).optJSONObject("user") != null) {
                // The name joins firstname and lastname with a space; if both are JSON null the
                // result is "null null", which valueOrDefault passes through unchanged.
                String name = members.getJSONObject(position).getJSONObject("user").getString("firstname") + " " +
                        members.getJSONObject(position).getJSONObject("user").getString("lastname");
                holder.nameText.setText(valueOrDefault(name));
                holder.phoneText.setText(valueOrDefault(members.getJSONObject(position).getJSONObject("user").getString("mobile")));
            } else {
                holder.nameText.setText("No Name");
                holder.phoneText.setText("No Number");

            }
            // getJSONObject throws if user_flat is missing, which ends the try and leaves the
            // remaining fields at their placeholders.
            if (members.getJSONObject(position).getJSONObject("user_flat").has("flat")) {

                holder.flatNoText.setText(valueOrDefault(members.getJSONObject(position).getJSONObject("user_flat").getString("flat")));
            } else {
                holder.flatNoText.setText("No Flat No");
            }
            // Here user is read with getJSONObject, so an entry whose user is absent or null
            // throws and skips email and status.
            if (members.getJSONObject(position).getJSONObject("user").has("email")) {

                holder.emailText.setText(valueOrDefault(members.getJSONObject(position).getJSONObject("user").getString("email")));
            } else {
                holder.emailText.setText("No Email");
            }
            // The status goes straight to the designation text with no placeholder substitution.
            holder.designationText.setText(members.getJSONObject(position).getString("status"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return convertView;
    }

    public class MemberViewHolder {
        public TextView nameText;
        public TextView flatNoText;
        public TextView phoneText;
        public TextView emailText;
        public TextView designationText;
    }
}
