package com.dorrinex.dorrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J19-J22: my kundli and its criteria, my proofs and photos, change password, mobile for SMS. */
@RunWith(RobolectricTestRunner.class)
public class MyDocumentsTest {

    private ActivityController<MyProfileActivity> hub;

    @Before
    public void server() {
        ServerStandIn.use("data/mydocs-members.json");
    }

    @Test
    public void kundliDetailsAndHousesSavedAndShown() {
        open("2201", "new-2201");
        selectTab(3);
        waitForText(R.id.fragdetailKundliBirthPlace, "Nashik");
        assertEquals("Dev", text(hub.get(), R.id.fragdetailKundliGana));
        assertEquals("Rohini", text(hub.get(), R.id.fragdetailKundliNakshatra));

        Activity edit = edit(R.id.fragKundliEdit, KundliActivity.class);
        assertEquals("Nashik", text(edit, R.id.birth_place_edit_kundli));
        ((EditText) edit.findViewById(R.id.birth_place_edit_kundli)).setText("Nagpur");
        edit.findViewById(R.id.gana_edit_kundli).performClick();
        ((EditText) edit.findViewById(R.id.drawer_editext)).setText("rak");
        pick(edit, "Rakshas");
        edit.findViewById(R.id.save_and_edit_kundli_button).performClick();
        Activity houses = next(EditKundliActivity.class);
        assertEquals("Su", text(houses, R.id.editTextHouseOne));
        ((EditText) houses.findViewById(R.id.editTextHouseTwo)).setText("Ma Ra");
        houses.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Kundali Saved Successfully");
        assertTrue(houses.isFinishing());

        hub.resume();
        waitForText(R.id.fragdetailKundliBirthPlace, "Nagpur");
        assertEquals("Rakshas", text(hub.get(), R.id.fragdetailKundliGana));
        assertEquals("Rohini", text(hub.get(), R.id.fragdetailKundliNakshatra));
        hub.get().findViewById(R.id.fragdetailKundliViewKundliBtn).performClick();
        Activity chart = next(KundliActivity.class);
        AppHost.waitFor(() -> "Ma Ra".equals(text(chart, R.id.textViewPositionTwo)), 5000);
        assertEquals("Su", text(chart, R.id.textViewPositionOne));
        assertEquals("Sa", text(chart, R.id.textViewPositionSeven));
    }

    @Test
    public void kundliCriteriaSavedAndShown() {
        open("2202", "active-2202");
        selectTab(4);
        waitForText(R.id.viewMyKundliPrefGana, "Dev");
        assertEquals("Vrishabh", text(hub.get(), R.id.viewMyKundliPrefRaas));

        Activity edit = edit(R.id.viewMyKundliPrefEdit, EditMyKundliPrefrenceActivity.class);
        edit.findViewById(R.id.editMyKundliPrefGana).performClick();
        pick(edit, "Rakshas");
        edit.findViewById(R.id.multiSelectOk).performClick();
        edit.findViewById(R.id.editMyKundliPrefGotra).performClick();
        pick(edit, "Atri");
        edit.findViewById(R.id.multiSelectOk).performClick();
        shadowOf(edit).clickMenuItem(R.id.user_profile_ok);
        waitForToast("Data is Saved Successfully");
        assertTrue(edit.isFinishing());

        hub.resume();
        waitForText(R.id.viewMyKundliPrefGotra, "Atri");
        String[] gana = text(hub.get(), R.id.viewMyKundliPrefGana).split(",");
        Arrays.sort(gana);
        assertEquals("[Dev, Rakshas]", Arrays.toString(gana));
        assertEquals("Rohini", text(hub.get(), R.id.viewMyKundliPrefNakshatra));
    }

    @Test
    public void proofUploadedIsShownThenRemoved() throws Exception {
        open("2202", "active-2202");
        hub.get().findViewById(R.id.uploadPhotoInMyProfileActivity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_education).performClick();
        Activity proof = next(EducationProofActivity.class);
        AppHost.waitFor(() -> proof.findViewById(R.id.uploadIncomeProof).isShown(), 5000);

        upload(proof);
        waitForToast("Education proof Uploaded SuccessFully");
        AppHost.waitFor(() -> proof.findViewById(R.id.remove).isShown(), 5000);
        // The image view now loads the stored image from the stand-in.
        Matcher shown = Pattern.compile("uri=([^,]+),").matcher(
                String.valueOf(((SimpleDraweeView) proof.findViewById(R.id.incomeProofPic)).getController()));
        assertTrue(shown.find());
        HttpURLConnection image = (HttpURLConnection) new URL(shown.group(1)).openConnection();
        assertEquals(200, image.getResponseCode());
        byte[] served = image.getInputStream().readAllBytes();
        assertEquals((byte) 0xFF, served[0]);
        assertEquals((byte) 0xD8, served[1]);

        proof.findViewById(R.id.remove).performClick();
        waitForToast("File Removed Successfully");
        AppHost.waitFor(() -> proof.findViewById(R.id.uploadIncomeProof).isShown(), 5000);
        assertFalse(proof.findViewById(R.id.remove).isShown());
        assertEquals(404, ((HttpURLConnection) new URL(shown.group(1)).openConnection()).getResponseCode());
    }

