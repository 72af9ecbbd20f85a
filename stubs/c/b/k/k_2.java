// Stand-in for androidx.appcompat.app.AlertDialog (obfuscated name c.b.k.k_2) on the framework AlertDialog; c(int) = getButton, e(View) = setView; nested a_2 = Builder.
package c.b.k;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import androidx.appcompat.app.AlertController;

public class k_2 extends android.app.AlertDialog {
    public k_2(Context context, int theme) {
        super(context, theme);
    }

    /** getButton(int) */
    public Button c(int whichButton) {
        return getButton(whichButton);
    }

    /** setView(View) */
    public void e(View view) {
        setView(view);
    }

    /** AlertDialog.Builder */
    public static class a_2 {
        public final AlertController.b_2 a;
        private final int theme;

        public a_2(Context context) {
            this(context, 0);
        }

        public a_2(Context context, int themeResId) {
            a = new AlertController.b_2(context);
            theme = themeResId;
        }

        public Context getContext() {
            return a.a;
        }

        /** setAdapter(ListAdapter, OnClickListener) */
        public a_2 b(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            a.adapterCompat(adapter);
            a.s = listener;
            return this;
        }

        /** setItems(CharSequence[], OnClickListener) */
        public a_2 c(CharSequence[] items, DialogInterface.OnClickListener listener) {
            a.q = items;
            a.s = listener;
            return this;
        }

        /** setPositiveButton(int, OnClickListener) */
        public a_2 e(int textId, DialogInterface.OnClickListener listener) {
            a.i = a.a.getText(textId);
            a.j = listener;
            return this;
        }

        /** setView(View) */
        public a_2 g(View view) {
            a.u = view;
            a.t = 0;
            return this;
        }

        /** create() */
        public androidx.appcompat.app.AlertDialog a() {
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog(a.a, theme);
            apply(dialog);
            return dialog;
        }

        /** show() */
        public androidx.appcompat.app.AlertDialog h() {
            androidx.appcompat.app.AlertDialog dialog = a();
            dialog.show();
            return dialog;
        }

        private void apply(k_2 dialog) {
            AlertController.b_2 p = a;
            if (p.f != null) dialog.setTitle(p.f);
            if (p.h != null) dialog.setMessage(p.h);
            if (p.i != null) dialog.setButton(BUTTON_POSITIVE, p.i, p.j);
            if (p.k != null) dialog.setButton(BUTTON_NEGATIVE, p.k, p.l);
            dialog.setCancelable(p.m);
            if (p.m) dialog.setCanceledOnTouchOutside(true);
            if (p.o != null) dialog.setOnDismissListener(p.o);
            if (p.q != null || p.adapterCompat() != null) {
                dialog.setView(listView(dialog));
            } else if (p.u != null) {
                dialog.setView(p.u);
            } else if (p.t != 0) {
                dialog.setView(LayoutInflater.from(p.a).inflate(p.t, null));
            }
        }

        private ListView listView(k_2 dialog) {
            AlertController.b_2 p = a;
            ListView list = new ListView(p.a);
            if (p.x) {
                list.setAdapter(new ArrayAdapter<>(p.a, android.R.layout.simple_list_item_multiple_choice, p.q));
                list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                if (p.w != null) {
                    for (int k = 0; k < p.w.length; k++) list.setItemChecked(k, p.w[k]);
                }
                list.setOnItemClickListener((AdapterView<?> parent, View v, int position, long id) -> {
                    boolean checked = list.isItemChecked(position);
                    if (p.w != null && position < p.w.length) p.w[position] = checked;
                    if (p.A != null) p.A.onClick(dialog, position, checked);
                });
            } else {
                ListAdapter adapter = p.adapterCompat() != null ? p.adapterCompat()
                        : new ArrayAdapter<>(p.a, android.R.layout.simple_list_item_1, p.q);
                list.setAdapter(adapter);
                list.setOnItemClickListener((AdapterView<?> parent, View v, int position, long id) -> {
                    if (p.s != null) p.s.onClick(dialog, position);
                    dialog.dismiss();
                });
            }
            return list;
        }
    }
}
