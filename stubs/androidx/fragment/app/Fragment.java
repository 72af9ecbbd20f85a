// Stand-in for androidx.fragment.app.Fragment: lifecycle driven by the FragmentManager stand-in.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    private Bundle arguments;
    /** set by the inlined super.onXxx() calls */
    public boolean mCalled;
    /** the manager holding this fragment */
    public FragmentManager mFragmentManager;

    int state = INITIALIZING;
    FragmentActivity host;
    Fragment parent;
    FragmentManager childManager;
    View view;
    ViewGroup containerView;
    int containerId;
    String tag;
    boolean added, hidden, removing, inBackStack;
    boolean userVisibleHint = true;

    public Fragment() {
    }

    // ---- arguments
    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    // ---- host
    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return getActivity();
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public final FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return mFragmentManager;
    }

    /**
     * Called before attach, this builds a child manager with a null host, where androidx throws
     * IllegalStateException.
     */
    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(host, this);
            childManager.moveState(Math.min(state, RESUMED));
        }
        return childManager;
    }

    public final Fragment getParentFragment() {
        return parent;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public View getView() {
        return view;
    }

    public final String getTag() {
        return tag;
    }

    public final int getId() {
        return containerId;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public final boolean isVisible() {
        return isAdded() && !hidden && view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE;
    }

    public final boolean isResumed() {
        return state >= RESUMED;
    }

    public final boolean isRemoving() {
        return removing;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    // ---- activity forwarding
    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity().requestPermissionsFromFragment(this, permissions, requestCode);
    }

    // ---- callbacks
    public void onAttach(Context context) {
        mCalled = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onStop() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }

    public void onDetach() {
        mCalled = true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    // ---- driven by FragmentManager
    void performAttach(FragmentActivity activity, FragmentManager manager, Fragment parentFragment) {
        // Callbacks run without the library's check that each override called super; androidx
        // throws SuperNotCalledException when mCalled stays false.
        host = activity;
        mFragmentManager = manager;
        parent = parentFragment;
        onAttach(activity);
    }

    void performCreate() {
        // Callbacks always get a null savedInstanceState, here and in performCreateView, since
        // nothing is saved or restored, unlike androidx.
        onCreate(null);
    }

    void performCreateView(ViewGroup container) {
        LayoutInflater inflater = getLayoutInflater();
        View v = onCreateView(inflater, container, null);
        view = v;
        if (v != null) {
            if (container != null && v.getParent() == null) container.addView(v);
            if (hidden) v.setVisibility(View.GONE);
            onViewCreated(v, null);
        }
        if (childManager != null) childManager.moveState(VIEW_CREATED);
    }

    void performStart() {
        onStart();
        if (childManager != null) childManager.moveState(STARTED);
    }

    void performResume() {
        onResume();
        if (childManager != null) childManager.moveState(RESUMED);
    }

    void performPause() {
        if (childManager != null) childManager.moveState(STARTED);
        onPause();
    }

    void performStop() {
        if (childManager != null) childManager.moveState(VIEW_CREATED);
        onStop();
    }

    void performDestroyView() {
        if (childManager != null) childManager.moveState(CREATED);
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }

    void performDestroy() {
        if (childManager != null) childManager.moveState(INITIALIZING);
        onDestroy();
    }

    void performDetach() {
        onDetach();
        host = null;
        childManager = null;
    }
}
