/*
 * Sets cell widths in the three-column gallery grid: an item whose adapter type is 1 fills a whole
 * row of 3 spans, and every other item takes 1 span.
 */
package app.gallery.album;

import androidx.recyclerview.widget.GridLayoutManager;

import app.gallery.album2.SectionedGalleryAdapter;

public class AlbumSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SectionedGalleryAdapter galleryAdapter;

    public AlbumSpanSizeLookup(GalleryListFragment fragment, SectionedGalleryAdapter adapter){
        super();
        this.galleryAdapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        switch (galleryAdapter.getItemType(position)) {
            case 1:
                return 3;
            default:
                return 1;
        }
    }
}
