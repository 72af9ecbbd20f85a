/*
 * Fills the category spinner from the helpdesk_categories array of a successful categories
 * response. It rebuilds fragment.categoryAdapter and fragment.categoryIds in step, so spinner
 * index i maps to categoryIds.get(i). A "Category" placeholder at index 0 maps to id 0, and a
 * response without the key only shows a toast.
 */
package app.helpdesk.complaint;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.lorvarel.SunteckReality.R;


import app.photo.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoriesResponseListener implements Response.Listener {
    public final CreateComplaintFragment fragment;

    public CategoriesResponseListener(CreateComplaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object jsonObject) {
        JSONObject response = (JSONObject) jsonObject;

        // This closes the dialog opened by IssueTypeCheckListener before the request went out.
        if (fragment.progressDialog.isShowing())
            fragment.progressDialog.dismiss();

        if (response.has("helpdesk_categories")) {
            try {
                fragment.issueTypesJson = response.getJSONArray("helpdesk_categories");
                // The ids are cleared and the adapter is replaced, so a repeated response does not
                // stack entries. For example, entries {7,"Lift"} and {9,"Water"} give adapter
                // ["Category","Lift","Water"] and ids [0,7,9].
                fragment.categoryIds.clear();
                fragment.categoryAdapter = new ArrayAdapter<>(
                        fragment.requireContext(), R.layout.support_simple_spinner_dropdown_item);
                fragment.categoryAdapter.add("Category");
                fragment.categoryIds.add(0, 0);

                for (int i = 0; i < fragment.issueTypesJson.length(); i++) {
                    JSONObject entry = fragment.issueTypesJson.getJSONObject(i);
                    String name = entry.getString("name");
                    int id = entry.getInt("id");
                    fragment.categoryAdapter.add(name);
                    fragment.categoryIds.add(id);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This line sits outside the try, so if a JSON error occurs partway, the spinner still
            // gets the entries added before the bad one.
            fragment.categorySpinner.setAdapter(fragment.categoryAdapter);
        } else {
            AppUtils.showToast(fragment.getActivity(), "Categories Are Not Available");
        }
    }
}
