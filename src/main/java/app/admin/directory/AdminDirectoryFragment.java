/*
 * Shows a society's public directory in a grid, with buttons to add, edit, delete and call
 * entries, gated by the static flags in MenuPermissions. onCreateView wires the views and the
 * adapter and, when viewing is allowed, calls loadDirectories. That request's result comes back to
 * onResponse or onErrorResponse on the fragment itself. onResponse refills the shared directories
 * list that DirectoryAdapter wraps, and the add and edit sheets get the fragment as
 * parentRefresher so that onUpdate can reload. Deleting goes through RemoveEntryCallback and
 * ErrorResponseListener, which reach back into the fragment's public progress bar, grid and
 * message views.
 */
package app.admin.directory;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AdminModel.AdminDirectoty.PublicDirectory;

import app.util.TextHelper;
import app.listeners.UpdateListener;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.permissions.MenuPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the society's public directory entries in a grid and lets the user add, edit, delete and
 * call them. It is its own success (onResponse) and error (onErrorResponse) listener for the list request.
 */
public class AdminDirectoryFragment extends Fragment implements UpdateListener, View.OnClickListener, Response.ErrorListener, Response.Listener {
    /**
     * Built in onCreateView around directories. onResponse and RemoveEntryCallback notify it after
     * they change that list.
     */
    public DirectoryAdapter adapter;

    /**
     * Fetched again from NetworkManager.getInstance before each request, whether it loads the list
     * or deletes an entry.
     */
    public NetworkManager requestHelper;
    public ProgressBar progressBar;
    public TextView errorMessage;

    public GridView directoryGrid;

    /**
     * Owned by the fragment and shared by reference with DirectoryAdapter.directoryList.
     * onResponse and RemoveEntryCallback change what the grid shows by changing this one list.
     */
    public ArrayList<PublicDirectory> directories;
    /**
     * Declared as a TextView though it acts as the add button. It is shown when directoryEnabled
     * and canAdd both hold and hidden when only directoryEnabled holds; otherwise it keeps its
     * layout visibility. A tap opens the add sheet through onClick.
     */
    public TextView fabButton;
    /**
     * loadDirectories reads this before it rebuilds it, so it must already be set, which
     * onCreateView does.
     */
    public AppPrefs session;
    /**
     * Copied into the adapter when the adapter is built. A boolean is copied by value, so changing
     * this field later does not change the adapter's copy.
     */
    public boolean showDeleteButton = false;

    public AdminDirectoryFragment() {
    }

