package app.listing;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over sections: each section (an ItemSource) shows as a header row
 * (item type 1) followed by one row per item (item type 2). Subclasses create and bind the two
 * kinds of rows.
 */
public abstract class SectionedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    public final List<? extends ItemSource<?>> sections;
    public final List<ItemHolder> rows = new ArrayList<>();

    public SectionedListAdapter(List<? extends ItemSource<?>> sections) {
        this.sections = sections;
        buildRows();
    }

    /** Flattens the sections: a header holder (source, section index) then the items (item, item index, section index). */
    public void buildRows() {
        rows.clear();
        for (int s = 0; s < sections.size(); s++) {
            ItemSource<?> source = sections.get(s);
            rows.add(new ItemHolder(source, s));
            List<?> items = source.getItems();
            for (int i = 0; i < items.size(); i++) {
                rows.add(new ItemHolder(items.get(i), i, s));
            }
        }
    }

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position, ItemSource<?> source);

    public abstract void onBindChildViewHolder(RecyclerView.ViewHolder holder, int sectionIndex, int itemIndex, Object model);

    /** 1 for a header row, 2 for an item row. */
    public int getItemType(int position) {
        return rows.get(position).fromSource ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public void notifyDataSetChanged() {
        buildRows();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder row = rows.get(position);
        if (row.fromSource) {
            onBindHeaderViewHolder(holder, position, row.source);
        } else {
            onBindChildViewHolder(holder, row.offset, row.index, row.item);
        }
    }
}
