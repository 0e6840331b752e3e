/*
 * Drives the member's own documents under Robolectric: kundli details and houses, kundli criteria,
 * education proof, gallery and main photos, password change and the SMS mobile number. Most tests
 * open the profile hub with AppHost.openProfileHub and go on to an edit screen to save. They then
 * call resume on the stored hub controller and check that the hub shows the saved values. Member
 * 2201 is used for the kundli details and 2202 for the rest, each with its own password. The
 * upload helper fakes a gallery pick: it registers a JPEG stream on the shadow content resolver,
 * answers the picker intent with that URI and confirms the crop dialog.
 */
package com.dorrinex.dorrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.activity.ChangePasswordActivity;
import com.dorrinex.dorrinex.activity.EditKundliActivity;
import com.dorrinex.dorrinex.activity.EducationProofActivity;
import com.dorrinex.dorrinex.activity.EditMyKundliPrefrenceActivity;
import com.dorrinex.dorrinex.activity.KundliActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.activity.MainPhotoActivity;
import com.dorrinex.dorrinex.activity.MyProfileActivity;
import com.dorrinex.dorrinex.activity.RegisterSmsActivity;
import com.dorrinex.dorrinex.activity.UserGalleryActivity;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** My kundli and its criteria, my proofs and photos, change password, mobile for SMS. */
@RunWith(RobolectricTestRunner.class)
public class MyDocumentsTest {

    /**
     * Kept in a field so a test can resume the hub after an edit screen closes and read the
     * reloaded values.
     */
    private ActivityController<MyProfileActivity> hub;

    /**
     * Runs before each test, so each starts from data/mydocs-members.json.
     */
    @Before
    public void server() {
        ServerStandIn.use("data/mydocs-members.json");
    }

    @Test
    public void kundliDetailsAndHousesSavedAndShown() {
        // Tab 3 shows the kundli details; waiting for the birth place text first makes sure the
        // values have loaded before gana and nakshatra are read.
        hub = AppHost.openProfileHub("2201", "new-2201");
        AppHost.selectTab(hub.get(), 3);
        AppHost.waitForText(hub.get(), R.id.fragdetailKundliBirthPlace, "Nashik");
        assertEquals("Dev", AppHost.text(hub.get(), R.id.fragdetailKundliGana));
        assertEquals("Rohini", AppHost.text(hub.get(), R.id.fragdetailKundliNakshatra));

        Activity edit = AppHost.openFromHub(hub, R.id.fragKundliEdit, KundliActivity.class);
        assertEquals("Nashik", AppHost.text(edit, R.id.birth_place_edit_kundli));
        ((EditText) edit.findViewById(R.id.birth_place_edit_kundli)).setText("Nagpur");
        // The gana field opens a searchable picker; typing rak into drawer_editext filters it
        // before Rakshas is picked.
        edit.findViewById(R.id.gana_edit_kundli).performClick();
        ((EditText) edit.findViewById(R.id.drawer_editext)).setText("rak");
        AppHost.pick(edit, "Rakshas");
        edit.findViewById(R.id.save_and_edit_kundli_button).performClick();
        // Saving the details moves on to the houses screen, where house one already holds Su from
        // the stored kundli.
        Activity houses = AppHost.next(EditKundliActivity.class);
        assertEquals("Su", AppHost.text(houses, R.id.editTextHouseOne));
        ((EditText) houses.findViewById(R.id.editTextHouseTwo)).setText("Ma Ra");
        // Going back after editing a house raises a dialog whose positive button saves; the screen
        // must then be finishing.
        houses.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitForToast("Kundali Saved Successfully");
        assertTrue(houses.isFinishing());

        // Resuming the hub reloads it: birth place and gana show the edits while nakshatra keeps
        // Rohini.
        hub.resume();
        AppHost.waitForText(hub.get(), R.id.fragdetailKundliBirthPlace, "Nagpur");
        assertEquals("Rakshas", AppHost.text(hub.get(), R.id.fragdetailKundliGana));
        assertEquals("Rohini", AppHost.text(hub.get(), R.id.fragdetailKundliNakshatra));
        hub.get().findViewById(R.id.fragdetailKundliViewKundliBtn).performClick();
        // The chart must show house two as typed on the houses screen, with houses one and seven
        // unchanged.
        Activity chart = AppHost.next(KundliActivity.class);
        AppHost.waitForText(chart, R.id.textViewPositionTwo, "Ma Ra");
        assertEquals("Su", AppHost.text(chart, R.id.textViewPositionOne));
        assertEquals("Sa", AppHost.text(chart, R.id.textViewPositionSeven));
    }

