/*
 * Checks the full-screen image screen, ShowImage, from both of its sources. An imageUrlString
 * extra makes it fetch the image through Portal, and an imagePathString extra makes it read a
 * local file. Each test then reads the drawable of the ZoomableImageView and checks its bitmap
 * width against the PNG it supplied. setUp only resets Portal and takes the application.
 */
package com.lorvarel.SunteckReality.CommonFiles.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.Portal;

/** The full-screen image, from a web address or a file. */
@RunWith(RobolectricTestRunner.class)
public class ShowImageTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The PNG is encoded with java.awt ImageIO on the test JVM, not with Android's Bitmap. It is
     * an all-black RGB image of w by h, and its width is what tells the two sources apart: 40 for
     * the URL and 24 for the file.
     */
    static byte[] png(int w, int h) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * The drawable is read from R.id.displayimage, which must be a ZoomableImageView for the cast
     * to succeed.
     */
    Drawable shown(AppRun run) {
        return ((ZoomableImageView) run.current.findViewById(R.id.displayimage)).getDrawable();
    }

    @Test
    public void imageFromAddressIsFetchedAndShown() throws Exception {
        // The stub is keyed on the path of the URL given in the extra below.
        Portal.reply("GET", "/uploads/staff.png", 200, png(40, 30), "image/png");
        AppRun run = new AppRun();
        run.start(new Intent(app, ShowImage.class).putExtra("imageUrlString", "https://www.portal.example/uploads/staff.png"));
        run.run(2000);
        assertNotNull(Portal.last("GET", "/uploads/staff.png"));
        Drawable d = shown(run);
        // On failure, the message shows the drawable's toString, so a null or a non-bitmap
        // drawable is visible in the report.
        assertTrue(String.valueOf(d), d instanceof BitmapDrawable);
        assertEquals(40, ((BitmapDrawable) d).getBitmap().getWidth());
    }

    @Test
    public void imageFromFileIsShown() throws Exception {
        File file = new File(app.getFilesDir(), "photo.png");
        // The file is written into the app's own files directory before the screen opens, so it
        // exists when ShowImage reads it.
        Files.write(file.toPath(), png(24, 24));
        assertTrue(file.getPath(), file.exists());
        AppRun run = new AppRun();
        run.start(new Intent(app, ShowImage.class).putExtra("imagePathString", file.getPath()));
        run.run(500);
        Drawable d = shown(run);
        assertTrue(String.valueOf(d), d instanceof BitmapDrawable);
        assertEquals(24, ((BitmapDrawable) d).getBitmap().getWidth());
    }
}
