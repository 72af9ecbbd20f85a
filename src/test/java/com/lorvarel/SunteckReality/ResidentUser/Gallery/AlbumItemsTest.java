/*
 * Robolectric tests that drive an album's photo screen against the Portal fake server, which
 * returns canned replies and records every request. setUp clears Portal's stubs and records,
 * stores a token, and stubs both the album list and the single-album fetch with the same album
 * holding two photos. album() opens the gallery, checks the first album tile, taps it and confirms
 * the album screen is in front. Each test then inspects the request Portal recorded through
 * last(method, path), whose query and body hold what the app sent.
 */
package com.lorvarel.SunteckReality.ResidentUser.Gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Gallery.activity.GallaryActivity;
import com.lorvarel.SunteckReality.ResidentUser.Gallery.activity.GallaryAlbumItemActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import portal.Portal;

/** An album's photos: add a photo to the album and delete selected photos. */
@RunWith(RobolectricTestRunner.class)
public class AlbumItemsTest {
    /**
     * Used both inside the list reply and as the single-album reply, so the album screen shows two
     * photos whose ids, 15 and 40, are the values the delete test expects in gallery_ids.
     */
    static final String ALBUM = "{\"id\":9,\"name\":\"Diwali 2026\",\"created_at\":\"2026-11-02T10:00:00.000+05:30\",\"galleries\":["
            + "{\"id\":15,\"url\":\"https://img.example/15.jpg\",\"thumb\":\"https://img.example/15t.jpg\"},"
            + "{\"id\":40,\"url\":\"https://img.example/40.jpg\",\"thumb\":\"https://img.example/40t.jpg\"}]}";

    Application app;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        // Portal is reached only through static calls, so its stubs and recorded requests would
        // carry over from an earlier test unless cleared here.
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        // The app appends this token to its requests, which is why the assertions below expect
        // token=tok1 in each query.
        new AppPrefs(app).setToken("tok1");
        Portal.reply("GET", "/albums.json", "{\"albums\":[" + ALBUM + "]}");
        Portal.reply("GET", "/albums/9.json", ALBUM);
    }

    /** The gallery's album grid, then the album's tile. */
    AppRun album() throws Exception {
        AppRun run = new AppRun();
        run.start(new Intent(app, GallaryActivity.class));
        run.run(2500);
        RecyclerView albums = run.current.findViewById(R.id.mRecyclerView);
        assertEquals("Diwali 2026", ((TextView) albums.getChildAt(0).findViewById(R.id.mTextViewName)).getText().toString());
        AppRun.tap(albums.getChildAt(0), "Diwali 2026");
        run.run(2000);
        assertEquals(GallaryAlbumItemActivity.class, run.current.getClass());
        return run;
    }

    RecyclerView photos(AppRun run) {
        return run.current.findViewById(R.id.mRecyclerView);
    }

    @Test
    public void selectedPhotosAreDeletedAndAlbumReloads() throws Exception {
        Portal.reply("DELETE", "/galleries/delete_multiple.json", "{\"code\":200}");
        AppRun run = album();
        assertEquals(2, photos(run).getChildCount());
        // The long-tap starts selection mode; the two taps that follow must leave both photos
        // selected, as the "2 Selected" counter confirms.
        AppRun.longTap(photos(run).getChildAt(0), "Photo");
        run.run(300);
        AppRun.tap(photos(run).getChildAt(0), "Photo");
        AppRun.tap(photos(run).getChildAt(1), "Photo");
        assertEquals("2 Selected", ((TextView) run.current.findViewById(R.id.mTxtCount)).getText().toString());
        // Dropping the requests from the initial load means the later GET of the album can only
        // come from a reload after the delete.
        Portal.clearRequests();
        AppRun.tap("Remove");
        run.run(2500);
        // The selected ids are joined with commas in list order, so selecting 15 then 40 gives
        // gallery_ids=15,40 ahead of the token.
        assertEquals("gallery_ids=15,40&token=tok1", Portal.last("DELETE", "/galleries/delete_multiple.json").query);
        assertNotNull(Portal.last("GET", "/albums/9.json"));
        // The stubbed album reply still lists both photos, so the count stays at two; this checks
        // that the list was reloaded, not that items vanished.
        assertEquals(2, photos(run).getAdapter().getItemCount());
    }

    @Test
    public void pickedPhotoIsUploadedToTheAlbum() throws Exception {
        Portal.reply("POST", "/galleries.json", "{\"id\":41,\"url\":\"https://img.example/41.jpg\",\"thumb\":\"https://img.example/41t.jpg\"}");
        AppRun run = album();
        GallaryAlbumItemActivity screen = (GallaryAlbumItemActivity) run.current;
        // "More" → "Pick": the first taps ask for the camera and storage permissions, the next opens the picker.
        Intent pick = null;
        // At most three rounds of taps are made; the loop ends as soon as the picker intent
        // appears, and if it never does, assertNotNull below fails instead of looping forever.
        for (int i = 0; i < 3 && pick == null; i++) {
            AppRun.tap("More");
            run.run(100);
            AppRun.tap("Pick from Gallery");
            run.run(300);
            // Every queued start-for-result is drained, because permission or other requests can
            // sit ahead of the picker intent.
            for (ShadowActivity.IntentForResult r; (r = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
                if (Intent.ACTION_GET_CONTENT.equals(r.intent.getAction())) {
                    pick = r.intent;
                }
            }
        }
        assertNotNull(pick);
        assertEquals("image/*", pick.getType());
        // A real 8x8 JPEG gives the app a decodable file to read, and its random temp name lets
        // the upload body be searched for it.
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Handing back the picker's own intent lets Robolectric match the pending request, so the
        // screen receives the file as if the user chose it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        run.run(3000);
        Portal.Call upload = Portal.last("POST", "/galleries.json");
        assertNotNull(upload);
        assertEquals("token=tok1", upload.query);
        assertTrue(upload.body.contains("name=\"album_id\""));
        assertTrue(upload.body.contains(photo.getName()));
        // The album stub still holds two photos, so three items means the photo from the POST
        // reply was added to the list.
        assertEquals(3, photos(run).getAdapter().getItemCount());
    }
}
