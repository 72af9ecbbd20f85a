/*
 * Displays a single notice: subject, shared status, an HTML description with tappable links,
 * created and expiry dates, and a list of attached documents. The notice arrives either as a
 * Parcelable in the launch extras and is shown at once, or as an id. With an id it is fetched over
 * the network, and the Volley callbacks parse the JSON with Gson and render it through the same
 * showNotice method. When opened from a notification, the matching local notification row is
 * deleted and back navigation goes to the society screen's notice board. Taps in the document list
 * either download a document or open a preview dialog.
 */
package com.lorvarel.SunteckReality.ResidentUser.Notice.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;
import com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AdminModel.Notices.NoticeDocument;
import com.lorvarel.SunteckReality.model.AdminModel.Notices.Noticeboard;
import com.lorvarel.SunteckReality.model.UserModule.LorvarelDocuments;

import app.database.dao.NotificationDao;
import app.database.dao.NotificationDaoImpl;
import app.database.dao.NotificationItem;
import app.document.DocumentAdapter;
import app.documents.PreviewDialogFragment;
import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.photo.DividerItemDecoration;
import app.notice.detail.NoticeDetailBackListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The activity is its own click, response, error and document-row listener, so all of these
 * callbacks share the fields below.
 */
public class NoticeDetailActivity extends AppCompatActivity implements View.OnClickListener, Response.Listener, Response.ErrorListener, RemoveListener {
    public NetworkManager requestHelper;
    public Dialog progressDialog;
    /**
     * noticeId is set only on the id launch path; notificationFlag holds the raw notification
     * extra and counts as set only when it equals the string true.
     */
    public String noticeId,notificationFlag;
    public ScrollView scrollView;

    public TextView subjectText, shareStatusText, createdDateText, endDateText, descriptionText, attachmentText, closeText;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * documents holds the adapter's items built in order from noticeDocuments, so a position in
     * one list matches the same position in the other.
     */
    public ArrayList<LorvarelDocuments> documents;
    public LorvarelDocuments lastDocument;
    public DocumentAdapter documentAdapter;
    public Noticeboard noticeboard;
    /**
     * Supplies the access token and society id for the request URL.
     */
    public AppPrefs attachmentHelper;
    public RelativeLayout attachmentLayout;
    public ImageView imageAttachmentView;
    public ArrayList<NoticeDocument> noticeDocuments;
    /**
     * The last position chosen for download.
     */
    public int clickedPosition;
    public StaffDataBase database;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_detail_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitleTXT = findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTXT.setText("Notice Details");

        database = StaffDataBase.getInstance(this);
        documents = new ArrayList<>();
        noticeDocuments = new ArrayList<>();
        progressDialog = AppUtils.createCustomDialog(this);
        attachmentLayout = findViewById(R.id.mAttachmentLayout);
        attachmentHelper = new AppPrefs(this);
        subjectText = findViewById(R.id.mSubject);
        shareStatusText = findViewById(R.id.mShareStatusLayout);
        createdDateText = findViewById(R.id.createdDateText);
        endDateText = findViewById(R.id.mEndDateTime);
        scrollView = findViewById(R.id.scrollview);
        descriptionText = findViewById(R.id.mDescription);
        attachmentText = findViewById(R.id.mTextAttachment);
        imageAttachmentView = findViewById(R.id.mImageAttachment);
        imageAttachmentView.setOnClickListener(this);
        closeText = findViewById(R.id.mClose);
        recyclerView = findViewById(R.id.mImageViewCategoryItem);
        layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
        closeText.setOnClickListener(new NoticeDetailBackListener(this));

