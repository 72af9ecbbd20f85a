/*
 * Builds a gallery item from a Gallery's id, caption, file details, album name, event date and
 * image URLs, and adds per-cell state: selected, flagged, visible and position.
 * AlbumViewHolder.setSelectedState writes selected and position back when a cell's box changes.
 */
package app.gallery.album;

import com.lorvarel.SunteckReality.model.Gallery.AlbumList.Gallery;

public class SelectableGallery extends Gallery {
    public boolean selected = false;
    public boolean flagged = false;
    public boolean visible = true;
    public int position;

    public SelectableGallery(Gallery gallery, boolean selected, boolean flagged, boolean visible, int position) {
        super(gallery.getId(), gallery.getCaption(), gallery.getCreatedAt(), gallery.getImageFileName(), gallery.getImageContentType(), gallery.getImageFileSize(), gallery.getAlbumName(), gallery.getEventDate(), gallery.getUrl(), gallery.getMedium(), gallery.getThumb());
        this.selected = selected;
        this.flagged = flagged;
        this.position = position;
        this.visible = visible;
    }

}
