/*
 * Fills the icon grid from the "quick_call_icon" array, mapping each element to Quick_Call_Icon
 * with Gson. It marks the icon whose id matches the fragment's selectedIconId. The list is cleared
 * first, so a repeated response replaces the icons rather than adding to them.
 */
package app.admin.directory;

import com.android.volley.Response;
import com.lorvarel.SunteckReality.model.AdminModel.AdminDirectoty.Quick_Call_Icon;


import com.google.gson.Gson;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IconListResponseListener implements Response.Listener {
    public final AddQuickCallFragment fragment;

    public IconListResponseListener(AddQuickCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object result) {
        JSONObject response = (JSONObject) result;
        try {
            fragment.iconList.clear();
            // A missing key throws JSONException, which goes to the catch and leaves the grid
            // empty.
            if (response.getJSONArray("quick_call_icon").length() > 0) {
                JSONArray itemsArray = response.getJSONArray("quick_call_icon");
                Gson mapper = new Gson();
                for (int i = 0; i < itemsArray.length(); i++) {
                    String modelDataString = itemsArray.getJSONObject(i).toString();
                    Quick_Call_Icon singleItem = mapper.fromJson(modelDataString, Quick_Call_Icon.class);
                    // Selection flags are set only when an icon id was preset in edit mode. Ids
                    // are compared as text, so "15" marks the icon with id 15 as selected and
                    // clears all others.
                    if (!fragment.selectedIconId.equalsIgnoreCase("")) {
                        int id = singleItem.getId();
                        if (fragment.selectedIconId.equalsIgnoreCase("" + id)) {
                            singleItem.setSelected(true);
                        } else {
                            singleItem.setSelected(false);
                        }
                    }
                    fragment.iconList.add(singleItem);
                }

                fragment.iconAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            Log.e("IconListResponseListener", "Could not read the icon list", e);
            fragment.iconList.clear();
            fragment.iconAdapter.notifyDataSetChanged();
        }
    }
}
