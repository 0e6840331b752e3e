/*
 * Opens the forgot-password screen from the login fragment's link after a first start, against
 * data/accounts-member.json, and sends the form twice. An email with no @ must set an error on the
 * field, show the details toast and leave the screen open. A well-formed email must end with the
 * sent toast and the screen finishing.
 */
package com.dorrinex.dorrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrinex.dorrinex.activity.ForgetPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The forgot-password request from the login screen's link. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Before
    public void server() {
        ServerStandIn.use("data/accounts-member.json");
    }

    @Test
    public void invalidEmailIsRefusedThenGoodRequestIsAcknowledged() {
        AppCompatActivity login = (AppCompatActivity) AppHost.firstStart();
        // The link inside the login fragment (its container has the same id).
        login.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.user_login_forgot).performClick();
        // follow starts whatever activity the link asked for; the next line pins it to
        // ForgetPasswordActivity.
        Activity forgot = AppHost.follow(5000);
        assertEquals(ForgetPasswordActivity.class, forgot.getClass());
        EditText email = forgot.findViewById(R.id.forgetpass_email);
        ((EditText) forgot.findViewById(R.id.forgetpass_firstname)).setText("Priya");
        ((EditText) forgot.findViewById(R.id.forgetpass_lastname)).setText("Patil");
        ((EditText) forgot.findViewById(R.id.forgetpass_contact_no)).setText("9810011001");
        email.setText("priya.patil.mail.example");
        forgot.findViewById(R.id.forget_pass_send).performClick();
        assertNotNull(email.getError());
        assertEquals("Please Enter your Details Properly", ShadowToast.getTextOfLatestToast());
        // A second of clock gives any pending work time to finish the screen, so isFinishing
        // staying false shows that the bad address did not close it.
        AppHost.idle(1000);
        assertFalse(forgot.isFinishing());

        email.setText("priya.patil@example.com");
        forgot.findViewById(R.id.forget_pass_send).performClick();
        // The answer arrives only while the looper runs, so this polls for up to 10 s with the
        // clock moving 100 ms per step.
        AppHost.waitFor(forgot::isFinishing, 10000);
        assertEquals("Message has been send Successfully..", ShadowToast.getTextOfLatestToast());
        assertTrue(forgot.isFinishing());
    }
}
