package app.resident.manual;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvarel.SunteckReality.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 55 (residentA): the resident manual. Nothing in the app starts this fragment, so the test hosts it in a bare activity. */
@RunWith(RobolectricTestRunner.class)
public class ResidentManualTest {

    @Test
    public void manualOpensInDocumentViewer() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ResidentManualFragment manual = new ResidentManualFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, manual).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = manual.getView().findViewById(R.id.mWebView);
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=" + host.getString(R.string.resident_manual_url),
                shadowOf(web).getLastLoadedUrl());
    }
}
