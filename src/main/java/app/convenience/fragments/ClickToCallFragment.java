/*
 * Runs a searchable business directory. When the view is created it loads categories into a
 * spinner. Picking a category loads its sub categories and matching directories, picking a sub
 * category narrows the directories, and typing two or more characters searches by company,
 * category or sub category name. Every request goes through NetworkManager with this fragment as
 * both listener and error listener, and onResponse tells the replies apart by the array key the
 * JSON carries. Spinner positions map to server ids through categoryIds and subCategoryIds, whose
 * index 0 is a placeholder id 0 for the prompt entry. Results fill businessDirectories, the list
 * DirectoryAdapter shows, and row taps come back through onRemove to dial or open details.
 */
package app.convenience.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Convineance.activity.RetailDetailsActivity;
import com.lorvarel.SunteckReality.model.RetailModel.BusinessDirectory;

import com.google.gson.Gson;
import app.photo.PermissionChecker;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.listeners.callbacks.RemoveListener;
import app.convenience.adapters.DirectoryAdapter;
import app.util.TextHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClickToCallFragment extends Fragment implements View.OnClickListener, TextWatcher,
        RemoveListener, Response.ErrorListener, Response.Listener,
        AdapterView.OnItemSelectedListener {

    public TextView resetButton;
    public Spinner categorySpinner, subCategorySpinner;
    public EditText searchEditText;
    public ArrayAdapter<String> categoryAdapter, subCategoryAdapter;
    /**
     * Parallel to the spinner adapters: index i holds the server id of spinner item i, with a 0
     * placeholder at index 0 for the prompt.
     */
    public ArrayList<Integer> categoryIds, subCategoryIds;
    public RecyclerView directoryList;
    public PermissionChecker permissionHelper;
    public NetworkManager apiClient;
    public AppPrefs session;
    public ArrayList<BusinessDirectory> businessDirectories;
    public DirectoryAdapter directoryAdapter;
    /**
     * Holds the last business_directories array parsed in onResponse.
     */
    public JSONArray directoryJsonArray;
    /**
     * Server ids of the current selections, read when fetchSubCategories and fetchDirectories
     * build their query strings. Both start at 0.
     */
    public int categoryId, subCategoryId;

    /**
     * Receives a tapped view and its row position. The ids are those of the three layouts
     * DirectoryAdapter hooks to its holder, and position indexes businessDirectories.
     */
    @Override
    public void onRemove(View v, int position) {
        switch (v.getId()) {
            case R.id.callByRtails:
                // Above API 21 the CALL_PHONE grant is checked at run time, where 0 is
                // PackageManager.PERMISSION_GRANTED. Without the grant a permission request is
                // made and this tap does not dial, so the user must tap again after granting.
                if (Build.VERSION.SDK_INT > 21) {
                    if (!(ContextCompat.checkSelfPermission(permissionHelper.activity,
                            Manifest.permission.CALL_PHONE) == 0)) {
                        permissionHelper.requestCallPhonePermission();
                    } else {
                        dialRetailer(position);
                    }
                } else {
                    dialRetailer(position);
                }

                break;

            // Both detail ids open RetailDetailsActivity with the same extras: the record under
            // BuisinesDirectoryList and its gallery images under Json. BusinessDirectory must
            // therefore be a type an Intent extra can carry.
            case R.id.clickRetailDetails:
                Intent intent = new Intent(getActivity(), RetailDetailsActivity.class);
                intent.putExtra("BuisinesDirectoryList", businessDirectories.get(position));
                intent.putExtra("Json", businessDirectories.get(position).getGalleryImages());
                startActivity(intent);
                break;

            case R.id.mKnowMoreAboutHotels:
                Intent intent1 = new Intent(getActivity(), RetailDetailsActivity.class);
                intent1.putExtra("BuisinesDirectoryList", businessDirectories.get(position));
                intent1.putExtra("Json", businessDirectories.get(position).getGalleryImages());
                startActivity(intent1);
                break;
        }
    }

    /**
     * Places a call at once with ACTION_CALL to tel: plus the stored mobile, and does nothing for
     * a null or empty number. The caller checks the CALL_PHONE grant first.
     */
    public final void dialRetailer(int position) {
        if (businessDirectories.get(position).getMobile() != null &&
                !businessDirectories.get(position).getMobile().isEmpty()) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(TextHelper.newBuilderFrom("tel:")
                    .append(businessDirectories.get(position).getMobile())
                    .toString())));
        }
    }

    // searchType 0 filters by category only, otherwise by category and sub category
    public final void fetchDirectories(int searchType) {
        String url;

        // Nothing is sent while getActivity() is null. When AppHelper.isNetworkAvailable returns false nothing is sent either, and
        // unlike the category requests no toast is shown.
        if (getActivity() != null) {
            if (AppHelper.isNetworkAvailable(getActivity())) {
                StringBuilder builder = TextHelper.newBuilderFrom("https://www.portal.example/crm/admin/business_directories.json?token=");

                // TextHelper.appendKey builds on the token= prefix using the session and returns
                // the URL as a String.
                url = TextHelper.appendKey(session, builder);
                // E.g. with categoryId 4, subCategoryId 9 and a searchType of 1, the query gains
                // &q[category_id_eq]=4&q[sub_category_id_eq]=9 after the token.
                if (searchType == 0) {
                    url = TextHelper.concatToBuilder(url, "&q[category_id_eq]=")
                            .append(categoryId)
                            .toString();
                } else {
                    url = TextHelper.concatToBuilder(url, "&q[category_id_eq]=")
                            .append(categoryId)
                            .append("&q[sub_category_id_eq]=")
                            .append(subCategoryId)
                            .toString();
                }
                apiClient = NetworkManager.getInstance(getActivity());
                // The tag is GET_BUISNESS_DIRECTORIES, method 0 is Volley's GET code, and there is
                // no body. The reply arrives in onResponse or onErrorResponse.
                apiClient.sendRequest("GET_BUISNESS_DIRECTORIES", 0, url, null, this, this);

            }
        }
    }

    /**
     * Requests the sub categories of the current categoryId. Unlike fetchDirectories, it shows a
     * toast when AppHelper reports no network.
     */
    public final void fetchSubCategories() {
        String url;
        if (getActivity() != null) {
            if (AppHelper.isNetworkAvailable(getActivity())) {
                StringBuilder builder = TextHelper.newBuilderFrom("https://www.portal.example/crm/admin/bd_sub_categories.json?token=");
                // appendKeyWithSuffix writes the token and then the bd_category_id_eq filter, so
                // categoryId is appended right after it.
                TextHelper.appendKeyWithSuffix(session, builder, "&q[bd_category_id_eq]=");
                url = builder.append(categoryId).toString();
                apiClient = NetworkManager.getInstance(getActivity());
                apiClient.sendRequest("GET_SUB_CATEGORY", 0, url,
                        null, this, this);
            } else {
                AppUtils.showToast(getActivity(), "Categories Are Not Available");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_click_to_call, container, false);
        // The list and both id lists are created here, so each new view starts with empty results
        // and fresh spinner data.
        businessDirectories = new ArrayList<>();
        session = new AppPrefs(getActivity());
        permissionHelper = new PermissionChecker(getActivity());
        categoryIds = new ArrayList<>();
        subCategoryIds = new ArrayList<>();
        resetButton = (TextView) view.findViewById(R.id.resetAllEntries);
        resetButton.setOnClickListener(this);
        categorySpinner = (Spinner) view.findViewById(R.id.spinnerSearchCategory);
        subCategorySpinner = (Spinner) view.findViewById(R.id.spinnerSearchsubCategory);
        searchEditText = (EditText) view.findViewById(R.id.mSearch);
        searchEditText.addTextChangedListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        directoryList = (RecyclerView) view.findViewById(R.id.directoryList);
        directoryList.setLayoutManager(layoutManager);
        directoryList.setNestedScrollingEnabled(false);
        // The adapter shares businessDirectories by reference, so onResponse and the search
        // handler change rows by editing that list and calling notifyDataSetChanged.
        directoryAdapter = new DirectoryAdapter(businessDirectories, getActivity(), this);
        directoryList.setAdapter(directoryAdapter);

        categoryAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.support_simple_spinner_dropdown_item);
        // The prompt item at position 0 is paired with id 0 so spinner positions and categoryIds
        // indexes stay aligned; onItemSelected ignores position 0.
        categoryAdapter.add("Category");
        categoryIds.add(0, 0);
        categorySpinner.setAdapter(categoryAdapter);

        subCategoryAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.support_simple_spinner_dropdown_item);
        subCategoryAdapter.add("Subcategory");
        subCategoryIds.add(0, 0);
        subCategorySpinner.setAdapter(subCategoryAdapter);

        // Listeners are attached after the adapters. The spinner's first automatic selection of
        // position 0 then reaches onItemSelected and is ignored.
        categorySpinner.setOnItemSelectedListener(this);
        subCategorySpinner.setOnItemSelectedListener(this);

        String url;
        if (getActivity() != null) {
            // When there is no network a toast is shown. When there is no activity nothing is sent
            // and nothing is shown.
            if (AppHelper.isNetworkAvailable(getActivity())) {
                StringBuilder builder = TextHelper.newBuilderFrom("https://www.portal.example/crm/admin/bd_categories.json?token=");
                url = TextHelper.appendKey(session, builder);
                apiClient = NetworkManager.getInstance(getActivity());
                apiClient.sendRequest("GET_CATEGORIES", 0, url,
                        null, this, this);

            } else {
                AppUtils.showToast(getActivity(), "Categories Are Not Available");
            }
        }


        return view;
    }

    @Override
    public void onResponse(Object response) {
        // Expects a JSONObject. Each reply is classified by its array key plus code 200, so the
        // request tag is never consulted.
        JSONObject jsonObject = (JSONObject) response;
        TextHelper.concatJsonToString("", jsonObject);
        JSONArray jsonArray;
        Gson mapper;
        try {
            mapper = new Gson();
            // The category list is not cleared first: each category reply appends its names and
            // ids after the existing items, keeping both lists the same length.
            if (jsonObject.has("bd_categories") && jsonObject.getInt("code") == 200) {
                if (jsonObject.getJSONArray("bd_categories").length() > 0) {
                    jsonArray = jsonObject.getJSONArray("bd_categories");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        categoryAdapter.add(jsonArray.getJSONObject(i).getString("name"));
                        categoryIds.add(jsonArray.getJSONObject(i).getInt("id"));
                    }

                    // Setting the adapter again refreshes the spinner with the added names.
                    categorySpinner.setAdapter(categoryAdapter);
                }
            } else if (jsonObject.has("bd_sub_categories") &&
                    jsonObject.getInt("code") == 200) {
                // A sub category reply rebuilds the list from scratch, putting the placeholder
                // with id 0 back before the new entries. An empty array leaves just the prompt.
                subCategoryAdapter.clear();
                subCategoryIds.clear();
                subCategoryAdapter.add("Subcategory");
                subCategoryIds.add(0, 0);
                if (jsonObject.has("bd_sub_categories") && jsonObject.getInt("code") == 200) {
                    if (jsonObject.getJSONArray("bd_sub_categories").length() > 0) {
                        jsonArray = jsonObject.getJSONArray("bd_sub_categories");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            subCategoryAdapter.add(jsonArray.getJSONObject(i).getString("name"));
                            subCategoryIds.add(jsonArray.getJSONObject(i).getInt("id"));
                        }
                    }
                    subCategorySpinner.setAdapter(subCategoryAdapter);
                }

            } else if (jsonObject.has("business_directories") &&
                    jsonObject.getInt("code") == 200) {
                // Directory replies, including search results, replace the list. It is cleared and
                // announced first so an empty result shows no rows, and then each element is
                // mapped with Gson into a BusinessDirectory.
                businessDirectories.clear();
                directoryAdapter.notifyDataSetChanged();
                if (jsonObject.getJSONArray("business_directories").length() > 0) {
                    directoryJsonArray = jsonObject.getJSONArray("business_directories");
                    for (int i = 0; i < directoryJsonArray.length(); i++) {
                        final BusinessDirectory directory =
                                mapper.fromJson(directoryJsonArray.getJSONObject(i).toString(),
                                        BusinessDirectory.class);
                        businessDirectories.add(directory);
                    }
                    directoryAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            // A missing code key or a malformed entry ends parsing with only a printed stack
            // trace; the user is not told.
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every failed request, whatever its tag, is reported through AppHelper.showRequestError.
        AppHelper.showRequestError(getActivity(), error);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resetAllEntries:
                if (!searchEditText.equals(null) || categorySpinner.getSelectedItemPosition() != 0 ||
                        subCategorySpinner.getSelectedItemPosition() != 0) {
                    // Reset empties the search box, and through onTextChanged that empties the
                    // directory list. It then moves the category spinner back to its prompt and
                    // rebuilds the sub category list down to its prompt with id 0.
                    searchEditText.setText(null);
                    categorySpinner.setSelection(0);
                    subCategoryIds.clear();
                    subCategoryAdapter.clear();
                    subCategoryAdapter.add("Subcategory");
                    subCategoryIds.add(0, 0);
                    subCategoryAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TextView spinnerText;
        try {
            // Child 0 is the spinner's displayed view. A failed cast or a null here is caught
            // below and only printed.
            spinnerText = (TextView) parent.getChildAt(0);
            spinnerText.setTextColor(Color.WHITE);
            if (parent.getSelectedView() != null) {
                // One handler serves both spinners, told apart by id; position 0 is the prompt and
                // triggers nothing.
                if (parent.getId() == R.id.spinnerSearchCategory) {
                    if (position != 0) {
                        ((TextView) parent.getSelectedView()).setTextColor(Color.WHITE);
                        String text = "" + parent.getSelectedItem();
                        // Choosing a category clears the shown rows, records its id, then requests
                        // its sub categories and its directories. For item 2 with id 7 in
                        // categoryIds, categoryId becomes 7. The two replies can arrive in either
                        // order, since onResponse tells them apart by key.
                        businessDirectories.clear();
                        directoryAdapter.notifyDataSetChanged();
                        categoryId = categoryIds.get(position);
                        fetchSubCategories();
                        fetchDirectories(0);
                    }
                } else if (parent.getId() == R.id.spinnerSearchsubCategory) {
                    if (position != 0) {
                        ((TextView) parent.getSelectedView()).setTextColor(Color.WHITE);
                        String text = "" + parent.getSelectedItem();
                        // The sub category id is looked up by the same position, and the query
                        // keeps the categoryId already chosen.
                        subCategoryId = subCategoryIds.get(position);
                        fetchDirectories(1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String url;
        String search = TextHelper.getTrimmedText(searchEditText);
        // Searches only from two trimmed characters on, and each further keystroke sends a new
        // request. With zero or one character, as after reset, the list is emptied instead: "ab"
        // searches, " a " clears.
        if (search.length() > 1) {
            if (getActivity() != null) {
                if (AppHelper.isNetworkAvailable(getActivity())) {
                    // The search text is encoded with Uri.encode and placed before token=, while
                    // the category queries put the token first.
                    StringBuilder builder = TextHelper.concatToBuilder3("https://www.portal.example/crm/admin/business_directories.json?" +
                                    "q[company_name_or_category_name_or_sub_category_name_cont]=", Uri.encode(search),
                            "&token=");
                    url = TextHelper.appendKey(session, builder);
                    apiClient = NetworkManager.getInstance(getActivity());
                    apiClient.sendRequest("GET_DIRECTORY_BY SEARCH", 0, url,
                            null, this, this);
                }
            }
        } else {
            businessDirectories.clear();
            directoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
