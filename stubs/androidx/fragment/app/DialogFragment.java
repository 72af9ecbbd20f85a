// Stand-in for androidx.fragment.app.DialogFragment: shows a framework Dialog from onCreateDialog holding onCreateView's view; show adds it to a FragmentManager, dismiss removes it.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_TITLE = 1;
    public static final int STYLE_NO_FRAME = 2;
    public static final int STYLE_NO_INPUT = 3;

    public Dialog mDialog;
    private int style = STYLE_NORMAL;
    private int theme;
    private boolean cancelable = true;
    private boolean dismissed = true;
    private boolean viewDestroyed;

    public DialogFragment() {
    }

    /**
     * NO_FRAME and NO_INPUT keep the current theme here, while androidx switches to the framework
     * Panel theme for them when no theme is given.
     */
    public void setStyle(int style, int theme) {
        this.style = style;
        if (theme != 0) this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (mDialog != null) mDialog.setCancelable(cancelable);
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    /** show(FragmentManager, String) on the activity's manager (called so by the code) */
    public void show(FragmentActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    public int show(FragmentTransaction transaction, String tag) {
        dismissed = false;
        transaction.add(this, tag);
        return transaction.commit();
    }

    public void dismiss() {
        dismissInternal(false, false);
    }

    public void dismissAllowingStateLoss() {
        dismissInternal(true, false);
    }

    private void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) return;
        dismissed = true;
        if (mDialog != null && !fromOnDismiss) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        viewDestroyed = true;
        if (mFragmentManager != null && added) {
            FragmentTransaction t = mFragmentManager.beginTransaction().remove(this);
            if (allowStateLoss) t.commitAllowingStateLoss(); else t.commit();
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), theme);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!viewDestroyed) dismissInternal(true, true);
    }

    private boolean showsDialog() {
        return containerId == 0;
    }

    @Override
    void performCreateView(ViewGroup container) {
        if (!showsDialog()) {
            super.performCreateView(container);
            return;
        }
        dismissed = false;
        viewDestroyed = false;
        // onCreateDialog always gets null here, as no state is saved, while androidx passes the
        // restored Bundle.
        Dialog d = onCreateDialog(null);
        mDialog = d;
        // Each of these styles only drops the title; androidx also makes a NO_INPUT window neither
        // focusable nor touchable.
        if (style == STYLE_NO_TITLE || style == STYLE_NO_FRAME || style == STYLE_NO_INPUT) {
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View v = onCreateView(getLayoutInflater(), null, null);
        view = v;
        if (v != null) {
            if (v.getParent() == null) d.setContentView(v);
            onViewCreated(v, null);
        }
        d.setCancelable(cancelable);
        d.setOnCancelListener(this);
        d.setOnDismissListener(this);
        if (childManager != null) childManager.moveState(VIEW_CREATED);
    }

    @Override
    void performStart() {
        super.performStart();
        if (showsDialog() && mDialog != null && !dismissed) mDialog.show();
    }

    @Override
    void performStop() {
        super.performStop();
        if (showsDialog() && mDialog != null) mDialog.hide();
    }

    @Override
    void performDestroyView() {
        if (showsDialog() && mDialog != null) {
            viewDestroyed = true;
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        super.performDestroyView();
        if (showsDialog()) {
            mDialog = null;
        }
    }
}
