/*
 * Drives the resident's Other Projects module under Robolectric against the Portal stub. Each test
 * queues canned replies with Portal.reply, opens the module through openProjects, acts on the
 * first list card and then checks the requests Portal recorded and the views that follow. PROJECT
 * is the one builder project every reply carries, and it holds one gallery document, so both the
 * list and the gallery are expected to show exactly one row. freshQueue runs before every test and
 * stores the name and phone that the like test later expects inside the referral body.
 */
package com.lorvarel.SunteckReality.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.OtherProjects.activity.OtherProjectDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.ResidentJobs;

import androidx.appcompat.app.AppCompatActivity;

import app.documents.PreviewDialogFragment;
import app.network.NetworkManager;
import app.ui.project.fragment.OtherProjectsFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Other builder projects: list, like a project, then the automatic referral, preview and like a gallery image. */
@RunWith(RobolectricTestRunner.class)
public class OtherProjectsListTest extends ResidentJobs {
    /**
     * The tests rely on three parts of this JSON: the project id 31, the document id 51 and the
     * document's exact substring "total_likes":2,"is_liked":0. The gallery test rewrites that
     * substring with a string replace. The project's own fields run is_liked then total_likes, so
     * the pattern matches only the document entry.
     */
    static final String PROJECT = "{\"id\":31,\"name\":\"Lake Towers\",\"address\":\"Powai\",\"about\":\"Two towers by the lake\",\"is_liked\":0,"
            + "\"total_likes\":4,\"project_image_main\":\"\",\"project_logo_main\":\"\",\"documents\":[{\"id\":51,\"document\":\"files.example/g1.jpg\","
            + "\"total_likes\":2,\"is_liked\":0}]}";

    @Before
    public void freshQueue() {
        // Clearing the static instance before every test stops one test's network object from
        // carrying into the next.
        NetworkManager.instance = null;
        prefs.setUsername("Asha Rao");
        prefs.setContactNumber("9800000001");
    }

    /**
     * The builder-project reply is queued before the module opens, because the list is fetched as
     * the module opens.
     */
    AppRun openProjects() throws Exception {
        Portal.reply("GET", "/estate_builders/7.json", "{\"builder_projects\":[" + PROJECT + "]}");
        return openModule("Other Projects", roles("spree_other_projects"), modules("OTHERPROJECT"));
    }

