/*
 * Shows one society's details and lets an approved admin edit and resend some of them.
 * onCreateView binds the views and gives each RecyclerView a layout manager; onResume empties the
 * three string lists, then either requests the society with method code 0 or shows the error text,
 * and sets edit mode. onResponse fills the fields through getValueOrHide, calls populateLists and
 * attaches the amenity adapter, while onErrorResponse stops the spinner. onClick either opens a
 * date picker for the established date or builds a JSON body that postSociety sends with method
 * code 2. The reply to that send comes back through the same onResponse.
 */
package app.society.about.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.R;

import app.util.TextHelper;
import app.permissions.MenuPermissions;
import app.photo.DatePickerFragment;
import d.c.a.b_2;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.society.about.amenities.JsonAmenityAdapter;
import app.society.about.lists.AmenityNameAdapter;
import app.society.about.lists.SpecificationAdapter;
import app.society.about.lists.UspAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutComplexFragment extends Fragment implements Response.Listener, Response.ErrorListener
        , View.OnClickListener {
    public TextView societyNameText, addressText, submitButton, establishedText
            , errorText, apartmentText, specificationText, uspText;
    public EditText registrationEdit, residentEdit, descriptionEdit;
    public RecyclerView amenitiesRecycler, apartmentRecycler, specificationRecycler, uspRecycler;
    public ProgressBar progressBar;
    public android.widget.LinearLayout societyLayout, addressLayout, residentLayout, establishedLayout
            , descriptionLayout;
    /**
     * Passed as the first argument of every sendJsonRequest call made here.
     */
    public String logTag = AboutComplexFragment.class.getSimpleName();
    public AppPrefs sessionManager;
    public RelativeLayout mainLayout;
    public ImageView startDateImage;
    public ScrollView scrollView;
    public JsonAmenityAdapter amenitiesAdapter;
    public GridLayoutManager gridLayoutManager;
    public AmenityNameAdapter apartmentAdapter;
    public SpecificationAdapter specificationAdapter;
    public UspAdapter uspAdapter;
    public LinearLayoutManager apartmentLayoutManager, specificationLayoutManager
            , uspLayoutManager;
    /**
     * Created once in onCreateView and reused for every load; populateLists fills them and hands
     * the same list objects to the three list adapters.
     */
    public ArrayList<String> apartmentNames, specificationItems, uspItems;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about_society, container, false);
        
        // These must exist before onResume, which calls clear() on them each time the fragment
        // resumes.
        apartmentNames = new ArrayList<>();
        specificationItems = new ArrayList<>();
        uspItems = new ArrayList<>();
        
        Context context = getActivity();
        // sessionManager supplies the society id, the approval flag and the values used to build
        // the request URL.
        sessionManager = new AppPrefs(context);
        
        addressLayout = view.findViewById(R.id.addressLayout);
        LinearLayout registrationLayout = view.findViewById(R.id.registrationLayout);
        residentLayout = view.findViewById(R.id.residentLayout);
        establishedLayout = view.findViewById(R.id.establishedLayout);
        descriptionLayout = view.findViewById(R.id.descriptionLayout);
        societyLayout = view.findViewById(R.id.societyLayout);
        
        progressBar = view.findViewById(R.id.mProgressBarView);
        mainLayout = view.findViewById(R.id.mSocietyMainLayout);
        errorText = view.findViewById(R.id.errorMsg);
        amenitiesRecycler = view.findViewById(R.id.amenitiesValue);
        
        // Amenities are laid out in two columns, while the other three lists use vertical
        // single-column managers below.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        amenitiesRecycler.setLayoutManager(gridLayoutManager);
        
        // Keeps the soft keyboard hidden when the screen opens, even though it contains editable
        // fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        
        
        progressBar = view.findViewById(R.id.mProgressBarView);
        societyNameText = view.findViewById(R.id.societyNameValue);
        addressText = view.findViewById(R.id.address1Value);
        registrationEdit = view.findViewById(R.id.registrationValue);
        residentEdit = view.findViewById(R.id.residentValue);
        establishedText = view.findViewById(R.id.establishedValue);
        descriptionEdit = view.findViewById(R.id.descriptionValue);
        submitButton = view.findViewById(R.id.submit);
        startDateImage = view.findViewById(R.id.mIageStartDate);
        apartmentText = view.findViewById(R.id.apartemtntext);
        specificationText = view.findViewById(R.id.projectSpecifcationText);
        uspText = view.findViewById(R.id.projectUspText);
        scrollView = view.findViewById(R.id.mAboutComplexScrollView);
        apartmentRecycler = view.findViewById(R.id.aprtemtnValues);
        specificationRecycler = view.findViewById(R.id.specificationValue);
        uspRecycler = view.findViewById(R.id.projectuspvalues);
        
        // Each RecyclerView gets its own manager, because a layout manager can be attached to only
        // one RecyclerView.
        apartmentLayoutManager = new LinearLayoutManager(getActivity()
                , LinearLayoutManager.VERTICAL, false);
        apartmentRecycler.setLayoutManager(apartmentLayoutManager);
        
        specificationLayoutManager = new LinearLayoutManager(getActivity()
                , LinearLayoutManager.VERTICAL, false);
        specificationRecycler.setLayoutManager(specificationLayoutManager);
        
        uspLayoutManager = new LinearLayoutManager(getActivity()
                , LinearLayoutManager.VERTICAL, false);
        uspRecycler.setLayoutManager(uspLayoutManager);
        
        // One listener serves both views; onClick tells them apart by view id.
        startDateImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        
        return view;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        b_2.b("About Complex Details");
        
        apartmentNames.clear();
        specificationItems.clear();
        uspItems.clear();
        
        // A stored id of "blank" means no society is chosen: no request is sent and only the error
        // text shows. getSocietyId() must return non-null, because equals is called on its result.
        if (!sessionManager.getSocietyId().equals("blank")) {
            mainLayout.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            descriptionEdit.setEnabled(true);
            registrationEdit.setEnabled(true);
            residentEdit.setEnabled(true);
            establishedText.setEnabled(true);
            
            // NetworkManager needs the activity as its context, so no request is made while the
            // fragment is detached.
            if (getActivity() != null) {
                // The URL is assembled through TextHelper from the base string, sessionManager
                // values and the ".json?token=" text; postSociety repeats the same three calls, so
                // the load and the submit use one URL.
                StringBuilder urlBuilder = TextHelper.setVisibilityAndBuild
                        (progressBar, View.VISIBLE, "https://www.portal.example/societies/");
                TextHelper.appendPrefsValue(sessionManager, urlBuilder, ".json?token=");
                String url = TextHelper.appendKey(sessionManager, urlBuilder);
                NetworkManager.getInstance(getActivity()).sendJsonRequest(logTag, 0, url,
                        null, this, this);
            }
        } else {
            mainLayout.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        }
        
        // Editing is allowed only when all three hold: edit mode is on, the session is approved
        // and the host is an AdminActivity. This block runs after the one above, so it decides the
        // final enabled state of the three EditTexts. establishedText stays enabled either way,
        // and only the date-picker icon is hidden.
        if (MenuPermissions.editModeEnabled
                && sessionManager.isApproved()
                && getActivity() instanceof AdminActivity) {
            startDateImage.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        
            registrationEdit.setEnabled(true);
            residentEdit.setEnabled(true);
            descriptionEdit.setEnabled(true);
        
        } else {
            submitButton.setVisibility(View.GONE);
            startDateImage.setVisibility(View.GONE);
        
            // onResponse runs after this block and reads isEnabled() to decide whether empty
            // registration and resident fields stay visible.
            registrationEdit.setEnabled(false);
            residentEdit.setEnabled(false);
            descriptionEdit.setEnabled(false);
        }
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        // The spinner is stopped for any error. The error is passed on only while getActivity() is non-null.
        progressBar.setVisibility(View.GONE);
        
        if (getActivity() != null)
            AppHelper.showRequestError(getActivity(), error);
    }
    
    /**
     * Returns the value when it holds text. For null, "", or the text "null" (what getString
     * yields for a JSON null), it hides the given layout and returns the placeholder "No Data".
     * For example, description "null" hides descriptionLayout and the EditText gets "No Data".
     */
    public String getValueOrHide(LinearLayout layout, String value) {
        if (value == null || value.equals("null") || value.equals(""))
            layout.setVisibility(View.GONE);
        else
            return value;
        return "No Data";
    }
    
    /**
     * Fixed apartment, specification and USP texts are shown only when the stored society id
     * equals one literal. Any other id hides the three headings and their RecyclerViews.
     */
    public final void populateLists() {
        if (sessionManager.getSocietyId().equals("3544")) {
            // Clearing again here keeps the lists from doubling when onResponse runs twice, for
            // example after a submit reply.
            apartmentNames.clear();
            specificationItems.clear();
            uspItems.clear();
            apartmentNames.add("3 BHK - Superior and Supreme");
            apartmentNames.add("4 BHK - Royale");
            
            // A new adapter is built on each call, holding the same list object that was just
            // refilled.
            apartmentAdapter = new AmenityNameAdapter(getActivity(), apartmentNames);
            apartmentRecycler.setAdapter(apartmentAdapter);
            
            specificationItems.add("Imported marble flooring for living, dining,kitchen and all bedrooms");
            specificationItems.add("Vitrified/ceramic tiles for bathroom flooring and dado");
            specificationItems.add("Wash basin counters");
            specificationItems.add("Vitrified/ceramic tiles dado 2 feet high above kitchen platform");
            specificationItems.add("Kitchen platform with stainless steel sink and drain board");
            specificationItems.add("Imported marble for master bathroom flooring and dado");
            specificationItems.add("Anti-skid tiles in the balcony areas (wherever applicable)");
            specificationItems.add("Vitrified/ceramic tiles for bathroom flooring and dado");
            specificationItems.add("Aluminium windows");
            specificationItems.add("Concealed plumbing");
            specificationItems.add("Branded C.P. fittings");
            specificationItems.add("Branded electrical switches");
            specificationItems.add("Video door phone\u00a0");
            specificationItems.add("Laminated flush doors");
            
            specificationAdapter = new SpecificationAdapter(getActivity(), specificationItems);
            specificationRecycler.setAdapter(specificationAdapter);
            
            uspItems.add("Beautifully crafted large format spacious apartments.");
            uspItems.add("A ready ecosystem by virtue of being part of OGC which comprises the Oberoi International School, Oberoi Mall, The Westin Mumbai Garden City- a five- star hotel and Commerz a development of premium office spaces.");
            uspItems.add("5 km from Chhatrapati Shivaji International Airport.");
            uspItems.add("Proximity to the Goregaon Railway Station and important CBD\u2019s such as Goregaon, Andheri and Bandra-Kurla Complex.");
            uspItems.add("Near Proposed Metro Station.");
            uspItems.add("Larsen & Toubro Ltd. as the contractor.");
            
            uspAdapter = new UspAdapter(getActivity(), uspItems);
            uspRecycler.setAdapter(uspAdapter);
        } else {
            // Only visibility is changed here; the lists stay empty after onResume's clear.
            apartmentText.setVisibility(View.GONE);
            specificationText.setVisibility(View.GONE);
            uspText.setVisibility(View.GONE);
            
            apartmentRecycler.setVisibility(View.GONE);
            specificationRecycler.setVisibility(View.GONE);
            uspRecycler.setVisibility(View.GONE);
        }
        
    }
    
    @Override
    public void onResponse(Object response) {
        // The cast assumes sendJsonRequest delivers a JSONObject.
        JSONObject res = (JSONObject) response;
        String jsonString = res.toString();
        // The spinner shown by onResume or postSociety is stopped on every successful reply.
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        try {
            // A missing or empty "society" object shows nothing new and only hides the amenities
            // grid.
            if (res.has("society") && res.getJSONObject("society").length() > 0) {
                // This inner catch covers the whole block, so one missing key skips every step
                // after it, including populateLists and the amenities adapter.
                try {
                    String key = "building_name";
                    societyNameText.setText(getValueOrHide(societyLayout
                            , res.getJSONObject("society").getString(key)));
                    
                    // The seven parts are joined with fixed separators, so the result is never
                    // empty and getValueOrHide never hides addressLayout here. With every part
                    // empty it still yields " ,  , , ". address1 and address2 are joined with no
                    // space between them.
                    addressText.setText(getValueOrHide(addressLayout, res.getJSONObject("society")
                            .getString("address1") + res.getJSONObject("society")
                            .getString("address2") + " " + res.getJSONObject("society")
                            .getString("area") + ", " + res.getJSONObject("society")
                            .getString("city") + " " + res.getJSONObject("society")
                            .getString("postcode") + ", " + res.getJSONObject("society")
                            .getString("state") + ", " + res.getJSONObject("society")
                            .getString("country")));
                    
                    String registrationValue = res.getJSONObject("society")
                            .getString("registration");
                    
                    // An empty registration leaves the EditText visible only in edit mode, so an
                    // admin can fill it; otherwise the field is hidden.
                    if (registrationValue == null || registrationValue.equals("null") || registrationValue.equals(""))
                        registrationEdit.setVisibility(registrationEdit.isEnabled() ? View.VISIBLE : View.GONE);
                    else
                        registrationEdit.setText(registrationValue);
                    
                    String resident = res.getJSONObject("society")
                            .getString("residents");
                    
                    // Residents also treats "No Data" as empty. Here the whole residentLayout is
                    // hidden when the field is not editable, not just the EditText.
                    if (resident == null || resident.equals("null") || resident.equals("") || resident.equals("No Data")
                    )
                        residentLayout.setVisibility(residentEdit.isEnabled() ? View.VISIBLE : View.GONE);
                    else
                        residentEdit.setText(resident);
                    
                    establishedText.setText(getValueOrHide(establishedLayout, res.getJSONObject("society")
                            .getString("established")));
                    
                    descriptionEdit.setText(getValueOrHide(descriptionLayout, res.getJSONObject("society")
                            .getString("description")));
                    
                    populateLists();
                    // The amenities adapter is attached only when the array exists and has at
                    // least one entry.
                    if (res.getJSONObject("society").has("amenities") && res.getJSONObject("society")
                            .getJSONArray("amenities").length() > 0) {
                        amenitiesAdapter = new JsonAmenityAdapter(getActivity(), res.getJSONObject("society")
                                .getJSONArray("amenities"));
                        amenitiesRecycler.setAdapter(amenitiesAdapter);
                    }
                    
                    sessionManager.getSocietyId();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                
                
            } else {
                amenitiesRecycler.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Sends jsonObject to the society URL with method code 2. Nothing is sent while getActivity() is null.
     * Both callbacks are this fragment, as for the load, so the reply goes through the same onResponse and
     * onErrorResponse handling.
     */
    public final void postSociety(JSONObject jsonObject) {
        if (getActivity() != null) {
            StringBuilder urlBuilder = TextHelper.setVisibilityAndBuild
                    (progressBar, View.VISIBLE, "https://www.portal.example/societies/");
            TextHelper.appendPrefsValue(sessionManager, urlBuilder, ".json?token=");
            
            String url = TextHelper.appendKey(sessionManager, urlBuilder);
            NetworkManager.getInstance(getActivity()).sendJsonRequest(logTag, 2, url,
                    jsonObject, this, this);
        }
    }
    
    /**
     * Turns the getValueOrHide placeholder back into an empty string: a field showing "No Data" is
     * sent as "", while "Tower A" is sent unchanged.
     */
    private String fieldValue(TextView field) {
        String text = field.getText().toString();
        return text.equals("No Data") ? "" : text;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mIageStartDate:
                // The picker gets establishedText through its dateView field; submit later reads
                // that view's text as "established".
                DatePickerFragment datePicker = new DatePickerFragment();
                datePicker.dateView = establishedText;
                datePicker.show(getActivity()
                        .getSupportFragmentManager(), "DatePicker");
                break;
            
            case R.id.submit:
                try {
                    // The body has the shape {"society": {description, registration, residents,
                    // established}}. Values are the displayed text, except that the "No Data"
                    // placeholder from getValueOrHide is sent as an empty value.
                    JSONObject main = new JSONObject();
                    JSONObject reqObj = new JSONObject();
                    // Registration and residents are sent as raw text, because onResponse never
                    // writes the placeholder into those two fields.
                    reqObj.put("description", fieldValue(descriptionEdit));
                    reqObj.put("registration", registrationEdit.getText()
                            .toString());
                    reqObj.put("residents", residentEdit.getText()
                            .toString());
                    reqObj.put("established", fieldValue(establishedText));
                    main.put("society", reqObj);
                    postSociety(main);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
