// Stand-in for androidx.fragment.app.Fragment: lifecycle driven by the FragmentManager stand-in; each callback runs under its obfuscated name (X, a0, d0, u0, s0, q0, m0, t0, g0, f0, V, p0), whose default calls the real-named one.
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

    /** mArguments */
    public Bundle g;
    /** mCalled: set by the inlined super.onXxx() calls */
    public boolean E;
    /** mFragmentManager: the manager holding this fragment */
    public FragmentManager s_2;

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
        g = args;
    }

    public void G0(Bundle args) {
        setArguments(args);
    }

    public final Bundle getArguments() {
        return g;
    }

    // ---- host
    public final FragmentActivity getActivity() {
        return (FragmentActivity) host;
    }

    public final FragmentActivity s() {
        return getActivity();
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

    /** requireContext() */
    public final Context w() {
        return requireContext();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final Resources I() {
        return getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final FragmentManager getFragmentManager() {
        return s_2;
    }

    public final FragmentManager getParentFragmentManager() {
        if (s_2 == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return s_2;
    }

    /** getChildFragmentManager() (the app's inlined Glide get(Fragment) passes u() where Glide passes the child manager) */
    public final FragmentManager u() {
        return getChildFragmentManager();
    }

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

    /** isVisible() */
    public final boolean T() {
        return isVisible();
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

    public void M0(boolean isVisibleToUser) {
        setUserVisibleHint(isVisibleToUser);
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    // ---- activity forwarding
    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void N0(Intent intent) {
        startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        ((FragmentActivity) requireActivity()).startActivityFromFragment(this, intent, requestCode);
    }

    public void O0(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        ((FragmentActivity) requireActivity()).requestPermissionsFromFragment(this, permissions, requestCode);
    }

    public final void B0(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    // ---- callbacks: obfuscated name -> real name
    public void onAttach(Context context) {
        E = true;
    }

    public void X(Context context) {
        onAttach(context);
    }

    public void onCreate(Bundle savedInstanceState) {
        E = true;
    }

    public void a0(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View d0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void u0(View view, Bundle savedInstanceState) {
        onViewCreated(view, savedInstanceState);
    }

    public void onStart() {
        E = true;
    }

    public void s0() {
        onStart();
    }

    public void onResume() {
        E = true;
    }

    public void q0() {
        onResume();
    }

    public void onPause() {
        E = true;
    }

    public void m0() {
        onPause();
    }

    public void onStop() {
        E = true;
    }

    public void t0() {
        onStop();
    }

    public void onDestroyView() {
        E = true;
    }

    public void g0() {
        onDestroyView();
    }

    public void onDestroy() {
        E = true;
    }

    public void f0() {
        onDestroy();
    }

    public void onDetach() {
        E = true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void V(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void p0(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // ---- driven by FragmentManager
    void performAttach(FragmentActivity activity, FragmentManager manager, Fragment parentFragment) {
        host = activity;
        s_2 = manager;
        parent = parentFragment;
        X(activity);
    }

    void performCreate() {
        a0(null);
    }

    void performCreateView(ViewGroup container) {
        LayoutInflater inflater = getLayoutInflater();
        View v = d0(inflater, container, null);
        view = v;
        if (v != null) {
            if (container != null && v.getParent() == null) container.addView(v);
            if (hidden) v.setVisibility(View.GONE);
            u0(v, null);
        }
        if (childManager != null) childManager.moveState(VIEW_CREATED);
    }

    void performStart() {
        s0();
        if (childManager != null) childManager.moveState(STARTED);
    }

    void performResume() {
        q0();
        if (childManager != null) childManager.moveState(RESUMED);
    }

    void performPause() {
        if (childManager != null) childManager.moveState(STARTED);
        m0();
    }

    void performStop() {
        if (childManager != null) childManager.moveState(VIEW_CREATED);
        t0();
    }

    void performDestroyView() {
        if (childManager != null) childManager.moveState(CREATED);
        g0();
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }

    void performDestroy() {
        if (childManager != null) childManager.moveState(INITIALIZING);
        f0();
    }

    void performDetach() {
        onDetach();
        host = null;
        childManager = null;
    }
}
