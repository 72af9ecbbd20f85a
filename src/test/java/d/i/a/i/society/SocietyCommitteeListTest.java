package d.i.a.i.society;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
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

/** Job S1 (list the committee members). Nothing in the app starts this fragment, so the test hosts it itself. */
@RunWith(RobolectricTestRunner.class)
public class SocietyCommitteeListTest {
    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        NetworkManager.instance = null;
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
    }

    View show() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SocietyCommitteeListFragment fragment = new SocietyCommitteeListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return fragment.getView();
    }

    @Test
    public void listsCommitteeMembers() throws Exception {
        Portal.reply("GET", "/manage/members.json", "{\"committee\":[{\"status\":\"Secretary\",\"user\":{\"firstname\":\"Asha\","
                + "\"lastname\":\"Rao\",\"mobile\":\"9800000001\",\"email\":\"asha@example.org\"},\"user_flat\":{\"flat\":\"101\"}}]}");
        View root = show();
        assertEquals("token=tok1&society_id=3", Portal.last("GET", "/manage/members.json").query);
        ListView list = root.findViewById(R.id.memberList);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Asha Rao", ((TextView) row.findViewById(R.id.nameValue)).getText().toString());
        assertEquals("101", ((TextView) row.findViewById(R.id.flatNoValue)).getText().toString());
        assertEquals("Secretary", ((TextView) row.findViewById(R.id.designationValue)).getText().toString());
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