    /**
     * Builds KundliActivity from the intent that the hub's view button started, recreates it, and
     * expects houses one and seven to show again.
     */
    @Test
    public void kundliChartShownAgainWhenTheScreenIsRecreated() {
        hub = AppHost.openProfileHub("2201", "new-2201");
        AppHost.selectTab(hub.get(), 3);
        AppHost.waitForText(hub.get(), R.id.fragdetailKundliBirthPlace, "Nashik");
        hub.get().findViewById(R.id.fragdetailKundliViewKundliBtn).performClick();
        Intent chart = AppHost.nextStarted(5000);
        // As when the chart's turn to landscape makes the screen again from its saved state.
        ActivityController<KundliActivity> screen = Robolectric.buildActivity(KundliActivity.class, chart).setup();
        AppHost.idle(0);
        screen.recreate();
        AppHost.waitForText(screen.get(), R.id.textViewPositionOne, "Su");
        assertEquals("Sa", AppHost.text(screen.get(), R.id.textViewPositionSeven));
    }

    /**
     * Tab 4 of the hub shows the kundli criteria of 2202.
     */
    @Test
    public void kundliCriteriaSavedAndShown() {
        hub = AppHost.openProfileHub("2202", "active-2202");
        AppHost.selectTab(hub.get(), 4);
        AppHost.waitForText(hub.get(), R.id.viewMyKundliPrefGana, "Dev");
        assertEquals("Vrishabh", AppHost.text(hub.get(), R.id.viewMyKundliPrefRaas));

        Activity edit = AppHost.openFromHub(hub, R.id.viewMyKundliPrefEdit, EditMyKundliPrefrenceActivity.class);
        // Each multi-select field is opened, one value picked and confirmed with multiSelectOk
        // before the next; the user_profile_ok menu item then saves.
        edit.findViewById(R.id.editMyKundliPrefGana).performClick();
        AppHost.pick(edit, "Rakshas");
        edit.findViewById(R.id.multiSelectOk).performClick();
        edit.findViewById(R.id.editMyKundliPrefGotra).performClick();
        AppHost.pick(edit, "Atri");
        edit.findViewById(R.id.multiSelectOk).performClick();
        shadowOf(edit).clickMenuItem(R.id.user_profile_ok);
        AppHost.waitForToast("Data is Saved Successfully");
        assertTrue(edit.isFinishing());

        hub.resume();
        AppHost.waitForText(hub.get(), R.id.viewMyKundliPrefGotra, "Atri");
        // Gana now holds two comma-separated values in no fixed order, so they are sorted before
        // being compared with [Dev, Rakshas].
        String[] gana = AppHost.text(hub.get(), R.id.viewMyKundliPrefGana).split(",");
        Arrays.sort(gana);
        assertEquals("[Dev, Rakshas]", Arrays.toString(gana));
        assertEquals("Rohini", AppHost.text(hub.get(), R.id.viewMyKundliPrefNakshatra));
    }

    /**
     * Uploads an education proof and checks that its image address serves a JPEG, then removes it
     * and checks that the address answers 404.
     */
    @Test
    public void proofUploadedIsShownThenRemoved() throws Exception {
        hub = AppHost.openProfileHub("2202", "active-2202");
        hub.get().findViewById(R.id.uploadPhotoInMyProfileActivity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_education).performClick();
        Activity proof = AppHost.next(EducationProofActivity.class);
        // The layout shows the upload button from the start; the server has answered once the progress dialog closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        AppHost.waitFor(() -> !loading.isShowing() && proof.findViewById(R.id.uploadIncomeProof).isShown(), 5000);

        upload(proof);
        AppHost.waitForToast("Education proof Uploaded SuccessFully");
        AppHost.waitFor(() -> proof.findViewById(R.id.remove).isShown(), 5000);
        // The image view now loads the stored image from the stand-in.
        Matcher shown = Pattern.compile("uri=([^,]+),").matcher(
                String.valueOf(((SimpleDraweeView) proof.findViewById(R.id.incomeProofPic)).getController()));
        assertTrue(shown.find());
        HttpURLConnection image = (HttpURLConnection) new URL(shown.group(1)).openConnection();
        assertEquals(200, image.getResponseCode());
        byte[] served = image.getInputStream().readAllBytes();
        // 0xFF followed by 0xD8 is the start-of-image marker that opens every JPEG file, so the
        // address serves a JPEG.
        assertEquals((byte) 0xFF, served[0]);
        assertEquals((byte) 0xD8, served[1]);

        proof.findViewById(R.id.remove).performClick();
        AppHost.waitForToast("File Removed Successfully");
        AppHost.waitFor(() -> proof.findViewById(R.id.uploadIncomeProof).isShown(), 5000);
        assertFalse(proof.findViewById(R.id.remove).isShown());
        // The same address must answer 404 after removal, so the stored file is gone on the
        // server, not merely hidden in the app.
        assertEquals(404, ((HttpURLConnection) new URL(shown.group(1)).openConnection()).getResponseCode());
    }

