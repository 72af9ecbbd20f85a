// Stand-in for androidx.appcompat.app.AlertController: only its nested b_2 (AlertParams) is named by the code.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

public class AlertController {
    /** AlertParams: what an AlertDialog builder collects (field letters as the code writes them). */
    public static class b_2 {
        /** context */
        public Context a;
        /** title */
        public CharSequence f;
        /** message */
        public CharSequence h;
        /** positive button text and listener */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** negative button text and listener */
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        /** cancelable */
        public boolean m = true;
        /** dismiss listener */
        public DialogInterface.OnDismissListener o;
        /** list items and their click listener */
        public CharSequence[] q;
        public DialogInterface.OnClickListener s;
        /** custom view layout id, custom view, view spacing given */
        public int t;
        public View u;
        public boolean v;
        /** checked items, multi-choice flag and listener */
        public boolean[] w;
        public boolean x;
        public DialogInterface.OnMultiChoiceClickListener A;
        private ListAdapter adapter;

        public b_2(Context context) {
            a = context;
        }

        /** the adapter of setAdapter(ListAdapter, OnClickListener) */
        public void adapterCompat(ListAdapter listAdapter) {
            adapter = listAdapter;
        }

        public ListAdapter adapterCompat() {
            return adapter;
        }
    }
}
