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
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.filepickerlibrary.AttachmentView.activity.ImagePickActivity;

import java.util.ArrayList;

import lib.common.filepicker.core.model.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking photos on the device, as the visitor and staff forms open the picker: job 76 (FP1). */
@RunWith(RobolectricTestRunner.class)
public class ImagePickTest {
    /** The device's media store: two photos in one folder. */
    public static class Photos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[] {"_id", "title", "_data", "_size", "date_added"});
            c.addRow(new Object[] {1L, "gate", "/sdcard/DCIM/Camera/gate.jpg", 2048L, 1700000100L});
            c.addRow(new Object[] {2L, "car", "/sdcard/DCIM/Camera/car.jpg", 4096L, 1700000000L});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(Photos.class).create(MediaStore.AUTHORITY);
    }

    @Test
    public void pickedPhotoIsReturnedAndTheLimitHolds() throws Exception {
        AppRun run = new AppRun();
        run.start(new Intent(app, ImagePickActivity.class).putExtra("IsNeedCamera", false).putExtra("MaxNumber", 1).putExtra("isNeedFolderList", true));
        run.run(2000);
        RecyclerView grid = run.current.findViewById(R.id.rv_image_pick);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(1).performClick();
        grid.getChildAt(0).performClick();
        run.run(300);
        run.current.findViewById(R.id.rl_done).performClick();
        assertTrue(run.current.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(run.current).getResultCode());
        ArrayList<ImageItem> picked = shadowOf(run.current).getResultIntent().getParcelableArrayListExtra("ResultPickImage");
        assertEquals(1, picked.size());
        assertEquals("/sdcard/DCIM/Camera/car.jpg", picked.get(0).path);
    }
}
