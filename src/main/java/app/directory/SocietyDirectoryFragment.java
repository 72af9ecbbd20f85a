/*
 * Shows a society's public directory as a grid of contact cards and lets the user call an entry.
 * onCreateView builds an empty list and its adapter, then sends one JSON request if the quick-call
 * module, the menu permissions and the session's society id all allow it. onResponse parses
 * "public_directories" into that same list and refreshes the adapter, and onErrorResponse hides
 * the spinner and reports the error. Tapping a card opens a confirmation popup wired to
 * CancelClickListener and CallClickListener, and the call path ends back in dialNumber here.
 */
package app.directory;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.util.AppHelper;
import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AdminModel.AdminDirectoty.PublicDirectory;

import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;
import app.prefs.AppPrefs;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.util.TextHelper;

import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SocietyDirectoryFragment extends Fragment implements Response.ErrorListener, Response.Listener {

    public int societyId;
    public AppPrefs session;
    public ProgressBar progressBar;
    public TextView errorText;
    public Activity activity;
    public NetworkManager request;
    public ArrayList<PublicDirectory> directories;
    public GridView gridView;
    public DirectoryAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is assumed to be an Activity; getView later uses this field for Glide
        // image loading.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_socity_directory, container, false);
        directories = new ArrayList<>();
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        session = new AppPrefs(getActivity());
        errorText = (TextView) view.findViewById(R.id.mTxtError);
        gridView = (GridView) view.findViewById(R.id.listView);
        // "blank" is the session's marker for having no society, and parseInt would throw on it,
        // so societyId stays 0 in that case.
        if (!session.getSocietyId().equals("blank")) {
            societyId = Integer.parseInt(session.getSocietyId());
        }
        // The adapter holds the same list instance as directories, so entries added in onResponse
        // appear once notifyDataSetChanged is called.
        adapter = new DirectoryAdapter(getActivity(),directories);
        gridView.setAdapter(adapter);

        // Three nested gates decide what is shown: the module flag, then the menu index flag, then
        // the show flag. If quickCallsIndex is false, no branch runs, so no request is sent and no
        // message is set.
        if (ModulePermissionManager.quickCallActive) {

            String url;
            if (MenuPermissions.quickCallsIndex) {
                if (MenuPermissions.quickCallsShow){

                    if (getActivity() != null) {
                        if (!session.getSocietyId().equals("blank")) {
                            if (AppHelper.isNetworkAvailable(getActivity())) {
                                session = new AppPrefs(getActivity());
                                url = "https://www.society-portal.example/public_directories.json?" +
                                        "society_id=" + societyId + "&token=";
                                // The URL ends in "token=" when it is passed to appendKey together
                                // with the session.
                                url = TextHelper.appendKey(session, new StringBuilder(url));
                                request = NetworkManager.getInstance(getActivity());
                                // Volley method 0 is GET and the body is null. This fragment is
                                // both the success and the error listener, so the reply arrives in
                                // onResponse or onErrorResponse.
                                request.sendJsonRequest("QuickCallFragment", 0, url, null, this, this);
                            }
                            else
                                AppUtils.showToast(getActivity(),getActivity().getResources()
                                        .getString(R.string.internet_connection_error));
                        }
                        else{
                            // When there is no society, no request is made and the grid is swapped
                            // for the not-in-society message.
                            gridView.setVisibility(View.GONE);
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(R.string.not_in_society);
                        }

                    }
                }else {
                    gridView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_permission_error);
                }
            }
        } else {
            gridView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getActivity().getResources().getString(R.string.config_error));
        }

        return view;
    }

    @Override
    public void onResponse(Object response) {
        Gson mapper;
        PublicDirectory eventList;
        // The cast assumes the network layer delivers a JSONObject for this request.
        JSONObject responseJSON = (JSONObject) response;
        // Responses that arrive while getActivity() is null are dropped without touching the views.
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);

            try {
                // A null or empty object falls to the outer else and shows the no-data message.
                if (responseJSON != null && responseJSON.length() > 0) {
                    // The "code" key must be present, but its value is not checked. A missing or
                    // empty "public_directories" array also leads to the no-data message.
                    if (responseJSON.has("code") && responseJSON.has("public_directories") &&
                            responseJSON.getJSONArray("public_directories").length() > 0) {
                        JSONArray res = responseJSON.getJSONArray("public_directories");
                        mapper = new Gson();
                        // Each element is turned back into a string and mapped by Gson to a
                        // PublicDirectory. For example, an array of 3 objects appends 3 entries to
                        // the shared list.
                        for (int i = 0; i < res.length(); i++) {

                            eventList = mapper.fromJson(res.getJSONObject(i).toString(), PublicDirectory.class);
                            directories.add(eventList);
                        }
                        // The adapter is notified once, after the whole array has been appended.
                        adapter.notifyDataSetChanged();
                    } else {
                        gridView.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(R.string.no_data_error);
                    }
                } else {
                    gridView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }

            } catch (Exception e) {
                // Any JSON or Gson failure is printed and swallowed. Entries appended before the
                // failure stay in the list, but notifyDataSetChanged is not reached.
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onResume() {
        mCalled = true;
        d.c.a.b_2.b("QuickCall List");
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // Unlike onResponse, the spinner is hidden before checking that an activity is still
        // attached.
        progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {
            AppHelper.showRequestError(getActivity(), error);
        }
    }

    /**
     * Backs the grid with the shared list and also handles card taps. Each card carries its
     * position as a view tag, so one listener serves all rows.
     */
    public class DirectoryAdapter extends BaseAdapter implements View.OnClickListener {

        public Context context;
        public LayoutInflater inflater;
        public final ArrayList<PublicDirectory> items;


        public DirectoryAdapter(Context context, ArrayList<PublicDirectory> items) {
            this.context = context;
            this.items = items;
            inflater = LayoutInflater.from(this.context);
        }

        public SocietyDirectoryFragment getFragment() {
            return SocietyDirectoryFragment.this;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            // This returns the index itself, not the entry; callers read entries with
            // items.get(position).
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View rowView, ViewGroup parent) {
            // A new row is inflated on every call and the recycled rowView is ignored. Because of
            // this, visibility changes such as hiding the email never carry over to other
            // positions.
            rowView = inflater.inflate(R.layout.socitychild, parent, false);

            ViewHolder holder = new ViewHolder();
            rowView.setTag(holder);

            holder.nameText = (TextView) rowView.findViewById(R.id.mTextDirectoryName);
            holder.numberText = (TextView) rowView.findViewById(R.id.mTextNumber);
            holder.cardView = (LinearLayout) rowView.findViewById(R.id.cardView);
            holder.emailText = (TextView) rowView.findViewById(R.id.mEmail_Id);
            holder.natureText = (TextView) rowView.findViewById(R.id.mServiceType);
            holder.iconImage = (CircleImageView) rowView.findViewById(R.id.imgIMG);

            // The position is stored as a boxed Integer so that onClick can read back which entry
            // was tapped.
            holder.cardView.setTag(i);
            holder.cardView.setOnClickListener(this);
            try {

                // String concatenation turns a missing name part into the text "null". For
                // example, firstname "A" with lastname null shows "A null".
                holder.nameText.setText(items.get(i).getFirstname() + " " + items.get(i).getLastname());
                holder.numberText.setText(items.get(i).getMobile());
               String email = items.get(i).getEmail();
              // Only an empty string hides the email. A null email takes the else branch and is
              // passed to setText.
              if(email!=null && email.equals("")){
                  holder.emailText.setVisibility(View.GONE);
              }else {
                  holder.emailText.setText(items.get(i).getEmail());
              }
                holder.natureText.setText(items.get(i).getNature());
                // The image is loaded with the activity captured in onAttach and decoded as a
                // bitmap into the circular view.
                RequestBuilder<Bitmap> imageRequest = Glide.getRetriever(activity).get(activity).asBitmap();
                imageRequest.load(items.get(i).getIcon_url());
                imageRequest.into(holder.iconImage);


            } catch (Exception e) {
                // If any setter or the image load throws, the row is still returned with whatever
                // was filled in before the failure.
                e.printStackTrace();
            }

            return rowView;
        }

        @Override
        public void onClick(View view) {
            // The tag set in getView is unboxed here; a view without an Integer tag would fail
            // this cast.
            final int position = (Integer) view.getTag();
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.quick_call_popup, null);
            AlertDialog dialogBuilder = new AlertDialog.Builder(getActivity()).create();
            dialogBuilder.setView(dialogView);
            // Because the dialog is not cancelable, back presses and outside touches do not close
            // it. Only the Cancel and Call listeners, which both dismiss it, can close it.
            dialogBuilder.setCancelable(false);

            TextView numberTXT = (TextView) dialogView.findViewById(R.id.numberTXT);

            // Prefixing "" makes this a String even when the mobile value is null, in which case
            // it shows "null".
            numberTXT.setText("" + items.get(position).getMobile());

            TextView cancelTXT = (TextView) dialogView.findViewById(R.id.cancelTXT);
            TextView callTXT = (TextView) dialogView.findViewById(R.id.callTXT);

            cancelTXT.setOnClickListener(new CancelClickListener(this,dialogBuilder));
            // The position is passed along so the call listener can later dial the same entry
            // through dialNumber.
            callTXT.setOnClickListener(new CallClickListener(this, dialogBuilder, position));
            dialogBuilder.show();
        }

        public final void dialNumber(int position) {
            // The number is appended to "tel:", so a mobile value of "12345" gives the URI
            // tel:12345 for ACTION_CALL.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(TextHelper.newBuilderFrom("tel:").append(items.get(position).getMobile()).toString()));
            // The permission is checked again on every API level, because ACTION_CALL needs
            // CALL_PHONE. Without it, this method returns silently without starting anything.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // This resolves to the enclosing fragment's startActivity.
            startActivity(intent);

        }

        public class ViewHolder {

            public TextView nameText, numberText, emailText, natureText;
            public LinearLayout cardView;
            public CircleImageView iconImage;
        }
    }
}
