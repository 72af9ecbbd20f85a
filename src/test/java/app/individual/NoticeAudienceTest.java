/*
 * Checks the individual-member audience picker on the create-notice screen. It covers the member
 * list loaded from the server, ticking members, the ids the form keeps, and removing a member from
 * the review dialog. dialogView and find are lookup helpers: the first locates the picker through
 * its fragment tag, and the second locates the first view of a given class inside it. The form's
 * selected ids list is the shared state the test reads before and after a removal.
 */
package app.individual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Notice.activity.CreateNoticeActivity;

import app.notice.fragment.CreateNoticeFragment;
import app.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import portal.Portal;

/** Choosing a notice's audience member by member: search/select individuals and review/remove chosen individuals. */
@RunWith(RobolectricTestRunner.class)
public class NoticeAudienceTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
        // An empty group list is stored in preferences; only the member list is served by the
        // portal.
        prefs.setGroupList(new org.json.JSONObject("{\"usergroups\":[]}"));
        // Three members with ids 77, 79 and 81, each with a flat label. The test ticks the first
        // and third, so the form should keep 77 and 81.
        Portal.reply("GET", "/minified_user_society.json", "{\"user_societies\":["
                + "{\"id\":77,\"user_full_name\":\"Asha Rao\",\"new_flat_member_str\":\"A-101\"},"
                + "{\"id\":79,\"user_full_name\":\"Vik Shah\",\"new_flat_member_str\":\"A-102\"},"
                + "{\"id\":81,\"user_full_name\":\"Neha Kapoor\",\"new_flat_member_str\":\"B-201\"}]}");
    }

    static View dialogView(AppRun run) {
        // The picker is looked up by the tag "dialog" in the current activity's fragment manager,
        // and the assertion fails early if it was never shown.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) run.current).getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        // A dialog fragment with no content view of its own still has a window, so in that case
        // the window's decor view serves as the root.
        return dialog.getView() != null ? dialog.getView() : dialog.getDialog().getWindow().getDecorView();
    }

    /**
     * Depth-first search: it returns root itself if root matches, otherwise the first match among
     * its descendants in child order, or null if nothing matches.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedMembersCanBeReviewedAndRemoved() throws Exception {
        AppRun run = new AppRun();
        run.start(new Intent(app, CreateNoticeActivity.class));
        run.run(2500);
        // The member list request is scoped to the stored token and society id.
        assertEquals("token=tok1&society_id=3", Portal.last("GET", "/minified_user_society.json").query);
        AppRun.tap("Individual Member");
        run.run(500);
        View picker = dialogView(run);
        RecyclerView members = find(picker, RecyclerView.class);
        // All three members are bound as children, which the index-based lookups below depend on.
        assertEquals(3, members.getChildCount());
        assertTrue(((TextView) members.getChildAt(1).findViewById(R.id.mIndividualSociety)).getText().toString().contains("A-102"));
        ((CheckBox) members.getChildAt(0).findViewById(R.id.selectIndividual)).setChecked(true);
        ((CheckBox) members.getChildAt(2).findViewById(R.id.selectIndividual)).setChecked(true);
        // The check boxes above are set directly rather than tapped; Done then closes the picker.
        AppRun.tap(picker, "Done");
        run.run(500);
        CreateNoticeFragment form = (CreateNoticeFragment) ((FragmentActivity) run.current).getSupportFragmentManager().findFragmentById(R.id.ContainerList);
        // Ids are kept in the order they were ticked, so the first and third rows give 77 then 81.
        assertEquals("[77, 81]", form.selectedSocietyIds.toString());
        TextView chosen = run.current.findViewById(R.id.mSelectedIndividualText);
        assertEquals(View.VISIBLE, chosen.getVisibility());
        AppRun.tap("Selected Individual");
        run.run(500);
        Dialog review = ShadowDialog.getLatestDialog();
        RecyclerView picked = review.findViewById(R.id.mAttachmentRecycler);
        // The review dialog lists the two chosen members, and the second row shows the flat label
        // B-201 in its name field.
        assertEquals(2, picked.getChildCount());
        AppRun.reads(review.getWindow().getDecorView());
        assertEquals("B-201", ((TextView) picked.getChildAt(1).findViewById(R.id.mIndividualName)).getText().toString());
        // Removing the first row (id 77) leaves one row in the review list.
        AppRun.tap(picked.getChildAt(0), "Remove");
        run.run(300);
        assertEquals(1, picked.getChildCount());
        review.dismiss();
        run.run(300);
        // The form's list is checked only after the review dialog is dismissed and the looper has
        // run; by then only 81 remains.
        assertEquals("[81]", form.selectedSocietyIds.toString());
    }
}