    /**
     * Adds and removes a gallery photo, then replaces the main photo and checks that both the main
     * photo screen and the hub header use the new upload path.
     */
    @Test
    public void galleryPhotoAddedThenRemovedAndMainPhotoReplaced() throws Exception {
        hub = AppHost.openProfileHub("2202", "active-2202");
        hub.get().findViewById(R.id.uploadPhotoInMyProfileActivity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_galary).performClick();
        Activity gallery = AppHost.next(UserGalleryActivity.class);
        upload(gallery);
        AppHost.waitForToast("Photo Added SuccessFully");
        RecyclerView photos = gallery.findViewById(R.id.galleryList);
        // One laid-out child means the photo is shown; remove stays hidden until a photo is
        // tapped.
        AppHost.waitFor(() -> photos.getChildCount() == 1, 5000);
        assertFalse(gallery.findViewById(R.id.remove).isShown());
        photos.getChildAt(0).findViewById(R.id.user_gallery_image).performClick();
        gallery.findViewById(R.id.remove).performClick();
        AppHost.waitForToast("File Removed Successfully");
        // The adapter count is checked here, so the photo must be gone from the list's data, not
        // only from its layout.
        AppHost.waitFor(() -> photos.getAdapter().getItemCount() == 0, 5000);

        hub.resume();
        hub.get().findViewById(R.id.uploadPhotoInMyProfileActivity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_main_photo).performClick();
        Activity main = AppHost.next(MainPhotoActivity.class);
        upload(main);
        AppHost.waitForToast("Photo Uploaded SuccessFully");
        // The main photo is replaced, never removed; the hub's header shows the new one.
        AppHost.waitFor(() -> String.valueOf(((SimpleDraweeView) main.findViewById(R.id.incomeProofPic)).getController())
                .contains("/images/uploads/2202-main-"), 5000);
        // After the upload, the upload button stays visible and remove stays hidden.
        assertTrue(main.findViewById(R.id.uploadIncomeProof).isShown());
        assertFalse(main.findViewById(R.id.remove).isShown());
        // The hub is resumed again so its header reloads; matching only 2202-main- leaves the rest
        // of the file name free.
        hub.resume();
        AppHost.waitFor(() -> String.valueOf(((SimpleDraweeView) hub.get().findViewById(R.id.parallaxHeaderImageInMyProfileActivity))
                .getController()).contains("/images/uploads/2202-main-"), 5000);
    }

    /**
     * The picked content URI ends in a bare number with no file extension, unlike the helper's
     * photo.jpg, and the photo must still be added.
     */
    @Test
    public void galleryPhotoPickedWithoutAFileExtensionIsAdded() throws Exception {
        hub = AppHost.openProfileHub("2202", "active-2202");
        hub.get().findViewById(R.id.uploadPhotoInMyProfileActivity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_galary).performClick();
        Activity gallery = AppHost.next(UserGalleryActivity.class);
        gallery.findViewById(R.id.uploadIncomeProof).performClick();
        // The bitmap is left unfilled, so apart from the URI this repeats what upload does.
        Bitmap picked = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picked.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri uri = Uri.parse("content://media/external/images/media/42");
        shadowOf(gallery.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
        // getNextStartedActivityForResult takes the picker intent that the upload button started,
        // and receiveResult answers it with the registered URI.
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(uri));
        // Confirming the crop dialog is the step that sends the photo.
        ShadowDialog.getLatestDialog().findViewById(R.id.doneImageAdjustDialog).performClick();
        AppHost.waitForToast("Photo Added SuccessFully");
        RecyclerView photos = gallery.findViewById(R.id.galleryList);
        AppHost.waitFor(() -> photos.getChildCount() == 1, 5000);
    }

