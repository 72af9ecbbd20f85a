/*
 * Handles the reply to an edit-mode update. It hides the progress bar; a body containing "id"
 * counts as success, which triggers the parent refresh and closes the dialog, and any other body
 * only shows a toast.
 */
package app.admin.directory;

import android.view.View;
import android.widget.Toast;


import com.android.volley.Response;
import org.json.JSONObject;

public class SubmitResponseListener implements Response.Listener {
    public final AddQuickCallFragment fragment;

    public SubmitResponseListener(AddQuickCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object result) {
        JSONObject response = (JSONObject) result;
        fragment.progressBar.setVisibility(View.GONE);
        if (response.has("id")) {
            fragment.parentRefresher.onUpdate();
            fragment.getDialog().dismiss();
        } else {
            Toast.makeText(fragment.requireContext(), "Some Thing Went Wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
