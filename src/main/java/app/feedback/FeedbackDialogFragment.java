/*
 * Runs a full-screen feedback questionnaire: one question per RecyclerView page, then an optional
 * comment and image attachment, then a JSON POST. onAttach stores the host activity, and
 * onViewCreated wires the views and button handlers. Answer taps come back from FeedbackAdapter
 * through onRemove into goToQuestion, while the back and forward arrows move currentQuestion
 * themselves and scroll questionList to match. Attachments flow from showAttachmentChooser through
 * the permission helpers to the camera or gallery picker, and onActivityResult keeps the image as
 * Base64 for submitFeedback, whose reply goes to FeedbackSuccessListener or FeedbackErrorListener.
 */
package app.feedback;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertController;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvarel.SunteckReality.CommonFiles.utils.CustomGridLayoutManager;
import com.lorvarel.SunteckReality.GalleryView.GalleryViewActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.FeedBack.FeedbackOptions;

import app.listeners.callbacks.RemoveListener;
import app.photo.FileUtils;
import app.photo.AppUtils;
import app.photo.PhotoUtils;
import app.photo.PageIndicatorDecoration;
import app.photo.PermissionChecker;
import app.home.ui.FeedbackAdapter;
import app.prefs.AppPrefs;
import app.network.NetworkManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also acts as the RemoveListener handed to FeedbackAdapter, so taps on answer options arrive in
 * onRemove.
 */
