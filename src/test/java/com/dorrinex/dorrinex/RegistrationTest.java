package com.dorrinex.dorrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.dorrinex.dorrinex.activity.LoginActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.activity.NewCredentialsActivity;
import com.dorrinex.dorrinex.activity.RegisterActivity;
import com.dorrinex.dorrinex.fragments.StepThreeRegFragment;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Registering in three steps from the login screen's sign-up link, then logging in as the new member. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Reloads the seed data before each test, so a member registered by one test is gone in the
     * next.
     */
    @Before
    public void server() {
        ServerStandIn.use("stubs/server/data/seed.json");
    }

    @Test
    public void threeStepsGiveCredentialsThatLogIn() {
        // The first start is expected to reach the login activity, whose first fragment holds the
        // sign-up link.
        AppCompatActivity login = (AppCompatActivity) AppHost.firstStart();
        login.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.user_login_signup).performClick();
        // Accepting the terms in the dialog is what leads on to the register screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.termAccept).performClick();
        AppCompatActivity register = (AppCompatActivity) AppHost.follow(5000);
        assertEquals(RegisterActivity.class, register.getClass());

        View three = toStepThree(register);
        // The default maximum height is the registrant's own height from step one, because he is a
        // man.
        assertEquals("5ft 9in - 175cm", ((TextView) three.findViewById(R.id.maximumHeightEdittextStepthree)).getText().toString());
        pick(three, R.id.marital_status_step_three, "Unmarried");
        // Register sends step three; the server's answer leads to the credentials screen.
        three.findViewById(R.id.btn_register).performClick();

        Activity credentials = AppHost.follow(10000);
        assertEquals(NewCredentialsActivity.class, credentials.getClass());
        // The fee text is waited for first, as the sign that the credentials screen has its data.
        AppHost.waitFor(() -> AppHost.text(credentials, R.id.credentialRateDianamic).startsWith("Registration Fee : Rs. 1500/-"), 10000);
        // matches() needs the whole label to fit the pattern, so the patterns must copy the labels
        // exactly, including the two spaces after "User Number :"; group(1) then gives the login
        // values.
        Matcher user = Pattern.compile("User Number :  (\\d+)").matcher(AppHost.text(credentials, R.id.usernumber));
        Matcher password = Pattern.compile("Password : (\\S+)").matcher(AppHost.text(credentials, R.id.password_credential));
        assertTrue(user.matches() && password.matches());
        // Requires at least one matched profile, written as a number with no leading zero.
        assertTrue(AppHost.text(credentials, R.id.matchedProfiles).matches("Matched Profiles : [1-9]\\d*"));

        Activity again = AppHost.start(new Intent(AppHost.app(), LoginActivity.class));
        type(again.getWindow().getDecorView(), R.id.user_login_username, user.group(1));
        type(again.getWindow().getDecorView(), R.id.user_login_password, password.group(1));
        again.findViewById(R.id.btn_login).performClick();
        assertEquals(MainOptionsActivity.class.getName(), AppHost.nextStarted(10000).getComponent().getClassName());
    }

    /**
     * Recreates the register activity after step one and again after step two, checking that the
     * current step and the data from earlier steps come back.
     */
    @Test
    public void stepsSurviveTheScreenBeingRecreated() {
        AppHost.firstStart();
        // Robolectric.buildActivity returns a controller, so the test can call recreate on this
        // same screen.
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(AppHost.app(), RegisterActivity.class)).setup();
        fillStepOne(step(screen.get(), null));
        // Here step only waits for step two to appear; its view is looked up again after
        // recreation, since the old view is discarded.
        step(screen.get(), "stepTwo");
        // A rotation recreates the screen, and the step fragment with it, alone.
        screen.recreate();
        // idle(0) lets queued main-looper work run so the recreated fragment is attached before it
        // is looked up.
        AppHost.idle(0);
        fillStepTwo(step(screen.get(), "stepTwo"));
        step(screen.get(), "stepThree");
        screen.recreate();
        AppHost.idle(0);
        View three = step(screen.get(), "stepThree");
        // The fragment in the steps container must be step three itself, not a fresh step one.
        assertTrue(screen.get().getSupportFragmentManager().findFragmentById(R.id.steps) instanceof StepThreeRegFragment);
        // Step three still knows he is a man: his own height is the default maximum.
        assertEquals("5ft 9in - 175cm", ((TextView) three.findViewById(R.id.maximumHeightEdittextStepthree)).getText().toString());
        pick(three, R.id.marital_status_step_three, "Unmarried");
        three.findViewById(R.id.btn_register).performClick();
        assertEquals(NewCredentialsActivity.class, AppHost.follow(10000).getClass());
    }

    /**
     * Checks that when the server refuses step three, its dialog is closed and a try-again toast
     * is shown.
     */
    @Test
    public void stepThreeRefusedClosesItsDialogAndSaysSo() {
        AppHost.firstStart();
        View three = toStepThree((AppCompatActivity) AppHost.start(new Intent(AppHost.app(), RegisterActivity.class)));
        pick(three, R.id.marital_status_step_three, "Unmarried");
        // The member that step one made is gone, so the server refuses step three.
        ServerStandIn.use("stubs/server/data/seed.json");
        three.findViewById(R.id.btn_register).performClick();
        AppHost.waitForToast("Please try again after some time!!");
        // The latest dialog is the one shown while step three was sent; it must be dismissed on
        // failure, not left on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void stepThreeAnsweredAfterTheScreenIsRecreatedKeepsTheNewSession() {
        AppHost.firstStart();
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(AppHost.app(), RegisterActivity.class)).setup();
        View three = toStepThree(screen.get());
        pick(three, R.id.marital_status_step_three, "Unmarried");
        // A rotation while the request runs: the answer reaches the step that has left.
        AppHost.leaveBeforeTheAnswer(() -> three.findViewById(R.id.btn_register).performClick(), screen::recreate);
        // isLoggedIn reads shared preferences, so it shows whether the late answer was stored even
        // though its step has left the screen.
        assertTrue(new SessionSharedPreffrence(AppHost.app()).isLoggedIn());
    }

    @Test
    public void drawerItemsOpenTheServedInfoPages() throws Exception {
        Activity register = AppHost.start(new Intent(AppHost.app(), RegisterActivity.class));
        Menu menu = ((NavigationView) register.findViewById(R.id.registrationNavigationView)).getMenu();
        // items and pages are matched by index, so the two arrays must keep the same order and
        // length.
        int[] items = {R.id.menu_reg_payment, R.id.menu_reg_about_us, R.id.menu_reg_contact_us, R.id.menu_reg_faq,
                R.id.menu_reg_features, R.id.menu_reg_rules};
        String[] pages = {"/paymentapp.html", "/AboutUsapp.html", "/contactusapp.html", "/faqapp.html", "/featuresapp.html",
                "/memberrulesapp.html"};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction fires the menu item as a tap would; the page then loads in a
            // WebView inside a dialog.
            menu.performIdentifierAction(items[i], 0);
            String url = shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.termsWebSite)).getLastLoadedUrl();
            assertEquals(System.getProperty("dorrinex.host") + pages[i], url);
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        }
    }

    /**
     * Opening the multi-select mother-tongue list and cancelling it must leave the shared drawer
     * search usable for the single-choice marital-status list.
     */
    @Test
    public void stepThreeSingleListSearchedAfterAMultiSelectList() {
        AppHost.firstStart();
        View three = toStepThree((AppCompatActivity) AppHost.start(new Intent(AppHost.app(), RegisterActivity.class)));
        three.findViewById(R.id.mother_tongue_step_three).performClick();
        three.findViewById(R.id.multiSelectCancel).performClick();
        pick(three, R.id.marital_status_step_three, "Unmarried");
    }

    /** Fills steps one and two with plain data for a man and returns step three's view. */
    private static View toStepThree(AppCompatActivity register) {
        // A null tag finds the first step through its container; the later steps are found by tag.
        fillStepOne(step(register, null));
        fillStepTwo(step(register, "stepTwo"));
        return step(register, "stepThree");
    }

    private static void fillStepOne(View one) {
        type(one, R.id.edit_reg_step1_firstname, "Ravi");
        type(one, R.id.edit_reg_step1_middlename, "Kiran");
        type(one, R.id.edit_reg_step1_lastname, "Jadhav");
        // The date is set directly and then confirmed; DatePickerDialog months count from zero, so
        // 2 means March.
        one.findViewById(R.id.edit_reg_step1_dob).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1995, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date callback fill the field before the next fields are typed.
        AppHost.idle(0);
        type(one, R.id.edit_reg_step1_contact_no, "9876543210");
        type(one, R.id.edit_reg_step1_eamil, "ravi.jadhav@example.com");
        type(one, R.id.step_1_password, "chosen");
        type(one, R.id.step_1_confirm_password, "chosen");
        // City and height are chosen from drawer lists rather than typed, so pick searches for
        // them and taps them.
        pick(one, R.id.city_text_edittext, "Pune");
        pick(one, R.id.edit_text_reg_step1_height, "5ft 9in - 175cm");
        one.findViewById(R.id.btn_stepone_next).performClick();
    }

    private static void fillStepTwo(View two) {
        pick(two, R.id.relegion__two, "Hindu");
        pick(two, R.id.mother_tongue_step_two, "Marathi");
        pick(two, R.id.cast_step_two, "Maratha");
        pick(two, R.id.subcast_step_two, "96 Kuli");
        pick(two, R.id.marital_status_step_two, "Unmarried");
        pick(two, R.id.occupation_step_two, "Engineer");
        pick(two, R.id.qualification_step_two, "BE");
        // The year dialog is confirmed with whatever year it already shows.
        two.findViewById(R.id.qualification_dialog_year).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yearDialogOkBtn).performClick();
        two.findViewById(R.id.btn_steptwo_next).performClick();
    }

    /** The view of the step fragment (the first one, or the one with this tag), once the app has shown it. */
    private static View step(AppCompatActivity register, String tag) {
        // A one-element array carries the fragment out of the lambda; the wait ends only when the
        // fragment exists and its view has been created, for up to 10 seconds.
        Fragment[] f = new Fragment[1];
        AppHost.waitFor(() -> (f[0] = tag == null ? register.getSupportFragmentManager().findFragmentById(R.id.steps)
                : register.getSupportFragmentManager().findFragmentByTag(tag)) != null && f[0].getView() != null, 10000);
        return f[0].getView();
    }

    /**
     * Casts to EditText, so the id must name an editable field under root.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Opens the field's side drawer, searches for the name and taps it in the list. */
    private static void pick(View root, int field, String name) {
        // Clicking the field opens its drawer; the drawer's search box and list are found from the
        // same root.
        root.findViewById(field).performClick();
        type(root, R.id.drawer_editext, name);
        RecyclerView list = root.findViewById(R.id.drawer_recyclerview);
        // Measuring and laying out the list by hand at 480 by 1600 pixels makes the RecyclerView
        // create its row views, so getChildCount counts the filtered rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // Only rows that have been laid out are searched, so a match lying below the 1600-pixel
        // height would not be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.drawer_textview)).getText().toString())) {
                row.performClick();
                // The tapped name must then appear in the field that opened the drawer.
                assertEquals(name, ((TextView) root.findViewById(field)).getText().toString());
                return;
            }
        }
        // Reached when no laid-out row has exactly this text, case included.
        fail("no " + name + " in the list");
    }
}
