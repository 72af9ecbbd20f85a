/*
 * Loads one torvolin request by the id passed in the launching intent, fills in its fields,
 * payment details, convenience fee and comment list, and lets the resident post a new comment.
 * onCreate reads the "id" extra and calls loadTorvolinDetail, which sends a GET with this activity
 * as listener, so the reply reaches onResponse. After drawing the request, onResponse takes the
 * FITOUTS fee from ModulePermissionManager if its permissions are loaded, or else sends a second
 * GET whose reply comes back into onResponse. onClick builds an "osr_log" body and hands it to
 * postComment, whose own listener clears the input and calls loadTorvolinDetail again to redraw
 * the list. All requests share the progressDialog field, and whichever listener fires dismisses
 * the dialog that is current.
 */
package com.lorvarel.SunteckReality.ResidentUser.Torvolin.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.util.AppHelper;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.torvolin.TorvolinRequest;
import com.lorvarel.SunteckReality.model.torvolin.OsrLog;
import com.lorvarel.SunteckReality.model.modulepermission.LockFee;

import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.permissions.ModulePermissionManager;
import app.permissions.ModuleType;


import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Shows one torvolin request and its comments, and lets the resident add a comment. Both the request
 * reply and the fee reply arrive at this class's onResponse, which tells them apart by their keys.
 */
public class TorvolinDetailActivity extends AppCompatActivity implements Response.ErrorListener, Response.Listener, View.OnClickListener {
    /**
     * Request tag for the detail GET and the fee GET. The comment POST uses the tag "POST_COMMENT"
     * instead.
     */
    public static final String TAG = TorvolinDetailActivity.class.getSimpleName();
    public NetworkManager requestManager;
    public AppPrefs tokenStore;
    /**
     * Each request assigns a new dialog to this one field. The listeners dismiss whichever dialog
     * the field holds at that moment.
     */
    public ProgressDialog progressDialog;

    /**
     * Set only from the "id" extra. It forms part of the detail URL path and becomes the
     * "about_id" of a posted comment, so both requests depend on it.
     */
    public String torvoLinId = null;

    public ScrollView scrollView;

    public TextView torvoLinNumberView, titleView, statusView, createdView, updatedView, startDateView,
            endDateView, descriptionView, addCommentButton, errorView;
    public EditText commentInput;
    /**
     * Holds only the logs from the latest detail reply that have non-empty comment text. It is
     * cleared and refilled each time a detail reply with at least one log arrives.
     */
    public ArrayList<OsrLog> comments;
    public LinearLayout commentContainer;
    public ViewGroup commentListContainer, commentRow;

