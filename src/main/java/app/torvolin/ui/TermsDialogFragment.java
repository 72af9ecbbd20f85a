/*
 * Shows terms text from the "term" argument in a full-screen, untitled dialog that closes through
 * its close icon. onCreateDialog() builds, sizes and shows the dialog; onStart() runs afterwards,
 * dims what lies behind it and makes the window background transparent. Without arguments the text
 * reads "No Terms".
 */
package app.torvolin.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.util.TextHelper;

import com.lorvarel.SunteckReality.R;

public class TermsDialogFragment extends DialogFragment implements View.OnClickListener {

    public ImageView closeImage;
    public String terms = "No Terms";
    public TextView termsText;
    public Window window;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_terms_and_condition, new LinearLayout(getActivity()), false);
        SharedPreferences preferences = getActivity().getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        closeImage = (ImageView) v.findViewById(R.id.imageClose);
        termsText = v.findViewById(R.id.txtTerms);

        closeImage.setOnClickListener(this);

        Bundle mBundle;
        mBundle = getArguments();
        if (mBundle != null) {
            // If arguments exist but hold no "term", this sets null and the TextView shows empty
            // text instead of the default.
            terms = mBundle.getString("term");
        }
        termsText.setText(terms);

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        android.view.WindowManager.LayoutParams dialogParams = new android.view.WindowManager.LayoutParams();
        // Starts from a copy of the dialog's current attributes, so only width and height differ;
        // they are applied after show().
        TextHelper.copyDialogAttributes(dialog, dialogParams);
        dialogParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        dialogParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Touching outside does not close it; the close icon dismisses it via onClick().
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(dialogParams);
        dialog.setContentView(v);

        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageClose:
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // dimAmount runs from 0 (no dim) to 1 (black), and it only takes effect together with
        // FLAG_DIM_BEHIND, which is set next.
        windowParams.dimAmount = 0.75f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
        // This transparent background replaces the white one set in onCreateDialog(), since
        // onStart() runs later.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
