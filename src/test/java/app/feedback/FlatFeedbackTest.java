/*
 * Drives the home screen under Robolectric with scripted server replies until the flat feedback
 * prompt appears. It then checks what a resident's ratings and comment become on the wire, and
 * what the camera attachment hands to the camera. setUp seeds the stored session and flat ids and
 * registers a reply for each request the home screen makes. Each test starts the home activity,
 * lets it run, and reads back the requests the portal recorded. The feedback id in both the query
 * and the posted body is the associate flat id written straight into preferences, not the society
 * flat id.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;

import app.permissions.MenuPermissions;
import app.prefs.AppPrefs;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Rating the flat from the home screen's feedback prompt. */
@RunWith(RobolectricTestRunner.class)
public class FlatFeedbackTest {
    /**
     * Account reply for the signed-in user. Its key and society id are the same values setUp
     * stores, so the account and the preferences agree.
     */
    static final String ACCOUNT = "{\"id\":5,\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"email\":\"asha@example.org\","
            + "\"mobile\":\"9800000001\",\"number_verified\":1,\"approve\":true,\"spree_api_key\":\"tok1\","
            + "\"society\":{\"id\":3,\"building_name\":\"Palm Court\",\"url\":\"\"},\"residences\":[{\"id\":77,\"society_id\":3}]}";

    Application app;
    AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        // Replies and recorded requests are cleared each time, so a reply or request left by an
        // earlier test cannot satisfy this test's assertions.
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
        prefs.setUserId("5");
        prefs.setSocietyFlatId(9);
        // The associate flat id is written through the raw editor. The value 14 is what later
        // appears as feedback_id; the society flat id 9 does not appear.
        prefs.editor.putString(prefs.associateFlatIdKey, "14").commit();
        Portal.reply("GET", "/app_statuses_list.json", "{\"android_maintenance\":false}");
        Portal.reply("GET", "/api/users/account", ACCOUNT);
        Portal.reply("GET", "/admin/get_role.json", "{\"name\":\"resident\",\"permissions\":[]}");
        Portal.reply("GET", "/active_society_modules.json", "{\"code\":200,\"lock_fees\":[{\"id\":1,\"module\":\"NOTICEBOARD\",\"active\":true,\"visible\":true}]}");
        // The feedback reply carries an empty list with flat feedback enabled, and the test
        // expects the rating dialog to follow from it.
        Portal.reply("GET", "/get_soc_feedback.json", "{\"feedback\":[],\"flat_feedback_enabled\":true}");
        // A 200 code on the post is the case that the success toast, the stored flag and the
        // closed dialog are checked against.
        Portal.reply("POST", "/soc_feedback.json", "{\"code\":200}");
    }

    @Test
    public void answersAndCommentAreSentOnce() throws Exception {
        // The static permissions instance is reset so that state from an earlier test does not
        // carry over into this home start.
        MenuPermissions.instance = null;
        AppRun run = new AppRun();
        run.start(new Intent(app, CRMActivity.class));
        // Three seconds of run time covers the chain of start-up requests before the dialog is
        // looked up.
        run.run(3000);
        // The exact query pins the feedback type and the associate flat id 14 as the subject of
        // the feedback.
        assertEquals("feedback_type=SocietyFlat&token=tok1&feedback_id=14", Portal.last("GET", "/get_soc_feedback.json").query);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView questions = dialog.findViewById(R.id.recyClerVw);
        // Five questions are shown, and the loop below relies on all five being laid out as
        // children.
        assertEquals(5, questions.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            // The first question gets 5 and the other four get 3, so the body can be checked at
            // both ends: index 0 must carry 5 and index 4 must carry 3.
            AppRun.tap(questions.getChildAt(i), i == 0 ? "5" : "3");
        }
        AppRun.type(((EditText) dialog.findViewById(R.id.mEditCommentTitle)), "Lifts are slow");
        // The submit button is found by its label anywhere in the dialog's window.
        AppRun.tap(dialog.getWindow().getDecorView(), "Add Feedback");
        run.run(2000);
        // The body is parsed as JSON, so the comment, type, ids and answers are read as fields
        // rather than form parameters.
        JSONObject sent = new JSONObject(Portal.last("POST", "/soc_feedback.json").body);
        assertEquals("Lifts are slow", sent.getString("comments"));
        assertEquals("SocietyFlat", sent.getString("feedback_type"));
        assertEquals("14", sent.getString("feedback_id"));
        // given_by_id is the stored user id 5, sent as a string.
        assertEquals("5", sent.getString("given_by_id"));
        JSONArray answers = sent.getJSONArray("questions_with_answers");
        assertEquals(5, answers.length());
        assertEquals("5", answers.getJSONObject(0).getString("ans"));
        // Each answer pairs the question text from the app's string array with its rating, so the
        // entry at index 0 must match the array's first item.
        assertEquals(app.getResources().getStringArray(R.array.feedback_questions)[0], answers.getJSONObject(0).getString("q"));
        assertEquals("3", answers.getJSONObject(4).getString("ans"));
        assertEquals("Feedback Submitted Successfully", ShadowToast.getTextOfLatestToast());
        // After a successful post the feedback-given flag is stored and the dialog is no longer
        // showing.
        assertTrue(prefs.preferences.getBoolean(prefs.feedbackGivenKey, false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cameraAttachmentHandsTheCameraAContentUri() throws Exception {
        MenuPermissions.instance = null;
        // Both permissions are granted first, which lets the test expect the capture intent as the
        // next started activity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun run = new AppRun();
        run.start(new Intent(app, CRMActivity.class));
        run.run(3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView questions = dialog.findViewById(R.id.recyClerVw);
        for (int i = 0; i < 5; i++) {
            // All five questions are rated 4 before the attachment is added; this test never
            // submits.
            AppRun.tap(questions.getChildAt(i), "4");
        }
        // The add-image control is found by its drawable, and its Camera option is then found by
        // its label.
        AppRun.tapImage(dialog.getWindow().getDecorView(), R.drawable.add_image);
        AppRun.tap("Camera");
        Intent capture = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output target must be a content URI, because handing a file URI to another app fails
        // on newer Android releases.
        assertEquals("content", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }
}