    /**
     * Asserts that there is a single child before returning it, so any test using this helper
     * fails early if the reply is not shown as exactly one card.
     */
    View firstCard(AppRun run) {
        RecyclerView list = fragment(run.current, OtherProjectsFragment.class).getView().findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getChildCount());
        return list.getChildAt(0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsProjectsAndCardOpensDetail() throws Exception {
        AppRun run = openProjects();
        // The list request carries the session token as its only query parameter.
        assertEquals("token=tok1", Portal.last("GET", "/estate_builders/7.json").query);
        View card = firstCard(run);
        assertEquals("Lake Towers", text(card, R.id.mTextProjectTitle));
        assertEquals("Powai", text(card, R.id.mTextProjectLocation));
        assertEquals("4", text(card, R.id.mTextTotalLikes));
        AppRun.reads(card.findViewById(R.id.mTextTotalLikes));
        AppRun.tap(card, "Lake Towers");
        // Gives the tap time to start the detail activity before the current activity's class is
        // checked.
        run.run(1500);
        assertEquals(OtherProjectDetailActivity.class, run.current.getClass());
        assertEquals("Two towers by the lake", text(run.current, R.id.mTextProjectDescription));
        AppRun.reads(run.current.findViewById(R.id.circularLikeLayout));
    }

    @Test
    public void pullToRefreshOfflineEmptiesTheShownList() throws Exception {
        AppRun run = openProjects();
        OtherProjectsFragment page = fragment(run.current, OtherProjectsFragment.class);
        assertEquals(1, page.recyclerView.getChildCount());
        // The active network is removed before the pull, so the refresh runs offline. The card
        // that is already shown is expected to be cleared rather than kept.
        Shadows.shadowOf((ConnectivityManager) run.current.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppRun.pullDown(page.swipeRefreshLayout);
        run.run(500);
        assertEquals(0, page.recyclerView.getChildCount());
    }

    @Test
    public void likeSendsReferralThenReloads() throws Exception {
        AppRun run = openProjects();
        Portal.reply("POST", "/like_things.json", "{\"id\":9,\"thing\":\"BuilderProject\",\"is_liked\":1}");
        Portal.reply("POST", "/referrals.json", "{\"message\":\"ok\"}");
        // Requests are cleared after the first load, so the later check for a GET on the builders
        // path passes only if the like triggered a fresh reload.
        Portal.clearRequests();
        AppRun.tapImage(firstCard(run), R.drawable.like_inactive);
        run.run(3000);
        JSONObject like = new JSONObject(Portal.last("POST", "/like_things.json").body).getJSONObject("like_thing");
        assertEquals("BuilderProject", like.getString("thing"));
        // The project like sends its id as a JSON number, while the gallery like below sends its
        // id as the string "51".
        assertEquals(31, like.getInt("thing_id"));
        JSONObject referral = new JSONObject(Portal.last("POST", "/referrals.json").body).getJSONArray("referrals").getJSONObject(0);
        // The referral's name and phone are the values freshQueue stored, and its project name is
        // that of the liked card.
        assertEquals("Asha Rao", referral.getString("ref_name"));
        assertEquals("9800000001", referral.getString("ref_phone"));
        assertEquals("Lake Towers", referral.getString("project_name"));
        assertEquals("3", referral.getString("society_id"));
        assertNotNull(Portal.last("GET", "/estate_builders/7.json"));
    }

    @Test
    public void galleryImageLikeIsSentAndGalleryReloads() throws Exception {
        AppRun run = openProjects();
        AppRun.tap(firstCard(run), "Lake Towers");
        run.run(1500);
        RecyclerView gallery = run.current.findViewById(R.id.mRecyclerView);
        assertEquals(1, gallery.getChildCount());
        assertEquals("2 Likes", text(gallery.getChildAt(0), R.id.imageTextLikes));
        // Tapping the photo opens the dialog tagged "PreviewDialog", which holds the project's one
        // document with its URL unchanged.
        AppRun.tap(gallery.getChildAt(0), "Photo");
        run.run(300);
        PreviewDialogFragment preview = (PreviewDialogFragment) ((AppCompatActivity) run.current).getSupportFragmentManager()
                .findFragmentByTag("PreviewDialog");
        assertEquals(1, preview.items.size());
        assertEquals("files.example/g1.jpg", PreviewDialogFragment.imageUrl(preview.items.get(0)));
        // The preview is dismissed before the like label on the gallery row underneath is tapped.
        preview.dismiss();
        Portal.reply("POST", "/like_things.json", "{\"id\":10,\"thing\":\"Attachfile\",\"is_liked\":1}");
        // The reload reply changes only the document from 2 likes, not liked, to 3 likes, liked.
        // The project's own count of 4 is left as it is.
        Portal.reply("GET", "/estate_builders/7.json", "{\"builder_projects\":[" + PROJECT.replace("\"total_likes\":2,\"is_liked\":0", "\"total_likes\":3,\"is_liked\":1") + "]}");
        Portal.clearRequests();
        // Tapping the "2 Likes" label sends the image like, with thing Attachfile and the document
        // id 51.
        AppRun.tap(gallery.getChildAt(0), "2 Likes");
        run.run(2500);
        JSONObject like = new JSONObject(Portal.last("POST", "/like_things.json").body).getJSONObject("like_thing");
        assertEquals("Attachfile", like.getString("thing"));
        assertEquals("51", like.getString("thing_id"));
        assertNotNull(Portal.last("GET", "/estate_builders/7.json"));
        // The gallery is looked up again after the reload and must show "3 Likes" from the second
        // reply, so the screen has to rebind from the refetched project.
        gallery = run.current.findViewById(R.id.mRecyclerView);
        assertEquals("3 Likes", text(gallery.getChildAt(0), R.id.imageTextLikes));
    }
}
