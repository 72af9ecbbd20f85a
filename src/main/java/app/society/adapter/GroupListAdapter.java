/*
 * Shows groups from a JSONArray in a ListView, one group_list row per element, with the group's
 * name and the size of its groupmembers array. Rows are recycled through a GroupViewHolder kept in
 * the view tag, and getView rebinds its views on each call.
 */
package app.society.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvarel.SunteckReality.R;

import org.json.JSONArray;
import org.json.JSONException;

public class GroupListAdapter extends BaseAdapter {
    public Context context;
    public JSONArray groups;

    public GroupListAdapter(Context context, JSONArray groups) {
        this.context = context;
        this.groups = groups;
    }


    @Override
    public int getCount() {

        return groups.length();

    }

    @Override
    public Object getItem(int position) {

        // Returns the position, not the JSON object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder gViewHolder;
        if (convertView == null) {
            gViewHolder = new GroupViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.group_list, parent, false);
            convertView.setTag(gViewHolder);
        } else {
            gViewHolder = (GroupViewHolder) convertView.getTag();
        }


        gViewHolder.groupImage = (ImageView) convertView.findViewById(R.id.groupImage);

        gViewHolder.nameText = (TextView) convertView.findViewById(R.id.groupName);
        gViewHolder.memberCountText = (TextView) convertView.findViewById(R.id.groupMemberNumber);
       TextView noGroups = (TextView) convertView.findViewById(R.id.noGroups);

        try {
            // If an element has no name, the stack trace is printed and the row is returned at
            // once. Its member count is then not updated and may still show a recycled row's
            // value.
            gViewHolder.nameText.setText(groups.getJSONObject(position).getString("name"));
        } catch (JSONException e) {
            e.printStackTrace();
            return convertView;
        }
        try {
            // Appending the array length to an empty string turns it into text, so three members
            // give "3". Any failure here, such as a missing groupmembers array, is caught and
            // leaves the count text as it was.
            String members = "";
            members = members + groups.getJSONObject(position).getJSONArray("groupmembers").length();
            gViewHolder.memberCountText.setText(members);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    public class GroupViewHolder {
        public ImageView groupImage;
        public TextView nameText;
        public TextView memberCountText;
    }

}