    @Test
    public void galleryPhotoAddedThenRemovedAndMainPhotoReplaced() throws Exception {
        open("2202", "active-2202");
        hub.get().findViewById(R.id.uploadPhotoInMyProfileActivity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_galary).performClick();
        Activity gallery = next(UserGalleryActivity.class);
        upload(gallery);
        waitForToast("Photo Added SuccessFully");
        RecyclerView photos = gallery.findViewById(R.id.galleryList);
        AppHost.waitFor(() -> photos.getChildCount() == 1, 5000);
        assertFalse(gallery.findViewById(R.id.remove).isShown());
        photos.getChildAt(0).findViewById(R.id.user_gallery_image).performClick();
        gallery.findViewById(R.id.remove).performClick();
        waitForToast("File Removed Successfully");
        AppHost.waitFor(() -> photos.getAdapter().getItemCount() == 0, 5000);

        hub.resume();
        hub.get().findViewById(R.id.uploadPhotoInMyProfileActivity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_main_photo).performClick();
        Activity main = next(MainPhotoActivity.class);
        upload(main);
        waitForToast("Photo Uploaded SuccessFully");
        // The main photo is replaced, never removed; the hub's header shows the new one.
        AppHost.idle(1000);
        assertTrue(main.findViewById(R.id.uploadIncomeProof).isShown());
        assertFalse(main.findViewById(R.id.remove).isShown());
        hub.resume();
        AppHost.waitFor(() -> String.valueOf(((SimpleDraweeView) hub.get().findViewById(R.id.parallaxHeaderImageInMyProfileActivity))
                .getController()).contains("/images/uploads/2202-main-"), 5000);
    }

    @Test
    public void kundliFromNewRegistrationStartsBlankAndSaves() {
        Activity home = AppHost.login("2201", "new-2201");
        Activity form = AppHost.start(new Intent(home, KundliActivity.class).putExtra("editKundliFragment", "editKundliFragment"));
        assertEquals("", text(form, R.id.birth_place_edit_kundli));
        ((EditText) form.findViewById(R.id.birth_place_edit_kundli)).setText("Pune");
        form.findViewById(R.id.save_and_edit_kundli_button).performClick();
        Activity houses = next(EditKundliActivity.class);
        assertEquals("", text(houses, R.id.editTextHouseOne));
        ((EditText) houses.findViewById(R.id.editTextHouseOne)).setText("Gu");
        houses.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Kundali Saved Successfully");
    }

    @Test
    public void wrongOldPasswordRefusedAndTheNewOneLogsIn() {
        open("2202", "active-2202");
        Activity change = edit(R.id.changePasswordInMyProfileActivity, ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.old_password_edittext)).setText("not-mine");
        ((EditText) change.findViewById(R.id.new_password_edittext)).setText("n3w-2202");
        ((EditText) change.findViewById(R.id.confirm_password_edittext)).setText("n3w-2202");
        change.findViewById(R.id.change_password_submit_button).performClick();
        waitForToast("Old password is wrong");
        ((EditText) change.findViewById(R.id.old_password_edittext)).setText("active-2202");
        change.findViewById(R.id.change_password_submit_button).performClick();
        waitForToast("Password changed successfully");
        // The session goes on with the new password.
        assertEquals("n3w-2202", new SessionSharedPreffrence(change).getUserDetails().get("password"));

        new SessionSharedPreffrence(change).logoutUser();
        assertEquals(MainOptionsActivity.class, AppHost.login("2202", "n3w-2202").getClass());
    }

    @Test
    public void mobileRegisteredIsShownAndAShortOneRefused() {
        Activity home = AppHost.login("2202", "active-2202");
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.menu_register_sms, 0);
        Activity sms = next(RegisterSmsActivity.class);
        AppHost.waitFor(() -> sms.findViewById(R.id.layoutRegisterNumberNotAvailable).isShown(), 5000);

        EditText number = sms.findViewById(R.id.register_sms_number);
        number.setText("98765");
        sms.findViewById(R.id.register_number_btn).performClick();
        assertEquals("Enter Valid Mobile Number.", String.valueOf(number.getError()));
        number.setText("9876543210");
        sms.findViewById(R.id.register_number_btn).performClick();
        waitForToast("Mobile number 9876543210 is registered for SMS");

        Activity again = AppHost.start(new Intent(home, RegisterSmsActivity.class));
        AppHost.waitFor(() -> again.findViewById(R.id.layoutRegisterNumberAvailable).isShown(), 5000);
        assertEquals("Aditya Pawar's registered Mobile number is 9876543210 ", text(again, R.id.mobileDetails));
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

    /** Taps the screen's upload button, picks a JPEG image, and takes the crop dialog's whole window. */
    private static void upload(Activity screen) throws Exception {
        screen.findViewById(R.id.uploadIncomeProof).performClick();
        Bitmap picked = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picked.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri uri = Uri.parse("content://media/external/images/media/photo.jpg");
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(uri));
        ShadowDialog.getLatestDialog().findViewById(R.id.doneImageAdjustDialog).performClick();
    }

    /** Taps a control of the hub and starts the screen it asks for; the hub is then covered. */
    private Activity edit(int control, Class<? extends Activity> screen) {
        hub.get().findViewById(control).performClick();
        Activity started = next(screen);
        hub.pause();
        return started;
    }

    private static Activity next(Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        AppHost.waitFor(() -> (next[0] = AppHost.nextStarted()) != null, 5000);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return AppHost.start(next[0]);
    }

    private void selectTab(int position) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) hub.get().findViewById(R.id.tabLayoutInMyProfileActivity)).getChildAt(0);
        tabs.getChildAt(position).performClick();
        AppHost.idle(500);
    }

    private void waitForText(int id, String expected) {
        AppHost.waitFor(() -> hub.get().findViewById(id) != null && expected.equals(text(hub.get(), id)), 5000);
    }

    private static void waitForToast(String toast) {
        AppHost.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the drawer list's row that shows exactly this text. */
    private static void pick(Activity screen, String entry) {
        AppHost.idle(500);
        RecyclerView list = screen.findViewById(R.id.drawer_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, entry, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                list.getChildAt(i).performClick();
                AppHost.idle(500);
                return;
            }
        }
        throw new AssertionError("no drawer row " + entry);
    }
}
