/*
 * Shows one notice's heading, share state, text, expiry, creation date, author and attachments,
 * and lets the admin disable it. The notice is either passed in as the "data" parcelable, or
 * fetched with a GET request tagged "GET_PENDING_NOTICE" when a "notice_id" extra is present.
 * onResponse tells the requests apart by the tag stored on apiManager.jsonRequest.p: a fetched
 * notice is bound through bindNotice, and "NOTICE_DISABLE" leaves the screen. The Deny button
 * opens a confirmation whose answers go to DenyNoticeListener and CancelNoticeListener. Attachment
 * rows report taps through onRemove.
 */
package com.lorvarel.SunteckReality.Admin.Notice.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.AppHelper;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.UserModule.LorvarelDocuments;
import com.lorvarel.SunteckReality.model.AdminModel.Notices.NoticeDocument;
import com.lorvarel.SunteckReality.model.AdminModel.Notices.Noticeboard;


import app.admin.notice.dialog.CancelNoticeListener;
import app.admin.notice.dialog.DenyNoticeListener;
import app.document.DocumentAdapter;
import app.documents.PreviewDialogFragment;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.photo.DividerItemDecoration;
import app.photo.PermissionChecker;
import app.prefs.AppPrefs;
import app.listeners.callbacks.RemoveListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Admin Notice Module Activity Notice Details
 */
