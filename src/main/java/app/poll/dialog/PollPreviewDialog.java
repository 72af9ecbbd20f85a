/*
 * Shows a read-only preview of a poll built from the fragment's arguments. The preview includes
 * the subject, two to four numbered options, a Yes/No for whether a duration is set, and formatted
 * start and end dates. onCreateDialog fills the views and builds a translucent-themed dialog with
 * a white background that wraps its content. onStart then applies dimming and a white background
 * to the dialog's window. Tapping the edit view only dismisses the dialog.
 */
package app.poll.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;


import androidx.fragment.app.DialogFragment;
import com.lorvarel.SunteckReality.R;

import app.photo.AppUtils;
import app.util.TextHelper;

public class PollPreviewDialog extends DialogFragment implements View.OnClickListener {
    public Window mWindow;
    public View contentView;
    public TextView subjectText, option1Text, option2Text, option3Text,
            option4Text, startDateText, pollingOptionsText, endDateText,editButton;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View mView = inflater.inflate(R.layout.fragment_polls_notice_preview, new LinearLayout(getActivity()), false);
        contentView = mView;
        SharedPreferences.Editor spe = getActivity().getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE).edit();
        ProgressBar progressBar = (ProgressBar) mView.findViewById(R.id.mProgressBarSmallView);
        subjectText = (TextView) mView.findViewById(R.id.mSubject);
        option1Text = (TextView) mView.findViewById(R.id.mOption1);
        option2Text = (TextView) mView.findViewById(R.id.mOption2);
        option3Text = (TextView) mView.findViewById(R.id.mOption3);
        option4Text = (TextView) mView.findViewById(R.id.mOption4);
        pollingOptionsText = (TextView) mView.findViewById(R.id.mPollingOptions);
        startDateText = (TextView) mView.findViewById(R.id.mStartDate);
        endDateText = (TextView) mView.findViewById(R.id.mEndDate);
        editButton = (TextView) mView.findViewById(R.id.mEdit);
        if (getArguments() != null) {
            // Only a duration of exactly "0" shows "No"; a null or any other value shows "Yes".
            if(getArguments().getString("duration")!=null && getArguments().getString("duration").equals("0")){
                pollingOptionsText.setText("No");
            }else {
                pollingOptionsText.setText("Yes");
            }
            subjectText.setText(getArguments().getString("subject"));
            option1Text.setText(TextHelper.newBuilderFrom("1.").append(getArguments().getString("option1")).toString());

            option2Text.setText(TextHelper.newBuilderFrom("2.").append(getArguments().getString("option2")).toString());

            // "blank" marks an unused option. These equals calls are made on the returned strings,
            // so option3 and option4 must be present whenever arguments are set.
            if (!getArguments().getString("option3").equals("blank") && !getArguments().getString("option4").equals("blank")) {
                option3Text.setText(TextHelper.newBuilderFrom("3.").append(getArguments().getString("option3")).toString());
                option4Text.setText(TextHelper.newBuilderFrom("4.").append(getArguments().getString("option4")).toString());
            } else if (!getArguments().getString("option3").equals("blank") && getArguments().getString("option4").equals("blank")) {
                option3Text.setText(TextHelper.newBuilderFrom("3.").append(getArguments().getString("option3")).toString());
                option4Text.setVisibility(View.GONE);
            } else if (getArguments().getString("option3").equals("blank") && !getArguments().getString("option4").equals("blank")) {
                // When only option 4 is filled, it is labelled "3." so the numbering stays
                // consecutive. For example, option3 "blank" and option4 "Maybe" show "3.Maybe" and
                // hide the third row.
                option4Text.setText(TextHelper.newBuilderFrom("3.").append(getArguments().getString("option4")).toString());
                option3Text.setVisibility(View.GONE);
            } else {
                // With both extra options blank, only the first two options remain visible.
                option4Text.setVisibility(View.GONE);
                option3Text.setVisibility(View.GONE);
            }
            startDateText.setText(AppUtils.formatShortDateAndTime(getArguments().getString("startdate")));
            endDateText.setText(AppUtils.formatShortDateAndTime(getArguments().getString("enddate")));
        }

        editButton.setOnClickListener(this);
        Dialog dialog = new Dialog(this.getActivity(), android.R.style.Theme_Translucent);
        // Window features must be requested before any content is set, which is why this call
        // comes before setContentView.
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
        // lp is passed to TextHelper.copyDialogAttributes with the dialog before only its width
        // and height are overridden to wrap content.
        TextHelper.copyDialogAttributes(dialog,lp);
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(this.contentView);

        return dialog;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the edit view is handled; clicks from any other view do nothing.
        if (id == R.id.mEdit) {
            dismiss();
        }


    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateDialog, so getDialog returns the dialog built there and its
        // window exists.
        mWindow = getDialog().getWindow();
        android.view.WindowManager.LayoutParams params = mWindow.getAttributes();
        // A dimAmount of 0.75 darkens what is behind the dialog to three quarters.
        params.dimAmount = 0.75F;
        params.flags |= 2;
        mWindow.setAttributes(params);
        // This replaces the white ColorDrawable set in onCreateDialog with the platform white
        // colour resource.
        mWindow.setBackgroundDrawableResource(android.R.color.white);

    }
}
