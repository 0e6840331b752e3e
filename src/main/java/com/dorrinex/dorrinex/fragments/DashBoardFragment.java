/*
 * Shows a dashboard of account statistics for the logged-in user. onCreateView inflates the
 * layout, binds the text views, shows a progress dialog, reads user_id from the session
 * preferences and POSTs it as JSON to the dashboard endpoint through the app-wide Volley queue.
 * The success callback hands the reply to parseData, which fills twelve text views from the first
 * object of three named JSON arrays. Both callbacks dismiss the dialog, so it closes whether the
 * request succeeds or fails.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.DashboardData;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoardFragment extends Fragment {

    @BindView(R.id.refference_no)
    TextView refference_no;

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

    @BindView(R.id.total_profiles)
    TextView total_profiles_favriote;

    @BindView(R.id.interest_received)
    TextView interest_received;

    @BindView(R.id.interest_notresponded)
    TextView interest_notresponded;

    @BindView(R.id.interest_notshown)
    TextView interest_notshown;

    @BindView(R.id.liked_byOtheres)
    TextView liked_byOtheres;

    @BindView(R.id.calender)
    TextView calender;

    private List<DashboardData> listData = new ArrayList<>();
    String user_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard_layout, container, false);
        // Binding must come before the request is sent, because parseData writes into these fields
        // when the reply arrives.
        ButterKnife.bind(DashBoardFragment.this, view);
        final ProgressDialog progressDialog = new ProgressDialog(getContext(), R.style.progressDialogTheme);
        progressDialog.setMessage("Loading..");
        progressDialog.setIndeterminate(false);
        progressDialog.show();


        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getContext());
        HashMap<String, String> userdata = new HashMap<>();
        userdata = preffrence.getUserDetails();
        // The user id is read again here on every view creation, and parseData shows the same
        // value as the reference number.
        user_id = userdata.get("user_id");

        final JSONObject object = new JSONObject();
        // In this block only object.put declares JSONException, so the catch covers building the
        // body and not network failures.
        try {
            object.put("user_id", user_id);

            // The URL is the configured domain joined with the dashboard path, and the JSON object
            // with user_id is sent as the POST body.
            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.DASHBOARD_DATA, object, new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d("response_dashboard", response.toString());
                    parseData(response);
                    progressDialog.dismiss();

                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("error_dashboard", error.toString());
                    progressDialog.dismiss();
                }
            }) {
                // The header map holds only Content-Type and declares the body as UTF-8 JSON.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    return params;
                }
            };
            // The request goes on the queue held by the DorriNex singleton, so it shares one queue
            // with the rest of the app.
            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
            requestQueue.add(objectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The view is returned at once while the request is still running, so the text views keep
        // their layout defaults until parseData runs.
        return view;
    }

    /**
     * Expects three keys, "Interest Information", "MatchList Information" and "UserRelated
     * Information", each holding an array whose first object carries the named string fields.
     */
    public void parseData(JSONObject response) {
        ArrayList<DashboardData> arrayList = new ArrayList<>();
        try {
            // Only index 0 of each array is read. A missing key, an empty array or a missing field
            // throws JSONException.
            JSONObject interestInfo = response.getJSONArray("Interest Information").getJSONObject(0);
            String intrest_Recieved = interestInfo.getString("Interests Recieved");
            String MyAverage_Response_Time = interestInfo.getString("My Average Response Time Days");
            String Interests_Shown_Liked_by_other = interestInfo.getString("Interests Shown Like by other");
            String Interest_shown = interestInfo.getString("Interests Shown");
            String Interests_Recieved_Not_Responded = interestInfo.getString("Interests Recieved Not Responded");

            JSONArray matchListArray = response.getJSONArray("MatchList Information");
            JSONObject matchListInfo = matchListArray.getJSONObject(0);
            String Total_Favourite_Profile = matchListInfo.getString("Total Favourite Profile");
            String Total_Profiles_Viewed_Not_Available = matchListInfo.getString("Total Profiles Viewed Not Available");
            String Total_Profiles_Viewed = matchListInfo.getString("Total Profiles Viewed");

            JSONArray userRelatedArray = response.getJSONArray("UserRelated Information");
            JSONObject userRelatedInfo = userRelatedArray.getJSONObject(0);
            String Registration_Date = userRelatedInfo.getString("Registration Date");
            String Addresses_Taken = userRelatedInfo.getString("Addresses Taken");
            String Remaining_Address_Count = userRelatedInfo.getString("Remaining Address Count");

            // All reads come before any setText, so one missing field leaves every view unchanged,
            // not half updated.
            refference_no.setText(user_id);
            interest_received.setText(intrest_Recieved);
            interest_notresponded.setText(Interests_Recieved_Not_Responded);
            interest_notshown.setText(Interest_shown);
            liked_byOtheres.setText(Interests_Shown_Liked_by_other);
            // The field named calender shows the average response time in days.
            calender.setText(MyAverage_Response_Time);
            remaining_add_count.setText(Remaining_Address_Count);
            ref_date.setText(Registration_Date);
            address_token.setText(Addresses_Taken);
            total_profileview.setText(Total_Profiles_Viewed);
            prfile_view_notAvailable.setText(Total_Profiles_Viewed_Not_Available);
            total_profiles_favriote.setText(Total_Favourite_Profile);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
