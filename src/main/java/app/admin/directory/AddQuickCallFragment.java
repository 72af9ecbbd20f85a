/*
 * Builds a dialog for creating or editing a quick-call directory entry. The dialog's arguments
 * decide the mode, an icon list is fetched into a grid, and the form is checked and then sent as
 * JSON. A "pid" argument switches to edit mode, which fills in the fields and shows the update
 * button in place of submit. The fragment shares selectedIconId with the icon listeners: the
 * response listener reads it to mark the preset icon, and the tap listener writes it. A reply
 * holding "id" counts as success, refreshes the parent through parentRefresher and dismisses the
 * dialog.
 */
package app.admin.directory;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import app.listeners.UpdateListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.AppHelper;
import app.util.TextHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AdminModel.AdminDirectoty.Quick_Call_Icon;


import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own Volley listener for the create request, while the update request uses
 * SubmitResponseListener and SubmitErrorListener. The two paths act alike on success.
 */
public class AddQuickCallFragment extends DialogFragment implements View.OnClickListener, Response.Listener, Response.ErrorListener {
    public EditText phoneEdit, serviceEdit;
    public View dialogView;
    public AppPrefs session;
    public ImageView closeButton;
    public TextView submitButton, updateButton;
    /**
     * Null means create mode; otherwise it holds the id of the entry being edited, which goes into
     * the update URL path.
     */
    public String entryId = null;
    public NetworkManager requestManager;
    public android.view.Window dialogWindow;
    public ArrayList<Quick_Call_Icon> iconList;
    public GridView iconGrid;
    public IconAdapter iconAdapter;
    /**
     * Holds the chosen icon id as text, such as "15". An empty string means no icon is chosen, and
     * both submit paths refuse to send until it is set.
     */
    public String selectedIconId = "";
    public ProgressBar progressBar;
    /**
     * Must be assigned before the dialog is shown, because both success handlers call onUpdate on
     * it without a null check.
     */
    public UpdateListener parentRefresher;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The throwaway LinearLayout is passed only so that the layout's root params are resolved;
        // with attachToRoot false, the view is not added to it.
        dialogView = inflater.inflate(R.layout.fragment_add_to_socity_directory, new LinearLayout(getActivity()), false);
        // getArguments() must be non-null here. A missing "pid" key yields null, which selects
        // create mode.
        entryId = getArguments().getString("pid");
        progressBar = (ProgressBar) dialogView.findViewById(R.id.mProgressBarView);
        session = new AppPrefs(getActivity());

        serviceEdit = (EditText) dialogView.findViewById(R.id.mTypeOfService);
        phoneEdit = (EditText) dialogView.findViewById(R.id.mPhoneNumber);
        iconGrid = (GridView) dialogView.findViewById(R.id.iconRECY);

        updateButton = (TextView) dialogView.findViewById(R.id.mUpdate);
        submitButton = (TextView) dialogView.findViewById(R.id.mSubmitContact);
        closeButton = (ImageView) dialogView.findViewById(R.id.mImageClose);

        updateButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        if (entryId != null) {
            // In edit mode the stored icon id is restored before the icon list loads, so
            // IconListResponseListener can mark that icon as selected.
            selectedIconId = getArguments().getString("quick_call_icon_id");
            phoneEdit.setText(getArguments().getString("mobile"));
            serviceEdit.setText(getArguments().getString("nature"));
            updateButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
        } else {
            updateButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
        }

        // The adapter wraps this same list object, so the icon listeners fill and change it in
        // place and then only need notifyDataSetChanged.
        iconList = new ArrayList<Quick_Call_Icon>();
        iconAdapter = new IconAdapter(getActivity(), iconList);
        iconGrid.setAdapter(iconAdapter);
        iconGrid.setOnItemClickListener(new IconSelectListener(this));

        // Offline, no request is made and the grid stays empty, so in create mode no icon can be
        // picked and submit stops at the icon check.
        if (AppHelper.isNetworkAvailable(getActivity())) {
            String url;
            StringBuilder builder = TextHelper.concatToBuilder("https://www.backend.example/quick_call_icon_listing", ".json?society_id=");
            TextHelper.appendSessionValue(session, builder, "&token=");
            url = TextHelper.buildWithToken(session, builder);
            requestManager = NetworkManager.getInstance(getActivity());
            // The icon reply goes to IconListResponseListener, which fills iconList, and failures
            // go to IconListErrorListener.
            requestManager.sendJsonRequest("REQUEST_TAG_ICON", 0, url, null, new IconListResponseListener(this), new IconListErrorListener(this));
        }

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(1);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        TextHelper.copyDialogAttributes(dialog, params);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.show();
        Window window = dialog.getWindow();
        window.setAttributes(params);
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * Moves focus to the field that failed the checks so the user can correct it.
     */
    public final void requestFocusOn(EditText editText) {
        editText.requestFocus();
        editText.setFocusable(true);
    }

