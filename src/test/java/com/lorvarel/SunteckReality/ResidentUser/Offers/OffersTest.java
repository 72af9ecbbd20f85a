/*
 * Drives the Offers module end to end under Robolectric. A canned one-offer list is served, and
 * the module is opened through the shared resident helper. The test checks and taps the single
 * row. On the detail page, the Details button must start a view intent for the offer's url field.
 */
package com.lorvarel.SunteckReality.ResidentUser.Offers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Offers.activities.OfferDetail;
import com.lorvarel.SunteckReality.ResidentUser.ResidentJobs;

import app.offers.fragment.OffersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.Portal;

/** The offers list and an offer's detail with its link. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest extends ResidentJobs {

    @Test
    public void offersListedAndLinkOpened() throws Exception {
        // The reply has to be registered before openModule, because opening the module requests
        // the list straight away. The doc_url field is served, but nothing here reads it back.
        Portal.reply("GET", "/log_offers.json", "{\"log_offers\":[{\"id\":1,\"description\":\"20% off at Cafe Blue\","
                + "\"url\":\"https://offers.example/cafe\",\"doc_url\":\"https://offers.example/cafe.png\"}]}");
        AppRun run = openModule("Offers", roles("spree_mysociety", "spree_offers"), modules("OFFERS"));
        assertEquals("token=tok1", Portal.last("GET", "/log_offers.json").query);
        RecyclerView list = fragment(run.current, OffersFragment.class).getView().findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getChildCount());
        assertEquals("20% off at Cafe Blue", text(list.getChildAt(0), R.id.tvDescription));
        // The tap starts the detail activity. run(1000) then lets pending work finish so that
        // run.current is the new page when the class is checked.
        AppRun.tap(list, "20% off at Cafe Blue");
        run.run(1000);
        assertEquals(OfferDetail.class, run.current.getClass());
        AppRun.tap("Details");
        // Takes the intent started by the Details tap. Its data must be the offer's url, not the
        // image in doc_url.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://offers.example/cafe"), view.getData());
    }
}
