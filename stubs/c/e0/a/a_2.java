// Stand-in for androidx.viewpager.widget.PagerAdapter (obfuscated name): every member, real and obfuscated, is on androidx.viewpager.widget.PagerAdapter.
package c.e0.a;

import androidx.viewpager.widget.PagerAdapter;

public abstract class a_2 extends PagerAdapter {
}
