// Stand-in for a showcase/tooltip library renamed into the app (d.i.a.d.b.l.a_2).
package d.i.a.d.b.l;

import android.view.View;

import app.intro.target.ViewTarget;

/**
 * ViewTarget under its short name.
 */
public class a_2 extends ViewTarget {
    public a_2(View view) {
        super(view);
    }
}
