// Stand-in for androidx.recyclerview.widget.DividerItemDecoration: the real name of c.v.e.l_2.
package androidx.recyclerview.widget;

import android.content.Context;

public class DividerItemDecoration extends c.v.e.l_2 {
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
