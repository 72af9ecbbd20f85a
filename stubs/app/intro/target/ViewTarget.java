// Stand-in for a showcase/tooltip library renamed into the app (app.intro.target.ViewTarget).
package app.intro.target;

import android.graphics.Rect;
import android.view.View;

/**
 * The view an intro tooltip points at.
 */
public class ViewTarget {
    public final View view;

    public ViewTarget(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public Rect getBounds() {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
