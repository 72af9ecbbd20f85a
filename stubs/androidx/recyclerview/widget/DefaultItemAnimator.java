// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator: the real name of c.v.e.k_2.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends c.v.e.k_2 {
}
