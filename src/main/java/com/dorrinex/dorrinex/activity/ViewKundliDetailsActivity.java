/*
 * Shows the kundli details of another user, whose id comes in the "interest_user_id" intent extra.
 * onCreate binds the views and reads the signed-in user's id and password from the session. It
 * then posts those three values as JSON to the kundli endpoint. A "status" of "1" sends the
 * response's "info" object through Gson into an Info, whose fields fill the text views. A blocking
 * progress dialog stays up until the response or error callback runs. The button opens
 * KundliActivity for the same pair of users.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.Info;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewKundliDetailsActivity extends AppCompatActivity {
    Gson gson;
    /**
     * Each successful response appends one Info here, but the views always read index 0. So if the
     * list ever held more than one entry, only the first would be shown.
     */
    List<Info> kundliDataModelList = new ArrayList<>();
    @BindView(R.id.detailKundliBirthPlace)
    TextView detailKundliBirthPlace;
    @BindView(R.id.detailKundliBirthTime)
    TextView detailKundliBirthTime;
    @BindView(R.id.detailKundliMangal)
    TextView detailKundliMangal;
    @BindView(R.id.detailKundliGana)
    TextView detailKundliGana;
    @BindView(R.id.detailKundliNadd)
    TextView detailKundliNadd;
    @BindView(R.id.detailKundliNakshatra)
    TextView detailKundliNakshatra;
    @BindView(R.id.detailKundliGotra)
    TextView detailKundliGotra;
    @BindView(R.id.detailKundliCharan)
    TextView detailKundliCharan;
    @BindView(R.id.detailKundliRemark)
    TextView detailKundliRemark;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.detailKundliViewKundliBtn)
    Button detailKundliViewKundliBtn;
    /**
     * userId, password and interestUserId are all set in onCreate before getKundliDetails reads
     * them to build the request body.
     */
    String userId;
    String password;
    String interestUserId;
    private HashMap<String, String> userDetail;

    public ViewKundliDetailsActivity() {
        gson = new Gson();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_kundli_details);
        // Must run before setUpToolBar and any view access, since the bound fields stay null until
        // this call.
        ButterKnife.bind(this);
        setUpToolBar();

        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(this);
        userDetail = sessionSharedPreffrence.getUserDetails();
        userId = userDetail.get("user_id");
        password = userDetail.get("password");

        Intent intent = getIntent();
        // Null when the extra is absent; org.json's put then drops the "interest_userid" key from
        // the request rather than sending a value.
        interestUserId = intent.getStringExtra("interest_user_id");

        getKundliDetails();
        detailKundliViewKundliBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ViewKundliDetailsActivity.this, KundliActivity.class);
                // The "viewKundli" extra, together with both user ids, tells KundliActivity which
                // kundli to show.
                intent.putExtra("viewKundli","viewKundli");
                intent.putExtra("user_id",userId);
                intent.putExtra("interest_user_id",interestUserId);
                startActivity(intent);
            }
        });
    }

    private void setUpToolBar() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar is non-null here only because setSupportActionBar was just given the
        // bound toolbar.
        ab.setHomeAsUpIndicator(R.drawable.md_nav_back);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    void getKundliDetails() {

        // Not cancelable, so the screen stays blocked until onResponse or onErrorResponse
        // dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        JSONObject jsonObjekt = new JSONObject();
        try {
            jsonObjekt.put("user_id", userId);
            jsonObjekt.put("interest_userid", interestUserId);
            jsonObjekt.put("password", password);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.VIEW_KUNDLI_OTHERS, jsonObjekt, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        // Any other status leaves the views empty, and only the dialog is closed.
                        // A missing "status" key throws JSONException, which the catch below
                        // absorbs.
                        if (response.getString("status").equals("1")) {
                            setDataKundliDetails(response);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Placed after the try/catch so the dialog closes even when the response
                    // cannot be parsed.
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Timeouts and HTTP failures surface only as the raw VolleyError text in a
                    // short toast.
                    Toast.makeText(ViewKundliDetailsActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }
            });
            // Allows a 5000 ms timeout with 0 retries, so the request is attempted exactly once;
            // the backoff multiplier then has no effect.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Sent through the shared application request queue, which runs the listeners above on
            // completion.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException ignored) {
        }
    }

    private void setDataKundliDetails(JSONObject response) {
        try {
            JSONObject obj = response.getJSONObject("info");
            // The JSONObject is turned back into text so Gson can map its keys onto Info's fields.
            Info info = gson.fromJson(String.valueOf(obj), Info.class);
            // Wraps the single parsed Info in a one-element list before appending it.
            kundliDataModelList.addAll(Arrays.asList(info));

            detailKundliBirthPlace.setText(kundliDataModelList.get(0).getBirthPlace());
            detailKundliBirthTime.setText(kundliDataModelList.get(0).getBirthTime());
            detailKundliMangal.setText(kundliDataModelList.get(0).getMangal());
            detailKundliGana.setText(kundliDataModelList.get(0).getGana());
            detailKundliNadd.setText(kundliDataModelList.get(0).getNadd());
            detailKundliNakshatra.setText(kundliDataModelList.get(0).getNakshatra());
            detailKundliGotra.setText(kundliDataModelList.get(0).getGotra());
            detailKundliCharan.setText(kundliDataModelList.get(0).getCharan());
            detailKundliRemark.setText(kundliDataModelList.get(0).getRemark());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the toolbar shows only the home arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The home arrow closes this screen and returns to the previous one.
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

}
