/*
 * Fetches one page of dashboard profile records from a server and hands them to a caller-supplied
 * callback. getDataSet shows a progress dialog, reads the stored user id, password and login
 * status, and posts them with the from/to range to the configured url. The Volley response
 * listener maps the reply's status code to one of the four VolleyCallBack methods. On success it
 * uses parseMethod to turn the array named by matchListType into DashboardFragmentData objects.
 * Both listeners dismiss the dialog on every path.
 */
package com.dorrinex.dorrinex.others;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimpleVolleyApiCall {

    private ProgressDialog progressDialog;
    /**
     * Sent unchanged as the request's range and passed back in onSuccess, so the caller can tell
     * which page arrived.
     */
    public int from, to;
    private String url;
    /**
     * Reassigned to parseMethod's return value on each status "1" reply.
     */
    public ArrayList<DashboardFragmentData> list = new ArrayList<>();
    DashboardFragmentData dashboardFragmentData;
    /**
     * Accumulator filled by parseMethod; it is never cleared, so it keeps entries from every
     * earlier successful parse on this instance.
     */
    private ArrayList<DashboardFragmentData> results = new ArrayList<DashboardFragmentData>();
    /**
     * Name of the JSON array in the reply that parseMethod reads.
     */
    private String matchListType;
    private Context context;
    private HashMap<String,String> userDetail = new HashMap<>();
    String password;
    String loginStatus;



    public SimpleVolleyApiCall(int from, int to, String url,String matchListType, Context context) {
        this.from = from;
        this.to = to;
        this.url = url;
        this.matchListType = matchListType;
        this.context = context;
    }

    /**
     * Creates and shows the dialog on context before anything else, so context must be one that
     * can display a dialog.
     */
    public void getDataSet(final VolleyCallBack callBack) {

        progressDialog = new ProgressDialog(context,R.style.progressDialogTheme);
        progressDialog.setMessage("Loading ...");
        progressDialog.setIndeterminate(true);
        // Touching outside does not close the dialog, so only the listeners below dismiss it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();


        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(context);
        // A detail missing from the stored map comes back null, and JSONObject.put with a null
        // value removes the key, so the request then omits that field.
        userDetail = preffrence.getUserDetails();
        String userID = userDetail.get("user_id");
        password = userDetail.get("password");
        loginStatus = userDetail.get("login_status");


        JSONObject jsonObjectForMatchList = new JSONObject();
        try {
            jsonObjectForMatchList.put("user_id", userID);
            jsonObjectForMatchList.put("from", from);
            jsonObjectForMatchList.put("to", to);
            jsonObjectForMatchList.put("password",password);
            jsonObjectForMatchList.put("login_status",loginStatus);

            JsonObjectRequest matchesRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObjectForMatchList,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // "1" leads to parsing and onSuccess, "0" to zeroResult, "3" to
                                // passwordMissMatch, and any other value to onError. A reply with
                                // no status key throws JSONException and also ends in onError.
                                if (response.getString("status").equals("1")){
                                    list = parseMethod(response);
                                    // onSuccess runs before dismiss, so the dialog is still
                                    // showing while the callback runs. parseMethod catches its own
                                    // errors, so a malformed entry still reaches onSuccess with
                                    // the records parsed before it.
                                    callBack.onSuccess(list,from,to);
                                    progressDialog.dismiss();
                                }
                                else if(response.getString("status").equals("0")){
                                    progressDialog.dismiss();
                                    callBack.zeroResult();
                                }
                                else if(response.getString("status").equals("3")){
                                    progressDialog.dismiss();
                                    callBack.passwordMissMatch();
                                }
                                else{
                                    progressDialog.dismiss();
                                    callBack.onError();

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                                callBack.onError();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley delivers timeouts, connection failures and non-2xx replies here
                    // instead of to onResponse.
                    callBack.onError();
                    progressDialog.dismiss();
                }
            });

            // A 5000 ms timeout with zero retries means one attempt only, so a slow server leads
            // to onErrorResponse after about five seconds with no resend.
            matchesRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // The request runs asynchronously; getDataSet returns at once and the outcome arrives
            // only through the listeners.
            DorriNex.getInstance().addToRequestQueue(matchesRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns the results field rather than a new list. Every key except qualification is
     * required: a missing key throws, stops the loop, and the method returns what was added before
     * that entry. For example, with three entries where the second lacks "color", only the first
     * is added. If the array key itself is missing, nothing is added.
     */
    public ArrayList<DashboardFragmentData> parseMethod(JSONObject response)
    {
        JSONArray jsonArray = new JSONArray();
        try {
            jsonArray = response.getJSONArray(matchListType);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json_data = jsonArray.getJSONObject(i);

                String userId = json_data.getString("user_id");
                String name = json_data.getString("name");
                String height = json_data.getString("height");
                String monthly_income = json_data.getString("monthly_income");
                String dob = json_data.getString("DoB");
                String last_login = json_data.getString("last_login");
                String qualification = "";
                // qualification is optional and stays "" when absent.
                if (json_data.has("qualification"))
                    qualification = json_data.getString("qualification");
                String img_path = json_data.getString("img_path");
                String starFavourite = json_data.getString("favstat");
                String interestReceived = json_data.getString("irstat");
                String interestSendNoResponse = json_data.getString("isstat");
                String color = json_data.getString("color");

                dashboardFragmentData = new DashboardFragmentData(userId,name,height,monthly_income,last_login,dob,qualification,img_path, starFavourite,
                        interestReceived, interestSendNoResponse,color);


                results.add(dashboardFragmentData);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }


        return results;

    }
    public interface VolleyCallBack{
        void onSuccess(ArrayList<DashboardFragmentData> dataList,int from,int to );
        void onError();
        void zeroResult();
        void passwordMissMatch();
    }
}
