/*
 * Builds the preview dialog from three string arguments, "subject", "description" and "enddate",
 * each placed in its own text view. onCreateDialog needs non-null fragment arguments. It creates
 * an untitled white dialog that is 700 pixels wide and as tall as its content. onStart then dims
 * the screen behind it each time the fragment starts.
 */
package app.notice.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import com.lorvarel.SunteckReality.R;

import app.util.TextHelper;


/**
 * Read-only preview of one notice, filled from string arguments. Tapping Edit calls
 * dismiss().
 */
public class NoticePreviewDialog extends DialogFragment implements
        View.OnClickListener {

    public TextView subjectView;
    public TextView descriptionView;
    public TextView endDateView;
    public TextView editView;
    public View view;
    public Window window;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) { // This is where one builds the dialog!
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_notice_preview,
                new LinearLayout(getActivity()), false);

        subjectView = (TextView) view.findViewById(R.id.mSubject);
        descriptionView = (TextView) view.findViewById(R.id.mDescription);
        // ScrollingMovementMethod lets a long description scroll inside its own text view instead
        // of stretching the dialog.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        endDateView = (TextView) view.findViewById(R.id.mEndDate);
        editView = (TextView) view.findViewById(R.id.mEdit);

        //Retrieving the data from the bundle
        subjectView.setText(getArguments().getString("subject"));
        descriptionView.setText(getArguments().getString("description"));
        endDateView.setText(getArguments().getString("enddate"));
        editView.setOnClickListener(this);

        Dialog imageDialog = new Dialog(getActivity());
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        imageDialog.getWindow().setBackgroundDrawable(new ColorDrawable
                (android.graphics.Color.WHITE));

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        TextHelper.copyDialogAttributes(imageDialog, layoutParams); //copy the current window attributes
        // WindowManager widths are in pixels, so the dialog is 700 px wide on every screen
        // density; the height follows the content.
        layoutParams.width = 700;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The dialog is shown before the attributes and content are applied; its window then takes
        // the copied attributes with the new size.
        imageDialog.show();
        imageDialog.getWindow().setAttributes(layoutParams);
        imageDialog.setContentView(view);
        return imageDialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mEdit:

                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Get existing layout params for the window
        window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dimAmount of 0.75 darkens whatever is behind the dialog to a quarter of its
        // brightness, but only while FLAG_DIM_BEHIND is set.
        params.dimAmount = 0.75f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.white);
    }
}
