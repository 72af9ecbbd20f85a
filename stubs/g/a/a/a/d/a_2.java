// Stand-in for it.sephiroth.android.library.widget.AbsHListView (obfuscated g.a.a.a.d.a_2): an AdapterView that reports scroll states to its j_2 listener.
package g.a.a.a.d;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public abstract class a_2 extends AdapterView<ListAdapter> {
    /** AbsHListView.OnScrollListener: a(view, scrollState) = onScrollStateChanged (0 idle, 1 touch scroll, 2 fling). */
    public interface j_2 {
        void a(a_2 view, int scrollState);
    }

    private j_2 onScrollListener;
    private int scrollState;

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(j_2 listener) {
        this.onScrollListener = listener;
    }

    protected void reportScrollStateChange(int newState) {
        if (newState != scrollState) {
            scrollState = newState;
            if (onScrollListener != null) {
                onScrollListener.a(this, newState);
            }
        }
    }
}