    public TextView totalAmountView, convenienceView, amountPaidView,
            paymentModeView, paymentMethodView, paymentStatusView, transactionIdView;
    /**
     * The last fee record used for the convenience view. It is either parsed from a fee reply or
     * read from ModulePermissionManager for FITOUTS.
     */
    public LockFee lockFee;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torvolin_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);

        TextView titleTXT = findViewById(R.id.toolbarTitleTXT);
        titleTXT.setText(R.string.fitoutdetail);
        comments = new ArrayList<>();
        tokenStore = new AppPrefs(this);

        scrollView = findViewById(R.id.scrollView);

        torvoLinNumberView = findViewById(R.id.mTxtTorvoLinNumber);
        titleView = findViewById(R.id.mTxtTorvoLinTitle);
        TextView typeView = findViewById(R.id.mTxtTorvoLinType);
        statusView = findViewById(R.id.mTxtTorvoLinStatus);
        createdView = findViewById(R.id.mTxtTorvoLinCreate);

        startDateView = findViewById(R.id.mTxtTorvoLinStart);
        updatedView = findViewById(R.id.mTxtTorvoLinUpdate);
        endDateView = findViewById(R.id.mTxtTorvoLinEnd);
        descriptionView = findViewById(R.id.mTxtTorvoLinDescription);
        addCommentButton = findViewById(R.id.commentButtonAdd);
        errorView = findViewById(R.id.errorMsg);
        commentInput = findViewById(R.id.mEditCommentTitle);
        commentContainer = findViewById(R.id.commentContainer);
        commentListContainer = findViewById(R.id.mCommentContainer);

        totalAmountView = findViewById(R.id.mTxtTotalAmount);
        convenienceView = findViewById(R.id.mTxtTotalConvenience);
        amountPaidView = findViewById(R.id.mTxtAmountPaid);
        paymentModeView = findViewById(R.id.mTxtPaymentMode);
        paymentMethodView = findViewById(R.id.mTxtPaymentMethod);
        paymentStatusView = findViewById(R.id.mTxtPaymentStatus);
        transactionIdView = findViewById(R.id.mTxtTransactionId);

        // The add-comment button is the only view routed to this activity's onClick.
        addCommentButton.setOnClickListener(this);

        // Loading starts only when the launching intent carries an "id" extra. Without it torvoLinId
        // stays null and the screen keeps its layout defaults.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("id")) {
                torvoLinId = getIntent().getExtras().getString("id");
                loadTorvolinDetail();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The toolbar's up arrow takes the same path as the system back key.
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // default back handling of the base activity
        mOnBackPressedDispatcher.onBackPressed();
        finish();
    }

    /**
     * Sends a GET for the request, with the id as the last path segment before ".json" and the
     * stored token as the "token" query value. Success goes to onResponse and failure to
     * onErrorResponse. With no network it only shows a toast, and no dialog is opened.
     */
    public final void loadTorvolinDetail() {
        if (AppHelper.isNetworkAvailable(TorvolinDetailActivity.this)) {

            // The dialog stays up until onResponse or onErrorResponse dismisses it.
            progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
            StringBuilder torvolinUrl = new StringBuilder("https://www.society-portal.example/torvolin_requests/").append(torvoLinId).append(".json?token=");

            final String url = torvolinUrl.append(tokenStore.getToken()).toString();

            requestManager = NetworkManager.getInstance(TorvolinDetailActivity.this);
            requestManager.sendJsonRequest(TAG, Request.Method.GET, url, null, this, this);

        } else {
            AppUtils.showToast(TorvolinDetailActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Reacts only to the add-comment button. The input's length is checked without trimming, so
     * text made only of spaces counts as a comment and is sent, while an empty field only shows a
     * toast.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.commentButtonAdd) {
            if (commentInput.getText().toString().length() != 0) {
                try {
                    // The body is {"osr_log": {"comment": text, "about": "TorvolinRequest",
                    // "about_id": torvoLinId}}, which links the comment to this request.
                    JSONObject mainObj = new JSONObject();
                    JSONObject jsonObject = new JSONObject();
                    boolean send = false;
                    if (commentInput.getText().toString().length() != 0) {
                        jsonObject.put("comment", commentInput.getText().toString());
                        jsonObject.put("about", "TorvolinRequest");
                        jsonObject.put("about_id", torvoLinId);
                        send = true;
                    }
                    mainObj.put("osr_log", jsonObject);

                    String TAG = "" + mainObj;

                    if (send) {
                        postComment(mainObj);
                    } else {
                        AppUtils.showToast(TorvolinDetailActivity.this, "Nothing To Update");
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            } else {
                AppUtils.showToast(TorvolinDetailActivity.this, "Please give appropriate comment");
            }
        }
    }

    /**
     * Opens the dialog before checking the network, so the no-network branch has to dismiss it
     * itself. Success uses its own listener and failure uses the activity's onErrorResponse. The
     * success listener does not read the reply body.
     */
    public final void postComment(JSONObject jsonObject) {
        progressDialog = ProgressDialog.show(TorvolinDetailActivity.this, "", "Please Wait...", false);
        if (AppHelper.isNetworkAvailable(TorvolinDetailActivity.this)) {
            String postIssueUrl = "https://www.society-portal.example/crm/create_osr_log.json?token=";
            final String url = new StringBuilder(postIssueUrl).append(tokenStore.getToken()).toString();

            requestManager = NetworkManager.getInstance(TorvolinDetailActivity.this);
            requestManager.sendJsonRequest("POST_COMMENT", Request.Method.POST, url, jsonObject, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    JSONObject jsonObject = (JSONObject) response;
                    String tag = "" + jsonObject;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    AppUtils.showToast(TorvolinDetailActivity.this, "Comment updated successfully");
                    // After a successful post the screen scrolls to the top, the old comment rows
                    // and the input are cleared, and the detail is fetched again so the new
                    // comment appears in the list the server returns.
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                    commentListContainer.removeAllViews();
                    commentInput.setText("");
                    loadTorvolinDetail();
                }
            }, this);
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AppUtils.showToast(TorvolinDetailActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Handles two kinds of reply. A fee record has "code" and "module"; anything else is parsed as
     * the torvolin request.
     */
    @Override
    public void onResponse(Object response) {
        // The cast relies on NetworkManager's JSON request delivering a JSONObject.
        JSONObject jsonObject = (JSONObject) response;
        String tag = "" + jsonObject;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Gson parser = new Gson();
        // In a fee reply, a "percentage" type shows the rate followed by "%" (a rate of 2 shows
        // "2%"), and a "fixed" type shows the rate alone. A null or other type leaves the
        // convenience text unchanged.
        if (jsonObject.has("code") && jsonObject.has("module")) {
            lockFee = parser.fromJson(jsonObject.toString(), LockFee.class);
            if (lockFee.getFeeType() != null && lockFee.getFeeType().equals("percentage")) {
                String TAG = lockFee.getFeeType();
                convenienceView.setText(lockFee.getRate() + "%");
            } else if (lockFee.getFeeType() != null && lockFee.getFeeType().equals("fixed")) {
                String TAG = lockFee.getFeeType();
                convenienceView.setText("" + lockFee.getRate());
            }
        } else {
            // For the request fields, each missing value shows "NA", except the status, which
            // shows "Pending".
            TorvolinRequest torvolinRequest = parser.fromJson(jsonObject.toString(), TorvolinRequest.class);

            torvoLinNumberView.setText("#" + torvolinRequest.getId());
            if (torvolinRequest.getCategoryName() != null) {
                titleView.setText(torvolinRequest.getCategoryName());
            } else {
                titleView.setText("NA");
            }
            if (torvolinRequest.getStatusName() != null) {
                statusView.setText("" + torvolinRequest.getStatusName());
            } else {
                statusView.setText("Pending");
            }
            if (torvolinRequest.getCreatedAt() != null) {
                // The created and updated timestamps are reduced to a date only. The start and end
                // dates are shown as received.
                String created = AppUtils.formatDateOnly(torvolinRequest.getCreatedAt());
                createdView.setText(created);
            } else {
                createdView.setText("NA");
            }
            if (torvolinRequest.getUpdatedAt() != null) {
                String updated = AppUtils.formatDateOnly(torvolinRequest.getUpdatedAt());
                updatedView.setText(updated);
            } else {
                updatedView.setText("NA");
            }
            if (torvolinRequest.getStartDate() != null) {
                startDateView.setText(torvolinRequest.getStartDate());
            } else {
                startDateView.setText("NA");
            }
            if (torvolinRequest.getEndDate() != null) {
                endDateView.setText(torvolinRequest.getEndDate());
            } else {
                endDateView.setText("NA");
            }
            if (torvolinRequest.getDescription() != null) {
                descriptionView.setText(torvolinRequest.getDescription());
            } else {
                descriptionView.setText("NA");
            }
            // The payment section depends on the pay mode. For "PAY AT SITE" the total is the
            // request amount and the method view shows that pay mode. The transaction id is always
            // "NA" here, because no online transaction exists.
            if (torvolinRequest.getPayMode() != null && torvolinRequest.getPayMode().equals("PAY AT SITE")) {
                totalAmountView.setText("" + torvolinRequest.getAmount());
                paymentMethodView.setText(torvolinRequest.getPayMode());
                // With a lock payment, the status, mode and paid amount come from it, and each
                // empty or null text becomes "NA". Without one, the paid amount is "0" and the
                // status "Pending".
                if (torvolinRequest.getLockPayment() != null) {
                    transactionIdView.setText("NA");
                    if (torvolinRequest.getLockPayment().getPaymentStatus() != null && !torvolinRequest.getLockPayment().getPaymentStatus().equals("")) {
                        paymentStatusView.setText(torvolinRequest.getLockPayment().getPaymentStatus());
                    } else {
                        paymentStatusView.setText("NA");
                    }
                    if (torvolinRequest.getLockPayment().getPaymentMethod() != null && !torvolinRequest.getLockPayment().getPaymentMethod().equals("")) {
                        // In this branch the mode view shows the lock payment's method, while the
                        // method view keeps the request's pay mode.
                        paymentModeView.setText(torvolinRequest.getLockPayment().getPaymentMethod());
                    } else {
                        paymentModeView.setText("NA");
                    }
                    amountPaidView.setText("" + torvolinRequest.getLockPayment().getTotalAmount());

                } else {
                    transactionIdView.setText("NA");
                    amountPaidView.setText("0");
                    paymentModeView.setText("NA");
                    paymentMethodView.setText(torvolinRequest.getPayMode());
                    paymentStatusView.setText("Pending");
                }
            } else {
                // Any other pay mode, including null, reads every payment field from the lock
                // payment if one exists. Empty values become "NA" and a transaction id is shown
                // with a "#" prefix (a transaction id of 8841 shows "#8841").
                if (torvolinRequest.getLockPayment() != null) {
                    totalAmountView.setText("" + torvolinRequest.getAmount());
                    if (torvolinRequest.getLockPayment().getPaymentMode() != null && !torvolinRequest.getLockPayment().getPaymentMode().equals("")) {
                        paymentModeView.setText(torvolinRequest.getLockPayment().getPaymentMode());
                    } else {
                        paymentModeView.setText("NA");
                    }
                    if (torvolinRequest.getLockPayment().getPaymentStatus() != null && !torvolinRequest.getLockPayment().getPaymentStatus().equals("")) {
                        paymentStatusView.setText(torvolinRequest.getLockPayment().getPaymentStatus());
                    } else {
                        paymentStatusView.setText("NA");
                    }
                    if (torvolinRequest.getLockPayment().getPaymentMethod() != null && !torvolinRequest.getLockPayment().getPaymentMethod().equals("")) {
                        paymentMethodView.setText(torvolinRequest.getLockPayment().getPaymentMethod());
                    } else {
                        paymentMethodView.setText("NA");
                    }
                    if (torvolinRequest.getLockPayment().getPgTransactionId() != null && !torvolinRequest.getLockPayment().getPgTransactionId().equals("")) {
                        transactionIdView.setText("#" + torvolinRequest.getLockPayment().getPgTransactionId());
                    } else {
                        transactionIdView.setText("NA");
                    }
                    amountPaidView.setText("" + torvolinRequest.getLockPayment().getTotalAmount());
                } else {
                    // With no lock payment, only the total comes from the request, and the other
                    // fields fall back to "NA", "0" and "Pending".
                    try {
                        totalAmountView.setText("" + torvolinRequest.getAmount());
                    } catch (Exception e) {
                        String TAG = "" + e;
                    }
                    transactionIdView.setText("NA");
                    paymentMethodView.setText("NA");
                    paymentModeView.setText("NA");
                    amountPaidView.setText("0");
                    paymentStatusView.setText("Pending");
                }
            }
            // The convenience fee is read from the module permissions when they are already
            // loaded. Otherwise it is fetched for this society and the FITOUTS module, and its
            // reply goes through the fee branch above.
            if (ModulePermissionManager.getInstance().modulePermission != null) {
                lockFee = ModulePermissionManager.getInstance().getFee(ModuleType.FITOUTS);
                if (lockFee.getFeeType() != null && lockFee.getFeeType().equals("percentage")) {
                    String TAG = lockFee.getFeeType();
                    convenienceView.setText(lockFee.getRate() + "%");
                } else if (lockFee.getFeeType() != null && lockFee.getFeeType().equals("fixed")) {
                    String TAG = lockFee.getFeeType();
                    convenienceView.setText("" + lockFee.getRate());
                }
            } else {
                if (AppHelper.isNetworkAvailable(TorvolinDetailActivity.this)) {
                    // The society id and token both come from AppPrefs. The module is fixed to
                    // FITOUTS in the query.
                    StringBuilder feeUrl = new StringBuilder("https://www.society-portal.example/module_for_society.json?fee_for_id=");
                    feeUrl.append(tokenStore.getSocietyId()).append("&module=FITOUTS&token=");
                    final String url = feeUrl.append(tokenStore.getToken()).toString();
                    requestManager = NetworkManager.getInstance(this);
                    // This activity is the listener, so the reply re-enters onResponse. It must
                    // carry the "code" and "module" keys, or it would be parsed as a torvolin
                    // request.
                    requestManager.sendJsonRequest(TAG, Request.Method.GET, url, null, this, this);
                } else {
                    AppUtils.showToast(TorvolinDetailActivity.this, getResources().getString(R.string.internet_connection_error));
                }
            }
            // Zero logs hides the list and shows the error view. With one or more logs the list is
            // shown, and logs without comment text are skipped. If every log is skipped, the list
            // stays visible but holds no rows.
            if (torvolinRequest.getOsrLogs().size() > 0) {
                comments.clear();
                for (int i = 0; i < torvolinRequest.getOsrLogs().size(); i++) {
                    if (torvolinRequest.getOsrLogs().get(i).getComment() != null
                            && !torvolinRequest.getOsrLogs().get(i).getComment().equals("")) {
                        comments.add(torvolinRequest.getOsrLogs().get(i));
                    }
                }
                errorView.setVisibility(View.GONE);
                commentContainer.setVisibility(View.VISIBLE);
                // The rows are rebuilt from scratch on each reply, so a reload after posting does
                // not duplicate comments.
                commentListContainer.removeAllViews();
                if (comments.size() != 0) {
                    int size = comments.size();
                    for (int i = 0; i < comments.size(); i++) {
                        // Each row is inflated without attaching it to the container, then added
                        // at index i so the rows keep the server's order. The row's layout is
                        // tagged with its position.
                        commentRow = (ViewGroup) LayoutInflater.from(TorvolinDetailActivity.this).inflate(R.layout.fragment_comment_row, commentListContainer, false);
                        LinearLayout commentLayout = commentRow.findViewById(R.id.mCommentLayout);
                        TextView mComment = commentRow.findViewById(R.id.mComment);
                        TextView mCommentBy = commentRow.findViewById(R.id.mCommentBy);
                        TextView mCommentOn = commentRow.findViewById(R.id.mCommentOn);
                        commentLayout.setTag(i);

                        mComment.setText(comments.get(i).getComment());
                        mCommentBy.setText("" + comments.get(i).getLogBy());
                        // Each row shows the comment text, its author, and its creation time
                        // formatted as a short date with time.
                        mCommentOn.setText("" + AppUtils.formatShortDateWithTime(comments.get(i).getCreatedAt()));
                        commentListContainer.addView(commentRow, i);
                    }
                } else {
                    int size = comments.size();
                    errorView.setVisibility(View.GONE);
                    commentContainer.setVisibility(View.VISIBLE);
                }
            } else {
                commentContainer.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles failures of the detail GET, the fee GET and the comment POST. It dismisses the
     * current dialog and passes the error to AppHelper to show.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppHelper.showRequestError(this, error);
    }
}
