/*
 * Collects one residence address for the user, as a society flat, an independent house or an
 * office, and either shows the first cached residence read-only or lets the user build a new one
 * and post it. onCreateView binds the views and gives each of the three cascade spinners a
 * placeholder at position 0, with a matching 0 in its parallel id list. It also fills the form
 * from the cache or opens it for input, and then requests the society list. A society pick reloads
 * the towers, a tower pick reloads the flats, and a flat pick records selectedFlatNo and
 * selectedFlatId. onResponse chooses its branch by the tag of the request, and onClick validates
 * the form and posts it as JSON. A successful post appends the residence to the shared
 * UserDataCache and then either closes AddNewSocietyActivity or shows a confirmation.
 */
package app.crm.personal;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.cache.UserDataCache;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.AddNewSocietyActivity;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.OnBoardActivity;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.AccountApiData.Residence;
import com.lorvarel.SunteckReality.model.AccountApiData.SocietyData;
import com.lorvarel.SunteckReality.model.UserBlockFlat.SocietyBlocks;
import com.lorvarel.SunteckReality.model.UserBlockFlat.SocietyFlats;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * sourceActivity tells which activity hosts this fragment, i.e.
 * OnBoardActivity or AddNewSocietyActivity.
 */

public class AddressFormFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener, Response.Listener<Object>, Response.ErrorListener {

    /**
     * Shown before the society search and before the submit post. onResponse and onErrorResponse
     * dismiss it for every request tag, so both callbacks expect it to have been assigned already.
     */
    public ProgressDialog progressDialog;

    // For Society Detail
    public ArrayList<SocietyData> societies;
    /**
     * Each adapter starts with a placeholder entry at position 0, so real entries begin at
     * position 1.
     */
    public ArrayAdapter<String> societyAdapter, blockAdapter, flatAdapter;
    /**
     * These lists run parallel to the adapters: the id at index i belongs to the adapter entry at
     * position i, and index 0 holds 0 for the placeholder. For example, after a response with
     * societies A and B, societyAdapter holds [Select Complex, A, B] and societyIds holds [0, idA,
     * idB].
     */
    public ArrayList<Integer> societyIds, blockIds, flatIds;

    /**
     * Parsed block responses are appended here, but onResponse reads only element 0. The list is
     * therefore cleared on every society selection, so that element 0 is always the current
     * society's response.
     */
    public ArrayList<SocietyBlocks> blocksList;

    /**
     * Works like blocksList for flats. It is cleared on every tower selection, so that element 0
     * holds the flats of the current tower.
     */
    public ArrayList<SocietyFlats> flatsList;

    /**
     * Positions on this spinner map to types: 0 is none, 1 is society, 2 is individual house and 3
     * is office. onItemSelected mirrors the position into selectedType.
     */
    public Spinner societyTypeSpinner;
    public EditText cityEdit, pinCodeEdit;
    public LinearLayout societyNameLayout, houseDetailsLayout, officeDetailsLayout, societyDetailsLayout, blockFlatEditLayout, blockFlatSpinnerLayout;
    public EditText houseAddress1Edit, houseAddress2Edit;
    /**
     * Both autocomplete fields share officeNameAdapter and show suggestions after two typed
     * characters.
     */
    public AutoCompleteTextView societyNameEdit, officeNameEdit;
    public EditText societyBlockEdit, societyIntercomEdit, societyAddress1Edit, societyAddress2Edit, landlineEdit, societyFlatNumberEdit;
    public EditText officeBlockEdit, officeIntercomEdit, officeAddress1Edit, officeAddress2Edit, officeFlatNumberEdit;
    public RadioButton ownerRadio, tenantRadio, builderRadio;
    public RadioButton livesYesRadio, livesNoRadio, isPrimaryYesRadio, isPrimaryNoRadio;
    public TextView skipButton, submitButton;
    public Spinner societyStateSpinner;
    /**
     * This is the backing list of officeNameAdapter, which both name fields use.
     */
    public ArrayList<String> societyNames;
    public ArrayAdapter<String> officeNameAdapter;
    /**
     * Reassigned before every request. onResponse compares the tag of its current request with the
     * tags this fragment sends, to decide how to handle the reply.
     */
    public NetworkManager networkRequest;
    public Spinner blockSpinner, flatSpinner, societySpinner;
    public AppPrefs userSession;

    public UserDataCache accountManager;
    /**
     * Holds the first cached account's residences when that account has any, and otherwise an
     * empty list. A non-empty list switches the form to read-only display.
     */
    public ArrayList<Residence> residences;
    public View rootView;
    public String sourceActivity;
    public int mode;  // 0 is the on-boarding mode
    /**
     * societyId comes from the society spinner and is reset to 0 when the type is set to 0 or 2.
     * stateId is the state spinner position plus one.
     */
    public int societyId, stateId;

    /**
     * The selected flat id and the selected names persist across callbacks. They are sent in the
     * post and, after it succeeds, shown in the read-only fields.
     */
    public int residenceId, selectedFlatId;
    public String selectedSocietyName, selectedBlockName, selectedFlatNo;

    public RadioGroup ownershipGroup, livesHereGroup, isPrimaryGroup;

    /**
     * Starts at 1, the society type. onClick validates against this value until onItemSelected
     * reports a choice on the type spinner.
     */
    public int selectedType = 1;

    public AddressFormFragment() {
        // Required empty public constructor
    }

