/*
 * Logs member 1001 in through AppHost, using the data file that ServerStandIn loads before each
 * test. It checks that the about-us, contact-us and how-to-pay entries each open
 * AboutUsWebViewActivity on the expected page under WebUrl.domainImageName. The first two entries
 * open from the home drawer. The third is reached by tapping howToPay on the online-payment screen
 * and following the activity that tap asks for.
 */
package com.dorrinex.dorrinex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.dorrinex.dorrinex.activity.AboutUsWebViewActivity;
import com.dorrinex.dorrinex.server.WebUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About us, contact us and how-to-pay pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsPagesTest {

    @Before
    public void server() {
        ServerStandIn.use("data/payment-members.json");
    }

    /**
     * Fails unless the screen is AboutUsWebViewActivity, then returns the URL that the Robolectric
     * shadow of aboutUsWebView last recorded, so no page has to load.
     */
    private static String shownPage(Activity page) {
        assertEquals(AboutUsWebViewActivity.class, page.getClass());
        return shadowOf((WebView) page.findViewById(R.id.aboutUsWebView)).getLastLoadedUrl();
    }

    @Test
    public void eachPageOpensOnItsAddress() {
        Activity home = AppHost.login("1001", "pay-1001");
        assertEquals(WebUrl.domainImageName + "/AboutUsapp.html", shownPage(AppHost.openFromDrawer(home, R.id.menu_aboutus)));
        assertEquals(WebUrl.domainImageName + "/contactusapp.html", shownPage(AppHost.openFromDrawer(home, R.id.menu_contact_us)));
        Activity payment = AppHost.openFromDrawer(home, R.id.menu_online_payment);
        // The tap only asks for an activity; follow(5000) runs the looper and up to 5 s of clock
        // until that request appears, then starts it.
        payment.findViewById(R.id.howToPay).performClick();
        assertEquals(WebUrl.domainImageName + "/paymentapp.html", shownPage(AppHost.follow(5000)));
    }
}
