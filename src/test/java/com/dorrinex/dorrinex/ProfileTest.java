package com.dorrinex.dorrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.activity.ImageInFullDimenssionAcitivity;
import com.dorrinex.dorrinex.activity.PdfDocumentViewActivity;
import com.dorrinex.dorrinex.activity.ProfileDetailActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Another member's full profile (favourite, interest, response, remark), and the address and proofs.
 * Member 1008 is logged in; 1001 has shown interest in him and has an income proof (PDF) and a divorce proof (image).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void loggedIn() {
        ServerStandIn.use("data/profile-members.json");
        // Writes a logged-in session straight into shared preferences, skipping the login screen;
        // the fourth argument, 1008, is the viewer id that the data and later extras refer to.
        new SessionSharedPreffrence(AppHost.app()).createLoginSession("Rahul Pawar", "31", "0001000120050007", "1008",
                "R1008", "rahul.pawar@mail.example", "ACTIVE", "rahul123", "A");
    }

    /** Opens a profile as a match-list row does. */
    private static Activity openProfile(String userId, String ref) {
        // Starts the profile screen with the same extras a match-list row sends, including the
        // list flag "3"; the candidate name is built from the reference number alone.
        Activity profile = AppHost.start(new Intent(AppHost.app(), ViewFullProfileActivity.class)
                .putExtra("reffrenceNo", ref).putExtra("user_id", userId)
                .putExtra("candidate_name", "X (" + ref + ")").putExtra("flagMatchListCall", "3"));
        // Waits up to 5000 ms for the name view to show the reference number, taken as the sign
        // that the profile data has been applied before callers read other fields.
        AppHost.waitFor(() -> AppHost.text(profile, R.id.name_view_profile).contains("(Ref No: " + ref + ")"), 5000);
        return profile;
    }

    /**
     * The id must name a TextView, or a subclass such as EditText, inside the dialog; otherwise
     * the cast or getText throws.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the button to show label instead of asserting at once, so a caller does not read
     * the text before the click's effect has reached the view.
     */
    private static void clickAndWait(Activity activity, int id, String label) {
        activity.findViewById(id).performClick();
        AppHost.waitForText(activity, id, label);
    }

    /**
     * Toggles favourite and interest on, reopens to check both were kept, toggles them off, then
     * saves a Liked response and checks it survives another reopen.
     */
    @Test
    public void profileOpensAndFavouriteInterestAndResponseAreSaved() {
        Activity profile = openProfile("1001", "R1001");
        // The expected name ends with a space, and the comparison is exact, so removing it would
        // make the assertion fail.
        assertEquals("Priya Patil ", AppHost.text(profile, R.id.userNameInFullProfile));
        assertEquals("Engineer", AppHost.text(profile, R.id.occupation_view_profile));
        assertEquals("Maratha", AppHost.text(profile, R.id.caste_view_profile));
        assertEquals("Loves trekking", AppHost.text(profile, R.id.personal_remark_view_profile));

        // Each button's label shows its state: "Delete From ..." means the item is now set, and
        // "Add To Favourite" or "Show Interest" means it is not.
        clickAndWait(profile, R.id.add_favourite_switch_activity, "Delete From Favourite");
        clickAndWait(profile, R.id.show_interest_view_profile_activity, "Delete From Interest");
        Activity again = openProfile("1001", "R1001");
        assertEquals("Delete From Favourite", AppHost.text(again, R.id.add_favourite_switch_activity));
        assertEquals("Delete From Interest", AppHost.text(again, R.id.show_interest_view_profile_activity));
        clickAndWait(again, R.id.add_favourite_switch_activity, "Add To Favourite");
        clickAndWait(again, R.id.show_interest_view_profile_activity, "Show Interest");
        // A third open checks that removing the favourite was also saved.
        assertEquals("Add To Favourite", AppHost.text(openProfile("1001", "R1001"), R.id.add_favourite_switch_activity));

        // The interest-received section has to be visible for the respond button below to be
        // reachable.
        assertEquals(View.VISIBLE, again.findViewById(R.id.viewProfileIntrestReceive).getVisibility());
        again.findViewById(R.id.respond_to_interest).performClick();
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, which here is the
        // response dialog opened by the click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("My Current Response:Not Responded", text(dialog, R.id.current_response_textview));
        dialog.findViewById(R.id.liked).performClick();
        dialog.findViewById(R.id.save_respond).performClick();
        // The dialog closing marks the save as done; reopening before that could read the old
        // response.
        AppHost.waitFor(() -> !dialog.isShowing(), 5000);
        // The new screen's dialog shows the response the server holds, now Liked instead of Not
        // Responded.
        openProfile("1001", "R1001").findViewById(R.id.respond_to_interest).performClick();
        assertEquals("My Current Response:Liked", text(ShadowDialog.getLatestDialog(), R.id.current_response_textview));
    }

    /**
     * Saves Liked, then reopens the dialog on a new screen and saves without choosing anything, to
     * check that the preselected answer is sent and accepted.
     */
    @Test
    public void responseSavedAgainWithThePreselectedAnswer() {
        Activity profile = openProfile("1001", "R1001");
        profile.findViewById(R.id.respond_to_interest).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.liked).performClick();
        dialog.findViewById(R.id.save_respond).performClick();
        AppHost.waitFor(() -> !dialog.isShowing(), 5000);

        // A new screen: the dialog opens with Liked checked, and Save sends that answer.
        openProfile("1001", "R1001").findViewById(R.id.respond_to_interest).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.save_respond).performClick();
        AppHost.waitFor(() -> !again.isShowing(), 5000);
        // After the save, the label is expected with spaces around the colon, unlike the text the
        // dialog shows when it opens; the exact string matters.
        assertEquals("My Current Response : Liked", text(again, R.id.current_response_textview));
        // A "Not Allowed" toast would mean the save was refused; any other latest toast, or none
        // at all, passes.
        assertTrue(!"Not Allowed".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Adds a remark through its dialog, then checks that a new screen prefills the dialog's field
     * with it.
     */
    @Test
    public void remarkIsSavedAndPrefilledAfterReload() {
        Activity profile = openProfile("1001", "R1001");
        profile.findViewById(R.id.addRemark).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_remark)).setText("Call after Diwali");
        dialog.findViewById(R.id.dialogRemarkOk).performClick();
        // The "Remark Added" toast is the signal that the save finished, so the test waits for it
        // before reopening.
        AppHost.waitFor(() -> "Remark Added".equals(ShadowToast.getTextOfLatestToast()), 5000);
        openProfile("1001", "R1001").findViewById(R.id.addRemark).performClick();
        // The remark field is an EditText, a TextView subclass, so the text helper can read it.
        assertEquals("Call after Diwali", text(ShadowDialog.getLatestDialog(), R.id.dialog_remark));
    }

    /**
     * Follows the photo from the profile to the gallery screen and on to the full-size image
     * screen.
     */
    @Test
    public void photoOpensGalleryThenFullImage() {
        Activity profile = openProfile("1001", "R1001");
        profile.findViewById(R.id.image_switch_activity).performClick();
        // The test takes the intent the app asked to start and starts it explicitly with
        // AppHost.start, so each hop is checked before it runs.
        Intent gallery = AppHost.nextStarted();
        assertEquals("profileImage", gallery.getStringExtra("type"));
        Activity detail = AppHost.start(gallery);
        RecyclerView list = detail.findViewById(R.id.profileImageRecyclerview);
        // The member's data holds exactly one photo, so the gallery is expected to have a single
        // row.
        AppHost.waitFor(() -> list.getChildCount() == 1, 5000);
        list.getChildAt(0).findViewById(R.id.photo_gallery_image).performClick();
        Intent full = AppHost.nextStarted();
        assertEquals(ImageInFullDimenssionAcitivity.class.getName(), full.getComponent().getClassName());
        assertTrue(full.getStringExtra("imageUrl").endsWith("/images/members/1001.jpg"));
        AppHost.start(full);
    }

    /**
     * Opens the member's kundli from the profile and checks two of its fields against the data.
     */
    @Test
    public void kundliOfTheMemberIsShown() {
        openProfile("1001", "R1001").findViewById(R.id.view_kundali_linear_layout).performClick();
        Activity kundli = AppHost.start(AppHost.nextStarted());
        // Waiting for the birth place first makes sure the kundli data has arrived before the gana
        // field is read.
        AppHost.waitForText(kundli, R.id.detailKundliBirthPlace, "Pune");
        assertEquals("Dev", AppHost.text(kundli, R.id.detailKundliGana));
    }

    /**
     * Member 1001's address screen uses up the address count and shows the address and proofs; the
     * same screen for member 1002 then shows the zero-count message, hides the address and reports
     * a missing income proof.
     */
    @Test
    public void addressShownCountFallsThenExhaustedAndProofsOpen() {
        Activity profile = openProfile("1001", "R1001");
        profile.findViewById(R.id.address_button_switch_activity).performClick();
        Intent intent = AppHost.nextStarted();
        assertEquals(ProfileDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity address = AppHost.start(intent);
        // This visit brings the remaining count to 0, which is why the address screen for 1002
        // below shows the zero-count message.
        AppHost.waitForText(address, R.id.address_count, "Your Remaining Address Count: 0");
        assertEquals("10 Shivaji Nagar, Pune", AppHost.text(address, R.id.address_view_profile));
        assertEquals(View.VISIBLE, address.findViewById(R.id.layoutAddress).getVisibility());

        // The PDF link is only clicked once it is visible, which shows the proof data has arrived.
        AppHost.waitFor(() -> address.findViewById(R.id.pdfViewIncome).getVisibility() == View.VISIBLE, 5000);
        // The income-proof row is clicked first and then its PDF view, which starts the PDF
        // viewer.
        address.findViewById(R.id.employment_income_proof_linear_layout).performClick();
        address.findViewById(R.id.pdfViewIncome).performClick();
        Intent pdf = AppHost.nextStarted();
        assertEquals(PdfDocumentViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("pdfUrl").endsWith("/proofs/sample.pdf"));
        // A one-element array lets the lambda store the intent it finds, since a lambda cannot
        // assign a local variable.
        Intent[] image = new Intent[1];
        // The divorce proof is clicked again on each poll until an activity start shows up,
        // because the first click may come before the image is ready.
        AppHost.waitFor(() -> {
            address.findViewById(R.id.divorceProofView).performClick();
            return (image[0] = AppHost.nextStarted()) != null;
        }, 5000);
        assertTrue(image[0].getStringExtra("imageUrl").endsWith("/proofs/sample.png"));
        // Education proofs open their own gallery screen; its single row holds a PDF that opens
        // the PDF viewer.
        address.findViewById(R.id.education_proof_linear_layout).performClick();
        Activity education = AppHost.start(AppHost.nextStarted());
        RecyclerView proofs = education.findViewById(R.id.imagegallery);
        AppHost.waitFor(() -> proofs.getChildCount() == 1, 5000);
        proofs.getChildAt(0).findViewById(R.id.pdfView).performClick();
        assertEquals(PdfDocumentViewActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());

        // Opened directly with the extras the address button would pass, but for member 1002 after
        // the count has been used up.
        Activity other = AppHost.start(new Intent(AppHost.app(), ProfileDetailActivity.class)
                .putExtra("user_id", "1008").putExtra("interest_userid", "1002").putExtra("type", "address"));
        AppHost.waitFor(() -> other.findViewById(R.id.addressCountZeroMessege).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, other.findViewById(R.id.layoutAddress).getVisibility());
        // The income-proof click is repeated until the "not available" toast shows, since the
        // toast can only follow the proof lookup for 1002.
        AppHost.waitFor(() -> {
            other.findViewById(R.id.employment_income_proof_linear_layout).performClick();
            return "Income proof not available".equals(ShadowToast.getTextOfLatestToast());
        }, 5000);
    }
}
