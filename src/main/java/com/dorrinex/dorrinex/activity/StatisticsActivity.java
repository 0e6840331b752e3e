/*
 * Loads and shows a logged-in user's statistics. onCreate binds the views, sets up the toolbar and
 * reads the session map; it then calls getAllData, which posts the stored user id and password and
 * shows a progress dialog. The success callback passes the reply to parseData, which fills twenty
 * text views. The failure path closes the dialog and shows a toast. Both callbacks return early
 * once the activity is finishing or destroyed, and onDestroy closes any dialog still open.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsActivity extends AppCompatActivity {

    @BindView(R.id.refference_no)
    TextView refference_no;
    @BindView(R.id.dashboard_profile_name)
    TextView dashboard_profile_name;
    @BindView(R.id.toolbarInStatisticsActivity)
    Toolbar toolbarInStatisticsActivity;
    @BindView(R.id.ref_date)
    TextView ref_date;
    @BindView(R.id.remaining_add_count)
    TextView remaining_add_count;
    @BindView(R.id.address_token)
    TextView address_token;
    @BindView(R.id.total_profileview)
    TextView total_profileview;
    @BindView(R.id.prfile_view_notAvailable)
    TextView prfile_view_notAvailable;
    /**
     * The field name differs from its view id, total_profiles; it is filled with the "Total
     * Favourite Profile" count.
     */
    @BindView(R.id.total_profiles)
    TextView total_profiles_favriote;
    @BindView(R.id.interest_received)
    TextView interest_received;
    @BindView(R.id.interest_notresponded)
    TextView interest_notresponded;
    @BindView(R.id.matchCountGeneralInfo)
    TextView matchCountGeneralInfo;
    @BindView(R.id.untouchGeneralInfo)
    TextView untouchGeneralInfo;
    @BindView(R.id.infoTakenGenerallist)
    TextView infoTakenGenerallist;
    @BindView(R.id.matchCountOnesideInfo)
    TextView matchCountOnesideInfo;
    @BindView(R.id.untouchOnesideInfo)
    TextView untouchOnesideInfo;
    @BindView(R.id.infoTakenOnesideInfo)
    TextView infoTakenOnesideInfo;
    @BindView(R.id.interest_notshown)
    TextView interest_notshown;
    @BindView(R.id.liked_byOtheres)
    TextView liked_byOtheres;
    @BindView(R.id.calender)
    TextView calender;

    String password,userId,name;
    private String reference;
    /**
     * Created anew by each getAllData call and dismissed by the callbacks or by onDestroy.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        ButterKnife.bind(this);
        setupToolBar();
      //  call webservice for recieving data.

        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(this);
        // Any key missing from the session map leaves its field null; a null name, for example,
        // shows as "Welcome: null" through string concatenation.
        HashMap<String, String> map = preffrence.getUserDetails();
        password = map.get("password");
        userId = map.get("user_id");
        name = map.get("name");
        reference = map.get("reference_no");

        dashboard_profile_name.setText("Welcome: "+name);

        // Runs after the credentials are read, because the request body is built from userId and
        // password.
        getAllData();


    }

    void setupToolBar() {
        setSupportActionBar(toolbarInStatisticsActivity);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Statistics");
        toolbarInStatisticsActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's up arrow acts like the system back button and leaves this screen.
                onBackPressed();
            }
        });
    }


    /**
     * Sends {"user_id": ..., "password": ...} as a POST to WebUrl.domainName plus
     * WebUrl.DASHBOARD_DATA through the shared request queue. The reply is handled on the main
     * thread by Volley's listeners.
     */
    void getAllData() {

        progressDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        progressDialog.setMessage("Loading..");
        progressDialog.setIndeterminate(false);
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.DASHBOARD_DATA, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Once the activity is finishing or destroyed, its views and dialog may no
                    // longer be usable, so the reply is dropped.
                    if (StatisticsActivity.this.isFinishing() || StatisticsActivity.this.isDestroyed()) {
                        return;
                    }
                    StatisticsActivity.this.parseData(response);
                    // The dialog is closed only after parseData has finished, so it stays up while
                    // the views are being filled.
                    progressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (StatisticsActivity.this.isFinishing() || StatisticsActivity.this.isDestroyed()) {
                        return;
                    }
                    progressDialog.dismiss();
                    Toast.makeText(StatisticsActivity.this, "Unable to load statistics. Please try again.", Toast.LENGTH_LONG).show();
                }
            });
            // The request gives up after a 5000 ms timeout with zero retries, so a slow server
            // leads straight to the error toast.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    //data parse
    public void parseData(JSONObject response) {
        // Each of the five sections is read as an array, and only its first object is used. A
        // missing section, an empty array or a missing key throws JSONException.
        JSONObject jsonObject;
        try {

            //interest_information
            JSONArray jsonArray = response.getJSONArray("Interest Information");
            jsonObject = jsonArray.getJSONObject(0);
            String Interests_Recieved = jsonObject.getString("Interests Recieved");
            String Average_Response = jsonObject.getString("My Average Response Time Days");
            String Interests_Shown_Like = jsonObject.getString("Interests Shown Like by other");
            String Interests_Shown = jsonObject.getString("Interests Shown");
            String Interests_Recieved_Not_Responded = jsonObject.getString("Interests Recieved Not Responded");

            //match_list_Information...
            jsonArray = response.getJSONArray("MatchList Information");
            // This object is reused for each section in turn, so every getString call below reads
            // from the section fetched just above it.
            jsonObject = jsonArray.getJSONObject(0);
            String totalFavouritProfile = jsonObject.getString("Total Favourite Profile");
            String totalProfileViewedNotAvailabe = jsonObject.getString("Total Profiles Viewed Not Available");
            String totalProfileviewed = jsonObject.getString("Total Profiles Viewed");

            //user_related_informtion
            jsonArray = response.getJSONArray("UserRelated Information");
            jsonObject = jsonArray.getJSONObject(0);
            String registration_date = jsonObject.getString("Registration Date");
            String addressTaken = jsonObject.getString("Addresses Taken");
            String remainingAddressCount = jsonObject.getString("Remaining Address Count");

            //general_matche_info...
            jsonArray = response.getJSONArray("General Match List Info");
            jsonObject = jsonArray.getJSONObject(0);
            String generalMatchLCount = jsonObject.getString("Match Count");
            String generalMatchLUntouch = jsonObject.getString("Untouched");
            String generalMatchLinfotaken = jsonObject.getString("Info Taken");

            //onside_match_list_information..
            jsonArray = response.getJSONArray("Oneside Match List Info");
            // The General and Oneside sections use the same three key names and are told apart
            // only by their array names.
            jsonObject = jsonArray.getJSONObject(0);
            String OnesideMatchLCount = jsonObject.getString("Match Count");
            String MatchLUntouch = jsonObject.getString("Untouched");
            String MatchLinfotaken = jsonObject.getString("Info Taken");


            //set values for UI..
            refference_no.setText(reference);
            interest_received.setText(Interests_Recieved);
            interest_notresponded.setText(Interests_Recieved_Not_Responded);
            interest_notshown.setText(Interests_Shown);
            liked_byOtheres.setText(Interests_Shown_Like);
            calender.setText(Average_Response);
            remaining_add_count.setText(remainingAddressCount);
            ref_date.setText(registration_date);
            address_token.setText(addressTaken);
            total_profileview.setText(totalProfileviewed);
            prfile_view_notAvailable.setText(totalProfileViewedNotAvailabe);
            total_profiles_favriote.setText(totalFavouritProfile);
            matchCountGeneralInfo.setText(generalMatchLCount);
            untouchGeneralInfo.setText(generalMatchLUntouch);
            infoTakenGenerallist.setText(generalMatchLinfotaken);
            matchCountOnesideInfo.setText(OnesideMatchLCount);
            untouchOnesideInfo.setText(MatchLUntouch);
            infoTakenOnesideInfo.setText(MatchLinfotaken);

        } catch (JSONException e) {
            e.printStackTrace();
            // The same message as the network error path, so the user cannot tell a parse failure
            // from a failed request.
            Toast.makeText(this, "Unable to load statistics. Please try again.", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onDestroy() {
        // Closing a dialog that is still showing before the activity goes away keeps its window
        // from outliving the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }


}