public class AdminNoticeDetailActivity extends AppCompatActivity implements View.OnClickListener,
        Response.Listener, Response.ErrorListener, ViewPager.OnPageChangeListener,RemoveListener {
    /**
     * Rows for DocumentAdapter, rebuilt from noticeDocuments each time a notice is bound.
     */
    public ArrayList<LorvarelDocuments> attachments;
    public ArrayList<NoticeDocument> noticeDocuments;
    public NetworkManager apiManager;
    public Noticeboard noticeboard;
    public RecyclerView documentsRecycler;
    /**
     * fromNotification set to "true" changes where back goes. noticeId is the extra used for the
     * fetch, and noticeIdText is set from the bound notice's id.
     */
    public String fromNotification, noticeId, noticeIdText;
    public RelativeLayout attachmentLayout;
    /**
     * Set by onPageSelected; selects which notice document the download action fetches.
     */
    public int currentPosition;
    public TextView subject, createdDateText,
            postedBy, enddate, description, shareStatusLayout, attachmentText,
            denyButton;
    public Dialog pDialog;
    public int dotsCount;
    /**
     * One indicator image per attachment; the current one uses the bullet drawable and the rest
     * use circle_128.
     */
    public ImageView[] dots;
    public AppPrefs helper;
    public PermissionChecker storagePermission;
    public LorvarelDocuments document;

    /**
     * When opened with notification set to "true", this starts AdminActivity on "Notice Board"
     * with CLEAR_TOP. It does not call finish; this screen closes only if AdminActivity is already
     * below it in the task. Otherwise the screen simply finishes.
     */
    public final void navigateBack() {
        if (fromNotification != null && fromNotification.equals("true")) {
            Intent noticeActivity = new Intent(getApplicationContext(), AdminActivity.class);
            noticeActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            noticeActivity.putExtra("AdminActivityPosition", 0);
            noticeActivity.putExtra("moduleName", "Notice Board");
            startActivity(noticeActivity);
        } else {
            finish();
        }
    }

    public final void bindNotice(Noticeboard notice) {
        noticeIdText = String.valueOf(notice.getId());
        if (notice.getNoticeHeading() != null) {
            subject.setText(notice.getNoticeHeading());
        } else {
            subject.setText("No Data");
        }

        // A shared value of 0 means "General"; any other value shows "Shared".
        if (notice.getShared() == 0) {
            shareStatusLayout.setText("General");
        } else {
            shareStatusLayout.setText("Shared");
        }
        if (notice.getNoticeText() != null) {
            description.setText(notice.getNoticeText());
        } else {
            description.setText("No data");
        }

        // A null expiry and the literal text "null" are both treated as missing.
        if (notice.getExpireTime() != null && !notice.getExpireTime().equals("null")) {
            enddate.setText(AppUtils.formatShortDateWithTime(notice.getExpireTime()));
        } else {
            enddate.setText(" No Date");
        }

        // creating simple date format
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        // formatting the dateString to convert it into a Date object
        Date d = null;
        try {
            // formatShortDateSafe must yield dd/MM/yyyy text for this parse to succeed. The result
            // is then shown as "dd MMMM, yyyy" with the full month name. On a ParseException, the
            // created-date view keeps its layout text.
            d = simpleDateFormat.parse(AppUtils.formatShortDateSafe(notice.getCreatedAt()));

            CharSequence day = DateFormat.format("dd", d);
            CharSequence month = DateFormat.format("MMMM", d);
            CharSequence year = DateFormat.format("yyyy", d);
            createdDateText.setText(day + " " + month + ", " + year);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The notice must carry a user, because its names are read without a null check.
        String firstName = notice.getUser().getFirstname();
        String lastName = notice.getUser().getLastname();
        postedBy.setText(firstName + " " + lastName);

        // attachments
        noticeDocuments = notice.getNoticeDocuments();
        int size = noticeDocuments.size();
        // With no documents, the attachment area is hidden and the text view is shown instead. The
        // list itself must be non-null, because size() is called on it.
        if (size != 0) {
            // The list is cleared before refilling, so binding the notice twice does not duplicate
            // rows.
            if (attachments.size() > 0) {
                attachments.clear();
            }
            for (int i = 0; i < noticeDocuments.size(); i++) {
                // Each NoticeDocument becomes a LorvarelDocuments built from its document, doctype
                // and size.
                document = new LorvarelDocuments(noticeDocuments.get(i).getDocument(), noticeDocuments.get(i).getDoctype(), noticeDocuments.get(i).getDocumentSize());

                attachments.add(document);
            }

            // This activity is passed as the RemoveListener, so row actions arrive in onRemove.
            DocumentAdapter adapter = new DocumentAdapter(this, attachments, this);
            documentsRecycler.setAdapter(adapter);
            dotsCount = attachments.size();
            dots = new ImageView[dotsCount];

            for (int i = 0; i < dotsCount; i++) {
                dots[i] = new ImageView(this);
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(1, 0, 1, 0);
            }

            // dots[0] exists here because this branch runs only when there is at least one
            // attachment.
            dots[0].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
        } else {
            attachmentLayout.setVisibility(View.GONE);
            attachmentText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResponse(Object response) {
        JSONObject responseString = (JSONObject) response;
        responseString.toString();

        // The progress dialog is closed before the response is handled, whichever request it
        // answers.
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
        // An empty JSON object is ignored.
        if (responseString.length() > 0) {

            // The tag of the last request sent through apiManager decides what happens. A fetched
            // notice is parsed and bound, and a disable result goes back through navigateBack.
            if (apiManager.jsonRequest.p.toString().equals("GET_PENDING_NOTICE")) {

                noticeboard = new Gson().fromJson(responseString.toString(), Noticeboard.class);
                bindNotice(noticeboard);


            } else if (apiManager.jsonRequest.p.toString().equals("NOTICE_DISABLE")) {
                onBackPressed();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError mApiError) {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
        AppHelper.showRequestError(AdminNoticeDetailActivity.this, mApiError);
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Disabling asks for confirmation first. Both dialog buttons are handled by listeners
            // that receive this activity.
            case R.id.mDeny: {

                AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.DialogeTheme);
                dialog.setMessage("Are you sure you want to disable this Notice ? ");
                dialog.setPositiveButton("Yes", new DenyNoticeListener(this));
                dialog.setNegativeButton("No", new CancelNoticeListener(this));
                AlertDialog alert = dialog.create();
                alert.setIcon(android.R.drawable.ic_dialog_alert);
                alert.show();
                break;
            }
            case R.id.mImageAttachment:
                Intent showImage = new Intent(getApplicationContext(), ShowImage.class);
                // ShowImage is started with its imageUrlString extra set to null.
                showImage.putExtra("imageUrlString", (String) null);
                startActivity(showImage);
                break;
            case R.id.mImageDownload:
                // Without write permission, the tap only requests it, and the download needs
                // another tap after permission is granted. The file is taken from the loaded
                // noticeboard at currentPosition.
                if (!storagePermission.canWriteExternalStorage()) {
                    storagePermission.requestExternalStorageWrite();
                } else {
                    ArrayList<NoticeDocument> docs = noticeboard.getNoticeDocuments();
                    AppUtils.downloadFile(this, docs.get(currentPosition).getDocument());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_admin_notice_detail);

        new Random();

        attachments = new ArrayList<>();
        noticeDocuments = new ArrayList<>();
        ArrayList<String> tempList = new ArrayList<>();
        ArrayList<String> tempList1 = new ArrayList<>();

        new JSONArray();
        storagePermission = new PermissionChecker(this);
        ScrollView scrollView = findViewById(R.id.scrollview);
        documentsRecycler = findViewById(R.id.mImageViewCategoryItem);
        LinearLayoutManager llm = new LinearLayoutManager(this, 1, false);
        llm.setOrientation(RecyclerView.VERTICAL);
        // The progress dialog is created before any request can start, because onResponse,
        // onErrorResponse, onPause and onStop all call it.
        pDialog = AppUtils.createCustomDialog(this);
        documentsRecycler.setLayoutManager(llm);
        documentsRecycler.addItemDecoration(new DividerItemDecoration(this, 1));
        LinearLayout pageIndicatorLayout = findViewById(R.id.pagerIndicatoRelative);
        attachmentLayout = findViewById(R.id.mAttachmentLayout);
        helper = new AppPrefs(getApplicationContext());

        subject = findViewById(R.id.mSubject);
        postedBy = findViewById(R.id.mTextPostedBy);
        createdDateText = findViewById(R.id.createdDateText);
        enddate = findViewById(R.id.mEndDateTime);
        description = findViewById(R.id.mDescription);

        shareStatusLayout = findViewById(R.id.mShareStatusLayout);

        attachmentText = findViewById(R.id.mTextAttachment);
        attachmentLayout = findViewById(R.id.mAttachmentLayout);

        denyButton = findViewById(R.id.mDeny);
        ImageView mImageView = findViewById(R.id.mImageAttachment);
        denyButton.setOnClickListener(this);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);

        getSupportActionBar().setTitle(null);
        TextView toolbarText = findViewById(R.id.toolbarTitleTXT);
        toolbarText.setText("Notice Details");

        // Routing depends on the extras. A "notice_id" key means the notice is fetched; otherwise
        // the notice is read from the "data" parcelable. With no extras at all, nothing is bound.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("notice_id")) {
                fromNotification = getIntent().getExtras().getString("notification");
                noticeId = getIntent().getExtras().getString("notice_id");

                if (AppHelper.isNetworkAvailable(getApplicationContext())) {

                    pDialog.show();

                    // The request path is noticeboards/<notice_id>.json, followed by the token and
                    // id_society query parameters.
                    StringBuilder mstringbuilder = new StringBuilder();
                    mstringbuilder.append("https://www.portal.example/noticeboards/");
                    mstringbuilder.append(noticeId);
                    mstringbuilder.append(".json?token=");
                    mstringbuilder.append(helper.getToken());
                    mstringbuilder.append("&id_society=");
                    mstringbuilder.append(helper.getSocietyId());
                    String pendingurl = mstringbuilder.toString();
                    // apiManager is kept because onResponse reads the tag of its current request.
                    apiManager = NetworkManager.getInstance(this);
                    apiManager.sendJsonRequest("GET_PENDING_NOTICE", Request.Method.GET, pendingurl, null, this, this);
                } else {
                    AppUtils.showToast(getApplicationContext(), getApplicationContext().getResources().getString(R.string.internet_connection_error));

                }
            } else {

                Bundle bundle = getIntent().getExtras();
                // The "data" extra must hold a Noticeboard parcelable; bindNotice dereferences it
                // immediately.
                noticeboard = bundle.getParcelable("data");
                bindNotice(noticeboard);

            }
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow follows the same rule as back; other menu items return false.
        switch (id) {
            default:
                return false;
            case android.R.id.home:
                navigateBack();
                return true;

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed whenever the screen leaves the foreground, so it is never left
        // attached to a window that is going away.
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Records the page and moves the bullet marker to it. The dotsCount guard skips this when no
     * attachments were bound, and position must be below dotsCount.
     */
    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        if (dotsCount != 0) {

            for (int i = 0; i < dotsCount; i++) {
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));

            }

            dots[position].setImageDrawable(getResources().getDrawable(R.drawable.bullet));

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRemove(View view, int position) {
        switch (view.getId()) {
            // Only the row's edit icon is handled. It opens PreviewDialogFragment with the full
            // document list under "NOTICE_DOCUMENT" and the tapped row under "item_position".
            case R.id.mImageEdit:
                PreviewDialogFragment previewDialog = new PreviewDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("NOTICE_DOCUMENT", noticeDocuments);
                bundle.putInt("item_position", position);
                previewDialog.setArguments(bundle);
                previewDialog.show(getSupportFragmentManager(), "PreviewDialog");
                break;
        }
    }
}
