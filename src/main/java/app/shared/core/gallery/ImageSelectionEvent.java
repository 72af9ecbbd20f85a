package app.shared.core.gallery;

import java.util.ArrayList;

/** The images picked so far in the gallery, and how many may be picked. */
public class ImageSelectionEvent {
    public ArrayList<String> images;
    public int limit;

    public ImageSelectionEvent(ArrayList<String> images, int limit) {
        this.images = images;
        this.limit = limit;
    }
}
