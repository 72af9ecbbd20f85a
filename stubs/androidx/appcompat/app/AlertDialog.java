// Stand-in for androidx.appcompat.app.AlertDialog on the framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Extends the framework AlertDialog rather than AppCompatDialog as the library's class does.
 * Title, message and buttons therefore go through the framework setters.
 */
public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        public final AlertController.AlertParams P;
        private final int theme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            P = new AlertController.AlertParams(context);
            theme = themeResId;
        }

        public Context getContext() {
            return P.mContext;
        }

        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(P.mContext.getText(titleId));
        }

        public Builder setMessage(CharSequence message) {
            P.mMessage = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(P.mContext.getText(messageId));
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(P.mContext.getText(textId), listener);
        }

        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }

        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            P.mAdapter = adapter;
            P.mOnClickListener = listener;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            P.mItems = items;
            P.mOnClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(P.mContext.getText(textId), listener);
        }

        public Builder setView(View view) {
            P.mView = view;
            P.mViewLayoutResId = 0;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.mContext, theme);
            apply(dialog);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private void apply(AlertDialog dialog) {
            AlertController.AlertParams p = P;
            if (p.mTitle != null) dialog.setTitle(p.mTitle);
            if (p.mMessage != null) dialog.setMessage(p.mMessage);
            if (p.mPositiveButtonText != null) dialog.setButton(BUTTON_POSITIVE, p.mPositiveButtonText, p.mPositiveButtonListener);
            if (p.mNegativeButtonText != null) dialog.setButton(BUTTON_NEGATIVE, p.mNegativeButtonText, p.mNegativeButtonListener);
            dialog.setCancelable(p.mCancelable);
            if (p.mCancelable) dialog.setCanceledOnTouchOutside(true);
            if (p.mOnDismissListener != null) dialog.setOnDismissListener(p.mOnDismissListener);
            // A list from items or an adapter replaces any custom view here, while the library
            // shows the list and a custom view together.
            if (p.mItems != null || p.mAdapter != null) {
                dialog.setView(listView(dialog));
            } else if (p.mView != null) {
                dialog.setView(p.mView);
            } else if (p.mViewLayoutResId != 0) {
                dialog.setView(LayoutInflater.from(p.mContext).inflate(p.mViewLayoutResId, null));
            }
        }

        private ListView listView(AlertDialog dialog) {
            AlertController.AlertParams p = P;
            ListView list = new ListView(p.mContext);
            if (p.mIsMultiChoice) {
                list.setAdapter(new ArrayAdapter<>(p.mContext, android.R.layout.simple_list_item_multiple_choice, p.mItems));
                list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                if (p.mCheckedItems != null) {
                    for (int k = 0; k < p.mCheckedItems.length; k++) list.setItemChecked(k, p.mCheckedItems[k]);
                }
                list.setOnItemClickListener((AdapterView<?> parent, View v, int position, long id) -> {
                    boolean checked = list.isItemChecked(position);
                    if (p.mCheckedItems != null && position < p.mCheckedItems.length) p.mCheckedItems[position] = checked;
                    if (p.mOnCheckboxClickListener != null) p.mOnCheckboxClickListener.onClick(dialog, position, checked);
                });
            } else {
                ListAdapter adapter = p.mAdapter != null ? p.mAdapter
                        : new ArrayAdapter<>(p.mContext, android.R.layout.simple_list_item_1, p.mItems);
                list.setAdapter(adapter);
                list.setOnItemClickListener((AdapterView<?> parent, View v, int position, long id) -> {
                    if (p.mOnClickListener != null) p.mOnClickListener.onClick(dialog, position);
                    dialog.dismiss();
                });
            }
            return list;
        }
    }
}
