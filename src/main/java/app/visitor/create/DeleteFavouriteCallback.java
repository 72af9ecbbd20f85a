package app.visitor.create;

import android.view.View;

import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response of deleting a favourite visitor from the server.
 */
public class DeleteFavouriteCallback implements Response.Listener {

    public final FavouriteVisitorsFragment fragment;
    public final int position;
    private final Object item;

    public DeleteFavouriteCallback(FavouriteVisitorsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
        this.item = fragment.favourites.get(position);
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        jsonObject.toString();
        try {
            if (jsonObject.has("message") && jsonObject.getString("message").equals("Deleted Successfully")) {
                // Removes the entry captured when delete was tapped, so earlier removals do not
                // shift it. An emptied list switches to the empty text.
                fragment.favourites.remove(item);
                if (fragment.favourites.isEmpty()) {
                    fragment.favouriteRecycler.setVisibility(View.GONE);
                    fragment.emptyText.setVisibility(View.VISIBLE);
                }
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
