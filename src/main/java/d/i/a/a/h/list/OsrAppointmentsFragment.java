/*
 * Shows the admin's OSR appointments in a RecyclerView, loaded as JSON over the network.
 * onCreateView wires up the views, the adapter, the FAB and swipe refresh, starts the first load,
 * and then shows either the list or a message based on the stored staff subscription value.
 * loadAppointments queues a request with this fragment as both callbacks. onResponse uses Gson to
 * map the "osr_appointments" array into the shared appointments list and notifies the adapter,
 * while onErrorResponse shows the message from a 400 reply. The adapter binds each row from that
 * same list, and AppointmentClickListener and RefreshListener reach back into the fragment through
 * its public fields.
 */
package d.i.a.a.h.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppHelper;
import app.util.TextHelper;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Osr.activity.OSRActivity;
import com.lorvarel.SunteckReality.model.OSR.Appointments.OsrAppointment;

import d.c.a.b_2;
import com.google.gson.Gson;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the admin OSR appointments. It is both the response callback (onResponse) and the error callback
 * (onErrorResponse) of its own request, and the FAB click handler.
 */
public class OsrAppointmentsFragment extends Fragment implements Response.ErrorListener, Response.Listener, View.OnClickListener {
    public RecyclerView recyclerView;
    public NetworkManager requestManager;
    /**
     * Passed as the request tag on every addJsonRequest call made by this fragment.
     */
    public String requestTag = "GET_OSR_BOOKINGS";
    public ProgressBar progressBar;
    public TextView errorText;
    public FloatingActionButton fab;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The one list shared by this fragment, the adapter and RefreshListener, which clears it
     * before each reload.
     */
    public ArrayList<OsrAppointment> appointments;
    public AppointmentAdapter appointmentAdapter;
    /**
     * An AppPrefs object, despite its name. It supplies the key appended to the request URL and
     * the staff subscription value read in onCreateView.
     */
    public AppPrefs apiClient;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them after
     * the activity is rebuilt.
     */
    public OsrAppointmentsFragment(){}

