/*
 * Drives the login form against data/accounts-member.json through AppHost. A right password for
 * 1001 must reach MainOptionsActivity with the session's user fields filled. Empty fields and a
 * wrong password must be refused by toast, with no new screen and no session. An answer that
 * arrives after the form is recreated must not move the new form on. The last test uses
 * AppHost.leaveBeforeTheAnswer to hold Volley's queue, so the recreate falls between the request
 * and its answer.
 */
package com.dorrinex.dorrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.dorrinex.dorrinex.activity.LoginActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Logging in from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void server() {
        ServerStandIn.use("data/accounts-member.json");
    }

    @Test
    public void goodPasswordReachesHomeWithSession() {
        Activity home = AppHost.login("1001", "t3st-pass");
        assertEquals(MainOptionsActivity.class, home.getClass());
        // Each value must come from what the form sent or from member 1001's record in the data.
        Map<String, String> user = new SessionSharedPreffrence(home).getUserDetails();
        assertEquals("1001", user.get("user_id"));
        assertEquals("R1001", user.get("reference_no"));
        assertEquals("ACTIVE", user.get("login_status"));
        assertEquals("t3st-pass", user.get("password"));
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        Activity login = AppHost.firstStart();
        EditText user = login.findViewById(R.id.user_login_username);
        EditText password = login.findViewById(R.id.user_login_password);
        // The first tap has both fields empty, so the username check must fire first; each later
        // tap fills one more field to reach the next check.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Username required", ShadowToast.getTextOfLatestToast());
        user.setText("1001");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Password required", ShadowToast.getTextOfLatestToast());
        password.setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // This toast comes only after the server answers, so it is polled for up to 10 s rather
        // than asserted at once.
        AppHost.waitFor(() -> "Incorrect User No or Password".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertNull(AppHost.nextStarted());
        assertFalse(new SessionSharedPreffrence(login).isLoggedIn());
    }

    @Test
    public void answerAfterTheScreenIsRecreatedLeavesTheNewScreenAtLogin() {
        Activity first = AppHost.firstStart();
        // A second LoginActivity is built from the first screen's intent, and only this one is
        // filled and recreated.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, first.getIntent()).setup();
        ((EditText) screen.get().findViewById(R.id.user_login_username)).setText("1001");
        ((EditText) screen.get().findViewById(R.id.user_login_password)).setText("t3st-pass");
        // A rotation while the request runs: the answer reaches the login form that has left.
        AppHost.leaveBeforeTheAnswer(() -> screen.get().findViewById(R.id.btn_login).performClick(), screen::recreate);
        // leaveBeforeTheAnswer returns only after every queued request has finished, so these
        // checks see the state after the answer was handled.
        assertNull(AppHost.nextStarted());
        assertFalse(screen.get().isFinishing());
    }
}
