/*
 * Exercises the payment screens through Robolectric against member data from a JSON file: the
 * registration fee with a promo code and the online checkout, the offline payment form, and a
 * member's own promo code. Robolectric's WebView loads nothing, so the PostingWebView shadow
 * records what the checkout screen posts. The checkout test sends that form itself over HTTP,
 * tells the WebView client the page has finished, and passes the page to the app's HTMLOUT
 * JavaScript interface, as a browser would. Each test logs in, opens a screen from the drawer and
 * polls until views show the server's answers.
 */
package com.dorrinex.dorrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrinex.dorrinex.activity.PaymentMenuActivity;
import com.dorrinex.dorrinex.activity.PromoCodeActivity;
import com.dorrinex.dorrinex.activity.cc_avenue.StatusActivity;
import com.dorrinex.dorrinex.activity.cc_avenue.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Registration fee with a promo code and the online checkout; offline payment details; my promo code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaymentTest.PostingWebView.class)
public class PaymentTest {

    /** Robolectric's WebView loads nothing; this one keeps what the app posts, so the test can post it as a browser would. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Both stay null until the checkout screen posts, which the test polls for through
         * postData.
         */
        String postUrl;
        byte[] postData;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            postUrl = url;
            postData = data;
        }
    }

    @Before
    public void server() {
        // Runs before each test, so every test reads the member data in this file.
        ServerStandIn.use("data/payment-members.json");
    }

    @Test
    public void registrationFeeWithPromoCodeThenCheckoutIsReportedUnpaid() throws Exception {
        Activity menu = AppHost.openFromDrawer(AppHost.login("1002", "pay-1002"), R.id.menu_online_payment);
        assertEquals(PaymentMenuActivity.class, menu.getClass());
        menu.findViewById(R.id.payRegFee).performClick();
        // Lets queued main-thread work run so the fee view can appear before polling starts.
        AppHost.idle(0);
        TextView total = menu.findViewById(R.id.total_amount);
        // The total is checked only once it is shown and filled, since the fee arrives from the
        // network.
        AppHost.waitFor(() -> total.isShown() && total.getText().toString().equals("Total amount to pay is Rs 1500"), 5000);

        menu.findViewById(R.id.promo_link_text_view).performClick();
        Dialog promo = ShadowDialog.getLatestDialog();
        EditText code = promo.findViewById(R.id.promo_code_edit_text);
        // An unknown code must show the invalid message and leave the total at Rs 1500.
        code.setText("NOSUCHCODE");
        promo.findViewById(R.id.promocode_button).performClick();
        AppHost.waitFor(() -> promo.findViewById(R.id.invalid_promo_code).isShown(), 5000);
        assertEquals("Total amount to pay is Rs 1500", total.getText().toString());
        // The surrounding spaces check that a padded code is still accepted; a valid code closes
        // the dialog and lowers the total from 1500 to 1200.
        code.setText(" DX1005-1 ");
        promo.findViewById(R.id.promocode_button).performClick();
        AppHost.waitFor(() -> !promo.isShowing(), 5000);
        assertEquals("Total amount to pay is Rs 1200", total.getText().toString());

        menu.findViewById(R.id.pay_online_btn).performClick();
        // The pay button starts the gateway screen; follow waits up to 5000 ms for it to start.
        Activity gateway = AppHost.follow(5000);
        assertEquals(WebViewActivity.class, gateway.getClass());
        WebView web = gateway.findViewById(R.id.webview);
        PostingWebView browser = Shadow.extract(web);
        // Waits up to 10000 ms for the gateway screen to post its form to the recording WebView.
        AppHost.waitFor(() -> browser.postData != null, 10000);

        // The browser's part: post the form, follow the gateway to the response page, tell the app it has loaded.
        HttpURLConnection post = (HttpURLConnection) new URL(browser.postUrl).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(browser.postData);
        }
        // The response page must carry the discounted amount, Rs 1200, not the original fee.
        String page = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("Rs 1200"));
        // Passes the URL the connection ended at, as a browser would report it; the app's client
        // then loads a javascript: URL that calls HTMLOUT.processHTML.
        browser.getWebViewClient().onPageFinished(web, post.getURL().toString());
        assertTrue(browser.getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.processHTML("));
        Object script = browser.getJavascriptInterface("HTMLOUT");
        Method processHtml = script.getClass().getMethod("processHTML", String.class);
        // setAccessible lets reflection call the method even when the interface class is not
        // public.
        processHtml.setAccessible(true);
        processHtml.invoke(script, "<head>" + page + "</head>");

        Activity status = AppHost.follow(5000);
        assertEquals(StatusActivity.class, status.getClass());
        // The gateway's response marks the payment unpaid, so the status screen is expected to say
        // it was declined.
        assertEquals("Transaction Declined!", ((TextView) status.findViewById(R.id.transStatusText)).getText().toString());
    }

    @Test
    public void offlinePaymentDetailsAreAcknowledged() {
        Activity menu = AppHost.openFromDrawer(AppHost.login("1002", "pay-1002"), R.id.menu_online_payment);
        menu.findViewById(R.id.paySendPayDetails).performClick();
        AppHost.idle(0);
        Spinner mode = menu.findViewById(R.id.payment_mode);
        // The mode list is filled from the server; three entries are expected, and index 1 selects
        // the second.
        AppHost.waitFor(() -> mode.getAdapter() != null && mode.getAdapter().getCount() == 3, 5000);
        mode.setSelection(1);
        ((EditText) menu.findViewById(R.id.amount_payment)).setText("1500");
        ((EditText) menu.findViewById(R.id.bank_payment)).setText("State Bank");
        ((EditText) menu.findViewById(R.id.transaction_id_payment)).setText("UTR123");
        menu.findViewById(R.id.submit_button_payment).performClick();
        // After submitting, the menu shows its buttons again, so payRegFee reappearing marks the
        // form as sent before the toast is checked.
        AppHost.waitFor(() -> menu.findViewById(R.id.payRegFee) != null && menu.findViewById(R.id.payRegFee).isShown(), 5000);
        assertEquals("Payment details received. They will be verified by the office.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activeMemberGetsAPromoCode() {
        Activity promo = AppHost.openFromDrawer(AppHost.login("1001", "pay-1001"), R.id.generate_Promo_code);
        assertEquals(PromoCodeActivity.class, promo.getClass());
        TextView title = promo.findViewById(R.id.promoCodeTitle);
        AppHost.waitFor(title::isShown, 5000);
        // The exact title text is compared, including no space after the colon, so any change to
        // its wording fails here.
        assertEquals("GENERATED PROMO CODE :DX1001-1", title.getText().toString());
        assertEquals("10%", ((TextView) promo.findViewById(R.id.promoDiscount)).getText().toString());
        assertEquals(View.VISIBLE, promo.findViewById(R.id.promoMessage).getVisibility());
    }
}
