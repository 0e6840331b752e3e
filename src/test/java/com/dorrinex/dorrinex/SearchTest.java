/*
 * Tests the search screen with member 1008 logged in against the profile data. A name search
 * refuses an empty field and then finds a single member, and a reference-number search opens a
 * known profile and an unknown one. The @Before method reloads the data, writes the session and
 * starts SearchTabActivity for each test. opensProfileOf checks that a result's intent targets the
 * full-profile screen, starts it and waits for the member's name.
 */
package com.dorrinex.dorrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrinex.dorrinex.activity.SearchTabActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search by name (empty search refused), and by reference number; a result opens the full profile. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Started fresh in openSearch before each test.
     */
    private Activity search;

    @Before
    public void openSearch() {
        ServerStandIn.use("data/profile-members.json");
        new SessionSharedPreffrence(AppHost.app()).createLoginSession("Rahul Pawar", "31", "0001000120050007", "1008",
                "R1008", "rahul.pawar@mail.example", "ACTIVE", "rahul123", "A");
        search = AppHost.start(new Intent(AppHost.app(), SearchTabActivity.class));
    }

    private static void opensProfileOf(Intent intent, String name) {
        assertEquals(ViewFullProfileActivity.class.getName(), intent.getComponent().getClassName());
        Activity profile = AppHost.start(intent);
        AppHost.waitForText(profile, R.id.userNameInFullProfile, name);
    }

    @Test
    public void nameSearchFindsMemberAndOpensProfile() {
        search.findViewById(R.id.name_search_button).performClick();
        // An empty name field gives this toast and leaves the result list hidden.
        assertEquals("Fields can't be empty..", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.list_search_by_name_reletive_layout).getVisibility());

        ((EditText) search.findViewById(R.id.first_name_start_with)).setText("sne");
        search.findViewById(R.id.name_search_button).performClick();
        RecyclerView list = search.findViewById(R.id.recycler_view_new_matches);
        // Rows appear only once the search answer arrives; after that the adapter count can be
        // checked.
        AppHost.waitFor(() -> list.getChildCount() > 0, 5000);
        // The prefix "sne" matches exactly one member in the data.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Sneha Kulkarni (R1002)", ((TextView) list.getChildAt(0).findViewById(R.id.list_fullname)).getText().toString());
        // She is no favourite of his and no interest goes either way: the row shows no status badge.
        for (int badge : new int[] {R.id.fav_star_image2, R.id.IRNR, R.id.ISNR}) {
            assertEquals(View.GONE, list.getChildAt(0).findViewById(badge).getVisibility());
        }
        list.getChildAt(0).findViewById(R.id.itemLayout).performClick();
        opensProfileOf(AppHost.nextStarted(), "Sneha Kulkarni ");
    }

    @Test
    public void referenceNumberOpensProfile() {
        ((ViewPager) search.findViewById(R.id.search_tab_viewpager)).setCurrentItem(1);
        // Gives the second tab's page 500 ms to be created before its views are looked up.
        AppHost.idle(500);
        ((Spinner) search.findViewById(R.id.ref_or_user_id)).setSelection(0);
        // With the first spinner entry chosen and nothing typed, the button must start no
        // activity.
        search.findViewById(R.id.show_button_ref).performClick();
        assertNull(AppHost.nextStarted());

        ((Spinner) search.findViewById(R.id.ref_or_user_id)).setSelection(1);
        ((EditText) search.findViewById(R.id.ref_or_user_id_edit_text)).setText("R1002");
        search.findViewById(R.id.show_button_ref).performClick();
        opensProfileOf(AppHost.nextStarted(), "Sneha Kulkarni ");

        ((EditText) search.findViewById(R.id.ref_or_user_id_edit_text)).setText("R1009");
        search.findViewById(R.id.show_button_ref).performClick();
        // An unknown reference still opens the profile screen, which then shows the no-profile
        // hint and disables the favourite button.
        Activity notFound = AppHost.start(AppHost.nextStarted());
        AppHost.waitFor(() -> notFound.findViewById(R.id.noProfileHint).getVisibility() == View.VISIBLE, 5000);
        assertEquals(false, notFound.findViewById(R.id.add_favourite_switch_activity).isEnabled());
    }
}
