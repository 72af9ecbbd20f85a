/*
 * Turns a related-to response into both a spinner adapter and a set of radio buttons. Gson maps
 * the whole JSON object to RelationToData, which is appended to fragment.relatedToList. If its
 * data list is non-empty, relatedToAdapter and relatedToIds are rebuilt in step, with a "Related
 * To" placeholder at index 0 mapped to id 0. One radio button per entry is then added to
 * relatedToGroup.
 */
package app.helpdesk.complaint;

import android.content.res.ColorStateList;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.Response;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.UserModule.RelationToData;

import com.google.gson.Gson;

import org.json.JSONObject;

public class RelatedToResponseListener implements Response.Listener {
    public final CreateComplaintFragment fragment;

    public RelatedToResponseListener(CreateComplaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object jsonObject) {
        String response;
        response = ((JSONObject) jsonObject) + "";
        JSONObject response12 = (JSONObject) jsonObject;
        Gson jsonMapper = new Gson();
        // Gson parses JSON text, so the org.json object is converted through toString first.
        RelationToData userProperty = jsonMapper.fromJson(response12.toString(),
                RelationToData.class);
        fragment.relatedToList.add(userProperty);

        // An empty data list leaves the previous adapter, ids and buttons as they were.
        if (userProperty.getData().size() > 0) {
            fragment.relatedToIds.clear();
            fragment.relatedToAdapter = new ArrayAdapter<>(
                    fragment.requireContext(), R.layout.support_simple_spinner_dropdown_item);
            fragment.relatedToAdapter.add("Related To");
            fragment.relatedToIds.add(0, 0);

            // For example, entries {4,"Tower A"} and {6,"Tower B"} give adapter ["Related
            // To","Tower A","Tower B"] and ids [0,4,6], plus two buttons.
            for (int j = 0; j < userProperty.getData().size(); j++) {// from 0 to size
                fragment.relatedToAdapter.add(userProperty.getData().get(j).getName());
                fragment.relatedToIds.add(
                        userProperty.getData().get(j).getId());

                RadioButton radioButton = new RadioButton(fragment.getActivity());
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(fragment.getActivity(), null);
                params.setMargins(0, 0, 35, 0);
                radioButton.setLayoutParams(params);
                // Each button's view id is set to the entry's server id, so reading the checked id
                // gives the server id directly. These ids must stay unique within the group.
                radioButton.setId(userProperty.getData().get(j).getId());
                radioButton.setText(userProperty.getData().get(j).getName());
                radioButton.setTextColor(fragment.getActivity().getResources().getColor(R.color.primary));

                // The single state_enabled entry tints the radio circle with the primary color.
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_enabled}
                        }, new int[]{
                        fragment.getResources().getColor(R.color.primary)
                }
                );

                radioButton.setButtonTintList(colorStateList);
                // The group is not cleared here, so each non-empty response adds its buttons after
                // any already present.
                fragment.relatedToGroup.addView(radioButton);//the RadioButtons are added to the radioGroup instead of the layout
            }
        }
    }
}
