/*
 * Exercises the home screen, the Newly Added tabs, the match-list tab screen with its Filter form,
 * and the instant filter against data/matches-members.json, mostly through AppHost. Tests either
 * log in through the login screen or save a session directly with session() and start
 * MatchListTabActivity from it. The password stored there decides whether requests are accepted.
 * Several tests recreate a screen as a rotation would and read its lists again, and two grow the
 * data with copies of one member to force a second page of rows. Filter results reach the tab
 * screen through receiveResult, handed over by hand in the test.
 */
package com.dorrinex.dorrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Choreographer;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.dorrinex.dorrinex.activity.FilterMatchListActivity;
import com.dorrinex.dorrinex.activity.FilterMatchListResultActivity;
import com.dorrinex.dorrinex.activity.LoginActivity;
import com.dorrinex.dorrinex.activity.MainNavigationActivity;
import com.dorrinex.dorrinex.activity.MatchListTabActivity;
import com.dorrinex.dorrinex.activity.NewMatchListActivity;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The home screen, newly added profiles and new interests, the match-list tabs with their filter, and the
 * instant filter (data/matches-members.json: 1001 is ACTIVE, 1002 NEW; 1001 favours 1008, who showed her an
 * interest; she has viewed 1010).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchListsTest {

    /**
     * Every test loads this data set; the two paging tests load it with extra members added by a
     * callback.
     */
    private static final String DATA = "data/matches-members.json";

    @Before
    public void server() {
        ServerStandIn.use(DATA);
    }

    @Test
    public void homeCardAndDrawerOpenTheirScreensAndLogoutReturnsToLogin() {
        Activity home = AppHost.login("1001", "match-pass");
        SimpleDraweeView header = ((NavigationView) home.findViewById(R.id.navigation_view)).getHeaderView(0)
                .findViewById(R.id.profile_pic_header);
        // Waits up to 5 s for the drawer header's image controller to name 1001's picture before
        // pressing back.
        AppHost.waitFor(() -> String.valueOf(header.getController()).contains("/images/members/1001.jpg"), 5000);
        // Back on the home screen shows an exit dialog; cancelling it must close the dialog and
        // keep the home screen open.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.tvExitCancel).performClick();
        assertFalse(exit.isShowing() || home.isFinishing());
        home.findViewById(R.id.searchMainMenu).performClick();
        // nextStarted() without a timeout only reads the start request made by the tap; the filter
        // screen is never started here.
        assertEquals(FilterMatchListActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        Activity newMatches = AppHost.openFromDrawer(home, R.id.menu_new_matchlist);
        assertTrue(newMatches instanceof NewMatchListActivity);
        assertEquals("New MatchList", ((Toolbar) newMatches.findViewById(R.id.toolbar)).getTitle().toString());

        // Logout from the drawer must start LoginActivity, finish the home screen and clear the
        // session kept under the application context.
        Activity login = AppHost.openFromDrawer(home, R.id.menu_logout);
        assertTrue(login instanceof LoginActivity);
        assertTrue(home.isFinishing());
        assertFalse(new SessionSharedPreffrence(AppHost.app()).isLoggedIn());
    }

    @Test
    public void newMemberSeesRestrictedCardsAndDrawerItems() {
        Activity home = AppHost.login("1002", "new-pass");
        // Member 1002 is NEW in the data, so these four home cards must refuse taps while
        // newlyAdded still takes them.
        for (int card : new int[] {R.id.viewFilterMatchList, R.id.searchMainMenu, R.id.myFavouriteList, R.id.interestReceived}) {
            assertFalse(home.findViewById(card).isClickable());
        }
        assertTrue(home.findViewById(R.id.newlyAdded).isClickable());
        // The disabled card is dimmed to 0.4 alpha; the 0.001 tolerance absorbs float rounding.
        assertEquals(0.4f, home.findViewById(R.id.viewFilterMatchListCard).getAlpha(), 0.001);
        assertEquals("View Matchlist", ((TextView) home.findViewById(R.id.newAddedTxt)).getText().toString());
        // The match-list drawer item stays in the menu but disabled, with a title naming who it is
        // for.
        MenuItem matchList = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.menu_match_list);
        assertFalse(matchList.isEnabled());
        assertEquals("View Filtered MatchList(For Active)", matchList.getTitle().toString());
    }

    @Test
    public void newlyAddedProfilesAndNewInterests() {
        Activity home = AppHost.login("1001", "match-pass");
        home.findViewById(R.id.newlyAdded).performClick();
        Activity tabs = AppHost.follow(5000);
        // 1010 also meets her preferences, but she has viewed that profile already.
        assertEquals(Arrays.asList("Rahul Pawar (R1008)"), AppHost.rows(AppHost.page(tabs, R.id.main_tab_viewpager, 0, R.id.recycler_view_new_matches), R.id.list_fullname));
        // The rows helper reads fav_star_image2 as a TextView; it must show Favourite for 1008,
        // whom 1001 favours.
        assertEquals(Arrays.asList("Favourite"), AppHost.rows(AppHost.page(tabs, R.id.main_tab_viewpager, 0, R.id.recycler_view_new_matches), R.id.fav_star_image2));
        TabLayout tabLayout = tabs.findViewById(R.id.main_tab_tabs);
        // The second tab's title carries the interest count, which loads on its own, so it is
        // polled; 1008's interest gives (1).
        AppHost.waitFor(() -> tabLayout.getTabCount() == 2 && "New Interests (1)".equals(String.valueOf(tabLayout.getTabAt(1).getText())), 5000);
        assertEquals(Arrays.asList("Interest Received: Response Pending"),
                AppHost.rows(AppHost.page(tabs, R.id.main_tab_viewpager, 1, R.id.recycler_view_new_matches), R.id.IRNR));
    }

    @Test
    public void newInterestsCountArrivingDuringTheFirstFrameTitlesTheTab() {
        Activity home = AppHost.login("1001", "match-pass");
        home.findViewById(R.id.newlyAdded).performClick();
        // The count is held back until the Newly Added screen's first frame begins, and handled before its tabs are linked.
        RequestQueue queue = DorriNex.getInstance().getRequestQueue();
        // Stopping the queue keeps the interest-count request unsent until start() is called
        // inside the frame callback below.
        queue.stop();
        // The latch opens when the GET_INTEREST_COUNT request finishes its network dispatch, so
        // the callback can hold the frame until the answer is in.
        CountDownLatch answered = new CountDownLatch(1);
        queue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_NETWORK_DISPATCH_FINISHED && request.getUrl().equals(WebUrl.GET_INTEREST_COUNT)) {
                answered.countDown();
            }
        });
        // Only create() runs here, so the frame callback is posted before start and resume and
        // fires during the screen's first frame.
        ActivityController<MainNavigationActivity> screen = Robolectric.buildActivity(MainNavigationActivity.class, AppHost.nextStarted()).create();
        Choreographer.getInstance().postFrameCallback(frame -> {
            queue.start();
            try {
                // Waits at most 5 s; if the latch never opens, the frame goes on and the title
                // check below fails.
                answered.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        // The rest of the lifecycle runs after the callback is posted, so the first frame restarts
        // the queue.
        screen.start().postCreate(null).resume().visible();
        Activity tabs = screen.get();
        TabLayout tabLayout = tabs.findViewById(R.id.main_tab_tabs);
        AppHost.waitFor(() -> tabLayout.getTabCount() == 2, 5000);
        // The title must show the count even though the answer arrived while the first frame was
        // running.
        assertEquals("New Interests (1)", String.valueOf(tabLayout.getTabAt(1).getText()));
    }

    @Test
    public void newMembersListIsShownOnceAfterTheScreenIsRecreated() {
        Activity home = AppHost.login("1002", "new-pass");
        home.findViewById(R.id.newlyAdded).performClick();
        // Built with a controller rather than AppHost.start so the same screen can be recreated
        // below.
        ActivityController<MainNavigationActivity> screen = Robolectric.buildActivity(MainNavigationActivity.class, AppHost.nextStarted(5000)).setup();
        AppHost.idle(0);
        List<String> shown = AppHost.rows(screen.get().findViewById(R.id.recycler_view_new_matches), R.id.list_fullname);
        // A rotation recreates the screen: the list comes back from the saved state, once.
        screen.recreate();
        AppHost.idle(0);
        // A single child in mainTabframe shows that the restored list was not added beside a
        // second copy.
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.mainTabframe)).getChildCount());
        assertEquals(shown, AppHost.rows(screen.get().findViewById(R.id.recycler_view_new_matches), R.id.list_fullname));
    }

    @Test
    public void newlyAddedProfilesLoadTheirSecondPageOnScroll() throws Exception {
        // 505 more members who meet 1001's preferences: the first page holds 500 of the 506, the second the rest.
        ServerStandIn.use(DATA, data -> {
            JsonArray members = data.getAsJsonArray("members");
            JsonObject rahul = members.get(2).getAsJsonObject();
            for (int id = 2000; id < 2505; id++) {
                members.add(ServerStandIn.copy(rahul, id));
            }
        });

        Activity newMatches = AppHost.openFromDrawer(AppHost.login("1001", "match-pass"), R.id.menu_new_matchlist);
        RecyclerView list = newMatches.findViewById(R.id.recycler_view_new_matches);
        // Before any scroll, the list must stop at 500 rows.
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 500, 10000);
        // Scrolling to index 499, the last row of the first page, asks for the next page: 500 + 6
        // = 506 rows, with copy 2504 at index 505.
        list.scrollToPosition(499);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 506, 10000);
        assertEquals("Rahul Pawar (R2504)", AppHost.rows(list, R.id.list_fullname).get(505));
    }

    @Test
    public void matchTabListsTheComputedMatchesAndItsFilterNarrowsThem() {
        Activity home = AppHost.login("1001", "match-pass");
        home.findViewById(R.id.viewFilterMatchList).performClick();
        Activity tabs = AppHost.follow(5000);
        // Best: 1008 and she meet each other's preferences; 1010 wants a taller partner than 1001.
        assertEquals(Arrays.asList("Rahul Pawar (R1008)"), AppHost.rows(AppHost.page(tabs, R.id.match_list_viewpager, 0, R.id.recycler_view_filter_matches), R.id.list_fullname));
        ((TabLayout) tabs.findViewById(R.id.match_list_tabs)).getTabAt(1).select();
        // The perfect tab's list view is kept so that the filtered rows can be read from the same
        // view later.
        RecyclerView perfect = AppHost.page(tabs, R.id.match_list_viewpager, 1, R.id.recycler_view_filter_matches);
        assertEquals(Arrays.asList("Rahul Pawar (R1008)", "Sagar Shinde (R1010)"), AppHost.rows(perfect, R.id.list_fullname));

        Activity filter = filter(tabs);
        ((EditText) filter.findViewById(R.id.filterMatchKeywordSearch)).setText("Solapur");
        // OK must finish the filter form; its result code and intent are then passed to the tab
        // screen, which does not get them on its own.
        shadowOf(filter).clickMenuItem(R.id.user_profile_ok);
        assertTrue(filter.isFinishing());
        shadowOf(tabs).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Of the two perfect matches, the keyword leaves only 1010, so the count drops from 2 to
        // 1.
        AppHost.waitFor(() -> perfect.getAdapter().getItemCount() == 1, 5000);
        assertEquals(Arrays.asList("Sagar Shinde (R1010)"), AppHost.rows(perfect, R.id.list_fullname));

        // A filter that finds nothing shows the no-result image alone: a tap where the row was opens nothing.
        View row = perfect.getChildAt(0);
        // row was taken while 1010 was still listed; its bounds aim the tap below at the spot that
        // row filled.
        filter = filter(tabs);
        ((EditText) filter.findViewById(R.id.filterMatchKeywordSearch)).setText("Nagpur");
        applyFilter(tabs, filter);
        // The no-result image sits in the page that holds the list, so it is looked up from the
        // list's parent.
        View page = (View) perfect.getParent();
        AppHost.waitFor(() -> page.findViewById(R.id.imageView_network_error).getVisibility() == View.VISIBLE, 5000);
        // A down and an up at the old row's centre form one tap sent to the whole page; nothing
        // may be started after it.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            page.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0));
        }
        AppHost.idle(0);
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void everyMatchTabListsAgainAfterTheTabScreenIsRecreated() {
        Activity tabs = recreatedTabScreen();
        // Expected rows for tab positions 0 to 4 in order; the last tab lists five members with
        // 1012 first.
        List<List<String>> expected = Arrays.asList(Arrays.asList("Rahul Pawar (R1008)"),
                Arrays.asList("Rahul Pawar (R1008)", "Sagar Shinde (R1010)"), Arrays.asList("Rahul Pawar (R1008)"),
                Arrays.asList("Rahul Pawar (R1008)", "Amit Joshi (R1009)", "Sagar Shinde (R1010)"),
                Arrays.asList("Rohan Mehta (R1012)", "Rahul Pawar (R1008)", "Amit Joshi (R1009)", "Sagar Shinde (R1010)", "Nikhil Mali (R1011)"));
        for (int tab = 0; tab < 5; tab++) {
            ((TabLayout) tabs.findViewById(R.id.match_list_tabs)).getTabAt(tab).select();
            assertEquals(expected.get(tab), AppHost.rows(AppHost.page(tabs, R.id.match_list_viewpager, tab, R.id.recycler_view_filter_matches), R.id.list_fullname));
        }
    }

    @Test
    public void bestMatchFilterStillWorksAfterTheTabScreenIsRecreated() {
        Activity tabs = recreatedTabScreen();
        // The best tab's list is read after the recreate, so the rows come from the rebuilt page.
        RecyclerView best = AppHost.page(tabs, R.id.match_list_viewpager, 0, R.id.recycler_view_filter_matches);
        Activity filter = filter(tabs);
        // An empty filter form applied after the recreate must still leave the best tab with its
        // single match.
        applyFilter(tabs, filter);
        assertEquals(Arrays.asList("Rahul Pawar (R1008)"), AppHost.rows(best, R.id.list_fullname));
    }

    @Test
    public void filteredBestMatchesLoadTheirSecondPageWithTheFilter() throws Exception {
        // 505 more Rahuls and then 10 Vijays who match 1001 both ways: filtered by the first name, 506 rows, 500 on the first page.
        ServerStandIn.use(DATA, data -> {
            JsonArray members = data.getAsJsonArray("members");
            JsonObject rahul = members.get(2).getAsJsonObject();
            for (int id = 2000; id < 2515; id++) {
                JsonObject copy = ServerStandIn.copy(rahul, id);
                // id < 2505 decides the first name: copies 2000 to 2504 keep the template's, and
                // copies 2505 to 2514 get another.
                copy.addProperty("first_name", id < 2505 ? "Rahul" : "Vijay");
                members.add(copy);
            }
        });
        // Starts the tab screen straight from a saved session, skipping the login screen.
        Activity tabs = AppHost.start(new Intent(session("match-pass"), MatchListTabActivity.class));
        RecyclerView best = AppHost.page(tabs, R.id.match_list_viewpager, 0, R.id.recycler_view_filter_matches);
        // The unfiltered adapter is kept to tell when applying the filter has put a new one in its
        // place.
        RecyclerView.Adapter<?> unfiltered = best.getAdapter();
        Activity filter = filter(tabs);
        ((EditText) filter.findViewById(R.id.filterMatchFirstNameStartWith)).setText("Rahul");
        applyFilter(tabs, filter);
        // Both conditions are needed: unfiltered, 1008 and all 515 copies match, so the old
        // adapter also shows a first page of 500.
        AppHost.waitFor(() -> best.getAdapter() != unfiltered && best.getAdapter().getItemCount() == 500, 10000);
        best.scrollToPosition(499);
        // The second page must keep the filter: 506 rows in all, not the 516 the unfiltered list
        // would reach.
        AppHost.waitFor(() -> best.getAdapter().getItemCount() > 500, 10000);
        List<String> rows = AppHost.rows(best, R.id.list_fullname);
        assertEquals(506, rows.size());
        assertEquals("Rahul Pawar (R2504)", rows.get(505));
    }

    @Test
    public void cancelledFilterLeavesTheGeneralListAsItWas() {
        Activity tabs = AppHost.start(new Intent(session("match-pass"), MatchListTabActivity.class));
        ((TabLayout) tabs.findViewById(R.id.match_list_tabs)).getTabAt(3).select();
        // Tab 3 is the general list, which shows three members before any filter.
        RecyclerView general = AppHost.page(tabs, R.id.match_list_viewpager, 3, R.id.recycler_view_filter_matches);
        List<String> shown = AppHost.rows(general, R.id.list_fullname);
        assertEquals(Arrays.asList("Rahul Pawar (R1008)", "Amit Joshi (R1009)", "Sagar Shinde (R1010)"), shown);
        Activity filter = filter(tabs);
        filter.onBackPressed();
        // Backing out of the filter gives RESULT_CANCELED with no data, and the general list must
        // keep the same three rows.
        shadowOf(tabs).receiveResult(filter.getIntent(), Activity.RESULT_CANCELED, null);
        AppHost.idle(0);
        assertEquals(shown, AppHost.rows(general, R.id.list_fullname));
    }

    @Test
    public void staleSessionPasswordLogsOutFromTheMatchLists() {
        // A session saved with old-pass no longer matches 1001's password in the data, so the
        // screen's first request ends the session.
        Activity tabs = AppHost.start(new Intent(session("old-pass"), MatchListTabActivity.class));
        AppHost.waitFor(tabs::isFinishing, 5000);
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertFalse(new SessionSharedPreffrence(AppHost.app()).isLoggedIn());
    }

    @Test
    public void instantFilterListsTheMatchesAndAnEmptyResultShowsNoResult() {
        Activity home = AppHost.login("1001", "match-pass");
        SimpleDraweeView header = ((NavigationView) home.findViewById(R.id.navigation_view)).getHeaderView(0)
                .findViewById(R.id.profile_pic_header);
        // As in the first test, the home screen is loaded and the exit dialog cancelled before the
        // instant filter opens.
        AppHost.waitFor(() -> String.valueOf(header.getController()).contains("/images/members/1001.jpg"), 5000);
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.tvExitCancel).performClick();
        assertFalse(exit.isShowing() || home.isFinishing());
        home.findViewById(R.id.searchMainMenu).performClick();
        Activity filter = AppHost.follow(5000);
        // Her own criteria fill the form: 160-185 cm, born 1991-1996, Hindu, Maratha.
        AppHost.waitFor(() -> ((TextView) filter.findViewById(R.id.filterMatchCaste)).getText().length() > 0, 5000);
        // This field holds a birth year taken from 1001's own criteria.
        assertEquals("1991", ((TextView) filter.findViewById(R.id.filterMatchMinAgeDiff)).getText().toString());
        filter.findViewById(R.id.filterMatchReligion).performClick();
        // Opening the religion field fills the side drawer; typing Hin narrows the list before
        // Hindu is tapped.
        AppHost.pickSearched(filter, "Hin", "Hindu");
        shadowOf(filter).clickMenuItem(R.id.user_profile_ok);
        // OK here starts a result screen rather than returning a result, so follow picks it up.
        Activity result = AppHost.follow(5000);
        assertEquals(Arrays.asList("Rahul Pawar (R1008)", "Sagar Shinde (R1010)"), AppHost.rows(result.findViewById(R.id.recycler_view_new_matches), R.id.list_fullname));

        ((EditText) filter.findViewById(R.id.filterMatchKeyword)).setText("Nagpur");
        // The filter form stays under the first result, so it is edited and applied again, which
        // starts a second result screen.
        shadowOf(filter).clickMenuItem(R.id.user_profile_ok);
        Activity empty = AppHost.follow(5000);
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.recycler_view_new_matches)).getAdapter().getItemCount());
        ImageView noResult = empty.findViewById(R.id.imageView_network_error);
        assertEquals(View.VISIBLE, noResult.getVisibility());
        // getCreatedFromResId checks that the image was built from the no_result_found drawable.
        assertEquals(R.drawable.no_result_found, shadowOf(noResult.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void instantFilterDrawerSearchesTheFieldLastOpened() {
        Activity home = AppHost.login("1001", "match-pass");
        home.findViewById(R.id.searchMainMenu).performClick();
        Activity filter = AppHost.follow(5000);
        AppHost.waitFor(() -> ((TextView) filter.findViewById(R.id.filterMatchCaste)).getText().length() > 0, 5000);
        filter.findViewById(R.id.filterMatchReligion).performClick();
        AppHost.pickSearched(filter, "Hin", "Hindu");
        // Mother tongue was opened last, so typing Hin in the drawer must list Hindi alone, not
        // the religion picked earlier.
        filter.findViewById(R.id.filterMatchMotherTongue).performClick();
        ((EditText) filter.findViewById(R.id.drawer_editext)).setText("Hin");
        // Half a second of clock lets the drawer list redraw before its rows are bound.
        AppHost.idle(500);
        RecyclerView drawer = filter.findViewById(R.id.drawer_recyclerview);
        assertEquals(Arrays.asList("Hindi"), AppHost.rows(drawer, R.id.drawer_textview_step_three));
    }

    @Test
    public void instantFilterResultIsKeptWhenTheScreenIsRecreated() {
        Activity home = AppHost.login("1001", "match-pass");
        home.findViewById(R.id.searchMainMenu).performClick();
        Activity filter = AppHost.follow(5000);
        AppHost.waitFor(() -> ((TextView) filter.findViewById(R.id.filterMatchCaste)).getText().length() > 0, 5000);
        filter.findViewById(R.id.filterMatchReligion).performClick();
        AppHost.pickSearched(filter, "Hin", "Hindu");
        shadowOf(filter).clickMenuItem(R.id.user_profile_ok);
        // The intent is read rather than followed, so the result screen can be built with a
        // controller and recreated.
        Intent result = AppHost.nextStarted(5000);
        // As on a turn of the device: the screen and its list are made again from the saved state.
        ActivityController<FilterMatchListResultActivity> screen = Robolectric.buildActivity(FilterMatchListResultActivity.class, result).setup();
        AppHost.idle(0);
        // The recreated screen must rebuild its two rows from the saved state.
        screen.recreate();
        AppHost.idle(0);
        assertEquals(Arrays.asList("Rahul Pawar (R1008)", "Sagar Shinde (R1010)"), AppHost.rows(screen.get().findViewById(R.id.recycler_view_new_matches), R.id.list_fullname));
    }

    @Test
    public void perfectMatchFilterStillWorksAfterTheTabScreenIsRecreated() {
        Activity tabs = recreatedTabScreen();
        ((TabLayout) tabs.findViewById(R.id.match_list_tabs)).getTabAt(1).select();
        RecyclerView perfect = AppHost.page(tabs, R.id.match_list_viewpager, 1, R.id.recycler_view_filter_matches);
        // After the recreate, the perfect tab must again list both members before the filter is
        // applied.
        assertEquals(Arrays.asList("Rahul Pawar (R1008)", "Sagar Shinde (R1010)"), AppHost.rows(perfect, R.id.list_fullname));
        Activity filter = filter(tabs);
        ((EditText) filter.findViewById(R.id.filterMatchKeywordSearch)).setText("Solapur");
        applyFilter(tabs, filter);
        // The keyword must still narrow the rebuilt perfect tab from 2 rows to 1.
        AppHost.waitFor(() -> perfect.getAdapter().getItemCount() == 1, 5000);
        assertEquals(Arrays.asList("Sagar Shinde (R1010)"), AppHost.rows(perfect, R.id.list_fullname));
    }

    @Test
    public void filterWithAStaleSessionPasswordLogsOut() {
        Activity tabs = AppHost.start(new Intent(session("match-pass"), MatchListTabActivity.class));
        ((TabLayout) tabs.findViewById(R.id.match_list_tabs)).getTabAt(1).select();
        // Loads the first three tab pages while the session is still good, so a later logout can
        // come only from the filter's request.
        for (int tab = 0; tab < 3; tab++) {
            AppHost.rows(AppHost.page(tabs, R.id.match_list_viewpager, tab, R.id.recycler_view_filter_matches), R.id.list_fullname);
        }
        // The password was changed elsewhere after the lists loaded.
        session("old-pass");
        // The session now holds old-pass, so the request that applying the filter makes is refused
        // and the tab screen must finish.
        Activity filter = filter(tabs);
        applyFilter(tabs, filter);
        AppHost.waitFor(tabs::isFinishing, 5000);
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertFalse(new SessionSharedPreffrence(AppHost.app()).isLoggedIn());
    }

    /** A saved session of member 1001 with the given password, as the login screen leaves it. */
    private static android.app.Application session(String password) {
        // Saves the fields the login screen would leave for 1001, password included, then returns
        // the application so the call can serve as an Intent's Context.
        new SessionSharedPreffrence(AppHost.app()).createLoginSession("Priya Patil", "29", "Pune", "1001", "R1001",
                "priya.patil@mail.example", "ACTIVE", password, "A");
        return AppHost.app();
    }

    /** Taps the tab screen's Filter item and starts the filter form it asks for. */
    private static Activity filter(Activity tabs) {
        // The shadow runs the options-menu handler for the Filter item; AppHost.start then builds
        // the filter form from the queued intent.
        shadowOf(tabs).clickMenuItem(R.id.filter_match_list);
        return AppHost.start(AppHost.nextStarted());
    }

    /** Applies the filter screen's choice and hands its result back to the tab screen. */
    private static void applyFilter(Activity tabs, Activity filter) {
        shadowOf(filter).clickMenuItem(R.id.user_profile_ok);
        // Passes the filter's own intent, result code and data to the tab screen, as its
        // onActivityResult would get them.
        shadowOf(tabs).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    /** The match-list tab screen, started and then recreated as a rotation does, with its tab pages. */
    private static Activity recreatedTabScreen() {
        // setup() and then one recreate, so callers get the activity instance made after the
        // rotation, with its rebuilt tab pages.
        ActivityController<MatchListTabActivity> screen = Robolectric.buildActivity(MatchListTabActivity.class,
                new Intent(session("match-pass"), MatchListTabActivity.class)).setup();
        AppHost.idle(0);
        // A rotation recreates the screen, and its tab pages with it.
        screen.recreate();
        return screen.get();
    }
}
