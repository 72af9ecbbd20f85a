/*
 * Robolectric tests for the gallery screens: the album grid, the date-grouped timeline, an album's
 * photo grid with its preview, and the create-album dialog. setUp stores a token and society id
 * and stubs the album list with two albums, one holding two photos and one empty. openGallery
 * launches the gallery and waits before any view is read. VisitorListTest.fragment finds a
 * fragment of a given class in the current activity, giving access to its recyclerView and dialog
 * fields. Assertions read back what the app sent through Portal.last(method, path) and compare it
 * with the stored prefs and typed input.
 */
package com.lorvarel.SunteckReality.ResidentUser.Gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Gallery.activity.GallaryActivity;
import com.lorvarel.SunteckReality.ResidentUser.Gallery.activity.GallaryAlbumItemActivity;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.VisitorListTest;
import com.lorvarel.SunteckReality.model.Gallery.AlbumList.Album;

import app.documents.PreviewDialogFragment;
import app.gallery.album.AlbumListFragment;
import app.gallery.album.CreateAlbumDialog;
import app.gallery.album.GalleryListFragment;
import app.gallery.album.ImageViewerDialog;
import app.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import portal.Portal;

/** List albums, photos by date, create an album, view an album. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * The first album has two photos and the second none; the second album's created_at supplies
     * the date checked on its tile.
     */
    static final String ALBUMS = "{\"albums\":[{\"id\":4,\"name\":\"Diwali 2026\",\"created_at\":\"2026-11-02T10:00:00.000+0530\",\"galleries\":["
            + "{\"id\":41,\"url\":\"https://www.gallery-api.example/img/41.jpg\",\"thumb\":\"https://www.gallery-api.example/img/41t.jpg\",\"image_content_type\":\"image/jpeg\"},"
            + "{\"id\":42,\"url\":\"https://www.gallery-api.example/img/42.jpg\",\"thumb\":\"https://www.gallery-api.example/img/42t.jpg\",\"image_content_type\":\"image/jpeg\"}]},"
            + "{\"id\":5,\"name\":\"Sports Day\",\"created_at\":\"2026-12-01T10:00:00.000+0530\",\"galleries\":[]}]}";

    Application app;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        // Stored as the string "3", which the create-album body must echo as a string in
        // society_id.
        prefs.setSocietyId("3");
        Portal.reply("GET", "/albums.json", ALBUMS);
    }

    AppRun openGallery() throws Exception {
        AppRun run = new AppRun();
        run.start(new Intent(app, GallaryActivity.class));
        run.run(2000);
        return run;
    }

    @Test
    public void albumsListedAndOpen() throws Exception {
        AppRun run = openGallery();
        // Listing albums sends only the token in the query, with no society id.
        assertEquals("token=tok1", Portal.last("GET", "/albums.json").query);
        RecyclerView grid = VisitorListTest.fragment(run.current, AlbumListFragment.class).recyclerView;
        assertEquals(2, grid.getChildCount());
        assertEquals("Sports Day", ((TextView) grid.getChildAt(1).findViewById(R.id.mTextViewName)).getText().toString());
        // The tile shows only the day of created_at, as day/month/year with zero-padded parts,
        // dropping the time and offset.
        assertEquals("01/12/2026", ((TextView) grid.getChildAt(1).findViewById(R.id.mTextViewDate)).getText().toString());
        AppRun.tap(grid.getChildAt(0), "Diwali 2026");
        run.run(1000);
        assertEquals(GallaryAlbumItemActivity.class, run.current.getClass());
        // The tapped album reaches the detail screen as a Parcelable extra named "data"; id 4
        // shows it is the first tile's album, not the second.
        Album album = run.current.getIntent().getParcelableExtra("data");
        assertEquals(4, album.getId());
    }

    @Test
    public void photosByDateOpenViewer() throws Exception {
        // Two day groups: the first holds two photos, the second is empty.
        Portal.reply("GET", "/galleries/datewise.json", "{\"galleries\":[{\"day\":\"2026-12-01\",\"galleries\":["
                + "{\"id\":51,\"url\":\"https://www.gallery-api.example/img/51.jpg\"},{\"id\":52,\"url\":\"https://www.gallery-api.example/img/52.jpg\"}]},"
                + "{\"day\":\"2026-11-02\",\"galleries\":[]}]}");
        AppRun run = openGallery();
        AppRun.tap("Timeline");
        run.run(2000);
        assertEquals("token=tok1", Portal.last("GET", "/galleries/datewise.json").query);
        RecyclerView sections = VisitorListTest.fragment(run.current, GalleryListFragment.class).recyclerView;
        // Three rows come back: the first day's header and then its photos, with the empty day
        // adding none. Tapping row 2 must open the viewer at index 1 of that day's two images, so
        // header rows are not counted in the viewer's position.
        assertEquals(3, sections.getChildCount());
        assertEquals("01/12/2026", ((TextView) sections.getChildAt(0).findViewById(R.id.mSectionTextView)).getText().toString());
        AppRun.tap(sections.getChildAt(2), "Photo");
        run.run(500);
        ImageViewerDialog viewer = VisitorListTest.fragment(run.current, ImageViewerDialog.class);
        assertEquals(2, viewer.images.size());
        assertEquals(1, viewer.startPosition);
    }

    @Test
    public void albumShowsItsPhotosAndPreview() throws Exception {
        AppRun run = openGallery();
        AppRun.tap(VisitorListTest.fragment(run.current, AlbumListFragment.class).recyclerView.getChildAt(0), "Diwali 2026");
        run.run(1500);
        GallaryAlbumItemActivity album = (GallaryAlbumItemActivity) run.current;
        assertEquals(2, album.recyclerView.getChildCount());
        // The empty-state text is hidden once the album has photos.
        assertEquals(View.GONE, album.noDataText.getVisibility());
        AppRun.tap(album.recyclerView.getChildAt(1), "Photo");
        run.run(500);
        // The preview is found by the tag "PreviewDialog"; it opens on the tapped second photo
        // (index 1) and holds both of the album's photos.
        PreviewDialogFragment preview = (PreviewDialogFragment) album.getSupportFragmentManager().findFragmentByTag("PreviewDialog");
        assertNotNull(preview);
        assertEquals(1, preview.startPosition);
        assertEquals(2, preview.items.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createAlbumPostsAndReloadsList() throws Exception {
        // The user society id is stored as the int 11 and must appear as an int in the posted
        // album.
        new AppPrefs(app).setUserSocietyId(11);
        AppRun run = openGallery();
        AppRun.tap("New Album");
        run.run(500);
        CreateAlbumDialog dialog = (CreateAlbumDialog) ((FragmentActivity) run.current).getSupportFragmentManager().findFragmentByTag("CreateAlbum");
        AppRun.readsWide();
        AppRun.reads(dialog.getDialog().getWindow().getDecorView());
        AppRun.type(dialog.albumNameInput, "Holi 2027");
        AppRun.tap("Submit");
        // Submitting with a name but no date only shows this toast; after the short wait, no POST
        // to albums.json may have been recorded.
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
        run.run(300);
        assertNull(Portal.last("POST", "/albums.json"));
        // The date is typed directly into the field and must reach the server unchanged as
        // event_date.
        AppRun.type(dialog.eventDateText, "2027-03-14");
        Portal.reply("POST", "/albums.json", "{\"id\":6,\"name\":\"Holi 2027\"}");
        // Clearing requests here means the later GET of albums.json proves the list reloaded after
        // the create.
        Portal.clearRequests();
        AppRun.tap("Submit");
        run.run(2000);
        // The POST body is JSON with every field nested under "album"; privacy 0 and active 1 are
        // sent without any user input setting them.
        JSONObject album = new JSONObject(Portal.last("POST", "/albums.json").body).getJSONObject("album");
        assertEquals("Holi 2027", album.getString("name"));
        assertEquals("2027-03-14", album.getString("event_date"));
        assertEquals(11, album.getInt("user_society_id"));
        assertEquals("3", album.getString("society_id"));
        assertEquals(0, album.getInt("privacy"));
        assertEquals(1, album.getInt("active"));
        assertNotNull(Portal.last("GET", "/albums.json"));
    }
}
