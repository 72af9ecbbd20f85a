/*
 * Shows a swipe-refreshable list of appointments fetched over the network, in an admin or a
 * resident form chosen by MenuPermissions.staffIndex. onCreateView wires the views, calls
 * loadBookings, then decides from module, subscription and project-type settings which of list,
 * error text and add button stay visible. loadBookings picks the endpoint, sends a GET whose
 * callbacks are this fragment, and attaches an adapter that shares the fragment's appointments
 * list. onResponse refills that shared list in place and notifies the adapter that the same flag
 * selects, and onErrorResponse hides the spinner and toasts a 400 message.
 */
package app.osr.appointment2;

import android.annotation.SuppressLint;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppHelper;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Osr.activity.OSRActivity;
import com.lorvarel.SunteckReality.model.OSR.Appointments.OsrAppointment;

import app.cache.UserDataCache;
import app.network.NetworkManager;
import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.TextHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentListFragment extends Fragment implements Response.Listener, Response.ErrorListener, View.OnClickListener {
    /**
     * Passed as the tag of every request this fragment sends through NetworkManager.
     */
    public String requestTag = "GET_OSR_BOOKINGS";
    /**
     * Created once in onCreateView and handed to both adapters by reference, so onResponse can
     * refill it in place; replacing the object would leave the attached adapter showing the old
     * list.
     */
    public ArrayList<OsrAppointment> appointments;
    public RecyclerView recyclerView;
    public ResidentAppointmentAdapter residentAdapter;
    public AdminAppointmentAdapter adminAdapter;
    public ProgressBar progressBar;
    public TextView errorText;
    public SwipeRefreshLayout swipeRefresh;
    public AppPrefs configStore;
    public NetworkManager requestHelper;

    public AppointmentListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("LongLogTag")
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_osr, container, false);

        // The list must exist before loadBookings runs, because the adapters built there store
        // this exact reference.
        this.appointments = new ArrayList();
        UserDataCache.getInstance();
        this.configStore = new AppPrefs(getActivity());

        swipeRefresh = view.findViewById(R.id.mSwipeRefreshLayout);
        errorText = view.findViewById(R.id.mTxtError);
        recyclerView = view.findViewById(R.id.mRecyclerView);
        progressBar = view.findViewById(R.id.mProgressBarView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        addButton = view.findViewById(R.id.fab);
        addButton.setOnClickListener(this);

        // Pull-to-refresh gestures go to AppointmentRefreshListener, which is given this fragment.
        swipeRefresh.setOnRefreshListener(new AppointmentRefreshListener(this));
        // When the module is inactive, no request is sent and only the config error text shows.
        if (ModulePermissionManager.osrActive) {
            // Loads before the visibility checks below, so the add-button visibility those checks
            // set overrides the one loadBookings chose from the staffCreate permission.
            loadBookings();
            configStore.getOsrStaffSubscription();
            // The stored subscription is treated as unconfigured when it holds the literal text
            // "blank" or "null". Otherwise it must be a date that AppUtils.isFutureDate accepts
            // for the list to show.
            if (configStore.getOsrStaffSubscription().equals("blank")

                    || configStore.getOsrStaffSubscription().equals("null")) {
                recyclerView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(getActivity().getResources().getString(R.string.config_error));
                addButton.setVisibility(View.GONE);
            } else if (!AppUtils.isFutureDate(configStore.getOsrStaffSubscription())) {
                recyclerView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(getActivity().getResources().getString(R.string.config_error));
                addButton.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.GONE);
                errorText.setText(getActivity().getResources().getString(R.string.config_error));
                addButton.setVisibility(View.VISIBLE);
            }

            // Runs last, so a Commercial project shows "Coming Soon." even when the subscription
            // check above made the list visible.
            if (configStore.getProjectType().equals("Commercial")) {
                recyclerView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText("Coming Soon.");
                addButton.setVisibility(View.GONE);
            }

        } else {
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getActivity().getResources().getString(R.string.config_error));
            addButton.setVisibility(View.GONE);
        }
        return view;

    }

    @SuppressLint("RestrictedApi")
    public final void loadBookings() {
        // staffIndex selects admin mode here, and onResponse reads the same flag to pick which
        // adapter to notify, so the two must agree.
        if (MenuPermissions.staffIndex) {
            if (MenuPermissions.staffCreate) {
                addButton.setVisibility(View.VISIBLE);
            } else {
                addButton.setVisibility(View.GONE);
            }

            // Without staffShow in admin mode no request is sent and no adapter is attached, so
            // the list stays empty.
            if (MenuPermissions.staffShow) {
                // staff assignments
                String url;
                // getActivity() is null once the fragment is detached; then nothing is requested,
                // but an adapter is still attached over the current list.
                if (getActivity() != null) {
                    if (AppHelper.isNetworkAvailable(getActivity())) {
                        // The URL is built from the token endpoint by TextHelper helpers that also
                        // receive the progress bar and config store. Both response callbacks hide
                        // that bar if it is visible.
                        url = TextHelper.appendKey(this.configStore,
                                TextHelper.setVisibilityAndBuild(progressBar, View.VISIBLE,
                                        "https://www.app-host.example/crm/admin/osr_staff_assignments.json?token="));
                        requestHelper = NetworkManager.getInstance(getActivity());
                        requestHelper.sendJsonRequest(requestTag, Request.Method.GET, url, null,
                                this, this);
                    } else {
                        AppUtils.showToast(getActivity(),
                                getActivity().getResources().getString(R.string.internet_connection_error));
                    }
                }

                // A new adapter is attached on each call, but it wraps the same list, so rows
                // already loaded appear at once and the pending reply fills it later.
                this.adminAdapter = new AdminAppointmentAdapter(this.getActivity(), this.appointments, null);
                recyclerView.setAdapter(this.adminAdapter);
            }
        } else {
            // In resident mode the add button is shown without any permission check.
            addButton.setVisibility(View.VISIBLE);

            // api for resident_staff
            String url;
            if (getActivity() != null) {
                if (AppHelper.isNetworkAvailable(getActivity())) {
                    url = TextHelper.appendKey(this.configStore,
                            TextHelper.setVisibilityAndBuild(progressBar, View.VISIBLE,
                                    "https://www.app-host.example/crm/osr_bookings.json?token="));
                    requestHelper = NetworkManager.getInstance(getActivity());
                    requestHelper.sendJsonRequest(requestTag, Request.Method.GET, url,
                            null, this, this);
                } else {
                    AppUtils.showToast(getActivity(), getActivity().getResources()
                            .getString(R.string.internet_connection_error));
                }
            }
            // Resident rows use ResidentAppointmentAdapter, whose binding tints the status by each
            // appointment's colour code.
            this.residentAdapter = new ResidentAppointmentAdapter(this.getActivity(), this.appointments, null);
            recyclerView.setAdapter(this.residentAdapter);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The raw Response.Listener hands over an Object; this cast expects the JSONObject that
        // sendJsonRequest delivers.
        JSONObject jsonObject = (JSONObject) response;
        String requestBody = jsonObject + "";
        Gson parser = new Gson();
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        try {
            // The body carries its own "code" field. If it is missing, getInt throws, the catch
            // below only logs it, and the screen keeps whatever it showed.
            if (jsonObject.getInt("code") == 200) {
                // An absent or empty "osr_appointments" array counts as no data, and the list is
                // not cleared, so rows from an earlier load stay in it behind the hidden
                // RecyclerView.
                if (jsonObject.has("osr_appointments")
                        && jsonObject.getJSONArray("osr_appointments").length() > 0) {
                    JSONArray jsonArray = jsonObject.getJSONArray("osr_appointments");
                    // Clearing before adding makes a refresh replace rows rather than append. For
                    // example, 3 old rows and a reply with 2 leave exactly 2.
                    appointments.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is parsed separately with Gson into an OsrAppointment, in
                        // server order.
                        OsrAppointment appointment = parser.fromJson(jsonArray.getJSONObject(i)
                                        .toString(),
                                OsrAppointment.class);
                        appointments.add(appointment);
                    }
                    // Must match the adapter loadBookings attached; notifying the other one would
                    // leave the visible list stale.
                    if (MenuPermissions.staffIndex) {
                        this.adminAdapter.notifyDataSetChanged();
                    } else {
                        this.residentAdapter.notifyDataSetChanged();
                    }

                } else {
                    recyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }
            } else if (jsonObject.getInt("code") == 401) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(jsonObject.getString("error"));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public FloatingActionButton addButton;

    @Override
    public void onClick(View view) {
        // Only the floating add button is handled; it opens OSRActivity to create an appointment.
        if (view.getId() == R.id.fab) {
            Intent intent = new Intent(getActivity(), OSRActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        this.mCalled = true;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        // networkResponse is null when no HTTP reply arrived, for example on a timeout, and then
        // only the spinner is hidden.
        NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null) {
            switch (response.statusCode) {
                case 400:
                    // The body is decoded with the platform default charset, which is UTF-8 on
                    // Android.
                    String json = new String(response.data);

                    String message = null;

                    try {
                        JSONObject root = new JSONObject(json);
                        // getString throws if "message" is absent; message then stays null and no
                        // toast is shown.
                        message = root.getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (message != null) {
                        AppUtils.showToast(getActivity(), message);
                    }

                    break;
                // Error statuses other than 400 produce no user-visible message.
                default:
                    break;
            }
        }

    }

    /**
     * Admin list adapter. It reads from the fragment's shared list and opens the admin detail
     * screen on tap through AdminAppointmentClickListener.
     */
    public class AdminAppointmentAdapter
            extends RecyclerView.Adapter<AdminAppointmentAdapter.AdminAppointmentViewHolder> {


        /**
         * Lets AdminAppointmentClickListener hand its intent to the outer fragment's startActivity.
         */
        public final AppointmentListFragment fragment = AppointmentListFragment.this;
        public Context context;
        public final ArrayList<OsrAppointment> appointments;

        /**
         * Stores the given list reference without copying, so changes made by onResponse show up
         * once the adapter is notified.
         */
        public AdminAppointmentAdapter(Context context,
                                       ArrayList<OsrAppointment> appointments,
                                       AppointmentRefreshListener refreshListener) {
            super();
            this.context = context;
            this.appointments = appointments;
            appointments.size();
        }

        @Override
        public int getItemCount() {
            return this.appointments.size();
        }

        @Override
        public void onBindViewHolder(AdminAppointmentViewHolder holder, int position) {
            // Admin rows show the bare id. For id 57 the text is "57", where the resident adapter
            // shows "#57".
            holder.appointmentId.setText(TextHelper
                    .newBuilderFrom("")
                    .append(appointments.get(position).getId())
                    .toString());

            holder.title.setText(appointments.get(position).getHeading());
            // The category name is trimmed here, unlike in the resident adapter.
            holder.appointmentType.setText(appointments.get(position).getCategoryName().trim());
            // The date and the time range go on two lines of one TextView.
            holder.scheduleSlot.setText(AppUtils.formatMonthNameDate(appointments.get(position).getScheduleDate()) + "\n" + AppUtils.formatTimeRange(appointments.get(position).getScheduleSlot()));
            holder.appointmentStatus.setText(appointments.get(position).getStatusText());
            // Admin rows show the creation date with time; resident rows show the date only.
            holder.createdAt.setText(AppUtils.formatShortDateWithTime(appointments.get(position).getCreatedAt()));

            // A new listener is bound on each bind with the current position, so recycled rows
            // never keep an old index.
            holder.layoutMain.setOnClickListener(new AdminAppointmentClickListener(this, position));
        }

        @Override
        public AdminAppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both adapters inflate the same list_osr_child layout and differ only in how they
            // fill it.
            View rootView = LayoutInflater.from(context).inflate(R.layout.list_osr_child,
                    parent, false);
            return new AdminAppointmentViewHolder(rootView);
        }

        public class AdminAppointmentViewHolder extends RecyclerView.ViewHolder {
            public CardView layoutMain; // list_osr_child holds a CardView here, as the resident holder reads it
            public TextView appointmentId;
            public TextView appointmentType;
            public TextView scheduleSlot;
            public TextView appointmentStatus;
            public TextView createdAt;
            public TextView title;

            public AdminAppointmentViewHolder(View itemView) {
                super(itemView);
                layoutMain = itemView.findViewById(R.id.layoutMain);
                appointmentId = itemView.findViewById(R.id.txtOsrAppointmentId);
                appointmentType = itemView.findViewById(R.id.txtAppointmentType);
                scheduleSlot = itemView.findViewById(R.id.txtOsrScheduleSlot);
                appointmentStatus = itemView.findViewById(R.id.txtAppointmentStatus);
                createdAt = itemView.findViewById(R.id.txtAppointmentCreatedAt);
                title = itemView.findViewById(R.id.txtOsrAppointmentTitle);
            }
        }
    }


    /**
     * Resident list adapter. It shows the same fields as the admin adapter and also tints the
     * status strip and the status label from each appointment's colour code.
     */
    public class ResidentAppointmentAdapter
            extends RecyclerView.Adapter<ResidentAppointmentAdapter.ResidentAppointmentViewHolder> {
        public final AppointmentListFragment fragment = AppointmentListFragment.this;


        public Context context;
        public final ArrayList<OsrAppointment> appointments;

        public ResidentAppointmentAdapter(Context context,
                                          ArrayList<OsrAppointment> appointments,
                                          AppointmentRefreshListener refreshListener) {
            super();
            this.context = context;
            this.appointments = appointments;
            appointments.size();
        }

        @Override
        public int getItemCount() {
            return this.appointments.size();
        }

        @Override
        public void onBindViewHolder(ResidentAppointmentViewHolder holder, int position) {


            // A null colour code skips all tinting for this row.
            if (appointments.get(position).getColorCode() != null) {
                // Color.parseColor accepts forms such as "#4CAF50" or "#FF4CAF50" and throws
                // IllegalArgumentException for anything else, which would fail the bind.
                holder.statusView.setBackgroundColor(Color.parseColor(appointments.get(position).getColorCode()));

                String colorCode = appointments.get(position).getColorCode();
                StringBuilder str = new StringBuilder(colorCode);
                System.out.println("string = " + str);

                // mutate() gives this label its own drawable state, so changing its colour does
                // not recolour other views that share the same background resource.
                Drawable drawable = (Drawable) holder.appointmentStatus.getBackground();
                if (drawable != null) {
                    drawable = drawable.mutate();
                }

                // Only shape, gradient and plain colour backgrounds are recoloured; any other
                // drawable type keeps its colour.
                if (drawable instanceof ShapeDrawable) {
                    ((ShapeDrawable) drawable).getPaint().setColor(Color.parseColor("" + str));
                } else if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable) drawable).setColor(Color.parseColor("" + str));
                } else if (drawable instanceof ColorDrawable) {
                    ((ColorDrawable) drawable).setColor(Color.parseColor("" + str));
                }

                holder.appointmentStatus.setBackground(drawable);

            }

            String colorCode = appointments.get(position).getColorCode();
            if (colorCode != null) {

                StringBuilder str = new StringBuilder(colorCode);
                System.out.println("string = " + str);

                str.insert(1, "26");

            }

            // Prefixes the id with "#", so id 57 shows as "#57".
            holder.appointmentId.setText(TextHelper
                    .newBuilderFrom("#")
                    .append(appointments.get(position).getId())
                    .toString());

            holder.title.setText(appointments.get(position).getHeading());
            holder.appointmentType.setText(appointments.get(position).getCategoryName());
            holder.scheduleSlot.setText(AppUtils.formatMonthNameDate(appointments.get(position).getScheduleDate()) + "\n" + AppUtils.formatTimeRange(appointments.get(position).getScheduleSlot()));
            holder.appointmentStatus.setText(appointments.get(position).getStatusText());

            holder.createdAt.setText(AppUtils.formatDateOnly(appointments.get(position).getCreatedAt()));

            // A tap on the card is handled by AppointmentItemClickListener, which gets this
            // adapter and the bound position.
            holder.cardLayout.setOnClickListener(new AppointmentItemClickListener(this,position));
        }

        @Override
        public ResidentAppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.list_osr_child,
                    parent, false);
            return new ResidentAppointmentViewHolder(rootView);
        }

        public class ResidentAppointmentViewHolder extends RecyclerView.ViewHolder {
            /**
             * Uses the same layoutMain view id as the admin holder, since both inflate
             * list_osr_child.
             */
            public CardView cardLayout;
            public View statusView;
            public TextView appointmentId;
            public TextView appointmentType;
            public TextView scheduleSlot;
            public TextView appointmentStatus;
            public TextView createdAt;
            public TextView title;

            public ResidentAppointmentViewHolder(View itemView) {
                super(itemView);

                cardLayout = itemView.findViewById(R.id.layoutMain);
                // Plain view whose background is set to the appointment's colour in
                // onBindViewHolder.
                statusView = itemView.findViewById(R.id.viewLAI);
                appointmentId = itemView.findViewById(R.id.txtOsrAppointmentId);
                appointmentType = itemView.findViewById(R.id.txtAppointmentType);
                scheduleSlot = itemView.findViewById(R.id.txtOsrScheduleSlot);
                appointmentStatus = itemView.findViewById(R.id.txtAppointmentStatus);
                createdAt = itemView.findViewById(R.id.txtAppointmentCreatedAt);
                title = itemView.findViewById(R.id.txtOsrAppointmentTitle);
            }
        }
    }


}
