/*
 * Drives member 1001's list screens under Robolectric and checks that favourites, viewed profiles,
 * addresses taken, interest tabs, messages and statistics show exactly the rows and values
 * expected from the data file passed to ServerStandIn.use. Each test logs in through AppHost,
 * clicks a home-screen view or a drawer item, and reads row texts with AppHost.rows. Expected rows
 * are ordered lists, so a change in sort order fails a test as surely as a missing row. Two tests
 * add 505 extra members before login to check paging at 500 rows. Two others rebuild a screen with
 * recreate to check that its lists come back.
 */
package com.dorrinex.dorrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.activity.InterestReceiveTabActivity;
import com.dorrinex.dorrinex.activity.LoginActivity;
import com.dorrinex.dorrinex.activity.ProfileViewedActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My lists, interests by response, messages and statistics of an active member (data/lists-member.json). */
@RunWith(RobolectricTestRunner.class)
public class MemberListsTest {

    /**
     * Runs before each test, so each starts from data/lists-member.json; tests that need more
     * records call use again with an editor that adds them.
     */
    @Before
    public void server() {
        ServerStandIn.use("data/lists-member.json");
    }

    /**
     * Compares ordered lists, so both the members shown and their order must match: two
     * favourites, three viewed profiles, and one address taken.
     */
    @Test
    public void myListsShowWhatTheServerHolds() {
        Activity home = AppHost.login("1001", "lists-pass");
        home.findViewById(R.id.myFavouriteList).performClick();
        assertEquals(Arrays.asList("Sagar Shinde (R1010)", "Rahul Pawar (R1008)"),
                AppHost.rows(AppHost.follow(5000).findViewById(R.id.recycler_view_short_list), R.id.list_fullname));
        home.findViewById(R.id.profileViewed).performClick();
        // 1012 is no longer active, so the list leaves that view out.
        assertEquals(Arrays.asList("Nikhil Mali (R1011)", "Amit Joshi (R1009)", "Rahul Pawar (R1008)"),
                AppHost.rows(AppHost.follow(5000).findViewById(R.id.recycler_view_profile_viewed_by_me), R.id.list_fullname));
        // The addresses-taken screen uses the same RecyclerView id as the viewed-profiles screen;
        // the second assertion reads the status text of its single row.
        Activity addresses = AppHost.openFromDrawer(home, R.id.menu_address_taken_by_me);
        assertEquals(Arrays.asList("Amit Joshi (R1009)"), AppHost.rows(addresses.findViewById(R.id.recycler_view_profile_viewed_by_me), R.id.list_fullname));
        assertEquals(Arrays.asList("Interest Sent: Response Pending"),
                AppHost.rows(addresses.findViewById(R.id.recycler_view_profile_viewed_by_me), R.id.ISNR));
    }

