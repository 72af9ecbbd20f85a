// Stand-in for androidx.fragment.app.FragmentActivity: an Activity hosting a FragmentManager that follows the activity's lifecycle, back press and results.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

public class FragmentActivity extends Activity {
    final FragmentManager fragments = new FragmentManager(this, null);
    private final SparseArray<Fragment> resultFragments = new SparseArray<>();
    private final SparseArray<Fragment> permissionFragments = new SparseArray<>();
    /** pops the fragment back stack, else finishes as Activity.onBackPressed does */
    public final androidx.activity.OnBackPressedDispatcher mOnBackPressedDispatcher =
            new androidx.activity.OnBackPressedDispatcher(() -> fragments.popBackStackImmediate(), () -> FragmentActivity.super.onBackPressed());

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.moveState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveState(Fragment.VIEW_CREATED);
        fragments.executePendingTransactions();
        fragments.moveState(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.executePendingTransactions();
        fragments.moveState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.moveState(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragments.moveState(Fragment.VIEW_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.moveState(Fragment.INITIALIZING);
    }

    @Override
    public void onBackPressed() {
        mOnBackPressedDispatcher.onBackPressed();
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // The raw request code is the key, so any code is accepted and a later fragment using the
        // same code takes over; androidx packs a fragment index into the upper 16 bits and rejects
        // wider codes.
        if (requestCode != -1) resultFragments.put(requestCode, fragment);
        startActivityForResult(intent, requestCode);
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        permissionFragments.put(requestCode, fragment);
        requestPermissions(permissions, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment f = resultFragments.get(requestCode);
        if (f != null) {
            resultFragments.remove(requestCode);
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment f = permissionFragments.get(requestCode);
        if (f != null) {
            permissionFragments.remove(requestCode);
            f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
