package lib.common.filepicker.core.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lib.common.filepicker.core.model.FolderGroup;

/**
 * Rows of the folder popup, one per folder ("name (count)"); a tap goes to selectListener.
 */
public class FolderCallbacks extends BaseAdapter {

    /** Told which folder the user picked. */
    public interface FolderSelectListener {
        void onFolderSelected(FolderGroup folder);
    }

    public final Context context;
    public final List<FolderGroup> folders = new ArrayList<>();
    public FolderSelectListener selectListener;

    public FolderCallbacks(Context context) {
        this.context = context;
    }

    public void refresh(List<FolderGroup> list) {
        folders.clear();
        folders.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        final FolderGroup folder = folders.get(position);
        row.setText(folder.name + " (" + folder.files.size() + ")");
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onFolderSelected(folder);
                }
            }
        });
        return row;
    }
}