    /**
     * Static wrapper around disableSubmit for callers that hold only a reference to the fragment.
     */
    public static void disableSubmitOf(AddressFormFragment fragment) {
        fragment.disableSubmit();
    }

    /**
     * Starts CRMActivity only while the fragment is attached; when it is detached, nothing
     * happens. The two fixed flag values added here sum to 335544320, the single value that the
     * skip button uses in onClick.
     */
    public static void openHome(AddressFormFragment fragment) {
        if (fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), CRMActivity.class);
            intent.setFlags(67108864);
            intent.addFlags(268435456);
            fragment.startActivity(intent);
        }
    }

    /** Other name of openHome. */
    public static void openCrmScreen(AddressFormFragment fragment) {
        openHome(fragment);
    }

    /**
     * Binds the views, seeds the spinners, chooses between read-only and entry layouts, wires the
     * listeners and starts the society search. sourceActivity and mode must be set before this
     * runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the Fragment attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_society_detail, container, false);
        societyNameLayout = rootView.findViewById(R.id.societyNameLayout);
        blockFlatEditLayout = rootView.findViewById(R.id.societyBlockFlatEditLayout);
        blockFlatSpinnerLayout = rootView.findViewById(R.id.societyBlockFlatSpinnerLayout);
        houseDetailsLayout = rootView.findViewById(R.id.mLLHouseDetails);
        societyDetailsLayout = rootView.findViewById(R.id.mLLSocietyDetails);
        cityEdit = rootView.findViewById(R.id.mEditTextSocietyCity);
        pinCodeEdit = rootView.findViewById(R.id.mEditTextSocietyPinCode);
        houseAddress1Edit = rootView.findViewById(R.id.mEditTextHouseAddress1);
        houseAddress2Edit = rootView.findViewById(R.id.mEditTextHouseAddress2);
        societyNameEdit = rootView.findViewById(R.id.mEditTextSocietyName);
        societyNameEdit.setThreshold(2);
        societyBlockEdit = rootView.findViewById(R.id.mEditTextSocietyBlock);
        landlineEdit = rootView.findViewById(R.id.mEditTextLandlineNumber);
        societyAddress1Edit = rootView.findViewById(R.id.mEditTextSocietyAddress1);
        societyAddress2Edit = rootView.findViewById(R.id.mEditTextSocietyAddress2);
        societyIntercomEdit = rootView.findViewById(R.id.mEditTextSocietyIntercom);
        societyFlatNumberEdit = rootView.findViewById(R.id.mEditTextSocietyFlatNumber);
        officeDetailsLayout = rootView.findViewById(R.id.mLLOfficeDetails);

        officeNameEdit = rootView.findViewById(R.id.mEditTextOfficeName);
        officeNameEdit.setThreshold(2);
        officeBlockEdit = rootView.findViewById(R.id.mEditTextOfficeBlock);
        officeAddress1Edit = rootView.findViewById(R.id.mEditTextOfficeAddress1);
        officeAddress2Edit = rootView.findViewById(R.id.mEditTextOfficeAddress2);
        officeIntercomEdit = rootView.findViewById(R.id.mEditTextOfficeIntercom);
        officeFlatNumberEdit = rootView.findViewById(R.id.mEditTextOfficeFlatNumber);

        ownershipGroup = rootView.findViewById(R.id.radioGroupOwnership);
        livesHereGroup = rootView.findViewById(R.id.radioGroupLivesHere);
        isPrimaryGroup = rootView.findViewById(R.id.radioGroupIsPrimary);
        ownerRadio = rootView.findViewById(R.id.mRadioOwner);
        tenantRadio = rootView.findViewById(R.id.mRadioTenant);
        builderRadio = rootView.findViewById(R.id.mRadioBuilder);
        livesYesRadio = rootView.findViewById(R.id.mRadioLivesYes);
        livesNoRadio = rootView.findViewById(R.id.mRadioLivesNo);
        isPrimaryYesRadio = rootView.findViewById(R.id.mRadioIsPrimaryYes);
        isPrimaryNoRadio = rootView.findViewById(R.id.mRadioIsPrimaryNo);
        skipButton = rootView.findViewById(R.id.mButtonSocietyDetailSkip);
        submitButton = rootView.findViewById(R.id.mButtonSocietyDetailSubmit);
        societyTypeSpinner = rootView.findViewById(R.id.mSpinnerSocietyType);
        societyStateSpinner = rootView.findViewById(R.id.mSpinnerSocietyState);
        blockSpinner = rootView.findViewById(R.id.mSpinnerBlock);
        flatSpinner = rootView.findViewById(R.id.mSpinnerFlat);
        societySpinner = rootView.findViewById(R.id.mSpinnerSociety);
        // The three cascade spinners get their listener here. The type and state spinners get
        // theirs only after the prefill setSelection calls further down.
        societySpinner.setOnItemSelectedListener(this);
        blockSpinner.setOnItemSelectedListener(this);
        flatSpinner.setOnItemSelectedListener(this);

        societyIds = new ArrayList<>();
        blockIds = new ArrayList<>();
        flatIds = new ArrayList<>();

        // Placeholder "Select Complex" with id 0 keeps adapter positions and societyIds indexes
        // aligned.
        societyAdapter = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item);
        societyAdapter.add("Select Complex");
        societyIds.add(0, 0);
        societySpinner.setAdapter(societyAdapter);

        blockAdapter = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item);
        blockAdapter.add("Select Tower");
        blockIds.add(0, 0);
        blockSpinner.setAdapter(blockAdapter);

        flatAdapter = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item);
        flatAdapter.add("Select Flat");
        flatIds.add(0, 0);
        flatSpinner.setAdapter(flatAdapter);

        blocksList = new ArrayList<>();
        flatsList = new ArrayList<>();

        residences = new ArrayList<>();
        societies = new ArrayList<>();
        societyNames = new ArrayList<>();

        // Reads the accounts list straight from the shared cache, which must not be null at this
        // point.
        accountManager = UserDataCache.getInstance();
        userSession = new AppPrefs(getActivity());
        ArrayList<AccountData> mAccounts = accountManager.accounts;
        // Only the first account is consulted, and only if it has residences. Otherwise residences
        // stays the empty list created above.
        if (mAccounts.size() > 0) {

            if (mAccounts.get(0).getResidences().size() > 0) {
                residences = mAccounts.get(0).getResidences();
            }
        }

        // Every section starts hidden and the submit button disabled. The branches below then
        // reveal what fits the entry or display case.
        hideHouseDetails();
        hideSocietyDetails();
        hideOfficeDetails();
        disableSubmit();
        showSocietyName();
        societySpinner.setVisibility(View.VISIBLE);
        showBlockFlatEdit();
        blockFlatSpinnerLayout.setVisibility(View.VISIBLE);

        // In on-boarding mode the skip button shows. The action bar title is set only when the
        // host is OnBoardActivity, because the cast depends on that, so sourceActivity must be
        // non-null here.
        if (mode == 0) {
            skipButton.setVisibility(View.VISIBLE);
            if (sourceActivity.equals("OnBoardActivity")) {
                if (getActivity() != null) {
                    ((OnBoardActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.society_details));
                }
            }
        } else
            skipButton.setVisibility(View.GONE);

        // Display branch: an existing residence locks the form, removes the skip and submit
        // buttons, and shows the first residence's data.
        if (residences.size() > 0) {
            skipButton.setVisibility(View.GONE);
            skipButton.setEnabled(false);
            disableFormFields();
            showSocietyDetails();
            submitButton.setVisibility(View.GONE);
            Residence residence = residences.get(0);
            cityEdit.setText(residence.getAddressChild().getCity());
            // String concatenation turns the numeric zipcode into text.
            pinCodeEdit.setText("" + residence.getAddressChild().getZipcode());
            // The type string is matched case-insensitively. "office" selects position 3,
            // "society" selects position 1, and any other value, including "individual", falls
            // through to the house branch at position 2.
            if (residence.getResidenceType().equalsIgnoreCase("office")) {
                societyTypeSpinner.setSelection(3);
                // The spinner position is the state id minus one, the inverse of stateId =
                // position + 1 in onItemSelected; for example, state id 5 selects position 4.
                societyStateSpinner.setSelection(residence.getAddressChild().getState().getId() - 1);
                officeNameEdit.setText(residence.getSociety().getBuildingName());
                officeBlockEdit.setText(residence.getBlock());
                landlineEdit.setText(residence.getLandline());
                officeAddress1Edit.setText(residence.getSociety().getAddress1());
                officeAddress2Edit.setText(residence.getSociety().getAddress2());
                // City and pin code are overwritten from the society record, replacing the
                // address-child values set just above.
                cityEdit.setText(residence.getSociety().getCity());
                pinCodeEdit.setText(residence.getSociety().getPostcode());
                // A null intercom or the literal text "null" is shown as an empty field.
                if (residence.getIntercom() != null && !residence.getIntercom().equalsIgnoreCase("null"))
                    officeIntercomEdit.setText(residence.getIntercom());
                else
                    officeIntercomEdit.setText("");
                officeFlatNumberEdit.setText(residence.getFlat());
            } else if (residence.getResidenceType().equalsIgnoreCase("society")) {
                societyTypeSpinner.setSelection(1);
                // In display mode the society, tower and flat pickers are hidden, and the same
                // data appears in the disabled edit-text layouts instead.
                societySpinner.setVisibility(View.GONE);

                blockFlatSpinnerLayout.setVisibility(View.GONE);

                showSocietyName();
                showBlockFlatEdit();
                societyNameEdit.setText(residence.getSociety().getBuildingName());
                societyBlockEdit.setText(residence.getBlock());
                landlineEdit.setText(residence.getLandline());
                societyAddress1Edit.setText(residence.getSociety().getAddress1());
                societyAddress2Edit.setText(residence.getSociety().getAddress2());
                cityEdit.setText(residence.getSociety().getCity());
                pinCodeEdit.setText("" + residence.getSociety().getPostcode());
                if (residence.getIntercom() != null && !residence.getIntercom().equalsIgnoreCase("null"))
                    societyIntercomEdit.setText(residence.getIntercom());
                else
                    societyIntercomEdit.setText("");
                societyFlatNumberEdit.setText(residence.getFlat());
            } else {
                societyTypeSpinner.setSelection(2);
                societyStateSpinner.setSelection(residence.getSociety().getStateId() - 1);
                houseAddress1Edit.setText(residence.getSociety().getAddress1());
                houseAddress2Edit.setText(residence.getSociety().getAddress2());
                cityEdit.setText(residence.getSociety().getCity());
                pinCodeEdit.setText("" + residence.getSociety().getPostcode());
                landlineEdit.setText(residence.getLandline());
            }
            // The ownership radio defaults to builder for any value other than owner or tenant,
            // including null. The "tenant".equalsIgnoreCase form also handles null.
            if (residence.getOwnership() != null && residence.getOwnership().equalsIgnoreCase("owner"))
                ownerRadio.setChecked(true);
            else if ("tenant".equalsIgnoreCase(residence.getOwnership()))
                tenantRadio.setChecked(true);
            else
                builderRadio.setChecked(true);

            // Only "yes", in any case, checks the yes radio; null or any other value checks no.
            if (residence.getLivesHere() != null && residence.getLivesHere().equalsIgnoreCase("yes"))
                livesYesRadio.setChecked(true);
            else
                livesNoRadio.setChecked(true);

            // isPrimary counts as yes only when a user-society record exists and its flag equals
            // 1.
            if (residence.getUserSociety() != null && residence.getUserSociety().getIsPrimary() == 1)
                isPrimaryYesRadio.setChecked(true);
            else
                isPrimaryNoRadio.setChecked(true);
        } else {
            // Entry branch: the pin code is editable and focused, submit is visible and the type
            // is reset to position 0. The user picks complex, tower and flat from the spinners, so
            // the edit-text layouts for them are hidden.
            pinCodeEdit.setEnabled(true);
            pinCodeEdit.requestFocus();
            submitButton.setVisibility(View.VISIBLE);
            societyTypeSpinner.setSelection(0);

            blockFlatSpinnerLayout.setVisibility(View.VISIBLE);

            societySpinner.setVisibility(View.VISIBLE);
            blockFlatEditLayout.setVisibility(View.GONE);
            societyNameLayout.setVisibility(View.GONE);
        }

        // These listeners are attached only after the prefill setSelection calls above. Their
        // handling sets selectedType and stateId.
        societyTypeSpinner.setOnItemSelectedListener(this);
        societyStateSpinner.setOnItemSelectedListener(this);
        skipButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The watchers and click listeners are built with this fragment, giving them access to its
        // public fields and helpers.
        officeNameEdit.addTextChangedListener(new ClearFieldsWatcher(this));
        cityEdit.addTextChangedListener(new SearchTextWatcher(this));

        // The adapter wraps societyNames directly. Both autocomplete fields use it, each with its
        // own item-click listener.
        officeNameAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, societyNames);
        societyNameEdit.setAdapter(officeNameAdapter);
        societyNameEdit.setOnItemClickListener(new SuggestionClickListener(this));
        officeNameEdit.setAdapter(officeNameAdapter);
        officeNameEdit.setOnItemClickListener(new SocietyClickListener(this));

        // The society list is requested on every view creation. When isNetworkAvailable returns false, only the
        // connection-error toast is shown and the society spinner keeps just its placeholder.
        if (AppHelper.isNetworkAvailable(getActivity())) {
            // The dialog stays up until onResponse or onErrorResponse dismisses it.
            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
            String societySearchApi = "https://www.portal.example/api/societies/search?q[app_id_eq]=" + "YOUR_APP_ID";
            networkRequest = NetworkManager.getInstance(getActivity());
            // The "SocietyDetailFragment" tag sends the reply to the branch in onResponse that
            // fills the society spinner. No request body is sent.
            networkRequest.sendJsonRequest("SocietyDetailFragment", 0, societySearchApi, null, this, this);
        } else {
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }


        return rootView;

    }

    // Set values of the selected society to the EditTexts
    @SuppressLint("LongLogTag")
    public final void fillSocietyFields(SocietyData mSocietyData) {
        cityEdit.setText(mSocietyData.getCity());
        mSocietyData.getCity();
        mSocietyData.getBuilding_name();
        mSocietyData.getBuilding_name();
        mSocietyData.getBuilding_name();

        societyNameEdit.setText(mSocietyData.getBuilding_name());
        societyAddress1Edit.setText(mSocietyData.getAddress1());
        societyAddress2Edit.setText(mSocietyData.getAddress2());
        // The postcode is converted to text by concatenation before it is shown.
        pinCodeEdit.setText("" + mSocietyData.getPostcode());
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResponse(Object mResponse) {
        JSONObject mJsonObject = (JSONObject) mResponse;
        String.valueOf(mJsonObject);
        progressDialog.dismiss();
        if (getActivity() != null) {

            // Each branch matches one tag that this fragment passes to sendJsonRequest; a reply
            // whose tag matches none is ignored.
            if (networkRequest.jsonRequest.p.toString().equals("SocietyDetailFragment")) {
                try {
                    // Only societies is rebuilt; adapter names and ids are appended after their
                    // placeholders. Spinner position p therefore maps to societies.get(p - 1) and
                    // societyIds.get(p); position 2, for example, uses societies.get(1).
                    societies.clear();
                    JSONArray mJsonArraySocieties = mJsonObject.getJSONArray("societies");

                    for (int i = 0; i < mJsonArraySocieties.length(); ++i) {
                        JSONObject mJsonObjectData = mJsonArraySocieties.getJSONObject(i);
                        SocietyData mSocietyData = new SocietyData(mJsonObjectData);
                        this.societies.add(mSocietyData);
                        // Name and id are read from the raw JSON next to the SocietyData parse. A
                        // JSONException midway leaves the entries added so far in place.
                        this.societyAdapter.add(mJsonObjectData.getString("building_name"));
                        this.societyIds.add(mJsonObjectData.getInt("id"));
                    }

                    this.societyAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (networkRequest.jsonRequest.p.toString().equals("GET_BLOCK_REQUEST")) {
                // Gson maps the whole reply onto SocietyBlocks. Because blocksList was cleared on
                // the society pick, element 0 is this reply.
                SocietyBlocks blocks = new Gson().fromJson(mJsonObject.toString(), SocietyBlocks.class);
                blocksList.add(blocks);

                try {
                    for (int i = 0; i < blocksList.get(0).getSocietyBlocks().size(); ++i) {
                        blockAdapter.add(blocksList.get(0).getSocietyBlocks().get(i).getName());
                        // Tower names and ids are appended in the same order, so
                        // blockIds.get(position) is the id of the tower at that spinner position.
                        blockIds.add(blocksList.get(0).getSocietyBlocks().get(i).getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                blockAdapter.notifyDataSetChanged();
            } else if (networkRequest.jsonRequest.p.toString().equals("GET_FLAT_REQUEST")) {
                // Parsed the same way as blocks. flatsList was cleared on the tower pick, so
                // element 0 holds this tower's flats.
                SocietyFlats flats = new Gson().fromJson(mJsonObject.toString(), SocietyFlats.class);
                flatsList.add(flats);

                try {
                    for (int i = 0; i < flatsList.get(0).getSocietyFlats().size(); ++i) {
                        flatAdapter.add(flatsList.get(0).getSocietyFlats().get(i).getFlatNo());
                        // Flat ids are appended alongside flat numbers, so flatIds.get(position)
                        // matches the flat shown at that position.
                        flatIds.add(flatsList.get(0).getSocietyFlats().get(i).getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                flatAdapter.notifyDataSetChanged();
            } else if (networkRequest.jsonRequest.p.toString().equals("SocietyDetailPost")) {
                // After a successful post the form locks, and the chosen complex, tower and flat
                // are shown in the disabled edit-text layouts in place of the spinners.
                disableFormFields();
                submitButton.setVisibility(View.GONE);

                societySpinner.setVisibility(View.GONE);
                blockFlatSpinnerLayout.setVisibility(View.GONE);

                societyNameEdit.setText(selectedSocietyName);

                societyFlatNumberEdit.setText(selectedFlatNo);
                societyBlockEdit.setText(selectedBlockName);
                showSocietyName();
                showBlockFlatEdit();
                // The returned residence is appended to the first cached account, so a later
                // onCreateView finds it and opens in display mode.
                Residence residence = new Gson().fromJson(mJsonObject.toString(), Residence.class);
                accountManager.accounts.get(0).getResidences().add(residence);

                // Inside AddNewSocietyActivity the screen closes. In on-boarding mode a
                // confirmation dialog appears; in any other case nothing more happens.
                if (sourceActivity.equalsIgnoreCase("AddNewSocietyActivity")) {
                    ((AddNewSocietyActivity) getActivity()).onBackPressed();
                } else if ((mode == 0)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Society details submitted.");
                    builder.setCancelable(false);
                    // The dialog cannot be cancelled, so the OK button, handled by
                    // ConfirmDialogListener with this fragment, is the only way out.
                    builder.setPositiveButton("OK", new ConfirmDialogListener(this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        }

    }

    /**
     * These visibility helpers use GONE, so a hidden section takes no layout space.
     */
    public final void hideHouseDetails() {
        houseDetailsLayout.setVisibility(View.GONE);
    }

    public final void hideSocietyDetails() {
        societyDetailsLayout.setVisibility(View.GONE);
    }

    public final void hideOfficeDetails() {
        officeDetailsLayout.setVisibility(View.GONE);
    }

    public final void showSocietyName() {
        societyNameLayout.setVisibility(View.VISIBLE);
    }

    // Shows the society block, flat and intercom fields
    public final void showSocietyDetails() {
        societyDetailsLayout.setVisibility(View.VISIBLE);
    }

    public final void showBlockFlatEdit() {
        blockFlatEditLayout.setVisibility(View.VISIBLE);
    }

    // Disable all editable fields
    public final void disableFormFields() {
        // Only the controls listed here are disabled, covering the shared, house and society
        // fields.
        societyTypeSpinner.setEnabled(false);
        societyStateSpinner.setEnabled(false);
        cityEdit.setEnabled(false);
        pinCodeEdit.setEnabled(false);
        houseAddress1Edit.setEnabled(false);
        houseAddress2Edit.setEnabled(false);
        ownerRadio.setEnabled(false);
        tenantRadio.setEnabled(false);
        builderRadio.setEnabled(false);
        livesYesRadio.setEnabled(false);
        livesNoRadio.setEnabled(false);
        isPrimaryYesRadio.setEnabled(false);
        isPrimaryNoRadio.setEnabled(false);
        societyNameEdit.setEnabled(false);
        societyBlockEdit.setEnabled(false);
        landlineEdit.setEnabled(false);
        societyAddress1Edit.setEnabled(false);
        societyAddress2Edit.setEnabled(false);
        societyIntercomEdit.setEnabled(false);
        societyFlatNumberEdit.setEnabled(false);
    }

    /**
     * Besides disabling the button, it turns the text to the secondary colour. ContextCompat needs
     * an attached activity here.
     */
    public final void disableSubmit() {
        submitButton.setEnabled(false);
        submitButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondary_text));
    }

    /**
     * Called once a society is picked; restores the primary text colour along with the enabled
     * state.
     */
    public final void enableSubmit() {
        submitButton.setEnabled(true);
        submitButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary));
    }

    @Override
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.mButtonSocietyDetailSkip:
                // The skip button starts CRMActivity with the same combined flag value that
                // openHome builds from two flags.
                Intent mHomeIntent = new Intent(getActivity(), CRMActivity.class);
                mHomeIntent.setFlags(335544320);
                startActivity(mHomeIntent);
                break;
            case R.id.mButtonSocietyDetailSubmit:

                // Every field is read before the type branches below clear other fields, so the
                // values are captured first.
                String city = cityEdit.getText().toString();
                String pinCode = pinCodeEdit.getText().toString();
                String houseAddress1 = houseAddress1Edit.getText().toString();
                String houseAddress2 = houseAddress2Edit.getText().toString();
                String societyName = societyNameEdit.getText().toString();
                String societyBlock = societyBlockEdit.getText().toString();
                String societyIntercom = societyIntercomEdit.getText().toString();
                String societyAddress1 = societyAddress1Edit.getText().toString();
                String societyAddress2 = societyAddress2Edit.getText().toString();
                String landLine = landlineEdit.getText().toString();
                String societyFlatNo = societyFlatNumberEdit.getText().toString();
                String officeName = officeNameEdit.getText().toString();
                String officeBlock = officeBlockEdit.getText().toString();
                String officeIntercom = officeIntercomEdit.getText().toString();
                String officeAddress1 = officeAddress1Edit.getText().toString();
                String officeAddress2 = officeAddress2Edit.getText().toString();
                String officeFlatNo = officeFlatNumberEdit.getText().toString();

                // cancel records that any check failed, and error keeps the message of the last
                // failing check. For example, an empty city together with no tower chosen reports
                // the tower message. spinnerEmpty makes the failure report a toast only, with no
                // focus change.
                boolean cancel = false;
                boolean spinnerEmpty = false;
                View focusView = null;
                String error = getResources().getString(R.string.signup_blank_field_error);

                if (TextUtils.isEmpty(city)) {
                    focusView = cityEdit;
                    error = getResources().getString(R.string.signup_blank_field_error);
                    cancel = true;
                }
                if (TextUtils.isEmpty(pinCode)) {
                    focusView = pinCodeEdit;
                    error = getResources().getString(R.string.signup_blank_field_error);
                    cancel = true;
                }

                // Position 0 is the placeholder. The tower and flat checks run for every residence
                // type, house and office included.
                if (blockSpinner.getSelectedItemPosition() == 0) {
                    error = getResources().getString(R.string.select_tower);
                    cancel = true;
                }

                if (flatSpinner.getSelectedItemPosition() == 0) {
                    error = getResources().getString(R.string.select_flat);
                    cancel = true;
                }

                // A checked id of -1 means no button in the group is selected.
                if (ownershipGroup.getCheckedRadioButtonId() == -1) {
                    error = getResources().getString(R.string.select_ownership);
                    cancel = true;
                    spinnerEmpty = true;
                }
                if (livesHereGroup.getCheckedRadioButtonId() == -1) {
                    error = getResources().getString(R.string.select_live);
                    cancel = true;
                    spinnerEmpty = true;
                }
                if (isPrimaryGroup.getCheckedRadioButtonId() == -1) {
                    error = getResources().getString(R.string.select_is_primary);
                    cancel = true;
                    spinnerEmpty = true;
                }

                String name = "", residenceType = "", address1 = "", address2 = "", intercom = "";

                // Each type clears the fields of the other types before validating its own.
                // Choosing office, for instance, empties the house and society fields.
                if (selectedType == 3) { // Office selected

                    houseAddress1Edit.setText("");
                    houseAddress2Edit.setText("");
                    societyAddress1Edit.setText("");
                    societyAddress2Edit.setText("");
                    societyNameEdit.setText("");
                    societyBlockEdit.setText("");
                    societyFlatNumberEdit.setText("");
                    societyIntercomEdit.setText("");

                    if (TextUtils.isEmpty(officeName)) {
                        focusView = officeNameEdit;
                        error = getResources().getString(R.string.signup_blank_field_error);
                        cancel = true;
                    } else {
                        name = officeName;
                    }
                    // officeFlatNo is only checked for emptiness. The post sends selectedFlatNo
                    // from the flat spinner as "flat".
                    if (TextUtils.isEmpty(officeFlatNo)) {
                        focusView = officeFlatNumberEdit;
                        error = getResources().getString(R.string.signup_blank_field_error);
                        cancel = true;
                    }
                    if (TextUtils.isEmpty(officeAddress1)) {
                        focusView = officeAddress1Edit;
                        error = getResources().getString(R.string.signup_blank_field_error);
                        cancel = true;
                    } else {
                        address1 = officeAddress1;
                    }
                    if (TextUtils.isEmpty(officeAddress2)) {
                        focusView = officeAddress2Edit;
                        error = getResources().getString(R.string.signup_blank_field_error);
                        cancel = true;
                    } else {
                        address2 = officeAddress2;
                    }
                    // Intercom is optional for offices; an empty value is sent as an empty string.
                    if (TextUtils.isEmpty(officeIntercom)) {
                        intercom = "";
                    } else {
                        intercom = officeIntercom;
                    }
                    // These type strings match what onCreateView reads back: "office", "society",
                    // and "individual", which falls into that method's house branch.
                    residenceType = "office";

                } else if (selectedType == 2) {

                    // The house type clears both society and office fields, requires both address
                    // lines, and sends an empty name and intercom.
                    societyAddress1Edit.setText("");
                    societyAddress2Edit.setText("");
                    societyNameEdit.setText("");
                    societyBlockEdit.setText("");
                    societyFlatNumberEdit.setText("");
                    societyIntercomEdit.setText("");
                    officeAddress1Edit.setText("");
                    officeAddress2Edit.setText("");
                    officeNameEdit.setText("");
                    officeBlockEdit.setText("");
                    officeFlatNumberEdit.setText("");
                    officeIntercomEdit.setText("");

                    if (TextUtils.isEmpty(houseAddress1)) {
                        focusView = houseAddress1Edit;
                        error = getResources().getString(R.string.signup_blank_field_error);
                        cancel = true;
                    } else {
                        address1 = houseAddress1;
                    }
                    if (TextUtils.isEmpty(houseAddress2)) {
                        focusView = houseAddress2Edit;
                        error = getResources().getString(R.string.signup_blank_field_error);
                        cancel = true;
                    } else {
                        address2 = houseAddress2;
                    }
                    intercom = "";
                    residenceType = "individual";
                    name = "";
                } else if (selectedType == 1) {

                    // The society type clears the house and office fields; its values come mostly
                    // from fillSocietyFields.
                    houseAddress1Edit.setText("");
                    houseAddress2Edit.setText("");
                    officeAddress1Edit.setText("");
                    officeAddress2Edit.setText("");
                    officeNameEdit.setText("");
                    officeBlockEdit.setText("");
                    officeFlatNumberEdit.setText("");
                    officeIntercomEdit.setText("");

                    // address1 is the only society field required here.
                    if (TextUtils.isEmpty(societyAddress1)) {
                        focusView = societyAddress1Edit;
                        error = getResources().getString(R.string.signup_blank_field_error);
                        cancel = true;
                    } else {
                        address1 = societyAddress1;
                    }
                    // For the society type, address2 (filled from the picked society, which may
                    // have none), name and intercom are sent as they are and are not required.
                    address2 = societyAddress2;
                    name = societyName;
                    intercom = societyIntercom;
                    residenceType = "society";
                } else {
                    // No residence type selected
                    cancel = true;
                    spinnerEmpty = true;
                }

                // A spinner or radio failure shows only the toast. Otherwise the last failing text
                // field gets focus first; it can be null when only the tower or flat check failed.
                if (cancel) {
                    if (spinnerEmpty) {
                        AppUtils.showToast(getActivity(), error);
                    } else {
                        if (focusView != null)
                            focusView.requestFocus();
                        AppUtils.showToast(getActivity(), error);
                    }
                } else {
                    if (AppHelper.isNetworkAvailable(getActivity())) {
                        progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);

                        // societyId is 0 when the type spinner was last moved to 0 or 2. Flat and
                        // block come from the spinner selections, not from the typed fields, and
                        // country_id is always 1.
                        JSONObject mJsonObjectSocietyDetails = new JSONObject();
                        try {
                            mJsonObjectSocietyDetails.put("society_id", societyId);
                            mJsonObjectSocietyDetails.put("name", name);
                            mJsonObjectSocietyDetails.put("residence_type", residenceType);
                            mJsonObjectSocietyDetails.put("society_flat_id", selectedFlatId);
                            mJsonObjectSocietyDetails.put("flat", selectedFlatNo);
                            mJsonObjectSocietyDetails.put("block", selectedBlockName);
                            mJsonObjectSocietyDetails.put("address1", address1);
                            mJsonObjectSocietyDetails.put("address2", address2);
                            mJsonObjectSocietyDetails.put("city", city);
                            mJsonObjectSocietyDetails.put("zipcode", pinCode);
                            mJsonObjectSocietyDetails.put("state_id", stateId);
                            mJsonObjectSocietyDetails.put("country_id", 1);
                            // Ownership falls back to builder when neither owner nor tenant is
                            // checked. Validation has already required one button in the group to
                            // be checked.
                            if (ownerRadio.isChecked())
                                mJsonObjectSocietyDetails.put("ownership", "owner");
                            else if (tenantRadio.isChecked())
                                mJsonObjectSocietyDetails.put("ownership", "tenant");
                            else
                                mJsonObjectSocietyDetails.put("ownership", "builder");
                            if (livesYesRadio.isChecked())
                                mJsonObjectSocietyDetails.put("lives_here", "yes");
                            else
                                mJsonObjectSocietyDetails.put("lives_here", "no");
                            // is_primary is sent as 1 or 0, the same encoding that onCreateView
                            // compares against 1.
                            if (isPrimaryYesRadio.isChecked())
                                mJsonObjectSocietyDetails.put("is_primary", 1);
                            else
                                mJsonObjectSocietyDetails.put("is_primary", 0);
                            mJsonObjectSocietyDetails.put("intercom", intercom);
                            mJsonObjectSocietyDetails.put("landline", landLine);

                            String postData = "" + mJsonObjectSocietyDetails;
                            userSession.getToken();
                            // The session token is appended as a query parameter. The
                            // "SocietyDetailPost" tag sends the reply to the success branch of
                            // onResponse.
                            String mAddFlatApi = "https://www.portal.example/user_flats.json?token=" + userSession.getToken();
                            networkRequest = NetworkManager.getInstance(getActivity());
                            networkRequest.sendJsonRequest("SocietyDetailPost", 1, mAddFlatApi, mJsonObjectSocietyDetails, this, this);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                    }
                }
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> mAdapterView, View mView, int mI, long mId) {
        if (mAdapterView.getSelectedView() != null) {
            ((TextView) mAdapterView.getSelectedView()).setTextColor(getResources().getColor(R.color.primary));
        }
        if (mAdapterView.getId() == R.id.mSpinnerSocietyType) {
            // For positions 0 to 3, each case sets selectedType to the position and shows only the
            // matching section. Cases 0 and 2 reset societyId to 0; cases 1 and 3 keep it.
            switch (mI) {
                case 0:
                    selectedType = 0;
                    societyId = 0;
                    hideHouseDetails();
                    hideOfficeDetails();
                    hideSocietyDetails();
                    break;
                case 1:
                    selectedType = 1;
                    hideHouseDetails();
                    hideOfficeDetails();
                    showSocietyDetails();
                    break;
                case 2:
                    selectedType = 2;
                    societyId = 0;
                    hideOfficeDetails();
                    hideSocietyDetails();
                    houseDetailsLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    selectedType = 3;
                    hideHouseDetails();
                    hideSocietyDetails();
                    officeDetailsLayout.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (mAdapterView.getId() == R.id.mSpinnerSociety) {
            // Any change of society first resets the tower list to its placeholder, so towers of
            // the previous society never stay selectable.
            blocksList.clear();
            blockAdapter.clear();
            blockAdapter.notifyDataSetChanged();
            blockIds.clear();
            blockAdapter.add("Select Tower");
            blockIds.add(0, 0);
            // Choosing the placeholder clears the filled society fields, hides the details and
            // disables submit.
            if (mAdapterView.getSelectedItemPosition() != 0) {
                selectedSocietyName = mAdapterView.getSelectedItem().toString();
                // The list is offset by one for the placeholder: position 3 reads
                // societies.get(2).
                fillSocietyFields(societies.get(mI - 1));
                societyId = societies.get(mI - 1).getId();
                showSocietyDetails();

                if (AppHelper.isNetworkAvailable(getActivity())) {
                    String mApi = new StringBuilder("https://www.portal.example/get_society_blocks.json?society_id=").append(societyId).append("&token=").append(userSession.getToken()).toString();

                    networkRequest = NetworkManager.getInstance(getActivity());
                    networkRequest.sendJsonRequest("GET_BLOCK_REQUEST", 0, mApi, null, this, this);
                } else {
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                }

                // Submit becomes enabled as soon as a society is picked, before the towers arrive.
                // onClick still rejects the placeholder tower and flat positions.
                enableSubmit();
            } else {
                cityEdit.setText("");
                societyNameEdit.setText("");
                societyAddress1Edit.setText("");
                societyAddress2Edit.setText("");
                pinCodeEdit.setText("");
                hideSocietyDetails();
                disableSubmit();
            }
        } else if (mAdapterView.getId() == R.id.mSpinnerBlock) {
            // Set even for position 0, so it can hold the placeholder text; onClick rejects that
            // position before any post.
            selectedBlockName = mAdapterView.getSelectedItem().toString();
            // Any tower change resets the flat list to its placeholder before the new flats are
            // requested.
            flatsList.clear();
            flatAdapter.clear();
            flatAdapter.notifyDataSetChanged();
            flatIds.clear();
            flatAdapter.add("Select Flat");
            flatIds.add(0, 0);
            if (mAdapterView.getSelectedItemPosition() != 0) {
                mAdapterView.getSelectedItem().toString();
                mAdapterView.getSelectedItemPosition();
                // blockIds is aligned with adapter positions, so the spinner position indexes the
                // tower id directly.
                int mBlockId = blockIds.get(mAdapterView.getSelectedItemPosition());

                if (AppHelper.isNetworkAvailable(getActivity())) {
                    // The flats request carries both the society id and the tower id, along with
                    // the session token.
                    String mApi = new StringBuilder("https://www.portal.example//get_society_flats.json?society_id=").append(societyId).append("&society_block_id=").append(mBlockId).append("&token=").append(userSession.getToken()).toString();
                    networkRequest = NetworkManager.getInstance(getActivity());
                    networkRequest.sendJsonRequest("GET_FLAT_REQUEST", 0, mApi, null, this, this);
                } else {
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                }
            }
        } else if (mAdapterView.getId() == R.id.mSpinnerFlat) {
            // Choosing the placeholder keeps the previously recorded flat number and id unchanged.
            if (mAdapterView.getSelectedItemPosition() != 0) {
                selectedFlatNo = mAdapterView.getSelectedItem().toString();
                selectedFlatId = flatIds.get(mAdapterView.getSelectedItemPosition());
            }
        } else if (mAdapterView.getId() == R.id.mSpinnerSocietyState) {
            // Converts the zero-based spinner position into a one-based state id; position 0, for
            // example, gives stateId 1.
            stateId = mI + 1;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        d.c.a.b_2.b("Society Details");
    }

    @Override
    public void onErrorResponse(VolleyError mError) {
        // Closes the progress dialog for any failed request and shows the error only while the
        // fragment is attached to an activity.
        progressDialog.dismiss();
        if (getActivity() != null) {
            AppHelper.showRequestError(getActivity(), mError);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
