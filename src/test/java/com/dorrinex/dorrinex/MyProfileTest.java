/*
 * Drives the profile hub through Robolectric against member data read from a JSON file. Each test
 * opens the hub for one of two members and waits for a tab to fill, since values load after the
 * hub opens. It then opens an edit screen from an icon, changes fields and saves through the
 * toolbar's OK item, then resumes the hub and checks the reloaded values. The hub controller sits
 * in a field so the shared helpers save and back can act on it after an edit screen finishes. A
 * save counts as done only once the expected toast appears and the edit screen is finishing.
 */
package com.dorrinex.dorrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dorrinex.dorrinex.activity.EditAbroadInfoActivity;
import com.dorrinex.dorrinex.activity.EditMyPreferenceActivity;
import com.dorrinex.dorrinex.activity.EditMyRegistrationActivity;
import com.dorrinex.dorrinex.activity.EditOtherInfoActivity;
import com.dorrinex.dorrinex.activity.EditPersonalInfoActivity;
import com.dorrinex.dorrinex.activity.EditQualificationInfoActivity;
import com.dorrinex.dorrinex.activity.LoginActivity;
import com.dorrinex.dorrinex.activity.MyProfileActivity;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The profile hub's Step 1, Step 2 and Step 3, each viewed, edited, saved and viewed again. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    /**
     * Member numbers looked up in the JSON data; NEW_MEMBER's Step 1 can be edited from the hub,
     * while ACTIVE_MEMBER's edit icon starts no screen, as stepThreeCriteriaEditedAndShown checks.
     */
    private static final String NEW_MEMBER = "2101";
    private static final String ACTIVE_MEMBER = "2102";

    /**
     * Controller of the hub opened by the current test; every test assigns it before use, and
     * back() resumes it so the hub reloads after an edit screen closes.
     */
    private ActivityController<MyProfileActivity> hub;

    @Before
    public void server() {
        // Runs before each test, so every test reads the member data in this file.
        ServerStandIn.use("data/myprofile-members.json");
    }

    @Test
    public void stepOneShowsRegistrationAndAnEditSavedShowsOnReturn() {
        hub = AppHost.openProfileHub(NEW_MEMBER, "new-2101");
        // Waiting for the first name confirms Step 1 has loaded before the other fields are read
        // one by one without waiting.
        AppHost.waitForText(hub.get(), R.id.firstNameBasicInfoPage, "Meera");
        assertEquals("FEMALE", AppHost.text(hub.get(), R.id.genderBasicInfoPage));
        // The birthday is shown as day/short month/year, so 1997-06-15 reads 15/Jun/1997.
        assertEquals("15/Jun/1997", AppHost.text(hub.get(), R.id.birthdayBasicInfoPage));
        assertEquals("158 cm", AppHost.text(hub.get(), R.id.heightBasicInfoPage));
        assertEquals("Pune", AppHost.text(hub.get(), R.id.cityBasicInfoPage));
        assertEquals("Satara", AppHost.text(hub.get(), R.id.nativeLocation1BasicInfoPage));
        assertEquals("Internet", AppHost.text(hub.get(), R.id.infoFromBasicInfoPage));

        Activity edit = AppHost.openFromHub(hub, R.id.editMyRegistration, EditMyRegistrationActivity.class);
        // The edit screen opens filled with the values the hub showed, so the first name carries
        // over.
        assertEquals("Meera", AppHost.text(edit, R.id.firstNameMyRegistrationPage));
        ((EditText) edit.findViewById(R.id.addressMyRegistrationPage)).setText("7 Marine Drive, Mumbai");
        edit.findViewById(R.id.heightMyRegistrationPage).performClick();
        // Typing "5ft 7" narrows the searchable list to the entry picked; the hub later shows only
        // its centimetre part, 170 cm, in place of the earlier 158 cm.
        AppHost.pickSearched(edit, "5ft 7", "5ft 7in - 170cm");
        edit.findViewById(R.id.cityMyRegistrationPage).performClick();
        AppHost.pickSearched(edit, "mum", "Mumbai");
        save(edit, "Data is Saved Successfully");

        back();
        AppHost.waitForText(hub.get(), R.id.addressBasicInfoPage, "7 Marine Drive, Mumbai");
        assertEquals("Mumbai", AppHost.text(hub.get(), R.id.cityBasicInfoPage));
        assertEquals("170 cm", AppHost.text(hub.get(), R.id.heightBasicInfoPage));
        // Fields the edit did not touch, birthday and first name, must come back unchanged after
        // the save.
        assertEquals("15/Jun/1997", AppHost.text(hub.get(), R.id.birthdayBasicInfoPage));
        assertEquals("Meera", AppHost.text(hub.get(), R.id.firstNameBasicInfoPage));
    }

    @Test
    public void stepOneSaveWithARejectedSessionLogsOut() {
        hub = AppHost.openProfileHub(NEW_MEMBER, "new-2101");
        AppHost.waitForText(hub.get(), R.id.firstNameBasicInfoPage, "Meera");
        // The password was changed elsewhere after the hub loaded.
        new SessionSharedPreffrence(hub.get()).saveChangePasswordSession("changed elsewhere");
        Activity edit = AppHost.openFromHub(hub, R.id.editMyRegistration, EditMyRegistrationActivity.class);
        // Saves straight from the edit screen; with the stored password changed, the app is
        // expected to finish the screen, start the login screen and clear the logged-in flag
        // instead of showing a success toast.
        shadowOf(edit).clickMenuItem(R.id.user_profile_ok);
        // The rejection comes after a network reply, so the wait allows up to 5000 ms.
        AppHost.waitFor(edit::isFinishing, 5000);
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertFalse(new SessionSharedPreffrence(edit).isLoggedIn());
    }

    @Test
    public void stepTwoAbroadEditShowsInTheView() {
        hub = AppHost.openProfileHub(NEW_MEMBER, "new-2101");
        // Hobbies is a Step 2 field; waiting for it means that tab's data is in before the abroad
        // editor opens.
        AppHost.waitForText(hub.get(), R.id.hobbiesMainInfoPage, "Reading");
        Activity edit = AppHost.openFromHub(hub, R.id.abroadEditInMainInfoPage, EditAbroadInfoActivity.class);
        ((EditText) edit.findViewById(R.id.editAbroadCountry)).setText("United Kingdom");
        ((EditText) edit.findViewById(R.id.editAbroadTypeOfVisa)).setText("Work");
        ((EditText) edit.findViewById(R.id.editAbroadYearOfStay)).setText("3");
        ((EditText) edit.findViewById(R.id.editAbroadRemark)).setText("London office");
        save(edit, "Data is Saved Successfully");

        back();
        // All four abroad fields typed in the editor must appear on Step 2 after the hub reloads.
        AppHost.waitForText(hub.get(), R.id.countryMainInfoPage, "United Kingdom");
        assertEquals("Work", AppHost.text(hub.get(), R.id.typeOfVisaMainInfoPage));
        assertEquals("3", AppHost.text(hub.get(), R.id.yearOfStayMainInfoPage));
        assertEquals("London office", AppHost.text(hub.get(), R.id.abroadRemarkMainInfoPage));
    }

    @Test
    public void stepTwoQualificationAddedRowShowsInTheView() {
        hub = AppHost.openProfileHub(NEW_MEMBER, "new-2101");
        AppHost.waitForText(hub.get(), R.id.qualificationMainInfoPage, "BE");
        Activity edit = AppHost.openFromHub(hub, R.id.qualificationEditInMainInfoPage, EditQualificationInfoActivity.class);
        assertEquals("COEP", AppHost.text(edit, R.id.qualificationInfoCollege));
        // Adding a row reveals the second set of qualification fields, whose ids end in 2.
        edit.findViewById(R.id.addNewQualification).performClick();
        edit.findViewById(R.id.qualificationInfoQualification2).performClick();
        AppHost.pickSearched(edit, "mba", "MBA");
        edit.findViewById(R.id.qualificationInfoYear2).performClick();
        // The year picker is a dialog; pressing OK without changing it keeps its default year.
        Dialog years = ShadowDialog.getLatestDialog();
        years.findViewById(R.id.yearDialogOkBtn).performClick();
        ((EditText) edit.findViewById(R.id.qualificationInfoCollege2)).setText("IIM Ahmedabad");
        save(edit, "Data is Saved Successfully");

        back();
        AppHost.waitForText(hub.get(), R.id.qualificationMainInfoPage2, "MBA");
        // Computed from the clock at run time: the picker's default is expected to be six years
        // before the current year.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 6), AppHost.text(hub.get(), R.id.yearMainInfoPage2));
        assertEquals("IIM Ahmedabad", AppHost.text(hub.get(), R.id.collegeMainInfoPage2));
        // The first row, BE from 2018, must stay as it was after a second row is added.
        assertEquals("BE", AppHost.text(hub.get(), R.id.qualificationMainInfoPage));
        assertEquals("2018", AppHost.text(hub.get(), R.id.yearMainInfoPage));
    }

    @Test
    public void stepTwoQualificationRemovedRowLeavesTheView() {
        hub = AppHost.openProfileHub(NEW_MEMBER, "new-2101");
        AppHost.waitForText(hub.get(), R.id.qualificationMainInfoPage, "BE");
        Activity edit = AppHost.openFromHub(hub, R.id.qualificationEditInMainInfoPage, EditQualificationInfoActivity.class);
        // A second row is first added and saved, so that there is a saved row to remove.
        edit.findViewById(R.id.addNewQualification).performClick();
        edit.findViewById(R.id.qualificationInfoQualification2).performClick();
        AppHost.pickSearched(edit, "mba", "MBA");
        save(edit, "Data is Saved Successfully");
        back();
        AppHost.waitForText(hub.get(), R.id.qualificationMainInfoPage2, "MBA");

        edit = AppHost.openFromHub(hub, R.id.qualificationEditInMainInfoPage, EditQualificationInfoActivity.class);
        // Removing the second row and saving must hide the whole second table in the hub, not just
        // blank its text.
        edit.findViewById(R.id.qualificationRemove2).performClick();
        save(edit, "Data is Saved Successfully");
        back();
        // The hub hides row 2 by setting it GONE rather than removing the view; the check waits
        // for that state.
        AppHost.waitFor(() -> hub.get().findViewById(R.id.qualificationTableLayout2).getVisibility() == View.GONE, 5000);
        assertEquals("BE", AppHost.text(hub.get(), R.id.qualificationMainInfoPage));
        // The edit screen opens with the removed row hidden, as the view no longer holds it.
        edit = AppHost.openFromHub(hub, R.id.qualificationEditInMainInfoPage, EditQualificationInfoActivity.class);
        assertEquals(View.GONE, edit.findViewById(R.id.editQualificationLayout2).getVisibility());
    }

    @Test
    public void stepTwoOtherInfoSaveKeepsTheDisability() {
        hub = AppHost.openProfileHub(NEW_MEMBER, "new-2101");
        AppHost.waitForText(hub.get(), R.id.disability, "Asthma");
        // Only the hobbies are changed; the test checks the saved record still carries the
        // disability loaded before.
        Activity edit = AppHost.openFromHub(hub, R.id.otherEditInMainInfoPage, EditOtherInfoActivity.class);
        ((EditText) edit.findViewById(R.id.otherInfoHobbies)).setText("Chess");
        save(edit, "Data is Saved Successfully");
        back();
        AppHost.waitForText(hub.get(), R.id.hobbiesMainInfoPage, "Chess");
        assertEquals("Asthma", AppHost.text(hub.get(), R.id.disability));
    }

    @Test
    public void stepThreeCriteriaEditedAndShown() {
        hub = AppHost.openProfileHub(ACTIVE_MEMBER, "active-2102");
        // An active member's Step 1 is not editable here: the icon only explains.
        hub.get().findViewById(R.id.editMyRegistration).performClick();
        // Null means the click started no activity for an active member.
        assertNull(AppHost.nextStarted());
        // Tabs count from zero, so index 2 is the third tab, Step 3; its fields load after the
        // switch.
        AppHost.selectTab(hub.get(), 2);
        AppHost.waitForText(hub.get(), R.id.minHeightPreferencePage, "150");
        assertEquals("Hindu", AppHost.text(hub.get(), R.id.religionPreferencePage));
        assertEquals("Mumbai and Konkan", AppHost.text(hub.get(), R.id.candidateWorkingLocationPreferencePage));

        Activity edit = AppHost.openFromHub(hub, R.id.editMyPreference, EditMyPreferenceActivity.class);
        assertEquals("Hindu", AppHost.text(edit, R.id.myPrefReligion));
        edit.findViewById(R.id.myPrefOccupation).performClick();
        AppHost.pick(edit, "Doctor");
        edit.findViewById(R.id.myPrefReligion).performClick();
        // Religion is multi-select: ANY is added to the existing Hindu and confirmed with
        // multiSelectOk, so the hub then lists both as "ANY,Hindu".
        AppHost.pick(edit, "ANY");
        edit.findViewById(R.id.multiSelectOk).performClick();
        // This editor's toast reads "Data Saved Successfully", without "is", unlike the other
        // editors.
        save(edit, "Data Saved Successfully");
        // The save also sets the PreferenceUpdated flag in the app's stored preferences; false is
        // the default returned when the key is missing.
        assertTrue(DorriNex.readFromPreferences(edit, "PreferenceUpdated", false));

        back();
        AppHost.waitForText(hub.get(), R.id.occupationPreferencePage, "Doctor");
        assertEquals("ANY,Hindu", AppHost.text(hub.get(), R.id.religionPreferencePage));
        // The untouched minimum height of 150 must survive the save.
        assertEquals("150", AppHost.text(hub.get(), R.id.minHeightPreferencePage));
    }

    @Test
    public void stepTwoPersonalCasteSearchedAfterTheReligionList() {
        hub = AppHost.openProfileHub(NEW_MEMBER, "new-2101");
        AppHost.waitForText(hub.get(), R.id.hobbiesMainInfoPage, "Reading");
        Activity edit = AppHost.openFromHub(hub, R.id.personalEditInMainInfoPage, EditPersonalInfoActivity.class);
        // Caste choices follow the chosen religion, so religion is picked first; the search must
        // then work on the caste list that replaced the religion list.
        edit.findViewById(R.id.personalInfoReligion).performClick();
        AppHost.pick(edit, "Hindu");
        edit.findViewById(R.id.personalInfoCaste).performClick();
        AppHost.pickSearched(edit, "mar", "Maratha");
        edit.findViewById(R.id.multiSelectOk).performClick();
        // Checked with contains rather than equals, because caste is multi-select and its text may
        // hold more than one caste.
        assertTrue(AppHost.text(edit, R.id.personalInfoCaste).contains("Maratha"));
    }

    @Test
    public void stepThreeSingleListSearchedAfterAMultiSelectList() {
        hub = AppHost.openProfileHub(ACTIVE_MEMBER, "active-2102");
        AppHost.selectTab(hub.get(), 2);
        AppHost.waitForText(hub.get(), R.id.minHeightPreferencePage, "150");
        Activity edit = AppHost.openFromHub(hub, R.id.editMyPreference, EditMyPreferenceActivity.class);
        // Opening and cancelling the multi-select religion list first checks that the later
        // single-choice occupation list still filters by search.
        edit.findViewById(R.id.myPrefReligion).performClick();
        edit.findViewById(R.id.multiSelectCancel).performClick();
        edit.findViewById(R.id.myPrefOccupation).performClick();
        AppHost.pickSearched(edit, "doc", "Doctor");
        assertEquals("Doctor", AppHost.text(edit, R.id.myPrefOccupation));
    }

    private static void save(Activity edit, String toast) {
        // Clears earlier toasts so the wait matches only the toast this save shows, not one left
        // from a previous save.
        ShadowToast.reset();
        shadowOf(edit).clickMenuItem(R.id.user_profile_ok);
        AppHost.waitForToast(toast);
        // A successful save must also close the edit screen, which back() relies on to return to
        // the hub.
        assertTrue(edit.isFinishing());
    }

    /** The edit screen has closed: the hub comes back to the front and reloads. */
    private void back() {
        hub.resume();
    }
}
