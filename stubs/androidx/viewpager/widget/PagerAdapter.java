// Stand-in for androidx.viewpager.widget.PagerAdapter (minimal, written by ax1 for FragmentPagerAdapter; ax2 owns and extends it): obfuscated names c/d/e/f/a/g/h call the real-named ones.
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    private final DataSetObservable observable = new DataSetObservable();

    public int getCount() {
        return 0;
    }

    /** getCount() */
    public int c() {
        return getCount();
    }

    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    /** getItemPosition(Object) */
    public int d(Object object) {
        return getItemPosition(object);
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** getPageTitle(int) */
    public CharSequence e(int position) {
        return getPageTitle(position);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** instantiateItem(ViewGroup, int) */
    public Object f(ViewGroup container, int position) {
        return instantiateItem(container, position);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /** destroyItem(ViewGroup, int, Object) */
    public void a(ViewGroup container, int position, Object object) {
        destroyItem(container, position, object);
    }

    public boolean isViewFromObject(View view, Object object) {
        return false;
    }

    /** isViewFromObject(View, Object) */
    public boolean g(View view, Object object) {
        return isViewFromObject(view, object);
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    /** notifyDataSetChanged() */
    public void h() {
        notifyDataSetChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
