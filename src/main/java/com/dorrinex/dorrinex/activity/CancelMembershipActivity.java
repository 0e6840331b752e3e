/*
 * Two Volley POSTs drive the screen. getReasons runs once from onCreate and fills two parallel
 * lists, one of codes and one of display names, that back the spinner. cancelMembership reads the
 * spinner's position and sends the code at that same index along with the session credentials.
 * Both requests make one attempt with a 5 second timeout and go through the app-wide queue in
 * DorriNex. On the cancel answer, status 3 ends the local session, status 1 shows the server's
 * info text and closes the screen, and any other status only shows that text.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the member cancel the membership: loads the reasons from MEMBERSHIP_REASON, then sends the chosen
 * reason's code to MEMBERSHIP_CANCEL.
 */
public class CancelMembershipActivity extends AppCompatActivity {

    Spinner reasonSpinner;
    /**
     * Index i pairs with index i of reasonNames and with spinner position i; both lists are filled
     * together in getReasons and are not cleared anywhere here.
     */
    List<String> reasonCodes = new ArrayList<>();
    List<String> reasonNames = new ArrayList<>();
    /**
     * Read from the session once in onCreate and sent with the cancel request.
     */
    String userId, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_membership);
        Toolbar toolbar = (Toolbar) findViewById(R.id.cancelMembershipToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Cancel Membership");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        HashMap<String, String> map = new SessionSharedPreffrence(this).getUserDetails();
        userId = map.get("user_id");
        password = map.get("password");
        reasonSpinner = (Spinner) findViewById(R.id.cancelReasonSpinner);
        Button cancelButton = (Button) findViewById(R.id.cancelMembershipButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelMembership();
            }
        });
        // Until this answer arrives the spinner has no adapter and reports position -1, so a press
        // on the button is rejected by the range check in cancelMembership.
        getReasons();
    }

    private void getReasons() {
        JSONObject object = new JSONObject();
        try {
            // The reasons request carries only this fixed filter pair.
            object.put("get", "all");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.MEMBERSHIP_REASON, object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Only status "1" fills the spinner; any other status leaves it empty
                            // and shows nothing.
                            if (response.getString("status").equals("1")) {
                                JSONArray reasons = response.getJSONArray("reason");
                                for (int i = 0; i < reasons.length(); i++) {
                                    reasonCodes.add(reasons.getJSONObject(i).getString("reason_code"));
                                    reasonNames.add(reasons.getJSONObject(i).getString("reason_name"));
                                }
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(CancelMembershipActivity.this,
                                        android.R.layout.simple_spinner_item, reasonNames);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                reasonSpinner.setAdapter(adapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(CancelMembershipActivity.this, "Please check your Internet connection!", Toast.LENGTH_SHORT).show();
            }
        });
        // One attempt with a 5000 ms timeout; a timeout reaches onErrorResponse like any other
        // network failure.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        DorriNex.getInstance().addToRequestQueue(request);
    }

    private void cancelMembership() {
        int position = reasonSpinner.getSelectedItemPosition();
        // Rejects -1, which an empty or unset spinner returns, and any index past the codes list;
        // for example, with 3 reasons loaded only positions 0 to 2 pass.
        if (position < 0 || position >= reasonCodes.size()) {
            Toast.makeText(this, "Please choose a reason", Toast.LENGTH_SHORT).show();
            return;
        }
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        // The dialog cannot be dismissed by the user, so each listener path below must dismiss it.
        pDialog.setCancelable(false);
        pDialog.show();

        JSONObject postParams = new JSONObject();
        try {
            postParams.put("user_id", userId);
            postParams.put("password", password);
            // The server receives the reason code, not the name the spinner shows.
            postParams.put("reason", reasonCodes.get(position));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.MEMBERSHIP_CANCEL, postParams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed first, so the dialog also closes when reading the answer
                        // throws.
                        pDialog.dismiss();
                        try {
                            String status = response.getString("status");
                            // Status 3 clears both the local database and the session prefs, then
                            // closes the screen without a toast.
                            if (status.equals("3")) {
                                new Database(CancelMembershipActivity.this).logout();
                                new SessionSharedPreffrence(CancelMembershipActivity.this).logoutUser();
                                finish();
                                return;
                            }
                            Toast.makeText(CancelMembershipActivity.this, response.getString("info"), Toast.LENGTH_SHORT).show();
                            // Only status 1 closes the screen; any other status keeps it open so
                            // the member can pick again.
                            if (status.equals("1")) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Toast.makeText(CancelMembershipActivity.this, "Please check your Internet connection!", Toast.LENGTH_SHORT).show();
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        DorriNex.getInstance().addToRequestQueue(request);
    }
}