    /**
     * Does nothing when getActivity() returns null. When AppHelper.isNetworkAvailable fails, a connection message is shown and no
     * request is sent.
     */
    public void loadAppointments(){
        if(getActivity() != null){
            if (AppHelper.isNetworkAvailable(getActivity())) {
                // onResponse and onErrorResponse hide the bar again, so it only has to be shown here.
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                // The base URL ends with an empty token= parameter. TextHelper.appendKey is handed
                // the prefs object, and the string it returns is the URL that gets requested.
                String url = TextHelper.appendKey(apiClient, TextHelper.newBuilderFrom("https://www.crm-host.example/crm/admin/osr_appointments.json?token="));
                // The manager is looked up again on every load, with the current activity as its
                // context.
                requestManager = NetworkManager.getInstance(getActivity());
                // Method code 0 is Volley's GET value, and the null argument means no request body
                // is sent.
                requestManager.addJsonRequest(requestTag,
                        0,
                        url,
                        null,
                        this,
                        this);
            } else {
                AppUtils.showMessage(getActivity(),
                        getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_admin_osr, container, false);
        // This list is created before the adapter and is never reassigned here. The adapter keeps
        // this reference, so onResponse must clear and refill it rather than replace it.
        appointments = new ArrayList<>();
        // The prefs read here also decide, further down, whether the list or the no-OSR message is
        // visible.
        apiClient = new AppPrefs(getActivity());
        progressBar = mView.findViewById(R.id.mProgressBarView);
        errorText = mView.findViewById(R.id.mTxtError);
        recyclerView = mView.findViewById(R.id.listView);
        // 1 is RecyclerView.VERTICAL, and false keeps items in top-to-bottom order.
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        // The adapter inflates rows with the activity as context. No refresh listener is passed to
        // it.
        appointmentAdapter = new AppointmentAdapter(getActivity(), appointments, null);
        recyclerView.setAdapter(appointmentAdapter);
        fab = mView.findViewById(R.id.fab);
        // FAB taps are routed to this fragment's onClick, which checks the view id.
        fab.setOnClickListener(this);
        swipeRefreshLayout = mView.findViewById(R.id.mSwipeRefreshLayout);
        // Pull-to-refresh goes through RefreshListener, which clears the list and calls
        // loadAppointments again.
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        // The request is queued before the visibility checks below.
        loadAppointments();
        apiClient.getOsrStaffSubscription();
        // The strings "blank" and "null" stored in prefs both mean that no subscription is
        // configured. getOsrStaffSubscription must not return null, or equals throws a
        // NullPointerException.
        if(apiClient.getOsrStaffSubscription().equals("blank") || apiClient.getOsrStaffSubscription().equals("null")){
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.no_osr_configured);
        }else{
            // For any other value, AppUtils.isActive decides the outcome. Only an active
            // subscription shows the list. An inactive one gets the same hidden list and message
            // as the unconfigured case.
            if (AppUtils.isActive(apiClient.getOsrStaffSubscription())){
                recyclerView.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.GONE);
                errorText.setText(R.string.no_osr_configured);
            }else{
                recyclerView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.no_osr_configured);
            }
        }
        return mView;
    }

    @Override
    public void onResponse(Object o) {
        // The cast requires the network manager to deliver a JSONObject. Any other type throws a
        // ClassCastException here.
        JSONObject successData = (JSONObject)o;
        TextHelper.concatJsonToString("", successData);

        // The progress bar is hidden before parsing, so it disappears even when the body is
        // rejected or fails to parse.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        try{
            // This "code" field comes from the JSON body, not the HTTP status. A value other than
            // 200 leaves the list and messages unchanged, and a missing field throws a
            // JSONException that is only printed.
            if(successData.getInt("code") == 200){
                // An empty array never clears the old items. It only hides the list and shows the
                // no-data message.
                if (successData.getJSONArray("osr_appointments").length() > 0) {
                    JSONArray jsonArray = successData.getJSONArray("osr_appointments");
                    Gson mapper = new Gson();
                    appointments.clear();
                    for(int i = 0; i < jsonArray.length(); i++) {
                        // Each element is turned back into a string and mapped by Gson onto
                        // OsrAppointment. Fields missing from the JSON keep the defaults Gson
                        // gives them.
                        OsrAppointment _appointment = mapper.fromJson(jsonArray.getJSONObject(i).toString(), OsrAppointment.class);
                        appointments.add(_appointment);
                    }
                    // A full refresh notification is needed because the whole list was replaced in
                    // place.
                    appointmentAdapter.notifyDataSetChanged();
                    // Undo a no-data message left by an earlier empty refresh.
                    if (errorText.getText().toString().equals(errorText.getContext().getString(R.string.no_data_error))) {
                        recyclerView.setVisibility(View.VISIBLE);
                        errorText.setVisibility(View.GONE);
                    }
                }else{
                    recyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        // The bar is hidden for every failure, including ones that show no message.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        // networkResponse is null when no HTTP reply was received, for example on a timeout or no
        // connection. In that case nothing is shown.
        NetworkResponse errorResponse = apiError.networkResponse;
        if(errorResponse != null && errorResponse.data != null){
            // Only status 400 is handled. Other statuses, such as 401 or 500, do nothing beyond
            // hiding the progress bar.
            switch(errorResponse.statusCode){
                case 400:
                    // The body is decoded with the platform default charset, which is UTF-8 on
                    // Android.
                    String jsonString = new String(errorResponse.data);
                    String statusMessage = null;
                    try {
                        // The body must be a JSON object with a "message" string. If it isn't, the
                        // exception is printed and statusMessage stays null, so no message
                        // appears.
                        statusMessage = new JSONObject(jsonString).getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (statusMessage != null) {
                        AppUtils.showMessage(getActivity(), statusMessage);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The id check keeps other views that might share this listener from opening OSRActivity.
        if (view.getId() == R.id.fab) {
            Intent mIntent = new Intent(getActivity(), OSRActivity.class);
            startActivity(mIntent);
        }
    }

    /**
     * An inner class, so every instance is tied to the fragment that created it and can reach its
     * startActivity through the fragment field.
     */
    public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.AppointmentViewHolder> {
        /**
         * Holds the fragment's list by reference. getItemCount and binding always reflect its
         * current contents.
         */
        public final ArrayList<OsrAppointment> appointments;
        public Context context;
        /**
         * Used by AppointmentClickListener so the detail screen is started from the fragment
         * rather than from the context.
         */
        public final OsrAppointmentsFragment fragment = OsrAppointmentsFragment.this;
        public AppointmentAdapter(Context context, ArrayList appointments, RefreshListener refreshListener) {
            this.context = context;
            this.appointments = appointments;
            int size = appointments.size();
        }
        @Override
        public AppointmentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to its parent itself.
            View view = LayoutInflater.from(context).inflate(R.layout.list_osr_child, viewGroup, false);
            AppointmentViewHolder holder = new AppointmentViewHolder(view);
            return holder;
        }
        @Override
        public void onBindViewHolder(AppointmentViewHolder holder, final int position) {
            // If the colour code is null, the colour strip and status badge keep whatever colours
            // the recycled holder last had.
            if (appointments.get(position).getColorCode() != null) {
                // Color.parseColor accepts "#RRGGBB" and "#AARRGGBB" and throws an
                // IllegalArgumentException for other formats.
                holder.colorView.setBackgroundColor(Color.parseColor(appointments.get(position).getColorCode()));

                String colorCode = appointments.get(position).getColorCode();
                StringBuilder str= new StringBuilder(colorCode);
                System.out.println("string = "+str);
                // the status badge uses the same colour with an alpha of 0xCC
                str.insert(1,"CC");
                // The badge background is recoloured in place according to its drawable type. A
                // background of any other type keeps its original colour.
                Drawable bgDrawable = holder.statusText.getBackground();
                if (bgDrawable instanceof ShapeDrawable) {
                    ((ShapeDrawable)bgDrawable).getPaint().setColor(Color.parseColor(str +""));
                } else if (bgDrawable instanceof GradientDrawable) {
                    ((GradientDrawable)bgDrawable).setColor(Color.parseColor(str +""));
                } else if (bgDrawable instanceof ColorDrawable) {
                    ((ColorDrawable)bgDrawable).setColor(Color.parseColor(str +""));
                }
                holder.statusText.setBackground(bgDrawable);
            }

            String colorCode = appointments.get(position).getColorCode();
            if(colorCode != null) {
                StringBuilder str = new StringBuilder(colorCode);
                System.out.println("string = " + str);
                str.insert(1, "26");
            }
            // For example, an id of 42 is displayed as "#42".
            holder.idText.setText(TextHelper.newBuilderFrom("#").append(appointments.get(position).getId()).toString());
            holder.titleText.setText(appointments.get(position).getHeading());
            holder.typeText.setText(appointments.get(position).getCategoryName());
            // The date and the slot are shown on two lines of the same TextView.
            holder.slotText.setText(AppUtils.formatDate(appointments.get(position).getScheduleDate()) + "\n" + AppUtils.formatSlot(appointments.get(position).getScheduleSlot()));
            holder.statusText.setText(appointments.get(position).getStatusText());
            holder.createdText.setText(AppUtils.formatDateTime(appointments.get(position).getCreatedAt()));

            // Rating views appear only for a "closed" appointment with a non-zero rating. Every
            // other path hides all three views explicitly, so a recycled row never keeps another
            // appointment's rating.
            if (appointments.get(position).getCurrentStatus() != null) {
                if (appointments.get(position).getCurrentStatus().equals("closed")) {
                    if (appointments.get(position).getRatings() != 0) {
                        holder.ratingText.setVisibility(View.VISIBLE);
                        holder.ratingImage.setVisibility(View.VISIBLE);
                        // The comment layout is hidden first, and each rating case below shows it
                        // again when rating text exists.
                        holder.commentLayout.setVisibility(View.GONE);

                        // Ratings 1 to 5 map to labels from "Terrible" to "Great". Any other
                        // non-zero value matches no case, so the visible label and image keep what
                        // the holder last displayed.
                        switch (appointments.get(position).getRatings()){
                            case 1: {
                                holder.ratingText.setText("Terrible");
                                holder.ratingImage.setImageResource(R.drawable.terrible);
                                // Only null hides the comment icon. An empty rating text still
                                // shows it.
                                if(appointments.get(position).getRating_text() != null) {
                                    holder.commentIcon.setImageResource(R.drawable.comment);
                                    holder.commentLayout.setVisibility(View.VISIBLE);
                                }else {
                                    holder.commentLayout.setVisibility(View.GONE);
                                }
                                break;
                            }
                            case 2: {
                                holder.ratingText.setText("Bad");
                                holder.ratingImage.setImageResource(R.drawable.angry);
                                if(appointments.get(position).getRating_text() != null) {
                                    holder.commentIcon.setImageResource(R.drawable.comment);
                                    holder.commentLayout.setVisibility(View.VISIBLE);
                                }else {
                                    holder.commentLayout.setVisibility(View.GONE);
                                }
                                break;
                            }
                            case 3: {
                                holder.ratingText.setText("Okay");
                                holder.ratingImage.setImageResource(R.drawable.okay);
                                if(appointments.get(position).getRating_text() != null) {
                                    holder.commentIcon.setImageResource(R.drawable.comment);
                                    holder.commentLayout.setVisibility(View.VISIBLE);
                                }else {
                                    holder.commentLayout.setVisibility(View.GONE);
                                }
                                break;
                            }

                            case 4: {
                                holder.ratingText.setText("Good");
                                holder.ratingImage.setImageResource(R.drawable.good);
                                if(appointments.get(position).getRating_text() != null) {
                                    holder.commentIcon.setImageResource(R.drawable.comment);
                                    holder.commentLayout.setVisibility(View.VISIBLE);
                                }else {
                                    holder.commentLayout.setVisibility(View.GONE);
                                }
                                break;
                            }

                            case 5: {
                                holder.ratingText.setText("Great");
                                holder.ratingImage.setImageResource(R.drawable.great);
                                if(appointments.get(position).getRating_text() != null) {
                                    holder.commentIcon.setImageResource(R.drawable.comment);
                                    holder.commentLayout.setVisibility(View.VISIBLE);
                                }else {
                                    holder.commentLayout.setVisibility(View.GONE);
                                }
                                break;
                            }
                        }

                    } else {
                        holder.commentLayout.setVisibility(View.GONE);
                        holder.ratingText.setVisibility(View.GONE);
                        holder.ratingImage.setVisibility(View.GONE);
                    }
                } else {
                    holder.ratingText.setVisibility(View.GONE);
                    holder.ratingImage.setVisibility(View.GONE);
                    holder.commentLayout.setVisibility(View.GONE);
                }
            } else {
                holder.ratingText.setVisibility(View.GONE);
                holder.ratingImage.setVisibility(View.GONE);
                holder.commentLayout.setVisibility(View.GONE);
            }
            // A new listener is set on every bind, so the row always opens the item at the
            // position it was last bound to.
            holder.cardLayout.setOnClickListener(new AppointmentClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // Always the current size of the shared list, which onResponse and RefreshListener
            // clear and refill.
            return appointments.size();
        }

        /**
         * Looks up each row's child views once, when the row is inflated, so binding does not
         * repeat findViewById calls.
         */
        public class AppointmentViewHolder extends RecyclerView.ViewHolder {
            public TextView idText, slotText, createdText, titleText, typeText, statusText, ratingText;
            public CardView cardLayout;
            public View colorView;
            public LinearLayout commentLayout;
            public ImageView commentIcon, ratingImage;
            public AppointmentViewHolder(View view) {
                super(view);
                cardLayout = view.findViewById(R.id.layoutMain);
                colorView = view.findViewById(R.id.viewLAI);
                idText = view.findViewById(R.id.txtOsrAppointmentId);
                typeText = view.findViewById(R.id.txtAppointmentType);
                slotText = view.findViewById(R.id.txtOsrScheduleSlot);
                statusText = view.findViewById(R.id.txtAppointmentStatus);
                createdText = view.findViewById(R.id.txtAppointmentCreatedAt);
                titleText = view.findViewById(R.id.txtOsrAppointmentTitle);
                ratingText = view.findViewById(R.id.txtRatingStatus);
                ratingImage = view.findViewById(R.id.ratingImages);
                commentIcon = view.findViewById(R.id.seeComment);
                commentLayout = view.findViewById(R.id.comment_layout);
            }
        }
    }

    @Override
    public void onResume() {
        // Setting mCalled satisfies the Fragment check that normally requires calling
        // super.onResume(). Without it, the framework throws a SuperNotCalledException.
        mCalled = true;
        b_2.b("Service List");
    }
}