    @Override
    public void onResponse(Object result) {
        JSONObject response = (JSONObject) result;
        progressBar.setVisibility(View.GONE);
        if (response.has("id")) {
            parentRefresher.onUpdate();
            getDialog().dismiss();
        } else {
            Toast.makeText(requireContext(), "Some Thing Went Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Both submit cases check the service text, then the phone, then the icon, and stop with a
        // toast at the first gap. Fields are trimmed first, so input made only of spaces counts as
        // empty.
        switch (v.getId()) {
            case R.id.mUpdate:
                String serviceString = TextHelper.getTrimmedText(serviceEdit);
                String Phone = TextHelper.getTrimmedText(phoneEdit);

                session = new AppPrefs(getActivity());
                if (TextUtils.isEmpty(serviceString)) {
                    requestFocusOn(serviceEdit);
                    Toast.makeText(getActivity(), "Please Enter Type Of Service", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(Phone)) {
                    requestFocusOn(phoneEdit);
                    Toast.makeText(getActivity(), "Please Enter Contact Number", Toast.LENGTH_SHORT).show();
                } else if (selectedIconId.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Please Select icon", Toast.LENGTH_SHORT).show();
                } else if (entryId != null) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("firstname", "");
                        obj.put("lastname", "");
                        obj.put("nature", serviceString);
                        obj.put("mobile", Phone);
                        obj.put("email", "");
                        obj.put("quick_call_icon_id", selectedIconId);

                    } catch (JSONException e) {
                        // A JSONException here is only logged, and the request still goes out with
                        // the keys already set.
                        e.printStackTrace();
                    }
                    try {
                        progressBar.setVisibility(View.VISIBLE);
                        String UpdateURL = "https://www.backend.example/public_directories/" + entryId + ".json?token=" + session.getToken();
                        requestManager = NetworkManager.getInstance(getActivity());
                        // method 2 is an update (PUT) request
                        requestManager.sendJsonRequest("AddQuickCallFragment", 2, UpdateURL, obj, new SubmitResponseListener(this), new SubmitErrorListener(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached when entryId is null, although the update button is shown only when
                    // entryId is set.
                    Toast.makeText(getActivity(), "No Data To Display", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.mSubmitContact:
                String serviceString1 = TextHelper.getTrimmedText(serviceEdit);
                String Phone1 = TextHelper.getTrimmedText(phoneEdit);

                if (TextUtils.isEmpty(serviceString1)) {
                    requestFocusOn(serviceEdit);
                    Toast.makeText(getActivity(), "Please Enter Type Of Service", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(Phone1)) {
                    requestFocusOn(phoneEdit);
                    Toast.makeText(getActivity(), "Please Enter Contact Number", Toast.LENGTH_SHORT).show();
                } else if (selectedIconId.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Please Select icon", Toast.LENGTH_SHORT).show();
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    if (AppHelper.isNetworkAvailable(getActivity())) {
                        JSONObject obj1 = new JSONObject();
                        try {
                            // Unlike the update body, the create body links the entry to the
                            // current society and user taken from the session.
                            obj1.put("society_id", session.getSocietyId());
                            obj1.put("firstname", "");
                            obj1.put("lastname", "");
                            obj1.put("user_society_id", session.getUserSocietyId() + "");
                            obj1.put("nature", serviceString1);
                            obj1.put("mobile", Phone1);
                            obj1.put("email", "");
                            obj1.put("quick_call_icon_id", selectedIconId);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String fullStringURL;
                        try {
                            fullStringURL = "https://www.backend.example/public_directories.json?token=" + session.getToken();
                            requestManager = NetworkManager.getInstance(getActivity());
                            // method 1 is a create (POST) request
                            requestManager.sendJsonRequest("AddQuickCallFragment", 1, fullStringURL, obj1, this, this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                    }
                }
                break;
            case R.id.mImageClose:
                dismiss();
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // dim the screen behind the dialog
        dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.dimAmount = 0.75f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        if (getActivity() != null)
            AppHelper.showRequestError(getActivity(), error);
    }

    /**
     * Renders each icon as a circular image with a selection overlay. The icons field is the
     * fragment's own iconList, not a copy.
     */
    public class IconAdapter extends BaseAdapter {

        public LayoutInflater inflater;
        public final ArrayList<Quick_Call_Icon> icons;

        public IconAdapter(Context context, ArrayList<Quick_Call_Icon> items) {
            icons = items;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return icons.size();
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
            final ViewHolder holder;

            // Recycled rows reuse their holder, but the holder's views are still looked up again
            // below on every call.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.quick_icon_item, parent, false); // Create a new view
                holder = new ViewHolder();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.imageView = (CircleImageView) convertView.findViewById(R.id.imgIMG);
            holder.selectView = (CircleImageView) convertView.findViewById(R.id.viewSelect);

            // INVISIBLE, unlike GONE, keeps the overlay's space reserved whether the icon is
            // selected or not.
            if (icons.get(position).isSelected()) {
                holder.selectView.setVisibility(View.VISIBLE);
            } else {
                holder.selectView.setVisibility(View.INVISIBLE);
            }

            // Glide loads the image asynchronously, and an exception thrown while starting the
            // load is only logged.
            try {
                RequestBuilder<Bitmap> rm = Glide.with(getActivity()).asBitmap();
                rm.load(icons.get(position).getIcon_url());
                rm.into(holder.imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        public class ViewHolder {
            public CircleImageView imageView, selectView;

        }
    }
}
