/*
 * Fills a ListView with the society members in the shared list, one directory_member_child row
 * each, showing the member's name and a block/flat label. getView reuses rows through a
 * MemberViewHolder stored as the view tag. The message button carries its row position as a tag,
 * so its click handler reads the member at click time. The adapter also acts as a Volley listener
 * and shows request errors through AppHelper when a context is present.
 */
package app.society.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.usermodel.Directory.MembersDirectory.UserSociety;

import app.util.TextHelper;
import app.photo.AppUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class DirectoryMemberAdapter extends BaseAdapter implements Response.Listener, Response.ErrorListener {

    public LayoutInflater inflater;
    public Context context;
    public final ArrayList<UserSociety> societies;

    public DirectoryMemberAdapter(Context context, ArrayList<UserSociety> societies) {

        this.context = context;
        this.societies = societies;

        inflater = LayoutInflater.from(context);

        SharedPreferences prefs = this.context.getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

    }

    @Override
    public int getCount() {

        return societies.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the position itself, not the UserSociety at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MemberViewHolder memberViewHolder;
        if (convertView == null) {
            memberViewHolder = new MemberViewHolder();
            convertView = inflater.inflate(R.layout.directory_member_child, parent, false);
            convertView.setTag(memberViewHolder);
        } else {
            memberViewHolder = (MemberViewHolder) convertView.getTag();
        }
        // The child views are looked up again on every call, so a recycled holder is refreshed
        // from the view it is attached to.
        memberViewHolder.editImage = (ImageView) convertView.findViewById(R.id.mImageEdit);
        ImageView deleteImage = (ImageView) convertView.findViewById(R.id.mImageDelete);


        memberViewHolder.nameText = (TextView) convertView.findViewById(R.id.mTextDirectoryName);
        memberViewHolder.numberText = (TextView) convertView.findViewById(R.id.mTextNumber);
        memberViewHolder.messageButton = (ImageButton) convertView.findViewById(R.id.mImageMessage);
        // When the member has no user, both name parts are empty and the shown name is a single
        // space.
        String fname = societies.get(position).getUser() != null ? societies.get(position).getUser().getFirstname() : "";
        String lname = societies.get(position).getUser() != null ? societies.get(position).getUser().getLastname() : "";
        String name = fname + " " + lname;
        String flatNo = societies.get(position).getUserFlat().getFlat();
        String buildName = societies.get(position).getUserFlat().getBlock();
        // The label depends on which of block and flat are set. Block "A" and flat "101" are
        // passed to TextHelper.concat3 with "/" between them. Only a flat gives "101" and only a
        // block gives "A". With neither, number stays null, which the TextView shows as empty
        // text.
        String number = null;

        if (societies.get(position).getUserFlat().getBlock() != null && societies.get(position).getUserFlat().getFlat() != null) {

            String str = TextHelper.concat3(buildName, "/", flatNo);
            number = str;
        } else if (societies.get(position).getUserFlat().getBlock() == null && societies.get(position).getUserFlat().getFlat() != null) {
            number = flatNo;
        } else if (societies.get(position).getUserFlat().getBlock() != null && societies.get(position).getUserFlat().getFlat() == null) {
            number = buildName;
        }


        memberViewHolder.nameText.setText(name);
        memberViewHolder.numberText.setText(number);
        // The position tag is rewritten on each bind, so a recycled button reports the row it now
        // shows.
        memberViewHolder.messageButton.setTag(position);

        memberViewHolder.messageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int pos = (Integer) v.getTag();

                // Only a row whose member has no user leads to the toast below.
                if (societies.get(pos).getUser() != null) {
                    String fname = societies.get(pos).getUser().getFirstname();
                    String lname = societies.get(pos).getUser().getLastname();
                } else {

                    AppUtils.showToast(context, "You cannot chat with yourself");
                }

            }
        });


        return convertView;
    }

    public class MemberViewHolder {
        public TextView numberText;
        public TextView nameText;
        public ImageView editImage;
        public ImageButton messageButton;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;


    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error is passed to AppHelper only when a context is present.
        if (context != null) {
            AppHelper.showRequestError(context, error);
        }

    }

}