        // With no extras, neither path runs and the views keep their layout defaults.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("notice_id")) {
                noticeId = getIntent().getExtras().getString("notice_id");
                notificationFlag=getIntent().getExtras().getString("notification");
                getNoticeDetail(noticeId);
                NotificationItem item = null;
                NotificationDao notificationDao = database.notificationDao();
                // Reads at most one stored notification for this notice id with a raw query,
                // reusing the DAO implementation's row reader; the id is bound as a parameter
                // rather than pasted into the SQL.
                SimpleSQLiteQuery query = new SimpleSQLiteQuery(
                        "SELECT * From NotificationDatabase WHERE notice_id = ? LIMIT 1", new Object[]{noticeId});
                NotificationDaoImpl notificationDaoImpl = (NotificationDaoImpl) notificationDao;
                // Room's check that no suspending transaction is active, made before querying the
                // database directly.
                notificationDaoImpl.roomDatabase.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(notificationDaoImpl.roomDatabase, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        item = notificationDaoImpl.readNotification(cursor);
                    }
                } finally {
                    // The cursor is closed even if reading the row throws.
                    cursor.close();
                }
                String itemText = item + "";
                // Only a notification launch deletes the row; when no row was found, item stays
                // null and nothing is deleted.
                if (notificationFlag !=null && notificationFlag.equals("true")) {
                    if(item!=null)
                    database.notificationDao().deleteNotification(item.id);
                }
            } else {
                noticeboard = getIntent().getExtras().getParcelable("data");
                showNotice(noticeboard);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Items other than home return false directly, without calling the superclass handler.
        return false;
    }

    @Override
    public void onRemove(View view, int pos) {
        int id = view.getId();
        switch (id) {
            case R.id.documentDownload:
                clickedPosition = pos;
                // Indexes the notice's own document list, the same list showNotice stored in
                // noticeDocuments, so the position matches the tapped row.
                downloadFile(noticeboard.getDocuments().get(clickedPosition));
                break;

            case R.id.mImageEdit:
            case R.id.showDetailsView:
                PreviewDialogFragment previewDialogFragment = new PreviewDialogFragment();
                Bundle b = new Bundle();
                // The preview dialog receives the whole document list together with the tapped
                // position.
                b.putParcelableArrayList("NOTICE_DOCUMENT", noticeDocuments);
                b.putInt("item_position", pos);
                previewDialogFragment.setArguments(b);
                previewDialogFragment.show(getSupportFragmentManager(), "PreviewDialog");
                break;
        }

    }

    private void downloadFile(NoticeDocument document) {
        AppUtils.downloadFile(this, document.getDocument());
    }

    private void getNoticeDetail(String noticeId) {
        // When offline, only a toast is shown and the progress dialog never appears.
        if (AppHelper.isNetworkAvailable(getApplicationContext())) {
            progressDialog.show();
            StringBuilder builder = new StringBuilder();
            // The URL carries the notice id in the path, with the access token and society id as
            // query parameters.
            builder.append("https://api.society.example/noticeboards/");
            builder.append(noticeId);
            builder.append(".json?token=");
            builder.append(attachmentHelper.getAccessToken());
            builder.append("&id_society=");
            builder.append(attachmentHelper.getSocietyId());
            String url = builder.toString();
            requestHelper = NetworkManager.getInstance(this);
            // This activity is passed as both success and error listener, so onResponse or
            // onErrorResponse ends the load.
            requestHelper.sendRequest("GET_TAG", 0,
                    url, null, this, this);
        } else {
            AppUtils.showToast(getApplicationContext(),
                    getApplicationContext().getResources().getString(R.string.internet_connection_error));
        }
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // The isShowing check avoids dismissing a dialog that onPause or onStop has already
        // closed.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppUtils.showToast(getApplicationContext(), "Unable to load notice details. Please try again.");
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A null or empty JSON object renders nothing; only a non-empty one makes the scroll view
        // visible and replaces noticeboard.
        if (jsonObject != null && jsonObject.length() > 0) {
            scrollView.setVisibility(View.VISIBLE);
            noticeboard = new Gson().fromJson(jsonObject.toString(), Noticeboard.class);
            showNotice(noticeboard);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showNotice(Noticeboard noticeboard){
        try {
            if (noticeboard.getNoticeHeading() != null) {
                subjectText.setText(noticeboard.getNoticeHeading());
            } else {
                subjectText.setText("No Data");
            }
            // Zero is shown as general and any other value as shared.
            if (noticeboard.getShared() == 0) {
                shareStatusText.setText("General");
            } else {
                shareStatusText.setText("Shared");
            }
            if (noticeboard.getNoticeText() != null) {
                // CRLF pairs are replaced first so each becomes a single <br/> without a stray
                // carriage return; HTML rendering would otherwise fold plain newlines into spaces.
                String html = noticeboard.getNoticeText().replace("\r\n", "<br/>");
                html = html.replace("\n", "<br/>");
                Spanned htmlAsSpanned = Html.fromHtml(html);
                descriptionText.setText(htmlAsSpanned);
                // Lets the links in the rendered HTML respond to taps.
                descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                descriptionText.setText("No data");
            }
            // Both a real null and the literal text null count as no expiry date.
            if (noticeboard.getExpireTime() != null && !noticeboard.getExpireTime().equals("null"))
                endDateText.setText(AppUtils.formatDateOnly(noticeboard.getExpireTime()));
            else {
                endDateText.setText(" No Date");
            }
            String formatted;
            String formatted1;
            String formatted2;
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            Date d = null;
            try {
                // The created timestamp is first shortened to a day/month/year string and then
                // shown as a two-digit day, the full month name and a four-digit year, so day 7 of
                // month 11 appears as 07 November followed by the year. If parsing fails, the view
                // keeps its earlier text.
                d = (Date) dateFormat.parse(AppUtils.formatShortDateSafe(noticeboard.getCreatedAt()));
                formatted = (String) DateFormat.format("dd", d);
                formatted1 = (String) DateFormat.format("MMMM", d);
                formatted2 = (String) DateFormat.format("yyyy", d);
                createdDateText.setText(formatted + " " + formatted1 + ", " + formatted2);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            noticeDocuments = noticeboard.getDocuments();
            // An empty list hides the attachment area and shows the attachment text view instead.
            if (noticeDocuments.size() != 0) {
                // Clearing first stops a repeat call from appending duplicates to the adapter's
                // list.
                if (documents.size() > 0)
                    documents.clear();

                for (int i = 0; i < noticeDocuments.size(); i++) {
                    // Each raw entry becomes an adapter item carrying its document, type and size,
                    // in the same order.
                    lastDocument = new LorvarelDocuments(noticeDocuments.get(i).getDocument(), noticeDocuments.get(i).getDoctype(), noticeDocuments.get(i).getDocumentSize());
                    documents.add(lastDocument);
                }
                // A new adapter is built on each call, and row taps come back to this activity
                // through onRemove.
                documentAdapter = new DocumentAdapter(this, documents, this);
                recyclerView.setAdapter(documentAdapter);
            } else {
                attachmentLayout.setVisibility(View.GONE);
                attachmentText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs before the branch below decides what, if anything, to
        // start.
        super.onBackPressed();

        if (notificationFlag!=null && notificationFlag.equals("true")) {
            // From a notification, the society screen opens on the notice board module at position
            // zero; CLEAR_TOP removes any activities above an existing instance of it in the task.
            Intent i = new Intent(getApplicationContext(),MySocietyActivity.class);
            i.putExtra("crmItemPosition", 0);
            i.putExtra("moduleName", "Notice Board");
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }else{
            finish();
        }


    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Tapping the image attachment view opens the ShowImage activity.
            case R.id.mImageAttachment:
                Intent intent = new Intent(getApplicationContext(), ShowImage.class);
                intent.putExtra("imageUrlString", (String) null);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        d.c.a.b_2.b("Notice Detail");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause and again on stop keeps the dialog from staying attached to a window
        // that is leaving the screen.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
