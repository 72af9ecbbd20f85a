/*
 * This test hosts SocietyCommitteeListFragment in a bare AppCompatActivity with an empty committee
 * reply. It checks that the member list is hidden and the no-data text is shown. setUp stores
 * token "tok1" and society id "3" for the fragment's request.
 */
package d.i.a.i.society;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvarel.SunteckReality.R;

import app.network.NetworkManager;
import app.prefs.AppPrefs;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.Portal;

/** An empty committee shows the no-data text (the list itself, from the Committee tile: HomeJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class SocietyCommitteeListTest {
    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        // Clears the static NetworkManager instance, so the fragment does not reuse one left from
        // an earlier test.
        NetworkManager.instance = null;
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
    }

    View show() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SocietyCommitteeListFragment fragment = new SocietyCommitteeListFragment();
        // commitNow attaches the fragment at once, so its view exists before the looper is
        // advanced.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Twenty rounds of 100 ms looper time plus 20 ms real sleep give about 2 s on the main
        // looper. The real sleep gives the network reply time to arrive between idles.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return fragment.getView();
    }

    @Test
    public void emptyCommitteeShowsNoData() throws Exception {
        Portal.reply("GET", "/manage/members.json", "{\"committee\":[]}");
        View root = show();
        assertEquals(View.GONE, root.findViewById(R.id.memberList).getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_data_error),
                ((TextView) root.findViewById(R.id.noDetails)).getText().toString());
    }
}
