// Stand-in for com.google.android.material.snackbar.Snackbar: a bar added at the bottom of the nearest content FrameLayout, with message, optional action and timed dismissal.
package com.google.android.material.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /** the snackbar's view (SnackbarLayout); child 0 is the SnackbarContentLayout */
    public final ViewGroup view;
    private final ViewGroup mParent;
    private final SnackbarContentLayout mContent;
    private final int mDuration;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        Context context = parent.getContext();
        mParent = parent;
        mDuration = duration;
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundColor(0xFF323232);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(2 * pad, pad, pad, pad);
        mContent = new SnackbarContentLayout(context);
        mContent.getMessageView().setText(text);
        layout.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view = layout;
    }

    /**
     * The library also stops at a CoordinatorLayout on the way up and prefers it as the parent;
     * this stub looks only for FrameLayouts, so a CoordinatorLayout ancestor is passed over.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = null;
        View v = view;
        while (v != null) {
            if (v instanceof FrameLayout) {
                parent = (ViewGroup) v;
                if (v.getId() == android.R.id.content) break;
            }
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        if (parent == null) throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        return new Snackbar(parent, text, duration);
    }

    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        View action = mContent.getActionView();
        mContent.getActionView().setText(text);
        action.setVisibility(text == null || listener == null ? View.GONE : View.VISIBLE);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        return this;
    }

    public View getView() {
        return view;
    }

    /**
     * The library queues each snackbar through a shared manager so that only one shows at a time,
     * and animates it in and out; this stub adds the view at once with no animation, so several
     * can be on screen together.
     */
    public void show() {
        if (view.getParent() == null) {
            mParent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        if (mDuration != LENGTH_INDEFINITE) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, mDuration == LENGTH_SHORT ? 1500 : mDuration == LENGTH_LONG ? 2750 : mDuration);
        }
    }

    public void dismiss() {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
