/*
 * Binds each UserSocieties item to a radio button labelled block/flat-building, checked when its
 * id matches the stored user society id. Clicks go to a SocietySwitchClickListener built with this
 * adapter and the row position. Any reply while context is set resets the custom URL pref to
 * "blank". A reply with an id also stores the user_flat id as SocietyFlatId in LORVAREL_PREFS when
 * present, then starts CRMActivity with CLEAR_TOP.
 */
package app.society.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.userSocieties.UserSocieties;

import app.prefs.AppPrefs;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the user's society memberships as radio buttons. This object also receives the response
 * callbacks (onResponse, onErrorResponse) of the request started from a row click.
 */
public class UserSocietiesAdapter extends RecyclerView.Adapter implements Response.ErrorListener, Response.Listener {

    public Context context;
    public ArrayList<UserSocieties> societies;
    public AppPrefs prefs;

    public UserSocietiesAdapter(Context context, ArrayList<UserSocieties> data) {
        this.context = context;
        this.societies = data;
        prefs = new AppPrefs(context);
    }

    @Override
    public int getItemCount() {
        // societies must be non-null; its size is the row count.
        return societies.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position is returned as the item id.
        return position;
    }

    public class SocietyViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;

        public SocietyViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.societyNameText);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_societies_list, parent, false);
        SocietyViewHolder viewHolder = new SocietyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SocietyViewHolder holder = (SocietyViewHolder) viewHolder;
        // Only rows whose society has a building name get a label and a click listener; other
        // rows are cleared.
        if (societies.get(position).getSociety().getBuildingName() != null) {
            // Example: block "A", flat "101" and building "Tower" give "A/101-Tower"; getUserFlat
            // must be non-null for this row.
            String flat = societies.get(position).getUserFlat().getBlock() + "/" + societies.get(position).getUserFlat().getFlat() + "-" + societies.get(position).getSociety().getBuildingName();
            holder.radioButton.setText(flat);
            // The check state is set both ways because a recycled holder keeps the previous row's
            // state.
            if (societies.get(position).getId() == prefs.getUserSocietyId()) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }
            // A new listener is made on each bind so it carries this row's current position.
            holder.radioButton.setOnClickListener(new SocietySwitchClickListener(this, position));
        } else {
            holder.radioButton.setText("");
            holder.radioButton.setChecked(false);
            // Clearing the listener keeps a recycled row from acting on the position it was bound
            // to before.
            holder.radioButton.setOnClickListener(null);
        }
    }

    @Override
    public void onResponse(Object response) {
        JSONObject o = (JSONObject) response;
        if (context != null) {
            o.toString();
            // This reset runs for every reply while context is set, before the id check.
            prefs.editor.putString(prefs.customUrlKey, "blank").commit();
            if (o.has("id")) {
                if (o.has("user_flat")) {
                    try {
                        int userFlatId = o.getJSONObject("user_flat").getInt("id");
                        int flatId = o.getJSONObject("user_flat").getInt("id");
                        // commit writes synchronously, so SocietyFlatId is saved before
                        // CRMActivity starts below.
                        SharedPreferences sharedpreferences = context.getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE);
                        sharedpreferences.edit().putInt("SocietyFlatId", flatId).commit();
                    } catch (JSONException e1) {
                        // A malformed user_flat only skips the save; the restart below still runs.
                        e1.printStackTrace();
                    }
                }
                Intent signalIntent = new Intent(context, CRMActivity.class);
                // With CLEAR_TOP, any activities above an existing CRMActivity in the task are
                // removed when it is started.
                signalIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(signalIntent);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (context != null) {
            AppHelper.showRequestError(context, error);
        }
    }
}
