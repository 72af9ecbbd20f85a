// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator: accepted by setItemAnimator, runs no animations.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
