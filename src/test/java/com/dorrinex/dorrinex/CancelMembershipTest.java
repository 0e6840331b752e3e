/*
 * Opens the cancel-membership screen for member 1001 from the home drawer against
 * data/payment-members.json. One test picks a reason and expects the screen to finish with an
 * acknowledging toast. The other changes the saved session first and expects a logout with
 * LoginActivity asked for. Both wait for the reason spinner to hold its three entries before
 * tapping cancel, since the entries arrive through the looper after the screen starts.
 */
package com.dorrinex.dorrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.Spinner;

import com.dorrinex.dorrinex.activity.CancelMembershipActivity;
import com.dorrinex.dorrinex.activity.LoginActivity;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Cancel the membership with a reason. */
@RunWith(RobolectricTestRunner.class)
public class CancelMembershipTest {

    @Before
    public void server() {
        ServerStandIn.use("data/payment-members.json");
    }

    @Test
    public void chosenReasonCancelsAndIsAcknowledged() {
        Activity cancel = AppHost.openFromDrawer(AppHost.login("1001", "pay-1001"), R.id.menu_cancel_membership);
        assertEquals(CancelMembershipActivity.class, cancel.getClass());
        Spinner reason = cancel.findViewById(R.id.cancelReasonSpinner);
        // Polls in 100 ms clock steps for up to 5 s; selecting index 1 before the three entries
        // exist would have nothing to select.
        AppHost.waitFor(() -> reason.getAdapter() != null && reason.getAdapter().getCount() == 3, 5000);
        reason.setSelection(1);
        assertEquals("Not satisfied with matches", reason.getSelectedItem());
        cancel.findViewById(R.id.cancelMembershipButton).performClick();
        AppHost.waitFor(cancel::isFinishing, 5000);
        assertEquals("Your request to cancel the membership is recorded.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectedSessionLogsOut() {
        Activity home = AppHost.login("1001", "pay-1001");
        // Stores a different password in the session after login, so the cancel request runs under
        // a session that no longer matches the one the login created.
        new SessionSharedPreffrence(home).saveChangePasswordSession("changed-elsewhere");
        Activity cancel = AppHost.openFromDrawer(home, R.id.menu_cancel_membership);
        Spinner reason = cancel.findViewById(R.id.cancelReasonSpinner);
        AppHost.waitFor(() -> reason.getAdapter() != null && reason.getAdapter().getCount() == 3, 5000);
        cancel.findViewById(R.id.cancelMembershipButton).performClick();
        AppHost.waitFor(cancel::isFinishing, 5000);
        assertFalse(new SessionSharedPreffrence(cancel).isLoggedIn());
        // nextStarted() without a timeout only reads the start request already queued by the
        // finishing screen; it does not run the looper.
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }
}
