// Stand-in for com.google.android.material.snackbar.SnackbarContentLayout: the snackbar's row of message text (id snackbar_text) and action button (id snackbar_action).
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    private final TextView mMessage;
    private final Button mAction;

    public SnackbarContentLayout(Context context) {
        this(context, null);
    }

    /**
     * The library inflates these two children from its layout XML and finds them in
     * onFinishInflate; this stub builds them in code.
     */
    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mMessage = new TextView(context);
        mMessage.setId(standinId(context, "snackbar_text"));
        mMessage.setTextColor(Color.WHITE);
        addView(mMessage, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mAction = new Button(context);
        mAction.setId(standinId(context, "snackbar_action"));
        mAction.setVisibility(GONE);
        addView(mAction, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    static int standinId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : generateViewId();
    }

    public TextView getMessageView() {
        return mMessage;
    }

    public Button getActionView() {
        return mAction;
    }
}
