// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (obfuscated name): accepted by setItemAnimator, runs no animations.
package c.v.e;

import androidx.recyclerview.widget.RecyclerView;

public class k_2 extends RecyclerView.ItemAnimator {
}
