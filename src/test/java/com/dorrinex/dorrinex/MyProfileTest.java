package com.dorrinex.dorrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.activity.EditAbroadInfoActivity;
import com.dorrinex.dorrinex.activity.EditMyPreferenceActivity;
import com.dorrinex.dorrinex.activity.EditMyRegistrationActivity;
import com.dorrinex.dorrinex.activity.EditOtherInfoActivity;
import com.dorrinex.dorrinex.activity.EditQualificationInfoActivity;
import com.dorrinex.dorrinex.activity.LoginActivity;
import com.dorrinex.dorrinex.activity.MyProfileActivity;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

/** J16-J18: the profile hub's Step 1, Step 2 and Step 3, each viewed, edited, saved and viewed again. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    private static final String NEW_MEMBER = "2101";
    private static final String ACTIVE_MEMBER = "2102";

    private ActivityController<MyProfileActivity> hub;

    @Before
    public void server() {
        ServerStandIn.use("data/myprofile-members.json");
    }

    @Test
    public void stepOneShowsRegistrationAndAnEditSavedShowsOnReturn() {
        open(NEW_MEMBER, "new-2101");
        waitForText(R.id.firstNameBasicInfoPage, "Meera");
        assertEquals("FEMALE", text(hub.get(), R.id.genderBasicInfoPage));
        assertEquals("15/Jun/1997", text(hub.get(), R.id.birthdayBasicInfoPage));
        assertEquals("158 cm", text(hub.get(), R.id.heightBasicInfoPage));
        assertEquals("Pune", text(hub.get(), R.id.cityBasicInfoPage));
        assertEquals("Satara", text(hub.get(), R.id.nativeLocation1BasicInfoPage));
        assertEquals("Internet", text(hub.get(), R.id.infoFromBasicInfoPage));

        Activity edit = edit(R.id.editMyRegistration, EditMyRegistrationActivity.class);
        assertEquals("Meera", text(edit, R.id.firstNameMyRegistrationPage));
        ((EditText) edit.findViewById(R.id.addressMyRegistrationPage)).setText("7 Marine Drive, Mumbai");
        edit.findViewById(R.id.heightMyRegistrationPage).performClick();
        pickSearched(edit, "5ft 7", "5ft 7in - 170cm");
        edit.findViewById(R.id.cityMyRegistrationPage).performClick();
        pickSearched(edit, "mum", "Mumbai");
        save(edit, "Data is Saved Successfully");

        back();
        waitForText(R.id.addressBasicInfoPage, "7 Marine Drive, Mumbai");
        assertEquals("Mumbai", text(hub.get(), R.id.cityBasicInfoPage));
        assertEquals("170 cm", text(hub.get(), R.id.heightBasicInfoPage));
        assertEquals("15/Jun/1997", text(hub.get(), R.id.birthdayBasicInfoPage));
        assertEquals("Meera", text(hub.get(), R.id.firstNameBasicInfoPage));
    }

    @Test
    public void stepOneSaveWithARejectedSessionLogsOut() {
        open(NEW_MEMBER, "new-2101");
        waitForText(R.id.firstNameBasicInfoPage, "Meera");
        // The password was changed elsewhere after the hub loaded.
        new SessionSharedPreffrence(hub.get()).saveChangePasswordSession("changed elsewhere");
        Activity edit = edit(R.id.editMyRegistration, EditMyRegistrationActivity.class);
        shadowOf(edit).clickMenuItem(R.id.user_profile_ok);
        AppHost.waitFor(edit::isFinishing, 5000);
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertFalse(new SessionSharedPreffrence(edit).isLoggedIn());
    }

    @Test
    public void stepTwoAbroadEditShowsInTheView() {
        open(NEW_MEMBER, "new-2101");
        waitForText(R.id.hobbiesMainInfoPage, "Reading");
        Activity edit = edit(R.id.abroadEditInMainInfoPage, EditAbroadInfoActivity.class);
        ((EditText) edit.findViewById(R.id.editAbroadCountry)).setText("United Kingdom");
        ((EditText) edit.findViewById(R.id.editAbroadTypeOfVisa)).setText("Work");
        ((EditText) edit.findViewById(R.id.editAbroadYearOfStay)).setText("3");
        ((EditText) edit.findViewById(R.id.editAbroadRemark)).setText("London office");
        save(edit, "Data is Saved Successfully");

        back();
        waitForText(R.id.countryMainInfoPage, "United Kingdom");
        assertEquals("Work", text(hub.get(), R.id.typeOfVisaMainInfoPage));
        assertEquals("3", text(hub.get(), R.id.yearOfStayMainInfoPage));
        assertEquals("London office", text(hub.get(), R.id.abroadRemarkMainInfoPage));
    }

    @Test
    public void stepTwoQualificationAddedRowShowsInTheView() {
        open(NEW_MEMBER, "new-2101");
        waitForText(R.id.qualificationMainInfoPage, "BE");
        Activity edit = edit(R.id.qualificationEditInMainInfoPage, EditQualificationInfoActivity.class);
        assertEquals("COEP", text(edit, R.id.qualificationInfoCollege));
        edit.findViewById(R.id.addNewQualification).performClick();
        edit.findViewById(R.id.qualificationInfoQualification2).performClick();
        pickSearched(edit, "mba", "MBA");
        edit.findViewById(R.id.qualificationInfoYear2).performClick();
        Dialog years = ShadowDialog.getLatestDialog();
        years.findViewById(R.id.yearDialogOkBtn).performClick();
        ((EditText) edit.findViewById(R.id.qualificationInfoCollege2)).setText("IIM Ahmedabad");
        save(edit, "Data is Saved Successfully");

        back();
        waitForText(R.id.qualificationMainInfoPage2, "MBA");
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 6), text(hub.get(), R.id.yearMainInfoPage2));
        assertEquals("IIM Ahmedabad", text(hub.get(), R.id.collegeMainInfoPage2));
        assertEquals("BE", text(hub.get(), R.id.qualificationMainInfoPage));
        assertEquals("2018", text(hub.get(), R.id.yearMainInfoPage));
    }

    @Test
    public void stepTwoOtherInfoSaveKeepsTheDisability() {
        open(NEW_MEMBER, "new-2101");
        waitForText(R.id.disability, "Asthma");
        Activity edit = edit(R.id.otherEditInMainInfoPage, EditOtherInfoActivity.class);
        ((EditText) edit.findViewById(R.id.otherInfoHobbies)).setText("Chess");
        save(edit, "Data is Saved Successfully");
        back();
        waitForText(R.id.hobbiesMainInfoPage, "Chess");
        assertEquals("Asthma", text(hub.get(), R.id.disability));
    }

    @Test
    public void stepThreeCriteriaEditedAndShown() {
        open(ACTIVE_MEMBER, "active-2102");
        // An active member's Step 1 is not editable here: the icon only explains.
        hub.get().findViewById(R.id.editMyRegistration).performClick();
        assertNull(AppHost.nextStarted());
        selectTab(2);
        waitForText(R.id.minHeightPreferencePage, "150");
        assertEquals("Hindu", text(hub.get(), R.id.religionPreferencePage));
        assertEquals("Mumbai and Konkan", text(hub.get(), R.id.candidateWorkingLocationPreferencePage));

        Activity edit = edit(R.id.editMyPreference, EditMyPreferenceActivity.class);
        assertEquals("Hindu", text(edit, R.id.myPrefReligion));
        edit.findViewById(R.id.myPrefOccupation).performClick();
        pick(edit, "Doctor");
        edit.findViewById(R.id.myPrefReligion).performClick();
        pick(edit, "ANY");
        edit.findViewById(R.id.multiSelectOk).performClick();
        save(edit, "Data Saved Successfully");
        assertTrue(DorriNex.readFromPreferences(edit, "PreferenceUpdated", false));

        back();
        waitForText(R.id.occupationPreferencePage, "Doctor");
        assertEquals("ANY,Hindu", text(hub.get(), R.id.religionPreferencePage));
        assertEquals("150", text(hub.get(), R.id.minHeightPreferencePage));
    }

    /** Logs in and opens the profile hub from the home screen's card, keeping its controller to resume it later. */
    private void open(String user, String password) {
        Activity home = AppHost.login(user, password);
        home.findViewById(R.id.editMyProfile).performClick();
        Intent[] next = new Intent[1];
        AppHost.waitFor(() -> (next[0] = AppHost.nextStarted()) != null, 5000);
        hub = Robolectric.buildActivity(MyProfileActivity.class, next[0]).setup();
        AppHost.idle(0);
    }

    /** Taps an edit icon of the hub and starts the edit screen it asks for; the hub is then covered. */
    private Activity edit(int icon, Class<? extends Activity> screen) {
        hub.get().findViewById(icon).performClick();
        Intent[] next = new Intent[1];
        AppHost.waitFor(() -> (next[0] = AppHost.nextStarted()) != null, 5000);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        Activity edit = AppHost.start(next[0]);
        hub.pause();
        return edit;
    }

    private static void save(Activity edit, String toast) {
        shadowOf(edit).clickMenuItem(R.id.user_profile_ok);
        AppHost.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(edit.isFinishing());
    }

    /** The edit screen has closed: the hub comes back to the front and reloads. */
    private void back() {
        hub.resume();
    }

    private void selectTab(int position) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) hub.get().findViewById(R.id.tabLayoutInMyProfileActivity)).getChildAt(0);
        tabs.getChildAt(position).performClick();
        AppHost.idle(500);
    }

    private void waitForText(int id, String expected) {
        AppHost.waitFor(() -> hub.get().findViewById(id) != null && expected.equals(text(hub.get(), id)), 5000);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types into the drawer's search box, then taps the entry shown. */
    private static void pickSearched(Activity edit, String typed, String entry) {
        ((EditText) edit.findViewById(R.id.drawer_editext)).setText(typed);
        pick(edit, entry);
    }

    /** Taps the drawer list's row that shows exactly this text. */
    private static void pick(Activity edit, String entry) {
        AppHost.idle(500);
        RecyclerView list = edit.findViewById(R.id.drawer_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, entry, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (((TextView) view).getText().toString().equals(entry)) {
                    list.getChildAt(i).performClick();
                    AppHost.idle(500);
                    return;
                }
            }
        }
        throw new AssertionError("no drawer row " + entry);
    }
}
