package app.torvolin.list;

import android.content.Intent;
import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Torvolin.activity.TorvolinDetailActivity;

/**
 * Opens the detail screen of the torvolin request whose position is stored in the clicked view's tag.
 */
public class TorvolinItemClickListener implements View.OnClickListener {
    public final TorvolinListFragment.TorvolinAdapter adapter;

    public TorvolinItemClickListener(TorvolinListFragment.TorvolinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be the Integer position set in onBindViewHolder. The item is looked up in
        // the adapter's list as it is at click time.
        int itemPosition = (Integer) v.getTag();
        Intent i = new Intent(adapter.context, TorvolinDetailActivity.class);
        // The id is sent as a String extra under "id".
        i.putExtra("id", String.valueOf(adapter.fitouts.get(itemPosition).getId()));
        adapter.context.startActivity(i);
    }
}