public class FeedbackDialogFragment extends DialogFragment implements RemoveListener {
    public RecyclerView questionList;
    public ImageView closeButton;
    public AppCompatActivity hostActivity;
    public ImageView forwardButton;
    public ImageView backButton;
    /**
     * Rebuilt on each add-feedback tap and sent by submitFeedback as questions_with_answers.
     */
    public JSONArray answersJson;
    /**
     * Index of the question page on screen; each move sets it and then scrolls questionList to it.
     */
    public int currentQuestion;
    public TextView addFeedbackButton;
    public EditText commentEditText;
    public TextView commentLabel;
    public TextView attachmentText;
    public RelativeLayout attachmentLayout;
    public ImageView attachmentImage;
    /**
     * Base64 of the most recently decoded attachment; stays null until an image decodes.
     */
    public String attachmentBase64;
    public String attachmentPath;
    /**
     * questions, feedbackOptions and the adapter positions share indexes, so position i in any of
     * them is the same question.
     */
    public List<String> questions;
    public List<FeedbackOptions> feedbackOptions;
    public FeedbackAdapter optionsAdapter;
    /**
     * Created in onViewCreated; openCamera and requestCameraPermission read it, so they depend on
     * the view having been created.
     */
    public PermissionChecker permissionHelper;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // hostActivity is set in onAttach, which the fragment lifecycle runs before this method.
        Dialog dialog = new Dialog(hostActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starts from the window's current attributes, so only the size, dim and flag set below
        // change.
        lp.copyFrom(dialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        // Together with FLAG_DIM_BEHIND, the content behind the dialog is dimmed by 75 percent.
        lp.dimAmount = 0.75f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        // Outside taps leave the dialog open; closeButton dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        // ADJUST_RESIZE resizes the window for the soft keyboard instead of leaving the keyboard
        // drawn over the content.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.feedback_question_dialog, container, false);
    }

    /**
     * Receives the adapter position of the question just answered. On the last position it reveals
     * the comment and attachment views and hides the forward arrow without changing
     * currentQuestion. Otherwise it advances one page. Example with five questions: answering 2
     * sets currentQuestion to 3 and scrolls there, while answering 4 shows the comment views and
     * stays put.
     */
    public final void goToQuestion(int questionNumber) {
        if (questionNumber == (questions.size() - 1)) {
            showCommentViews();
            forwardButton.setVisibility(View.GONE);

            if (questionNumber > 0) {
                backButton.setVisibility(View.VISIBLE);
            } else {
                backButton.setVisibility(View.GONE);
            }
        } else {
            currentQuestion = questionNumber + 1;
            questionList.smoothScrollToPosition(currentQuestion);

            if (currentQuestion > 0) {
                backButton.setVisibility(View.VISIBLE);
            } else {
                backButton.setVisibility(View.GONE);
            }

            // Forward shows only if the page reached already has an option chosen, for example one
            // answered before the user went back.
            if (feedbackOptions.get(currentQuestion).isFeedbackOption1() || feedbackOptions.get(currentQuestion).isFeedbackOption2() || feedbackOptions.get(currentQuestion).isFeedbackOption3() || feedbackOptions.get(currentQuestion).isFeedbackOption4() || feedbackOptions.get(currentQuestion).isFeedbackOption5()) {
                forwardButton.setVisibility(View.VISIBLE);
            } else {
                forwardButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are acted on only when every requested permission is granted. A denial, or any
        // other result length, does nothing. Code 103 comes from requestStoragePermission and
        // code 104 from requestCameraPermission.
        if (requestCode == 102) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        } else if (requestCode == 103) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGalleryPicker();
            }
        } else if (requestCode == 104) {
            // Code 104 asks for camera and storage together, so both grants must be present.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }
    }

    /**
     * On API 23 and up, it asks for at most one missing permission per call, camera before
     * storage, and opens the picker only once both are held. Request code 100 sends the picker's
     * result to the camera branch of onActivityResult. Older versions grant permissions at
     * install, so the picker starts directly.
     */
    public final void openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissionHelper.hasCameraPermission()) {
                permissionHelper.requestCameraPermission();
            } else if (!permissionHelper.canWriteExternalStorage()) {
                permissionHelper.requestExternalStorageWrite();
            } else {
                PhotoUtils.startPickerForFragment(FeedbackDialogFragment.this, "Pic Image From Camera", 100, false, false);
            }
        } else {
            PhotoUtils.startPickerForFragment(FeedbackDialogFragment.this, "Pic Image From Camera", 100, false, false);
        }
    }

    public final void openGalleryPicker() {
        // The picker allows one selection; its paths come back under request code 101 in the extra
        // named result.
        Intent intent3 = new Intent(getActivity(), GalleryViewActivity.class);
        intent3.putExtra("title", "Select media");
        intent3.putExtra("select_count", 1);
        startActivityForResult(intent3, 101);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A fresh helper per view; the camera path of the attachment flow reads it.
        permissionHelper = new PermissionChecker(getActivity());
        answersJson = new JSONArray();

        // The order of the string array sets the page order and the index of every answer.
        questions = Arrays.asList(getResources().getStringArray(R.array.feedback_questions));

        questionList = view.findViewById(R.id.recyClerVw);
        closeButton = view.findViewById(R.id.tvCross);
        forwardButton = view.findViewById(R.id.tvForward);
        addFeedbackButton = view.findViewById(R.id.mAddFeedback);
        backButton = view.findViewById(R.id.tvBack);
        commentEditText = view.findViewById(R.id.mEditCommentTitle);
        attachmentImage = view.findViewById(R.id.tempAddCommentImage);
        commentLabel = view.findViewById(R.id.tvCommentLabel);
        attachmentText = view.findViewById(R.id.attachmentText);
        attachmentLayout = view.findViewById(R.id.imgRR);

        attachmentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAttachmentChooser(FeedbackDialogFragment.this);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // Pages are changed by smoothScrollToPosition calls from the arrows and goToQuestion;
        // scrollEnabled is turned off on the custom manager.
        CustomGridLayoutManager customLayoutManager = new CustomGridLayoutManager(hostActivity);
        customLayoutManager.scrollEnabled = false;
        questionList.setLayoutManager(customLayoutManager);
        feedbackOptions = new ArrayList<>();
        // One FeedbackOptions per question, in the same order, so feedbackOptions.get(i) holds the
        // choice for page i.
        for (int i = 0; i < questions.size(); i++) {
            FeedbackOptions cItem = new FeedbackOptions(questions.get(i));
            feedbackOptions.add(cItem);
        }
        optionsAdapter = new FeedbackAdapter(hostActivity, feedbackOptions, this);
        questionList.setAdapter(optionsAdapter);
        questionList.addItemDecoration(new PageIndicatorDecoration());
        // PagerSnapHelper makes each scroll settle centred on a single item.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(questionList);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility check stops a stray click from moving back from page 0, where the
                // arrow is hidden.
                if (backButton.getVisibility() == View.VISIBLE) {
                    currentQuestion--;

                    // At index 5 forward is hidden outright. Elsewhere it follows whether the page
                    // now shown has an answer, and below 5 the comment views are hidden. Example:
                    // going back from 3 to 2, where option 3 was picked, shows forward and hides
                    // the comment views.
                    if (currentQuestion == 5) {
                        forwardButton.setVisibility(View.GONE);
                    } else {
                        if (feedbackOptions.get(currentQuestion).isFeedbackOption1() || feedbackOptions.get(currentQuestion).isFeedbackOption2() || feedbackOptions.get(currentQuestion).isFeedbackOption3() || feedbackOptions.get(currentQuestion).isFeedbackOption4() || feedbackOptions.get(currentQuestion).isFeedbackOption5()) {
                            forwardButton.setVisibility(View.VISIBLE);
                        } else {
                            forwardButton.setVisibility(View.GONE);
                        }
                    }

                    if (currentQuestion < 5) {
                        hideAnswerViews(FeedbackDialogFragment.this);
                    }

                    questionList.smoothScrollToPosition(currentQuestion);

                    if (currentQuestion == 0) {
                        backButton.setVisibility(View.GONE);
                    }
                }
            }
        });

        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one page ahead, then sets both arrows from the new page's state.
                currentQuestion++;

                questionList.smoothScrollToPosition(currentQuestion);
                if (currentQuestion > 0) {
                    backButton.setVisibility(View.VISIBLE);
                } else {
                    backButton.setVisibility(View.GONE);
                }

                // On an answered page, index 4 reveals the comment views and any other index hides
                // them. On an unanswered page forward stays hidden until onRemove handles an
                // answer.
                if (feedbackOptions.get(currentQuestion).isFeedbackOption1() || feedbackOptions.get(currentQuestion).isFeedbackOption2() || feedbackOptions.get(currentQuestion).isFeedbackOption3() || feedbackOptions.get(currentQuestion).isFeedbackOption4() || feedbackOptions.get(currentQuestion).isFeedbackOption5()) {

                    forwardButton.setVisibility(View.VISIBLE);
                    if (currentQuestion == 4) {
                        showCommentViews();
                    } else {
                        hideAnswerViews(FeedbackDialogFragment.this);
                    }
                } else {
                    forwardButton.setVisibility(View.GONE);
                }

                // Index 4 never shows forward, whatever its answer state.
                if (currentQuestion == 4) {
                    forwardButton.setVisibility(View.GONE);
                }
            }
        });

        addFeedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt from scratch on every tap, so repeated taps replace the answers instead
                // of appending to them.
                answersJson = new JSONArray();
                try {
                    for (int i = 0; i < feedbackOptions.size(); i++) {
                        JSONObject questionObject = new JSONObject();

                        // The first chosen option from 1 to 5 sets ans to its number as text. A
                        // question with none still adds an empty object, which keeps one entry per
                        // question. Example: option 3 on question text Q gives {q: Q, ans: "3"}.
                        if (feedbackOptions.get(i).isFeedbackOption1()) {
                            questionObject.put("q", feedbackOptions.get(i).getQuestions());
                            questionObject.put("ans", "1");
                        } else if (feedbackOptions.get(i).isFeedbackOption2()) {
                            questionObject.put("q", feedbackOptions.get(i).getQuestions());
                            questionObject.put("ans", "2");
                        } else if (feedbackOptions.get(i).isFeedbackOption3()) {
                            questionObject.put("q", feedbackOptions.get(i).getQuestions());
                            questionObject.put("ans", "3");
                        } else if (feedbackOptions.get(i).isFeedbackOption4()) {
                            questionObject.put("q", feedbackOptions.get(i).getQuestions());
                            questionObject.put("ans", "4");
                        } else if (feedbackOptions.get(i).isFeedbackOption5()) {
                            questionObject.put("q", feedbackOptions.get(i).getQuestions());
                            questionObject.put("ans", "5");
                        }

                        answersJson.put(questionObject);
                    }

                    String answerString = answersJson.toString();
                    // submitFeedback reads the answers from the answersJson field on the fragment.
                    submitFeedback(FeedbackDialogFragment.this);
                } catch (Exception e) {
                    // A JSON failure is printed only; nothing is sent and no message is shown.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reveals the comment field, its label, the attachment text and image area, and the submit
     * button; hideAnswerViews hides the same five views.
     */
    public final void showCommentViews() {
        addFeedbackButton.setVisibility(View.VISIBLE);
        commentEditText.setVisibility(View.VISIBLE);
        commentLabel.setVisibility(View.VISIBLE);
        attachmentText.setVisibility(View.VISIBLE);
        attachmentLayout.setVisibility(View.VISIBLE);
    }

    public static void hideAnswerViews(FeedbackDialogFragment fragment) {
        fragment.addFeedbackButton.setVisibility(View.GONE);
        fragment.commentEditText.setVisibility(View.GONE);
        fragment.commentLabel.setVisibility(View.GONE);
        fragment.attachmentText.setVisibility(View.GONE);
        fragment.attachmentLayout.setVisibility(View.GONE);
    }

    /**
     * Sends only when AppHelper reports a network; otherwise it returns without a message. The
     * body combines the answers, comment text and attachment with ids read from AppPrefs, and the
     * session token goes in the query string. If no image was decoded, attachmentBase64 is null
     * and org.json's put leaves the attachment key out.
     */
    public static void submitFeedback(FeedbackDialogFragment fragment) {
        try {
            if (AppHelper.isNetworkAvailable(fragment.hostActivity)) {
                AppPrefs appPrefs = new AppPrefs(fragment.hostActivity);
                String url = "https://feedback-portal.example/soc_feedback.json?token=" + appPrefs.getToken();
                JSONObject params = new JSONObject();
                params.put("attachment", fragment.attachmentBase64);
                params.put("comments", fragment.commentEditText.getText().toString());
                params.put("questions_with_answers", fragment.answersJson);
                params.put("feedback_type", "SocietyFlat");
                params.put("feedback_id", appPrefs.getAssociateFlatId());
                params.put("given_by_id", appPrefs.getUserId());
                // 1 is the POST request method
                NetworkManager.getInstance(fragment.hostActivity).sendJsonRequest("PostAnswer", 1, url, params, new FeedbackSuccessListener(fragment, appPrefs), new FeedbackErrorListener(fragment));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRemove(View v, int position) {
        // Each of the five answer-option ids advances from the tapped question's position; taps on
        // other views are ignored.
        switch (v.getId()) {
            case R.id.tvAnswerOption1:
                goToQuestion(position);
                break;

            case R.id.tvAnswerOption2:
                goToQuestion(position);
                break;

            case R.id.tvAnswerOption3:
                goToQuestion(position);
                break;

            case R.id.tvAnswerOption4:
                goToQuestion(position);
                break;

            case R.id.tvAnswerOption5:
                goToQuestion(position);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed picker leaves the current attachment untouched.
        if (resultCode == Activity.RESULT_OK) {
            try {
                switch (requestCode) {
                    // Camera result: PhotoUtils gives the captured file's path for this request
                    // code, and only a bitmap that decodes replaces the attachment and its
                    // preview.
                    case 100:

                        Context c = getActivity();
                        File file = null;
                        attachmentPath = PhotoUtils.getImagePath(requestCode);
                        file = FileUtils.prepareImageFile(new File(attachmentPath));
                        Bitmap bitmap = PhotoUtils.decodeBitmap(getActivity(), file);
                        if (bitmap != null) {
                            attachmentBase64 = AppUtils.encodeBitmap(bitmap);
                            attachmentImage.setImageBitmap(bitmap);
                        }
                        break;

                    case 101:

                         String message = "Selected Images" + data.getExtras().getStringArrayList("result");
                        ArrayList<String> imageList = new ArrayList<>();
                        // Paths chosen in GalleryViewActivity. Each one that decodes overwrites
                        // the previous one, so the last one wins.
                        imageList = data.getExtras().getStringArrayList("result");

                        int i = imageList.size();
                        for (int j = 0; j < imageList.size(); j++) {
                            Bitmap bitmap1 = PhotoUtils.decodeBitmap(getActivity(), FileUtils.prepareImageFile(new File(imageList.get(j))));
                            if (bitmap1 != null) {
                                attachmentBase64 = AppUtils.encodeBitmap(bitmap1);
                                attachmentImage.setImageBitmap(bitmap1);
                            }
                        }
                        data.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        break;
                }
            } catch (IOException e) {
                // An I/O failure while preparing or decoding is printed, and attachmentBase64
                // keeps its earlier value.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an AppCompatActivity. Any other host throws ClassCastException here.
        hostActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the chooser by filling the builder's AlertParams directly with a title, the two items
     * and an AttachmentChoiceListener. The listener gets the same array, so a tapped index maps
     * back to its label.
     */
    public static void showAttachmentChooser(final FeedbackDialogFragment fragment) {
        final CharSequence[] items = {"Camera", "Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.P.mTitle = "Add Attachment!";
        AttachmentChoiceListener listener = new AttachmentChoiceListener(fragment, items);
        AlertController.AlertParams alertParams = builder.P;
        alertParams.mItems = items;
        alertParams.mOnClickListener = listener;
        builder.show();
    }

    /**
     * On API 23 and up, it asks for camera and storage in one request with code 104 only when both
     * are missing. In every other case openCamera runs and requests whichever single permission is
     * still absent.
     */
    public static void requestCameraPermission(FeedbackDialogFragment fragment) {

        if (Build.VERSION.SDK_INT >= 23) {

            if (!fragment.permissionHelper.hasCameraPermission() && !fragment.permissionHelper.canWriteExternalStorage()) {
                fragment.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
            } else {
                fragment.openCamera();
            }

        } else {
            fragment.openCamera();
        }
    }

    /**
     * Gallery access needs only WRITE_EXTERNAL_STORAGE here. With it held, or below API 23, the
     * picker opens at once.
     */
    public static void requestStoragePermission(FeedbackDialogFragment fragment) {

        if (Build.VERSION.SDK_INT >= 23) {

            if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The 103 result comes back to onRequestPermissionsResult, which opens the picker when access is granted.
                fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);

            } else {
                fragment.openGalleryPicker();
            }
        } else {
            fragment.openGalleryPicker();
        }
    }
}
