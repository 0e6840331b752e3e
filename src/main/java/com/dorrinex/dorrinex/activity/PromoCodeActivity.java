/*
 * Shows the signed-in user's promo code. It reads the stored user id and password and posts them
 * as JSON to the promo-code endpoint while a non-cancelable progress dialog is up, then fills the
 * screen from the reply. A status of "1" shows the code, discount and validity, and "2" shows only
 * a message text. Any other status, and any request error, shows a toast and closes the screen.
 * The views are bound in onCreate before the request starts, so the response handlers can write to
 * them.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoCodeActivity extends AppCompatActivity {

    @BindView(R.id.promoCodeToolbar)
    Toolbar promoCodeToolbar;
    @BindView(R.id.promoDetailsLayout)
    LinearLayout promoDetailsLayout;
    @BindView(R.id.promoCodeTitle)
    TextView promoCodeTitle;
    @BindView(R.id.promoCode)
    TextView promoCode;
    @BindView(R.id.promoDiscount)
    TextView promoDiscount;
    @BindView(R.id.promoValidity)
    TextView promoValidity;
    @BindView(R.id.promoMessage)
    TextView promoMessage;
    /**
     * Read from the session in onCreate and sent as the request body; either may be null if the
     * session map lacks the key, and JSONObject.put with a null value leaves that key out of the
     * body.
     */
    String userId, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_code);
        // Binding must come before setupToolBar and getPromoCode, since both use the bound view
        // fields.
        ButterKnife.bind(this);
        setupToolBar();

        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(this);
        HashMap<String, String> map = preffrence.getUserDetails();
        userId = map.get("user_id");
        password = map.get("password");
        // Runs only after both credentials are read, because getPromoCode copies the fields into
        // the request body at once.
        getPromoCode();
    }

    private void setupToolBar() {
        setSupportActionBar(promoCodeToolbar);
        // Non-null here because the toolbar was just installed as the support action bar on the
        // line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Promo Code");
        promoCodeToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's up arrow acts as the back key, so it closes this screen.
                onBackPressed();
            }
        });
    }

    private void getPromoCode(){
        /** Progress Dialogue **/
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        // Not cancelable, so the back key cannot dismiss it; it closes only in the response or
        // error callback.
        pDialog.setCancelable(false);
        pDialog.show();

        JSONObject postParams = new JSONObject();
        try {
            postParams.put("user_id", userId);
            postParams.put("password", password);

            /** JsonObjectRequest parameters **/
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.GET_PROMO_CODE,
                    postParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // A reply without a "status" field, or missing one of the fields read below,
                    // throws JSONException, which is caught; views set before the throw keep their
                    // new state and the dialog is still dismissed.
                    try {
                        if (response.getString("status").equals("1")) {

                            // Both the details block and the message view are revealed; the
                            // message keeps the text the layout gives it.
                            promoDetailsLayout.setVisibility(View.VISIBLE);
                            promoMessage.setVisibility(View.VISIBLE);

                            String promoCodeText = response.getString("promocode");
                            String discount = response.getString("discount");
                            String valid_upto = response.getString("valid_upto");

                            // The title embeds the code, e.g. a code of "AB12" shows "GENERATED
                            // PROMO CODE :AB12".
                            promoCodeTitle.setText("GENERATED PROMO CODE :"+promoCodeText);
                            promoCode.setText(promoCodeText);
                            promoDiscount.setText(discount);
                            promoValidity.setText(valid_upto);


                        } else if (response.getString("status").equals("2")) {

                            promoMessage.setVisibility(View.VISIBLE);
                            // Status "2" shows the server's checkout_detail text in the message
                            // view, and the details block stays as laid out.
                            String checkout_detail = response.getString("checkout_detail");
                            promoMessage.setText(checkout_detail);

                        } else {
                            Toast.makeText(PromoCodeActivity.this, "Abroad Info Not Updated", Toast.LENGTH_SHORT).show();
                            // Any other status ends the screen after the toast.
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reached after each branch and after a parse failure, so the dialog closes
                    // once a reply arrives.
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    String message = "";
                    // The first matching type picks the text; ServerError gets its own message,
                    // and the other types listed ask to check the connection.
                    if (volleyError instanceof NetworkError) {
                        message = "Please check your Internet connection!";
                    } else if (volleyError instanceof ServerError) {
                        message = "Please try again after some time!!";
                    } else if (volleyError instanceof AuthFailureError) {
                        message = "Please check your Internet connection!";
                    } else if (volleyError instanceof ParseError) {
                        message = "Please check your Internet connection!";
                    } else if (volleyError instanceof NoConnectionError) {
                        message = "Please check your Internet connection!";
                    } else if (volleyError instanceof TimeoutError) {
                        message = "Please check your Internet connection!";
                    }

                    Toast.makeText(PromoCodeActivity.this, message, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                    // Every request failure closes the screen after the toast, since nothing is
                    // shown without a reply.
                    finish();
                }
            });

            // 5000 ms timeout with 0 retries, so a slow server ends in a TimeoutError after one
            // attempt of about five seconds; the backoff multiplier has no effect when there are
            // no retries.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
