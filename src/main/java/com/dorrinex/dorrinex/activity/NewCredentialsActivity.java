/*
 * Shows a newly registered member their login number, password and matched-profile count, and
 * fills in a styled registration-fee line once the server returns the amount. onCreate binds the
 * views, starts the fee request, reads the intent extras, builds the highlighted match-count text,
 * posts the stored push token with the credentials, and wires the three click targets. The fee
 * request's response arrives later and writes to the amount field and the fee view, so the views
 * must already be bound. The connectivity receiver is built in onCreate but is live only between
 * onResume and onPause.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.LossInternetConnection;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCredentialsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Name of the SharedPreferences file that sendFirebaseTokenId reads the device token from.
     */
    public static final String PREF_DEVICE_TOKEN = "DorriNex_device_token";
    /**
     * Key inside that preferences file under which the push token is stored.
     */
    public static final String KEY_FIREBASE_TOKEN_ID = "firebase_device_token_id";
    @BindView(R.id.usernumber)
    TextView userNumber;
    @BindView(R.id.matchedProfiles)
    TextView matchedProfiles;
    @BindView(R.id.password_credential)
    TextView passwordCredential;
    @BindView(R.id.credentialRateDianamic)
    TextView credentialRateDianamic;
    @BindView(R.id.matchingListCount)
    TextView matchingListCount;
    @BindView(R.id.click_button_for_match_list)
    Button click_button_for_match_list;
    @BindView(R.id.upload_profile_pic)
    LinearLayout uploadProfilePic;
    @BindView(R.id.upload_kundli)
    LinearLayout uploadKundli;
    ViewPager mPager;
    String password;
    String loginId;
    /**
     * memberListCount comes from the "memberCount" extra; amount is set only by a successful fee
     * response.
     */
    String memberListCount, amount;
    /**
     * A single dialog instance is reused, so the receiver can check isAdded() to avoid showing it
     * twice.
     */
    LossInternetConnection connection = new LossInternetConnection();
    BroadcastReceiver broadcastReceiver;
    SessionSharedPreffrence preffrence;
    HashMap<String, String> userMap;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_credentials);

        ButterKnife.bind(this);
        // Only queues the request; its callbacks touch credentialRateDianamic, which is why
        // ButterKnife.bind runs first.
        getPaymentAmount();
        preffrence = new SessionSharedPreffrence(this);
        userMap = preffrence.getUserDetails();
        // Session details come from the stored session preferences.
        userId = userMap.get("user_id");

        if (getIntent().hasExtra("loginId")){
            loginId = getIntent().getStringExtra("loginId");
        }if (getIntent().hasExtra("password")) {
            password = getIntent().getStringExtra("password");
            memberListCount = getIntent().getStringExtra("memberCount");
        }

        userNumber.setText("User Number :  " + loginId);
        passwordCredential.setText("Password : " + password);
        matchedProfiles.setText("Matched Profiles : " + memberListCount);

        // The fixed prefix before the count is exactly 44 characters long, which is why both spans
        // below start at 44.
        SpannableStringBuilder creds = new SpannableStringBuilder("According to your search criteria, you have " + memberListCount + " Matching Candidates in your Match-List. Wrong or missing information generates zero or less Match-List.");
        StyleSpan spanForMatchedProfile = new StyleSpan(Typeface.BOLD);

        // Colours just the count: with memberListCount "12" the span covers characters 44 to 46.
        creds.setSpan(
               new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary))
                ,44  // start
                ,44+memberListCount.length()  // end
                ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE  // flags
        );
        // Bolds the same range; the INCLUSIVE flags only matter if text is later inserted at the
        // span's edges.
        creds.setSpan(
                spanForMatchedProfile
                ,44  // start
                ,44+memberListCount.length()  // end
                ,Spannable.SPAN_INCLUSIVE_INCLUSIVE  // flags
        );

        matchingListCount.setText(creds);
        // The login number is sent as the server's user_id together with the password.
        sendFirebaseTokenId(loginId, password);

        click_button_for_match_list.setOnClickListener(this);
        uploadProfilePic.setOnClickListener(this);
        uploadKundli.setOnClickListener(this);

        // Reacts to CONNECTIVITY_ACTION broadcasts; it is registered in onResume and removed in
        // onPause.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();
                NetworkInfo info = (NetworkInfo) extras.getParcelable("networkInfo");
                if (info == null) {
                    // A connectivity broadcast without network info is treated as impossible and
                    // crashes deliberately.
                    throw new AssertionError();
                }
                NetworkInfo.State state = info.getState();
                // The lost-connection dialog is shown only when no network at all is connected,
                // and only if it is not already showing.
                if (state != NetworkInfo.State.CONNECTED
                        && intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
                        && !connection.isAdded()) {
                    connection.showNow(getSupportFragmentManager(), "");
                }
            }
        };
    }

    /**
     * Posts {"get":"ALL"} to the fee URL while a non-cancelable progress dialog blocks the screen.
     * The dialog is dismissed on each callback path: success, a status other than "1", a JSON
     * parse error and a network error. Only status "1" updates the fee text.
     */
    void getPaymentAmount(){
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        JSONObject credentialObject = new JSONObject();
        try {
            credentialObject.put("get","ALL");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.GET_ABSOLUTE_PAYMENT_AMOUNT,
                    credentialObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                String status = response.getString("status");
                                if (status.equals("1")){
                                    JSONObject object = response.getJSONObject("detail");
                                    amount = object.getString("amount");

                                    // "Registration Fee : Rs. " is 23 characters, and 2 more
                                    // covers "/-". With amount "500" the end index is 28.
                                    SpannableStringBuilder paidCredential = new SpannableStringBuilder("Registration Fee : Rs. " + amount + "/- as Onetime Registration Fee(No Time Limit) ");
                                    StyleSpan passwordBold = new StyleSpan(Typeface.BOLD);
                                    // Bolds everything from the start through "500/-", the label
                                    // included.
                                    paidCredential.setSpan(
                                            passwordBold  // span to add
                                            ,0  // start
                                            ,23+2+amount.length()  // end
                                            ,Spannable.SPAN_INCLUSIVE_INCLUSIVE  // flags
                                    );
                                     // Colours from index 19, where "Rs." begins, through the "/-"
                                     // after the amount.
                                     paidCredential.setSpan(
                                            new ForegroundColorSpan(ContextCompat.getColor(NewCredentialsActivity.this, R.color.colorPrimary))
                                            ,19  // start
                                            ,23+2+amount.length()  // end
                                             ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE  // flags
                                     );
                                     credentialRateDianamic.setText(paidCredential);
                                }
                                pDialog.dismiss();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                pDialog.dismiss();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pDialog.dismiss();
                        }
                    });
            // Timeout of 5000 ms with zero retries, so a slow server fails once and the error
            // listener closes the dialog.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Requests go through the application-wide Volley queue held by the DorriNex
            // singleton.
            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
            requestQueue.add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with unregisterReceiver in onPause, so the receiver is only
        // active while the screen is in the foreground.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must match the registration in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Going to the main options finishes this screen, so Back will not return to the
            // credentials.
            case R.id.click_button_for_match_list:
                 Intent dashboard = new Intent(NewCredentialsActivity.this, MainOptionsActivity.class);
                 startActivity(dashboard);
                 finish();
                 break;

            // The photo and kundli screens leave this activity on the back stack.
            case R.id.upload_profile_pic:
                Intent intent = new Intent(NewCredentialsActivity.this, MainPhotoActivity.class);
                startActivity(intent);
                break;

            case R.id.upload_kundli:
                Intent intentTwo = new Intent(NewCredentialsActivity.this, KundliActivity.class);
                // The extra key and value are both "editKundliFragment"; KundliActivity is
                // expected to check for it.
                intentTwo.putExtra("editKundliFragment","editKundliFragment");
                startActivity(intentTwo);
                break;
        }
    }

    /**
     * Posts user_id, password and the stored push token. Both the response and any error are
     * ignored, and no retry policy is set, so Volley's default applies. The URL is built from
     * domainName plus a path, whereas the fee URL is used as-is.
     */
    private void sendFirebaseTokenId(String username, String password) {
        SharedPreferences pref = getSharedPreferences(PREF_DEVICE_TOKEN, 0);
        String fireBaseId = pref.getString(KEY_FIREBASE_TOKEN_ID, "");
        JSONObject jsonObjectLogin = new JSONObject();

        try {
            jsonObjectLogin.put("user_id", username);
            jsonObjectLogin.put("password", password);
            jsonObjectLogin.put("token_id", fireBaseId);

            String url = WebUrl.domainName + WebUrl.FIREBAES_TOKENID_URL;
            JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.POST,
                    url,
                    jsonObjectLogin,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(com.android.volley.VolleyError error) {

                }
            });
            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
            requestQueue.add(jsonArrayRequest);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