    /**
     * Checks paging at 500 rows: 508 entries need two loads, and the second load is expected only
     * after scrolling to the end of the first.
     */
    @Test
    public void viewedProfilesLoadTheirSecondPageOnScroll() throws Exception {
        // 505 more members whom 1001 viewed, newest first: the first page holds 500 of the 508, the second the rest.
        ServerStandIn.use("data/lists-member.json", data -> {
            // Members index 2 serves as the template for every copy; each copy differs only in the
            // id from the loop, and ids 2000 to 2504 give 505 records.
            JsonObject rahul = data.getAsJsonArray("members").get(2).getAsJsonObject();
            for (int id = 2000; id < 2505; id++) {
                data.getAsJsonArray("members").add(ServerStandIn.copy(rahul, id));
                JsonObject viewed = new JsonObject();
                viewed.addProperty("user_id", "1001");
                viewed.addProperty("other_id", String.valueOf(id));
                data.getAsJsonArray("viewed").add(viewed);
            }
        });
        AppHost.login("1001", "lists-pass").findViewById(R.id.profileViewed).performClick();
        RecyclerView list = AppHost.follow(5000).findViewById(R.id.recycler_view_profile_viewed_by_me);
        // Checking the adapter for null first avoids a NullPointerException while the list has not
        // yet been given an adapter; the count must equal exactly one page.
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 500, 10000);
        // Position 499 is the last row of the first page; the next wait expects the count to grow
        // from 500 to 508 after this scroll.
        list.scrollToPosition(499);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 508, 10000);
        // Index 507 is the last of 508 rows, so newest-first order must leave the oldest of the
        // original views at the end.
        assertEquals("Rahul Pawar (R1008)", AppHost.rows(list, R.id.list_fullname).get(507));
    }

    /**
     * Checks that the All tab still loads its second page while the Liked tab holds a single row
     * and so has no further page.
     */
    @Test
    public void allInterestsPageOnWhileTheLikedTabHasReachedItsEnd() throws Exception {
        // 505 more members showed 1001 an interest without an answer: "All" holds 508, "Liked" only 1011.
        ServerStandIn.use("data/lists-member.json", data -> {
            JsonObject rahul = data.getAsJsonArray("members").get(2).getAsJsonObject();
            for (int id = 2000; id < 2505; id++) {
                data.getAsJsonArray("members").add(ServerStandIn.copy(rahul, id));
                JsonObject interest = new JsonObject();
                interest.addProperty("from_id", String.valueOf(id));
                interest.addProperty("to_id", "1001");
                // Each copy sends 1001 an interest with an empty response; the assertions expect
                // the copies in tab 0 only, with tab 1 still showing one row.
                interest.addProperty("response", "");
                data.getAsJsonArray("interests").add(interest);
            }
        });
        AppHost.login("1001", "lists-pass").findViewById(R.id.interestReceived).performClick();
        Activity received = AppHost.follow(5000);
        // Reading tab 1 through tab() also selects it, which is why tab 0 has to be selected again
        // below.
        assertEquals(Arrays.asList("Nikhil Mali (R1011)"), tab(received, 1, R.id.list_fullname));
        ((TabLayout) received.findViewById(R.id.interest_tabs)).getTabAt(0).select();
        // The page index 0 matches the tab position just selected; the list on each interest page
        // has the id recycler_view_new_matches.
        RecyclerView all = AppHost.page(received, R.id.interest_viewpager, 0, R.id.recycler_view_new_matches);
        AppHost.waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 500, 10000);
        all.scrollToPosition(499);
        AppHost.waitFor(() -> all.getAdapter().getItemCount() == 508, 10000);
    }

    /**
     * Tab positions carry different statuses on the two screens: tab 2 of received and tabs 2 and
     * 3 of sent each hold one row, and IRNR and ISNR are the status text ids for received and sent
     * rows.
     */
    @Test
    public void interestsAreListedByResponse() {
        Activity home = AppHost.login("1001", "lists-pass");
        home.findViewById(R.id.interestReceived).performClick();
        Activity received = AppHost.follow(5000);
        assertEquals(Arrays.asList("Sagar Shinde (R1010)", "Nikhil Mali (R1011)", "Rahul Pawar (R1008)"), tab(received, 0, R.id.list_fullname));
        assertEquals(Arrays.asList("Interest Received: Accepted"), tab(received, 1, R.id.IRNR));
        assertEquals(Arrays.asList("Rahul Pawar (R1008)"), tab(received, 2, R.id.list_fullname));
        // The sent screen opens from the drawer of the first login screen, which the test keeps as
        // home throughout.
        Activity sent = AppHost.openFromDrawer(home, R.id.menu_interest_sent);
        assertEquals(Arrays.asList("Amit Joshi (R1009)"), tab(sent, 2, R.id.list_fullname));
        assertEquals(Arrays.asList("Interest Sent: Rejected"), tab(sent, 3, R.id.ISNR));
    }

    /**
     * Favourites and viewed profiles both open ProfileViewedActivity; each is rebuilt from the
     * intent its click started, recreated, and must show the same rows as in the first test.
     */
    @Test
    public void myListsShownAgainWhenTheScreenIsRecreated() {
        Activity home = AppHost.login("1001", "lists-pass");
        home.findViewById(R.id.myFavouriteList).performClick();
        // The started intent is rebuilt into an ActivityController because recreate is available
        // only through the controller, not through a plain Activity.
        ActivityController<ProfileViewedActivity> favourites = Robolectric.buildActivity(ProfileViewedActivity.class, AppHost.nextStarted(5000)).setup();
        // A rotation recreates the screen, and its list with it.
        favourites.recreate();
        assertEquals(Arrays.asList("Sagar Shinde (R1010)", "Rahul Pawar (R1008)"),
                AppHost.rows(favourites.get().findViewById(R.id.recycler_view_short_list), R.id.list_fullname));
        home.findViewById(R.id.profileViewed).performClick();
        ActivityController<ProfileViewedActivity> viewed = Robolectric.buildActivity(ProfileViewedActivity.class, AppHost.nextStarted(5000)).setup();
        viewed.recreate();
        assertEquals(Arrays.asList("Nikhil Mali (R1011)", "Amit Joshi (R1009)", "Rahul Pawar (R1008)"),
                AppHost.rows(viewed.get().findViewById(R.id.recycler_view_profile_viewed_by_me), R.id.list_fullname));
    }

    /**
     * Rebuilds the interest screen from its started intent and recreates it; tabs 0 and 2 must
     * show the same rows as without recreation.
     */
    @Test
    public void interestTabsShownAgainWhenTheScreenIsRecreated() {
        Activity home = AppHost.login("1001", "lists-pass");
        home.findViewById(R.id.interestReceived).performClick();
        ActivityController<InterestReceiveTabActivity> received = Robolectric.buildActivity(InterestReceiveTabActivity.class, AppHost.nextStarted(5000)).setup();
        // A rotation recreates the screen, and its tab pages with it.
        received.recreate();
        assertEquals(Arrays.asList("Sagar Shinde (R1010)", "Nikhil Mali (R1011)", "Rahul Pawar (R1008)"), tab(received.get(), 0, R.id.list_fullname));
        assertEquals(Arrays.asList("Rahul Pawar (R1008)"), tab(received.get(), 2, R.id.list_fullname));
    }

    /**
     * Member 1001 deletes a message and sends one, then the test logs in as user 0, whose inbox
     * must hold the sent message.
     */
    @Test
    public void messageToTheOfficeArrivesAndDeletedMessageIsGone() {
        Activity home = AppHost.login("1001", "lists-pass");
        home.findViewById(R.id.sendMessage).performClick();
        Activity inbox = AppHost.follow(5000);
        RecyclerView list = inbox.findViewById(R.id.message_recycler_view);
        assertEquals(Arrays.asList("DorriNex", "Rahul Pawar"), AppHost.rows(list, R.id.message_list_title));
        // Clicking row 1, Rahul Pawar, selects it for the delete button; the wait then expects one
        // row left.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        inbox.findViewById(R.id.delete_message_button).performClick();
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000);
        assertEquals(Arrays.asList("DorriNex"), AppHost.rows(list, R.id.message_list_title));

        inbox.findViewById(R.id.new_message_button).performClick();
        Activity write = AppHost.follow(5000);
        ((EditText) write.findViewById(R.id.message_subject_editText)).setText("Photo");
        ((EditText) write.findViewById(R.id.detail_message_editText)).setText("Please check my new photo");
        write.findViewById(R.id.message_detail_send_button).performClick();
        // Waits for the compose screen to finish before reading the latest toast, so the toast
        // checked is the one from sending.
        AppHost.waitFor(write::isFinishing, 5000);
        assertEquals("Message Sent Successfully", ShadowToast.getTextOfLatestToast());

        // Logging out from the drawer gives the login screen; its fields are filled for user 0,
        // whose send-message view then opens that user's inbox.
        Activity login = AppHost.openFromDrawer(home, R.id.menu_logout);
        ((EditText) login.findViewById(R.id.user_login_username)).setText("0");
        ((EditText) login.findViewById(R.id.user_login_password)).setText("office-pass");
        login.findViewById(R.id.btn_login).performClick();
        AppHost.follow(10000).findViewById(R.id.sendMessage).performClick();
        RecyclerView office = AppHost.follow(5000).findViewById(R.id.message_recycler_view);
        // The small description joins subject and body with a colon and a space, as the expected
        // Photo: Please check my new photo shows.
        assertEquals(Arrays.asList("Photo: Please check my new photo"), AppHost.rows(office, R.id.message_list_small_description));
    }

    /**
     * Reads eighteen statistics fields in a fixed order and compares them as one list, so a
     * mismatch shows every value at once.
     */
    @Test
    public void statisticsMatchTheStoredActivity() {
        Activity statistics = AppHost.openFromDrawer(AppHost.login("1001", "lists-pass"), R.id.matchList_tatistics);
        // interest_received is empty until the values are filled in, so a non-empty text is the
        // sign that the screen can be read.
        AppHost.waitFor(() -> ((TextView) statistics.findViewById(R.id.interest_received)).getText().length() > 0, 5000);
        int[] fields = {R.id.refference_no, R.id.ref_date, R.id.interest_received, R.id.interest_notresponded,
                R.id.interest_notshown, R.id.liked_byOtheres, R.id.calender, R.id.total_profiles, R.id.total_profileview,
                R.id.prfile_view_notAvailable, R.id.address_token, R.id.remaining_add_count, R.id.matchCountGeneralInfo,
                R.id.untouchGeneralInfo, R.id.infoTakenGenerallist, R.id.matchCountOnesideInfo, R.id.untouchOnesideInfo,
                R.id.infoTakenOnesideInfo};
        List<String> shown = new ArrayList<>();
        for (int field : fields) {
            shown.add(((TextView) statistics.findViewById(field)).getText().toString());
        }
        // Each expected value lines up with the field at the same index in fields, so the two
        // lists must keep the same length and order.
        assertEquals(Arrays.asList("R1001", "2025-01-10", "3", "1", "3", "1", "4", "2", "4", "1", "1", "4", "3", "1", "2", "1", "0", "1"), shown);
    }

    /**
     * Stores the session directly instead of logging in: first for 1008 with lists-pass, then with
     * old-pass as the stale password.
     */
    @Test
    public void emptyListShowsNoResultAndStalePasswordLogsOut() {
        new com.dorrinex.dorrinex.others.SessionSharedPreffrence(AppHost.app()).createLoginSession("Rahul Pawar", "31",
                "0001000120050007", "1008", "R1008", "r@p.example", "ACTIVE", "lists-pass", "A");
        // The favList extra opens the favourites variant; 1008 has no favourites in this data, so
        // the no-result image must appear.
        Activity favourites = AppHost.start(new Intent(AppHost.app(), ProfileViewedActivity.class).putExtra("favList", "favList"));
        ImageView noResult = favourites.findViewById(R.id.imageView_network_error);
        AppHost.waitFor(() -> noResult.getVisibility() == View.VISIBLE, 5000);
        // getCreatedFromResId checks that the image is specifically no_result_found, not just any
        // image in the error view.
        assertEquals(R.drawable.no_result_found, org.robolectric.Shadows.shadowOf(noResult.getDrawable()).getCreatedFromResId());

        new com.dorrinex.dorrinex.others.SessionSharedPreffrence(AppHost.app()).createLoginSession("Rahul Pawar", "31",
                "0001000120050007", "1008", "R1008", "r@p.example", "ACTIVE", "old-pass", "A");
        // With old-pass in the session, the infotakenByMe screen must finish, start LoginActivity
        // and leave the session logged out.
        Activity viewed = AppHost.start(new Intent(AppHost.app(), ProfileViewedActivity.class).putExtra("infotakenByMe", "infotakenByMe"));
        AppHost.waitFor(viewed::isFinishing, 5000);
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(!new com.dorrinex.dorrinex.others.SessionSharedPreffrence(AppHost.app()).isLoggedIn());
    }

    /** Selects a tab of an interest screen and returns the given text of each row of its list. */
    private static List<String> tab(Activity screen, int position, int textId) {
        ((TabLayout) screen.findViewById(R.id.interest_tabs)).getTabAt(position).select();
        // The page index equals the tab position, and each interest page holds its list under
        // recycler_view_new_matches.
        return AppHost.rows(AppHost.page(screen, R.id.interest_viewpager, position, R.id.recycler_view_new_matches), textId);
    }
}
