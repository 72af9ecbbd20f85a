// Stand-in for androidx.fragment.app.DialogFragment: shows a framework Dialog from R0/onCreateDialog holding d0/onCreateView's view; show/W0 add it to a FragmentManager, dismiss/Q0 remove it.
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

    /** mDialog */
    public Dialog f0;
    public Dialog mDialog;
    private int style = STYLE_NORMAL;
    private int theme;
    private boolean cancelable = true;
    private boolean dismissed = true;
    private boolean viewDestroyed;

    public DialogFragment() {
    }

    public void setStyle(int style, int theme) {
        this.style = style;
        if (theme != 0) this.theme = theme;
    }

    /** setStyle(int, int) */
    public void T0(int style, int theme) {
        setStyle(style, theme);
    }

    public int getTheme() {
        return theme;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (f0 != null) f0.setCancelable(cancelable);
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public Dialog getDialog() {
        return f0;
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    /** show(FragmentManager, String) */
    public void W0(FragmentManager manager, String tag) {
        show((FragmentManager) manager, tag);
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

    /** show(FragmentTransaction, String) */
    public int V0(FragmentTransaction transaction, String tag) {
        return show((FragmentTransaction) transaction, tag);
    }

    public void dismiss() {
        Q0(false, false);
    }

    public void dismissAllowingStateLoss() {
        Q0(true, false);
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss) */
    public void Q0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) return;
        dismissed = true;
        if (f0 != null && !fromOnDismiss) {
            f0.setOnDismissListener(null);
            f0.dismiss();
        }
        viewDestroyed = true;
        if (s_2 != null && added) {
            FragmentTransaction t = s_2.beginTransaction().remove(this);
            if (allowStateLoss) t.commitAllowingStateLoss(); else t.commit();
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), theme);
    }

    /** onCreateDialog(Bundle) */
    public Dialog R0(Bundle savedInstanceState) {
        return onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!viewDestroyed) Q0(true, true);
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
        Dialog d = R0(null);
        f0 = d;
        mDialog = d;
        if (style == STYLE_NO_TITLE || style == STYLE_NO_FRAME || style == STYLE_NO_INPUT) {
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View v = d0(getLayoutInflater(), null, null);
        view = v;
        if (v != null) {
            if (v.getParent() == null) d.setContentView(v);
            u0(v, null);
        }
        d.setCancelable(cancelable);
        d.setOnCancelListener(this);
        d.setOnDismissListener(this);
        if (childManager != null) childManager.moveState(VIEW_CREATED);
    }

    @Override
    void performStart() {
        super.performStart();
        if (showsDialog() && f0 != null && !dismissed) f0.show();
    }

    @Override
    void performStop() {
        super.performStop();
        if (showsDialog() && f0 != null) f0.hide();
    }

    @Override
    void performDestroyView() {
        if (showsDialog() && f0 != null) {
            viewDestroyed = true;
            f0.setOnDismissListener(null);
            f0.dismiss();
        }
        super.performDestroyView();
        if (showsDialog()) {
            f0 = null;
            mDialog = null;
        }
    }
}
