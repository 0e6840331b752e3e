/*
 * Shows the logged-in user's dashboard statistics in a set of text views. onCreateView binds the
 * views with ButterKnife, reads user_id and password from the stored session and calls getAllData.
 * getAllData shows a loading dialog and posts those two values to the dashboard endpoint. A
 * successful answer goes to parseData, which reads the first entry of three arrays in the response
 * and fills the views; either outcome dismisses the dialog, and onDestroyView dismisses it too in
 * case the request is still running.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that; each of these views must
     * exist in fragment_statistic, or binding fails.
     */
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

    /**
     * Bound to R.id.total_profiles, and shows the "Total Favourite Profile" value.
     */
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

    /**
     * Shows the average response time in days, not a date.
     */
    @BindView(R.id.calender)
    TextView calender;


    String password;
    /** The dialog of the request in flight, dismissed with the view so it leaves with its window. */
    ProgressDialog loadingDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_statistic, container, false);
        ButterKnife.bind(this, v);

        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getActivity());
        HashMap<String, String> mapUser = preffrence.getUserDetails();
        // userId and password must be set before getAllData, which puts both into the request
        // body.
        password = mapUser.get("password");
        userId = mapUser.get("user_id");

        //API call and data set
        getAllData();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loadingDialog is assigned in getAllData, which onCreateView calls before returning, so
        // it is set whenever a view was created; dismissing a dialog that is already closed has no
        // effect.
        loadingDialog.dismiss();
    }

    SessionSharedPreffrence preference;
    HashMap<String, String> mapUser;
    String referenceNo, userId;

    void getAllData() {
        // The dialog is both a local for the callbacks and the loadingDialog field used by
        // onDestroyView.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity(),R.style.progressDialogTheme);
        loadingDialog = progressDialog;
        progressDialog.setMessage("Loading..");
        progressDialog.setIndeterminate(false);
        progressDialog.show();

        JSONObject object=new JSONObject();
        try {
            object.put("user_id",userId);
            object.put("password",password);

            JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, WebUrl.domainName+WebUrl.DASHBOARD_DATA, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    parseData(response);
                    // The dialog closes only after parseData, so it stays up while the views are
                    // filled; a parse failure still reaches this line because parseData catches
                    // its own JSONException.
                    progressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the views keep their layout values and no message is shown.
                    progressDialog.dismiss();
                }
            }){
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    return params;
                }
            };

            DorriNex.getInstance().addToRequestQueue(request);

        } catch (JSONException e) {
            // If the body can't be built, the dialog shown above stays open until onDestroyView
            // dismisses it.
            e.printStackTrace();
        }
    }

    public void parseData(JSONObject response){
        try {
            // Each section is an array whose first element holds the values. An empty array or a
            // missing key throws, and the catch below then skips everything.
            JSONArray jsonArray = response.getJSONArray("Interest Information");
            JSONObject jsonObject=jsonArray.getJSONObject(0);



            String interestsRecieved = jsonObject.getString("Interests Recieved");
            String myAverageResponseTime = jsonObject.getString("My Average Response Time Days");
            String interestsshownlikeByOther = jsonObject.getString("Interests Shown Like by other");
            String interestsshown = jsonObject.getString("Interests Shown");
            String recievedNotResponded = jsonObject.getString("Interests Recieved Not Responded");

            JSONArray listInfoMatchArray = response.getJSONArray("MatchList Information");
            JSONObject jsonObjectMatchlist=listInfoMatchArray.getJSONObject(0);



            String total_profiles = jsonObjectMatchlist.getString("Total Favourite Profile");
            String profile_view_notAvailable = jsonObjectMatchlist.getString("Total Profiles Viewed Not Available");
            String totalProfilesViewed = jsonObjectMatchlist.getString("Total Profiles Viewed");

            JSONArray userRelatedArray = response.getJSONArray("UserRelated Information");
            JSONObject jsonObjectUserRelated=userRelatedArray.getJSONObject(0);


            String regDate = jsonObjectUserRelated.getString("Registration Date");
            String addressTaken = jsonObjectUserRelated.getString("Addresses Taken");
            String remainingAdd = jsonObjectUserRelated.getString("Remaining Address Count");

            // Every value is read before any view is set, so one missing key leaves all views
            // unchanged rather than half filled. The reference field shows the session user_id,
            // not a value from the response.
            refference_no.setText(userId);
            interest_received.setText(interestsRecieved);
            interest_notresponded.setText(recievedNotResponded);
            interest_notshown.setText(interestsshown);
            liked_byOtheres.setText(interestsshownlikeByOther);
            calender.setText(myAverageResponseTime);
            remaining_add_count.setText(remainingAdd);
            ref_date.setText(regDate);
            address_token.setText(addressTaken);
            total_profileview.setText(totalProfilesViewed);
            prfile_view_notAvailable.setText(profile_view_notAvailable);
            total_profiles_favriote.setText(total_profiles);



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
