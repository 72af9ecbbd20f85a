/*
 * Runs the image picker activity against a content provider that answers media queries with two
 * fixed rows, each pointing at a small JPEG that setUp writes to a temp Camera folder. The test
 * opens the picker with a limit of one photo and taps two grid tiles. It then checks that the
 * activity finishes with RESULT_OK and returns only the first picked photo's path. tapPhoto finds
 * a tile's shown image and clicks its nearest clickable ancestor, since no label or resource names
 * these photos. setUp must write the files before it registers the provider.
 */
package lib.common.filepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.filepickerlibrary.AttachmentView.activity.ImagePickActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import lib.common.filepicker.core.model.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking photos on the device, as the visitor and staff forms open the picker. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickTest {
    /** The device's media store: two photos in one folder. */
    public static class Photos extends ContentProvider {
        /**
         * setUp sets this per test before the provider is created. query builds the _data paths
         * from it, so the rows point at the JPEGs written there.
         */
        static File camera;
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection, selection, args and order, so every query gets the same two
         * rows in this order with all five columns. gate has _size 2048 and date_added 1700000100,
         * newer than car's 4096 and 1700000000.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[] {"_id", "title", "_data", "_size", "date_added"});
            c.addRow(new Object[] {1L, "gate", camera + "/gate.jpg", 2048L, 1700000100L});
            c.addRow(new Object[] {2L, "car", camera + "/car.jpg", 4096L, 1700000000L});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes go nowhere: insert returns null, and delete and update report 0 rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fresh temp directory per run keeps each run's paths apart. Camera is made inside it,
        // so each path ends in /Camera/<name>.jpg.
        Photos.camera = new File(Files.createTempDirectory("DCIM").toFile(), "Camera");
        Photos.camera.mkdirs();
        for (String name : new String[] {"gate", "car"}) {
            try (FileOutputStream out = new FileOutputStream(new File(Photos.camera, name + ".jpg"))) {
                // Writes a real 8x8 JPEG for each provider row, so each tile can show an image
                // read from its file. tapPhoto needs that drawable to find the photo.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // Registered under MediaStore.AUTHORITY so the picker's media queries reach Photos. This
        // comes after the files exist.
        Robolectric.buildContentProvider(Photos.class).create(MediaStore.AUTHORITY);
    }

    @Test
    public void pickedPhotoIsReturnedAndTheLimitHolds() throws Exception {
        AppRun run = new AppRun();
        // The extras pass as they stand. The count check below expects exactly the two provider
        // rows as tiles, so no extra tile is added.
        run.start(new Intent(app, ImagePickActivity.class).putExtra("IsNeedCamera", false).putExtra("MaxNumber", 1).putExtra("isNeedFolderList", true));
        run.run(2000);
        RecyclerView grid = run.current.findViewById(R.id.rv_image_pick);
        assertEquals(2, grid.getAdapter().getItemCount());
        // One photo allowed: the done bar is hidden and a pick returns at once; a second pick is refused.
        assertEquals(View.GONE, run.current.findViewById(R.id.layoutDone).getVisibility());
        // Tile 1 is expected to hold car.jpg. It is picked first, so the tap on tile 0 comes after
        // the limit of one is reached.
        tapPhoto(grid.getChildAt(1));
        tapPhoto(grid.getChildAt(0));
        run.run(300);
        // The single pick already closed the picker, with no done button pressed.
        assertTrue(run.current.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(run.current).getResultCode());
        ArrayList<ImageItem> picked = shadowOf(run.current).getResultIntent().getParcelableArrayListExtra("ResultPickImage");
        assertEquals(1, picked.size());
        // The returned path equals the provider's _data value for car.
        assertEquals(Photos.camera + "/car.jpg", picked.get(0).path);
    }

    /**
     * Taps the photo a grid tile shows, as AppRun.tap does for a label (the tiles show photos read
     * from files, which neither a label nor a drawable resource names): the nearest clickable view
     * that holds the shown image gets the click.
     */
    static void tapPhoto(View tile) {
        // Keeps the last direct child ImageView that has a drawable. Only direct children are
        // searched, and a tile that is not a ViewGroup leaves photo null.
        ImageView photo = null;
        for (int i = 0; tile instanceof ViewGroup && i < ((ViewGroup) tile).getChildCount(); i++) {
            if (((ViewGroup) tile).getChildAt(i) instanceof ImageView && ((ImageView) ((ViewGroup) tile).getChildAt(i)).getDrawable() != null) {
                photo = (ImageView) ((ViewGroup) tile).getChildAt(i);
            }
        }
        // A width of 0 means the image was never laid out, so the test fails instead of clicking
        // something a user could not see.
        assertTrue("no photo shows", photo != null && photo.isShown() && photo.getWidth() > 0);
        // Climbs from the photo itself through its parents, and can go past the tile into the
        // grid's own ancestors until a parent is not a View.
        for (View v = photo; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                // A clickable ancestor with zero size could not receive a real touch, so the test
                // fails rather than clicking it.
                assertTrue("the photo lies in an empty tap target", v.getWidth() > 0 && v.getHeight() > 0);
                v.performClick();
                return;
            }
        }
        // Reached when no view from the photo up to the root is clickable.
        throw new AssertionError("nothing that shows the photo can be tapped");
    }
}