    /**
     * For 2201, opening KundliActivity with the editKundliFragment extra must show an empty birth
     * place and house one, and saving must still succeed.
     */
    @Test
    public void kundliFromNewRegistrationStartsBlankAndSaves() {
        Activity home = AppHost.login("2201", "new-2201");
        Activity form = AppHost.start(new Intent(home, KundliActivity.class).putExtra("editKundliFragment", "editKundliFragment"));
        assertEquals("", AppHost.text(form, R.id.birth_place_edit_kundli));
        ((EditText) form.findViewById(R.id.birth_place_edit_kundli)).setText("Pune");
        form.findViewById(R.id.save_and_edit_kundli_button).performClick();
        Activity houses = AppHost.next(EditKundliActivity.class);
        assertEquals("", AppHost.text(houses, R.id.editTextHouseOne));
        ((EditText) houses.findViewById(R.id.editTextHouseOne)).setText("Gu");
        houses.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitForToast("Kundali Saved Successfully");
    }

    /**
     * The wrong old password is refused with a toast, then the right one changes it; the session
     * must hold the new password, and a fresh login with it must reach MainOptionsActivity.
     */
    @Test
    public void wrongOldPasswordRefusedAndTheNewOneLogsIn() {
        hub = AppHost.openProfileHub("2202", "active-2202");
        Activity change = AppHost.openFromHub(hub, R.id.changePasswordInMyProfileActivity, ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.old_password_edittext)).setText("not-mine");
        ((EditText) change.findViewById(R.id.new_password_edittext)).setText("n3w-2202");
        ((EditText) change.findViewById(R.id.confirm_password_edittext)).setText("n3w-2202");
        change.findViewById(R.id.change_password_submit_button).performClick();
        AppHost.waitForToast("Old password is wrong");
        ((EditText) change.findViewById(R.id.old_password_edittext)).setText("active-2202");
        change.findViewById(R.id.change_password_submit_button).performClick();
        AppHost.waitForToast("Password changed successfully");
        // The session goes on with the new password.
        assertEquals("n3w-2202", new SessionSharedPreffrence(change).getUserDetails().get("password"));

        new SessionSharedPreffrence(change).logoutUser();
        // The screen returned by AppHost.login must be MainOptionsActivity for n3w-2202 to count
        // as accepted.
        assertEquals(MainOptionsActivity.class, AppHost.login("2202", "n3w-2202").getClass());
    }

    @Test
    public void mobileRegisteredIsShownAndAShortOneRefused() {
        Activity home = AppHost.login("2202", "active-2202");
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.menu_register_sms, 0);
        Activity sms = AppHost.next(RegisterSmsActivity.class);
        AppHost.waitFor(() -> sms.findViewById(R.id.layoutRegisterNumberNotAvailable).isShown(), 5000);

        EditText number = sms.findViewById(R.id.register_sms_number);
        // Five digits must set the field error; the ten-digit number after it must be registered.
        number.setText("98765");
        sms.findViewById(R.id.register_number_btn).performClick();
        assertEquals("Enter Valid Mobile Number.", String.valueOf(number.getError()));
        number.setText("9876543210");
        sms.findViewById(R.id.register_number_btn).performClick();
        AppHost.waitForToast("Mobile number 9876543210 is registered for SMS");

        // A fresh RegisterSmsActivity must now show the registered layout; the expected text ends
        // with a space.
        Activity again = AppHost.start(new Intent(home, RegisterSmsActivity.class));
        AppHost.waitFor(() -> again.findViewById(R.id.layoutRegisterNumberAvailable).isShown(), 5000);
        assertEquals("Aditya Pawar's registered Mobile number is 9876543210 ", AppHost.text(again, R.id.mobileDetails));
    }

    /** Taps the screen's upload button, picks a JPEG image, and takes the crop dialog's whole window. */
    private static void upload(Activity screen) throws Exception {
        // Tapping upload starts the picker intent that receiveResult answers below.
        screen.findViewById(R.id.uploadIncomeProof).performClick();
        Bitmap picked = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel blue before the bitmap is compressed at quality 90.
        picked.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picked.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri uri = Uri.parse("content://media/external/images/media/photo.jpg");
        // The stream is registered before receiveResult hands the URI over, so it is in place by
        // the time the app reads the URI's bytes.
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(uri));
        // Confirming the crop dialog with its whole window sends the picked image.
        ShadowDialog.getLatestDialog().findViewById(R.id.doneImageAdjustDialog).performClick();
    }
}
