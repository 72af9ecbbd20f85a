/*
 * A click handler for one gallery cell. Each click passes the view, the section index stored as
 * position, and the item index stored as extra to the owning adapter's ItemActionListener.
 */
package app.gallery.album2;

import android.view.View;

public class ItemClickListener implements View.OnClickListener
{
    public final SectionedGalleryAdapter owner;
    public final int position;
    public final int extra;


    public ItemClickListener(SectionedGalleryAdapter owner, int position, int extra) {
        this.owner = owner;
        this.position = position;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onItemAction(v, position, extra);
    }
}
