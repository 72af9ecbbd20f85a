/*
 * Checks GalleryViewActivity, the image picker that caps the number of picks. MediaStoreImages
 * answers every media query with the same two file paths. The first test registers that provider,
 * grants storage permission and opens the picker with select_count 1. It picks the first image, is
 * refused the second with a toast, and taps Select to finish with the chosen path. The second test
 * leaves the permission ungranted with the rationale flag set and checks that the activity
 * requests it.
 */
package com.lorvarel.SunteckReality.GalleryView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.HomeJobsTest;
import com.lorvarel.SunteckReality.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Pick images from the device gallery, up to the asked number. */
@RunWith(RobolectricTestRunner.class)
public class GalleryViewTest {

    /** The device's media store, holding two photos. */
    public static class MediaStoreImages extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The only column is MediaStore DATA. Every query gets the same two rows, whatever its
            // uri, selection or sort.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{"/sdcard/DCIM/one.jpg"});
            c.addRow(new Object[]{"/sdcard/DCIM/two.jpg"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedImageIsReturnedAndLimitHolds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setupContentProvider creates the provider and binds it to MediaStore.AUTHORITY, so the
        // activity's media query reaches it.
        Robolectric.setupContentProvider(MediaStoreImages.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun run = new AppRun();
        run.start(new Intent(app, GalleryViewActivity.class).putExtra("title", "Photos").putExtra("select_count", 1));
        run.run(500);
        Activity a = run.current;
        // The GridView is taken as the first child of mGalleryContainer.
        GridView grid = (GridView) ((android.view.ViewGroup) a.findViewById(R.id.mGalleryContainer)).getChildAt(0);
        assertEquals(2, grid.getAdapter().getCount());
        HomeJobsTest.tapWhere(grid, grid.getChildAt(0));
        run.run(300);
        // The toolbar title shows how many images are picked, here "1".
        assertEquals("1", ((GalleryViewActivity) a).toolbar.getTitle().toString());
        HomeJobsTest.tapWhere(grid, grid.getChildAt(1));
        run.run(300);
        // With select_count 1, the second tap is refused, and the toast names that limit.
        assertEquals("You can select up to 1 images", ShadowToast.getTextOfLatestToast());
        AppRun.tap("Select");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        ArrayList<String> picked = shadowOf(a).getResultIntent().getStringArrayListExtra("result");
        // Select returns RESULT_OK with a "result" string list that holds only the first path.
        assertEquals("[/sdcard/DCIM/one.jpg]", String.valueOf(picked));
    }

    @Test
    public void onceDeclinedStoragePermissionIsAskedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is never granted in this test. The rationale flag is set for it, which
        // stands for a user who declined before.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        // setup() alone is enough: the permission request is made while the activity is being
        // created.
        Activity a = Robolectric.buildActivity(GalleryViewActivity.class, new Intent(app, GalleryViewActivity.class).putExtra("title", "Photos")).setup().get();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    }
}