    /**
     * Requests the directory for the current society. The progress bar is shown first and is
     * hidden again by onResponse or onErrorResponse, or at once when no request is sent.
     */
    public final void loadDirectories() {

        progressBar.setVisibility(View.VISIBLE);

        if (getActivity() != null) {

            // The check uses the session from onCreateView or from an earlier call. A society id
            // of "blank" shows the not-in-society message instead of sending a request.
            if (!session.getSocietyId().equals("blank")) {

                if (AppHelper.isNetworkAvailable(getActivity())) {

                    session = new AppPrefs(getActivity());

                    String BASE_URL = "https://api.example/public_directories.json?";

                    // The TextHelper calls combine the base URL, the society_id and &token
                    // parameter names and the session into the final URL. The string tag and the 0
                    // go to NetworkManager unchanged.
                    StringBuilder sb = TextHelper.concatToBuilder(BASE_URL, "society_id=");
                    TextHelper.appendValueWithSuffix(session, sb, "&token=");
                    String url = TextHelper.appendKey(session, sb);

                    requestHelper = NetworkManager.getInstance(getActivity());
                    // The fragment is both the listener and the error listener, so the result
                    // lands in onResponse or onErrorResponse below.
                    requestHelper.addRequest("AdminQuickCallFragment", 0, url, null, this, this);

                } else {
                    progressBar.setVisibility(View.GONE);
                    AppUtils.showMessage(getActivity(),
                            getActivity().getResources().getString(R.string.internet_connection_error));
                }

            } else {
                progressBar.setVisibility(View.GONE);
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText(R.string.not_in_society);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_admin_socity_directory, container, false);
        // The adapter wraps this same list instance, so onResponse only has to refill it and notify the
        // adapter.
        directories = new ArrayList<>();
        Context activity = getActivity();
        session = new AppPrefs(activity);
        progressBar = rootView.findViewById(R.id.mProgressBarView);
        directoryGrid = rootView.findViewById(R.id.listView);

        errorMessage = rootView.findViewById(R.id.errorMsg);

        fabButton = rootView.findViewById(R.id.fab);

        // When directoryEnabled is false, none of this runs: nothing is loaded, the add button
        // keeps its layout visibility and the grid stays empty.
        if (MenuPermissions.directoryEnabled == true) {
            if (MenuPermissions.canAdd == true) {
                fabButton.setVisibility(View.VISIBLE);
            } else {
                fabButton.setVisibility(View.GONE);
            }
            // Without canView, the grid is hidden and no request is made, but the adapter and
            // listeners are still attached below.
            if (MenuPermissions.canView == true) {


                loadDirectories();

            } else {

                directoryGrid.setVisibility(View.GONE);
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText(R.string.no_permission_error);

            }
        }

        getChildFragmentManager();
        // The adapter gets the current showDeleteButton value, which is false unless it was set
        // before onCreateView.
        adapter = new DirectoryAdapter(getActivity(), directories, showDeleteButton);
        directoryGrid.setAdapter(adapter);
        // The long-click listener is attached in every case; the item-click listener is attached
        // only when canEdit holds.
        directoryGrid.setOnItemLongClickListener(new SelectModeLongClickListener(this));
        if (MenuPermissions.canEdit) {
            directoryGrid.setOnItemClickListener(new DirectoryItemClickListener(this));
        }
        fabButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onUpdate() {


        // Reloads the whole list from the server rather than patching it. This is the
        // UpdateListener hook that the add and edit sheets receive as parentRefresher.
        loadDirectories();

    }

    @Override
    public void onResponse(Object response) {

        JSONObject object = (JSONObject) response;

        // The progress bar is hidden before the getActivity check, so it goes away even for a
        // detached fragment.
        progressBar.setVisibility(View.GONE);

        if (getActivity() != null) {


            try {
                // A null or empty object, for example {}, goes to the no-data branch below.
                if (object != null && object.length() > 0) {
                    directoryGrid.setVisibility(View.VISIBLE);
                    errorMessage.setVisibility(View.GONE);
                    // Entries are shown only if "code" is present and "public_directories" is
                    // non-empty. If "code" is present but the array is missing, getJSONArray
                    // throws; the grid is then hidden and the no-data message is shown.
                    if (object.has("code") && object.getJSONArray("public_directories").length() > 0) {
                        JSONArray directory = object.getJSONArray("public_directories");

                        Gson mapper = new Gson();
                        // The list is cleared only once a non-empty array is in hand. A reply such
                        // as {"code":200,"public_directories":[]} therefore leaves the old entries
                        // in the list while the grid is hidden.
                        directories.clear();
                        for (int i = 0; i < directory.length(); i++) {
                            // Each array element is turned back into a string and mapped by Gson
                            // onto PublicDirectory's fields.
                            PublicDirectory item = mapper.fromJson(directory.getJSONObject(i).toString(), PublicDirectory.class);
                            directories.add(item);
                        }

                        adapter.notifyDataSetChanged();

                    } else {

                        directoryGrid.setVisibility(View.GONE);
                        errorMessage.setVisibility(View.VISIBLE);
                        errorMessage.setText(R.string.no_data_error);

                    }
                } else {

                    directoryGrid.setVisibility(View.GONE);
                    errorMessage.setVisibility(View.VISIBLE);
                    errorMessage.setText(R.string.no_data_error);

                }

            } catch (Exception e) {
                e.printStackTrace();
                // A failure partway through the loop leaves the list cleared and only partly
                // refilled. Notifying here keeps the adapter's count in step with the list before
                // the grid is hidden.
                adapter.notifyDataSetChanged();
                directoryGrid.setVisibility(View.GONE);
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText(R.string.no_data_error);
            }
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.fab:

                // The add sheet gets a null pid, while the edit button passes the entry's id and
                // fields. parentRefresher hands the sheet this fragment as its UpdateListener.
                AddQuickCallFragment bottomSheetFragment = new AddQuickCallFragment();
                Bundle bundle = new Bundle();
                bundle.putString("pid", null);
                bottomSheetFragment.parentRefresher = this;
                bottomSheetFragment.setArguments(bundle);
                bottomSheetFragment.show(getActivity().getSupportFragmentManager(), "PreviewDialog");

                break;
        }
    }

    @Override
    public void onResume() {
        mCalled = true;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The bar is hidden whether or not the fragment is still attached; only showing the error
        // needs an activity.
        progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {

            AppHelper.showRequestError(getActivity(), error);
        }
    }

    /**
     * Binds each PublicDirectory in the shared list to a card with name, number, email, service
     * type and icon, and handles taps on the number to place a call. As an inner class, it uses
     * the fragment's session, progress bar, requestPermissions and startActivity directly.
     */
    public class DirectoryAdapter extends BaseAdapter implements View.OnClickListener {

        /**
         * The same instance as the fragment's directories. RemoveEntryCallback removes entries
         * from it directly.
         */
        public final ArrayList<PublicDirectory> directoryList;
        public Context context;
        public LayoutInflater inflater;
        public boolean showDeleteButton;

        public DirectoryAdapter(Context context, ArrayList<PublicDirectory> directories, boolean showDeleteButton) {
            super();
            this.context = context;
            this.directoryList = directories;
            this.showDeleteButton = showDeleteButton;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return directoryList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the index itself, not the PublicDirectory, so getItem gives back an Integer
            // equal to position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;

            // The holder is created and tagged only for a new view, but its fields are looked up
            // again below on every bind, recycled or not.
            if (view == null) {
                view = inflater.inflate(R.layout.admin_society_child, parent, false);

                holder = new ViewHolder();

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }


            holder.editImage = view.findViewById(R.id.mImageEdit);
            CardView cardView = view.findViewById(R.id.cardView);

            holder.deleteImage = view.findViewById(R.id.mImageDelete);
            holder.nameText = view.findViewById(R.id.mTextDirectoryName);
            holder.numberText = view.findViewById(R.id.mTextNumber);
            holder.emailText = view.findViewById(R.id.mEmail_Id);
            holder.serviceTypeText = view.findViewById(R.id.mServiceType);
            holder.iconImage = view.findViewById(R.id.imgIMG);

            // The adapter's onClick reads this position tag back to choose the number to call.
            holder.numberText.setTag(position);
            holder.numberText.setOnClickListener(this);
            // Any exception while binding is printed, and the remaining fields keep whatever the
            // recycled view last showed.
            try {
                String name = directoryList.get(position).getFirstname() + " " + directoryList.get(position).getLastname();

                holder.nameText.setText(name);
                holder.numberText.setText(directoryList.get(position).getMobile());

                String emailId = directoryList.get(position).getEmail();
                // Only a non-null empty string hides the email. An email of "" hides the view, but
                // a null email leaves it visible with null text.
                if (emailId != null && emailId.equals("")) {

                    holder.emailText.setVisibility(View.GONE);

                } else {
                    holder.emailText.setVisibility(View.VISIBLE);
                    holder.emailText.setText(directoryList.get(position).getEmail());
                }

                holder.serviceTypeText.setText(directoryList.get(position).getNature());

                // Glide is tied to the fragment's activity and loads the icon URL as a bitmap into
                // the circular image.
                RequestBuilder<Bitmap> requestBuilder = Glide.with(getActivity()).asBitmap();
                requestBuilder.load(directoryList.get(position).getIcon_url());
                requestBuilder.into(holder.iconImage);


            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each bind sets a fresh listener that captures this position, so a recycled view
            // edits the entry it currently shows.
            holder.editImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddQuickCallFragment bottomSheetFragment = new AddQuickCallFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", "" + directoryList.get(position).getId());
                    bundle.putString("mobile", directoryList.get(position).getMobile());
                    bundle.putString("email", directoryList.get(position).getEmail());
                    bundle.putString("firstname", directoryList.get(position).getFirstname());
                    bundle.putString("nature", directoryList.get(position).getNature());
                    bundle.putString("lastname", directoryList.get(position).getLastname());
                    bundle.putString("quick_call_icon_id", directoryList.get(position).getQuick_call_icon_id() + "");
                    bottomSheetFragment.parentRefresher = AdminDirectoryFragment.this;
                    bottomSheetFragment.setArguments(bundle);
                    bottomSheetFragment.show(getActivity().getSupportFragmentManager(), "PreviewDialog");

                }
            });

            // The showDeleteButton check below sets the visibility again, so it decides what is
            // shown: VISIBLE when showDeleteButton is true, GONE otherwise.
            if (MenuPermissions.canEdit) {
                holder.deleteImage.setVisibility(View.VISIBLE);
            } else {
                holder.deleteImage.setVisibility(View.INVISIBLE);
            }

            if (showDeleteButton) {
                holder.deleteImage.setVisibility(View.VISIBLE);
            } else {
                holder.deleteImage.setVisibility(View.GONE);
            }

            holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The id is read when the delete icon is tapped, from the position captured at
                    // bind time.
                    String directoryId = String.valueOf(directoryList.get(position).getId());

                    session = new AppPrefs(getActivity());
                    progressBar.setVisibility(View.VISIBLE);
                    if (getActivity() != null) {

                        if (!session.getSocietyId().equals("blank")) {
                            try {
                                if (directoryId != null) {
                                    String BASE_URL = "https://api.example//public_directories/";
                                    // The URL carries the entry id in the path and the session
                                    // token as a query parameter.
                                    String url = BASE_URL + directoryId + ".json?token=" + session.getToken();
                                    requestHelper = NetworkManager.getInstance(getActivity());
                                    // The callback removes this entry from the list on success.
                                    requestHelper.addRequest("AdminQuickCallFragment", 3, url, null, new RemoveEntryCallback(AdminDirectoryFragment.this, DirectoryAdapter.this, directoryList.get(position)), new ErrorResponseListener(AdminDirectoryFragment.this));

                                }

                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        } else {

                            // Without a society, the grid is hidden and the not-in-society message
                            // is shown, as in loadDirectories.
                            directoryGrid.setVisibility(View.GONE);
                            errorMessage.setVisibility(View.VISIBLE);
                            errorMessage.setText(R.string.not_in_society);

                        }
                    }

                }
            });

            return view;
        }

        @Override
        public void onClick(View v) {
            // The position comes from the tag set on the number view in getView.
            int position = (int) v.getTag();

            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Devices without telephony, which report PHONE_TYPE_NONE, get a message instead of a
            // call.
            if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                AppUtils.showMessage(context, "Call feature not available in this device");
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    // Asks for CALL_PHONE with request code 11. This tap itself places no call.
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 11);

                } else {

                    callNumber(position);
                }

            } else {
                // Before Android 6.0, the permission is granted at install time, so the call goes
                // straight through.
                callNumber(position);
            }

        }

        public final void callNumber(int position) {

            // The stored mobile number is put into a tel: URI as it is.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + directoryList.get(position).getMobile()));

            // callNumber is public and can be reached without onClick's check, so it checks again
            // and returns silently when the permission is missing.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            startActivity(intent);
        }

        /**
         * Holds one card's views; getView fills it with findViewById on each bind.
         */
        public class ViewHolder {
            public ImageView deleteImage;
            public ImageView editImage;
            public TextView numberText;
            public TextView emailText;
            public TextView nameText;
            public TextView serviceTypeText;
            public CircleImageView iconImage;
        }
    }


}
