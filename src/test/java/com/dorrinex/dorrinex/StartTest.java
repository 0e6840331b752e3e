/*
 * Checks the app's start against the seed data. A first launch with the network on downloads
 * master tables into the local database and reaches login. A second launch with a stored session
 * reaches the home options screen.
 */
package com.dorrinex.dorrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrinex.dorrinex.activity.LoginActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The first start downloads the master data and reaches login; a later start with a session reaches home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() {
        ServerStandIn.use("stubs/server/data/seed.json");
    }

    @Test
    public void firstStartFillsMasterTablesThenLogin() {
        AppHost.launch();
        // Connectivity is switched on after launch; the download and the move to login are given
        // up to 20 seconds.
        AppHost.connectivity(true);
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(20000).getComponent().getClassName());
        CommonClass type = new CommonClass();
        Database database = new Database(AppHost.app());
        List<String> cities = database.getMaster(type.CITY_MASTER);
        assertFalse(cities.isEmpty());
        // An unknown name gives an empty id, not null.
        assertEquals("", database.getMasterID("no such name", type.ABOVE_APP_MASTER));
        assertFalse(database.getMaster(type.KUNDLI_RAAS_MASTER).isEmpty());
        assertFalse(database.getMaster(type.QUALIFICATION_PREF_GROUP).isEmpty());
    }

    @Test
    public void laterStartWithSessionReachesHome() {
        // Runs the first-start test first so the master tables exist before the session is stored.
        firstStartFillsMasterTablesThenLogin();
        new SessionSharedPreffrence(AppHost.app()).createLoginSession("Asha", "30", "0001000120050007", "2001", "R2001",
                "a@b.c", "ACTIVE", "secret", "A");
        AppHost.launch();
        // Three seconds of idling let the start screen finish before the next started activity is
        // read.
        AppHost.idle(3000);
        Intent next = AppHost.nextStarted();
        assertEquals(MainOptionsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new SessionSharedPreffrence(AppHost.app()).isLoggedIn());
    }
}
