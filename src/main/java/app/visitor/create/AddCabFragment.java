/*
 * Full-screen dialog for registering an expected cab: it prefills today's date and the current
 * time, loads cab service providers into a selectable grid, and posts the entry. Replies to both
 * requests arrive in the same onResponse, which tells them apart by the tag of NetworkManager's
 * current request. Tapping a provider icon reaches onRemove, which stores that provider's id.
 * Tapping the date also starts watching the time text, so a time already past on today's date
 * triggers a warning. Submit joins the four vehicle fields and checks the inputs in order; a
 * successful create reopens VisitorsTabActivity and finishes the host activity.
 */
package app.visitor.create;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;
import com.lorvarel.SunteckReality.model.expectedVisitor.ServiceProviders.DeliveryServiceProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.photo.ExpiryDatePickerFragment;
import app.photo.TimePickerFragment;
import app.prefs.AppPrefs;
import app.ui.adapter.ServiceProviderAdapter;
import app.util.TextHelper;

/**
 * Acts as its own listener for request success and errors, adapter item taps, view clicks and
 * time-text changes, so each callback branches on a view id or a request tag.
 */
public class AddCabFragment extends DialogFragment implements Response.ErrorListener, Response.Listener,
        RemoveListener, View.OnClickListener, TextWatcher {

    /**
     * Receives item taps from the adapter, which setupProviderList builds with this fragment as
     * its listener; only the provider icon id is acted on.
     */
    @Override
    public void onRemove(View view, int position) {
        if (view.getId() == R.id.mImageServiceCategory) {
            // The tapped provider's id becomes the value submitted. Setting the adapter's
            // selectedPosition and refreshing all items redraws which icon is marked.
            selectedProviderId = providers.get(position).getId();
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }

    // Widgets
    public TextView titleText;
    public ImageView backButton;
    public Button submitButton;
    public TextView expectedDateText;
    public TextView expectedTimeText;
    public EditText vehicleOneEdit;
    public EditText vehicleTwoEdit;
    public EditText vehicleThreeEdit;
    public EditText vehicleFourEdit;
    public LinearLayout providerLayout;
    public RecyclerView providerRecycler;

    // Variables
    public AppPrefs session;
    /**
     * Created in onViewCreated and shown while either request runs; onResponse, onErrorResponse
     * and onPause each dismiss it if it is showing.
     */
    public Dialog progressDialog;

    // Request tags
    public String providersTag = "Service Providers";
    /**
     * These tags are compared against NetworkManager's request tag in onResponse, so the two values must
     * stay different.
     */
    public String createCabTag = "CREATE CAB";

    // Objects
    public ArrayList<DeliveryServiceProvider> providers;
    /**
     * Built only when a non-empty provider list arrives, so it is null until then.
     */
    public ServiceProviderAdapter adapter;
    /**
     * Host activity captured in onAttach; every dialog, request, toast and picker here uses it, so
     * none of this can run before attach.
     */
    public AppCompatActivity activity;
    /**
     * Stays 0 until a provider icon is tapped; submit treats 0 as no provider chosen.
     */
    public int selectedProviderId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The activity comes from onAttach, which the fragment lifecycle runs before
        // onCreateDialog.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        // Starts from the dialog's current window attributes, then overrides them: fill the screen
        // in both directions and dim what is behind at 0.75, where 0 is no dimming and 1 is fully
        // dark.
        TextHelper.copyDialogAttributes(dialog, lWindowParams);
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.dimAmount = 0.75f;
        lWindowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Touches outside do not cancel, so the dialog closes only through its own back control or
        // the system back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(lWindowParams);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the layout is laid out
        // again above it instead of being covered.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false because the fragment attaches the returned view itself; widgets are looked up
        // afterwards in onViewCreated.
        return inflater.inflate(R.layout.fragment_creat_visitor_cab, container, false);

    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

        // Supplies the token appended to both request URLs.
        session = new AppPrefs(activity);

        // A fresh list each time the view is created; the adapter later wraps this same instance.
        providers = new ArrayList<>();
        // Initialize Widgets

        titleText = (TextView) view.findViewById(R.id.toolbarTitleTXT);
        titleText.setText("Add Cab");
        backButton = (ImageView) view.findViewById(R.id.mBack);
        submitButton = (Button) view.findViewById(R.id.mCreateVisitor);
        progressDialog = AppUtils.createCustomDialog(activity);
        expectedDateText = (TextView) view.findViewById(R.id.mTextExpectedDate);
        expectedTimeText = (TextView) view.findViewById(R.id.mTextExpectedTime);
        TextView validHourText = (TextView) view.findViewById(R.id.txtValidHours);
        providerRecycler = (RecyclerView) view.findViewById(R.id.mRcyclerServiceProvider);
        LinearLayout dateTimeLayout = (LinearLayout) view.findViewById(R.id.validHoursLYT);
        providerLayout = (LinearLayout) view.findViewById(R.id.mSeviceProvideryLYT);
        vehicleOneEdit = (EditText) view.findViewById(R.id.mEditVehicalONE);
        vehicleTwoEdit = (EditText) view.findViewById(R.id.mEditVehicalTWO);
        vehicleThreeEdit = (EditText) view.findViewById(R.id.mEditVehicalTHREE);
        vehicleFourEdit = (EditText) view.findViewById(R.id.mEditVehicalFOUR);

        // Add Listeners
        backButton.setOnClickListener(new DialogDismissListener(this));
        expectedDateText.setOnClickListener(this);
        expectedTimeText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();
        // Prefills today's date as dd/MM/yyyy by formatting with dd-MMM-yyyy, parsing it back and
        // reading day, month and year separately. afterTextChanged compares the date text with
        // today formatted as dd/MM/yyyy, so the two patterns have to stay in step.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String s = sdf.format(calendar.getTime());
        try {
            Date date = sdf.parse(s);
            String sdfs = (String) DateFormat.format("dd", date);

            String sdfs1 = (String) DateFormat.format("MM", date);

            String sdfs2 = (String) DateFormat.format("yyyy", date);

            expectedDateText.setText(sdfs + "/" + sdfs1 + "/" + sdfs2);

            @SuppressLint("SimpleDateFormat") SimpleDateFormat crunchifyDateFormat = new SimpleDateFormat(
                    "HH:mm");
            String systemDateTime = crunchifyDateFormat.format(new Date());
            Date systemDate = null;
            try {
                systemDate = crunchifyDateFormat.parse(systemDateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The current HH:mm time is shown in 12-hour form with the AM/PM marker, e.g. 18:05
            // becomes 06:05 PM. afterTextChanged parses the time text back with this same hh:mm aa
            // pattern.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat requiredDateTimeFormatted = new SimpleDateFormat(
                    "hh:mm aa");
            String formattedDateTime = requiredDateTimeFormatted.format(systemDate);

            expectedTimeText.setText(formattedDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Offline, only a toast appears and no provider list loads, so selectedProviderId stays 0
        // and submit stops at the provider check.
        if (AppHelper.isNetworkAvailable(activity)) {
            progressDialog.show();
            String url = "https://www.visitorapp.example/delivery_service_providers.json?token=" + session.getToken() + "&type=cab";
            // Tagged providersTag so onResponse takes the provider branch; this fragment handles
            // both the success and the error.
            NetworkManager.getInstance(activity).sendJsonRequest(providersTag, 0, url, null, this, this);
        } else {
            AppUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
        }

        // Each vehicle field gets its own text watcher and, below, its own key listener, each
        // constructed with this fragment.
        vehicleOneEdit.addTextChangedListener(new FirstFieldFocusWatcher(this));
        vehicleTwoEdit.addTextChangedListener(new SecondFieldFocusWatcher(this));
        vehicleThreeEdit.addTextChangedListener(new ThirdFieldFocusWatcher(this));
        vehicleFourEdit.addTextChangedListener(new FourthFieldFocusWatcher(this));

        vehicleOneEdit.setOnKeyListener(new ClearFirstFieldKeyListener(this));
        vehicleTwoEdit.setOnKeyListener(new ClearSecondFieldKeyListener(this));
        vehicleThreeEdit.setOnKeyListener(new ClearThirdFieldKeyListener(this));
        vehicleFourEdit.setOnKeyListener(new ClearFourthFieldKeyListener(this));


    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        jsonObject.toString();
        try {
            // Dismissed first, whichever request the reply belongs to.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The tag is read from the NetworkManager singleton's current request at reply time,
            // so routing relies on no other request through NetworkManager having started since
            // this one.
            if (NetworkManager.getInstance(activity).jsonRequest.tag.equals(providersTag)) {
                // A missing key or an empty array builds no grid and leaves the provider section
                // as the layout set it.
                if (jsonObject.has("delivery_service_providers") && jsonObject.getJSONArray("delivery_service_providers").length() > 0) {
                    providerLayout.setVisibility(View.VISIBLE);
                    JSONArray array = jsonObject.getJSONArray("delivery_service_providers");
                    for (int i = 0; i < array.length(); i++) {
                        // Each element is parsed with Gson into a DeliveryServiceProvider and
                        // appended to the list the adapter will share.
                        DeliveryServiceProvider provider = new Gson().fromJson(array.getJSONObject(i).toString(), DeliveryServiceProvider.class);
                        providers.add(provider);
                    }
                    // The view cache size equals the provider count, so every provider view stays
                    // cached rather than being rebound while scrolling, e.g. 20 providers keep 20
                    // views.
                    providerRecycler.setItemViewCacheSize(providers.size());
                    setupProviderList();
                }
            } else if (NetworkManager.getInstance(activity).jsonRequest.tag.equals(createCabTag)) {
                // Any successful create reply counts, because the body is not inspected. The tab
                // screen opens with item_position 1, CLEAR_TOP removes activities above an
                // existing instance of it, and finishing the host closes this screen.
                Intent i = new Intent(activity, VisitorsTabActivity.class);
                i.putExtra("item_position", 1);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                activity.finish();
            }
        } catch (Exception e) {
            // Parse or cast failures are printed and dropped, leaving the provider list filled
            // only up to the failing element.
            e.printStackTrace();
        }
    }

    /**
     * Four-column grid. Up to 16 providers (four full rows) take setOrientation(VERTICAL), more take setOrientation(HORIZONTAL). An empty
     * list sets no adapter.
     */
    public final void setupProviderList() {
        if (!providers.isEmpty()) {
            // GridLayoutManager extends LinearLayoutManager, so setOrientation applies. In the
            // horizontal case the four spans become rows, e.g. 20 providers lie in 4 rows of 5 and
            // scroll sideways.
            LinearLayoutManager horizontalLayoutManagaer = new GridLayoutManager(activity, 4);
            if (providers.size() <= 16) {
                horizontalLayoutManagaer.setOrientation(LinearLayoutManager.VERTICAL);
            } else {
                horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
            }
            providerRecycler.setLayoutManager(horizontalLayoutManagaer);
            // The adapter reports taps back to this fragment's onRemove and shares the providers
            // list.
            adapter = new ServiceProviderAdapter(activity, this, providers);
            providerRecycler.setAdapter(adapter);
        }
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        // Handles failures of both requests: it closes the progress dialog and passes the
        // VolleyError to AppHelper to report.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AppHelper.showRequestError(activity, apiError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        mCalled = true;
        // Closes a progress dialog still showing when the screen pauses; a reply that arrives
        // later finds it closed and skips the dismiss.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTextExpectedDate:
                // The watcher is registered at most once, so afterTextChanged runs once per
                // change, and not at all until the date is tapped.
                expectedTimeText.removeTextChangedListener(this);
                expectedTimeText.addTextChangedListener(this);
                // The picker receives the date view through its public dateView field and is shown
                // with the activity's fragment manager, not this fragment's child manager.
                TextView dateTextView = expectedDateText;
                ExpiryDatePickerFragment fragment = new ExpiryDatePickerFragment();
                fragment.dateView = dateTextView;
                fragment.show(activity.getSupportFragmentManager(), "DatePicker");
                break;

            case R.id.mTextExpectedTime:
                // The date text is prefilled in onViewCreated, so this guard blocks the time
                // picker only while that text contains "Expected".
                if (!expectedDateText.getText().toString().contains("Expected")) {
                    TextView timeTextView = expectedTimeText;
                    TimePickerFragment timeFragment = new TimePickerFragment();
                    timeFragment.timeView = timeTextView;
                    timeFragment.show(activity.getSupportFragmentManager(), "TimePicker");
                } else {
                    Toast.makeText(activity, "Select date first", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.mCreateVisitor:
                // The vehicle number is the four fields joined with no separator: the first three
                // through TextHelper.appendUpperCase, the fourth upper-cased and appended
                // directly.
                StringBuilder vehicleNumberBuilder = new StringBuilder();
                TextHelper.appendUpperCase(vehicleOneEdit, vehicleNumberBuilder);
                TextHelper.appendUpperCase(vehicleTwoEdit, vehicleNumberBuilder);
                TextHelper.appendUpperCase(vehicleThreeEdit, vehicleNumberBuilder);
                vehicleNumberBuilder.append(vehicleFourEdit.getText().toString().toUpperCase());

                String vehicleNumber = vehicleNumberBuilder.toString();
                String expectedDate = expectedDateText.getText().toString();
                String expectedTime = expectedTimeText.getText().toString();

                // Checks run in this order and stop at the first failure, each with its own toast:
                // date, time, provider, vehicle number, connectivity. The date and time checks
                // catch only empty text.
                if (TextUtils.isEmpty(expectedDate)) {
                    AppUtils.showToast(activity, "Please select expected date");
                } else if (TextUtils.isEmpty(expectedTime)) {
                    AppUtils.showToast(activity, "Please select expected time");
                } else if (selectedProviderId == 0) {
                    AppUtils.showToast(activity, "Please Select Service Provider");
                } else if (TextUtils.isEmpty(vehicleNumber)) {
                    AppUtils.showToast(activity, "Please Enter  Vehicle  Number");
                } else if (AppHelper.isNetworkAvailable(activity)) {
                    progressDialog.show();
                    JSONObject cabObj = new JSONObject();
                    JSONObject requestObj = new JSONObject();
                    try {
                        // expected_at is the date text, a T, then the time text, e.g. "06:05 PM"
                        // after the T. If a put throws, the error is printed and the request is
                        // still sent with whatever was added.
                        cabObj.put("expected_at", expectedDate + "T" + expectedTime);
                        cabObj.put("delivery_service_provider_id", selectedProviderId);
                        cabObj.put("vehicle_number", vehicleNumber);
                        requestObj.put("visitor_vehicle_in_out", cabObj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {

                        String url = "https://www.visitorapp.example/vehicle_inouts/create_expected_vehicle.json?token=" + session.getToken();
                        // Tagged createCabTag so onResponse takes the navigation branch.
                        NetworkManager.getInstance(activity).sendJsonRequest(createCabTag, 1, url, requestObj, this, this);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    AppUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
                }
                break;
            default:
                break;

        }
    }

    /**
     * Only afterTextChanged does any work; this method and onTextChanged are empty because
     * TextWatcher requires them.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after each change to the time text, the only view it is registered on. The date
        // text is read here but never watched.
        try {
            String mDate = expectedDateText.getText().toString();
            String mTime = expectedTimeText.getText().toString();
            if (!mTime.equalsIgnoreCase("Expected Time")) {

                Date c = Calendar.getInstance().getTime();
                System.out.println("Current time => " + c);

                // Today is formatted exactly like the prefilled date, so an equal date string
                // means the chosen day is today.
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat stf = new SimpleDateFormat("HH:mm");
                String formattedDate = df.format(c);
                String formattedtime = stf.format(c);
                // The warning fires only when the date text equals today and the time is not after
                // now. The chosen time text itself is left in place.
                if (mDate.equalsIgnoreCase(formattedDate)) {
                    // The chosen time is parsed as hh:mm aa and reformatted to HH:mm so both
                    // arguments share one form, e.g. 06:05 PM becomes 18:05. A time text that does
                    // not parse throws into the empty catch, and no warning appears.
                    if (!AppUtils.isTimeBefore(formattedtime, stf.format(new SimpleDateFormat("hh:mm aa").parse(mTime)))) {
                        expectedTimeText.setHint("Expected Time");
                        Toast.makeText(activity, "Expected time passed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception ignored){
        }
    }
}
