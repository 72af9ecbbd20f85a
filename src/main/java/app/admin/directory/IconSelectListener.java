/*
 * Keeps exactly one icon selected. A tap clears every icon's flag, marks the tapped icon, stores
 * its id in selectedIconId for the submit checks and redraws the grid. For example, tapping an
 * icon with id 15 sets selectedIconId to "15".
 */
package app.admin.directory;

import android.view.View;
import android.widget.AdapterView;

public class IconSelectListener implements android.widget.AdapterView.OnItemClickListener {
    public final AddQuickCallFragment fragment;

    public IconSelectListener(AddQuickCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        for (int i = 0; i < fragment.iconList.size(); i++) {
            fragment.iconList.get(i).setSelected(false);
        }
        fragment.selectedIconId = fragment.iconList.get(position).getId() + "";
        fragment.iconList.get(position).setSelected(true);
        fragment.iconAdapter.notifyDataSetChanged();
    }
}
