/*
 * Fetches a page of match-list entries from a server with a JSON POST and hands them to a
 * VolleyCallBack. getDataSet sends fixed default filter values with the user id, password and
 * login status read from SessionSharedPreffrence. sendDataForWebCall sends filter values and
 * credentials given by the caller under the same keys. Both show a progress dialog that a touch
 * outside it does not dismiss, queue the request, and dispatch on the response's "status" value;
 * "1" runs parseMethod, which turns the array stored under matchListType into
 * DashboardFragmentData objects. The results list belongs to the instance and only grows, so
 * repeated calls on one object return every entry parsed so far.
 */
package com.dorrinex.dorrinex.others;

import static com.dorrinex.dorrinex.others.SessionSharedPreffrence.KEY_LOGIN_STATUS;
import static com.dorrinex.dorrinex.others.SessionSharedPreffrence.KEY_NAME;
import static com.dorrinex.dorrinex.others.SessionSharedPreffrence.KEY_PASSWORD;
import static com.dorrinex.dorrinex.others.SessionSharedPreffrence.KEY_USER_ID;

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

public class MatchesVolleyApiCall {
    private String url;
    /**
     * Key of the JSON array in the response that parseMethod reads the entries from.
     */
    private String matchListType;
    private Context context;
    private ProgressDialog progressDialog;
    public ArrayList<DashboardFragmentData> list ;
    /**
     * Collects every entry parsed by this instance; nothing in this class clears it, so two
     * successful loads of 10 entries each leave 20 entries here.
     */
    private ArrayList<DashboardFragmentData> results = new ArrayList<>();
    private HashMap<String, String> userDetail = new HashMap<>();
    DashboardFragmentData dashboardFragmentData;
    String password, firstNameStart, lastNameStart, matchCandidate, photoAvailability, keywordSearch, showDetailsOf, sortedBy
            , refrenceNo, filterByKundali,loginStatus,userID;
    /**
     * Page bounds sent as "from" and "to" in each request and passed back unchanged to onSuccess,
     * so a callback can tell which page it received.
     */
    public int from, to;

    /**
     * Only stores its arguments; no request is made until getDataSet or sendDataForWebCall is
     * called.
     */
    public MatchesVolleyApiCall(String url, String matchListType, Context context, int from, int to) throws JSONException {
        this.url = url;
        this.matchListType = matchListType;
        this.context = context;
        this.from = from;
        this.to = to;
    }

    /**
     * Returns as soon as the request is queued; the outcome arrives later through one callback
     * method.
     */
    public void getDataSet(final VolleyCallBack callBack) throws JSONException {
        progressDialog = new ProgressDialog(context, R.style.progressDialogTheme);
        progressDialog.setMessage("Loading ...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        SessionSharedPreffrence sharePrefference = new SessionSharedPreffrence(context);
        // Missing stored values come back as null, and org.json's put drops a key whose value is
        // null, so without a stored session the request goes out without user_id, login_status or
        // password.
        userDetail = sharePrefference.getUserDetails();
 userID = userDetail.get(KEY_USER_ID);
         password = userDetail.get(KEY_PASSWORD);
         loginStatus = userDetail.get(KEY_LOGIN_STATUS);
        JSONObject jsonObjectForMatchList = new JSONObject();
        jsonObjectForMatchList.put(KEY_USER_ID, userID);
        jsonObjectForMatchList.put(KEY_LOGIN_STATUS, loginStatus);
        jsonObjectForMatchList.put("from", from);
        jsonObjectForMatchList.put("to", to);
        // These fixed values are the defaults; sendDataForWebCall sends the caller's choices under
        // the same keys.
        jsonObjectForMatchList.put("report_of", "%");
        jsonObjectForMatchList.put("photo_available", "%");
        jsonObjectForMatchList.put("first_name_start_with", "");
        jsonObjectForMatchList.put("last_name_start_with", "");
        jsonObjectForMatchList.put("keyword_search", "");
        jsonObjectForMatchList.put("r_u", "R");
        jsonObjectForMatchList.put("ref_no", "");
        jsonObjectForMatchList.put("sort_by", "1");
        jsonObjectForMatchList.put("kundali_match", "NO");
        jsonObjectForMatchList.put(KEY_PASSWORD, password);

        JsonObjectRequest matchesRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObjectForMatchList, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Status "1" means entries were returned; the list passed on is the shared
                    // results object, which also holds earlier pages parsed by this instance.
                    if (response.getString("status").equals("1")) {
                     list = new ArrayList<>();
                        list = parseMethod(response);
                        progressDialog.dismiss();
                        callBack.onSuccess(list,from,to);
                    } else if (response.getString("status").equals("0")) {
                        progressDialog.dismiss();
                        // list is still null here; the callers show a null list as no result.
                        callBack.onSuccess(list,from,to);
                    } else if (response.getString("status").equals("3")) {
                        // Status "3" is reported as passwordMissMatch; any other status, or a
                        // response without a string "status", goes to onError.
                        progressDialog.dismiss();
                        callBack.passwordMissMatch();
                    } else {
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
                // Volley calls this for a failed connection, a timeout after the 5 s limit, a
                // non-success HTTP code or a body that is not a JSON object.
                callBack.onError();
                progressDialog.dismiss();
            }
        });

        // Single attempt, no retries
        matchesRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                0,
                1.0F));
        // The request runs asynchronously once queued; getDataSet returns here without waiting.
        DorriNex.getInstance().addToRequestQueue(matchesRequest);
    }


    /**
     * onZero is called only by sendDataForWebCall; getDataSet reports status "0" through onSuccess
     * instead.
     */
    public interface VolleyCallBack {
        void onSuccess(ArrayList<DashboardFragmentData> result,int from,int to);

        void onError();

        void passwordMissMatch();

        void onZero();
    }

    // Appends the parsed entries to the shared results list and returns it
    public ArrayList<DashboardFragmentData> parseMethod(JSONObject response) {
        JSONArray dataArray = new JSONArray();
        try {
            // If the matchListType key is missing, this throws and nothing is added. Each entry
            // must carry all twelve keys: getString throws on the first missing one and the catch
            // ends the whole loop. So for five entries where the third lacks "color", only the
            // first two are added.
            dataArray = response.getJSONArray(matchListType);
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject matchesListObject = dataArray.getJSONObject(i);
                String userID = matchesListObject.getString(KEY_USER_ID);
                String fullName = matchesListObject.getString(KEY_NAME);
                String height = matchesListObject.getString("height");
                String monthly_income = matchesListObject.getString("monthly_income");
                String dob = matchesListObject.getString("DoB");
                String last_login = matchesListObject.getString("last_login");
                String qualification = matchesListObject.getString("qualification");
                String img_path = matchesListObject.getString("img_path");
                String starFavourite = matchesListObject.getString("favstat");
                String interestReceived = matchesListObject.getString("irstat");
                String interestSendNoResponse = matchesListObject.getString("isstat");
                String color = matchesListObject.getString("color");
                 // dashboardFragmentData is a field, so after parsing it refers to the last entry
                 // added.
                 dashboardFragmentData =
                        new DashboardFragmentData(userID, fullName, height, monthly_income, last_login, dob,
                                qualification, img_path, starFavourite, interestReceived, interestSendNoResponse, color);
                results.add(dashboardFragmentData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Unlike getDataSet, takes the user id and password from the caller instead of the session,
     * always sends login_status "ACTIVE", and reports status "0" through onZero rather than
     * onSuccess.
     */
    public void sendDataForWebCall(String password, String firstNameStart, String lastNameStart, String matchCandidate,
                                   String photoAvailability, String keywordSearch, String showDetailsOf, String sortedBy
            , String refrenceNo, String filterByKundali,String userID, final VolleyCallBack callBack) {
        progressDialog = new ProgressDialog(context, R.style.progressDialogTheme);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Filtering Match List...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        this.firstNameStart = firstNameStart;
        this.lastNameStart = lastNameStart;
        this.matchCandidate = matchCandidate;
        this.photoAvailability = photoAvailability;
        this.keywordSearch = keywordSearch;
        this.showDetailsOf = showDetailsOf;
        this.sortedBy = sortedBy;
        this.refrenceNo = refrenceNo;
        this.filterByKundali = filterByKundali;

        // Every key matches one in getDataSet; "password" and "login_status" are written as
        // literals equal to KEY_PASSWORD and KEY_LOGIN_STATUS.
        JSONObject jsonObjectForMatchList = new JSONObject();
        try {
            jsonObjectForMatchList.put(KEY_USER_ID, userID);
            jsonObjectForMatchList.put("password", password);
            jsonObjectForMatchList.put("from", from);
            jsonObjectForMatchList.put("to", to);
            jsonObjectForMatchList.put("report_of", matchCandidate);
            jsonObjectForMatchList.put("photo_available", photoAvailability);
            jsonObjectForMatchList.put("first_name_start_with", firstNameStart);
            jsonObjectForMatchList.put("last_name_start_with", lastNameStart);
            jsonObjectForMatchList.put("keyword_search", keywordSearch);
            jsonObjectForMatchList.put("r_u", showDetailsOf);
            jsonObjectForMatchList.put("ref_no", refrenceNo);
            jsonObjectForMatchList.put("sort_by", sortedBy);
            jsonObjectForMatchList.put("kundali_match", filterByKundali);
            jsonObjectForMatchList.put("login_status", "ACTIVE");

            JsonObjectRequest matchesRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObjectForMatchList, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Status "1" parses into the shared results list and hands that same list
                        // to onSuccess before the dialog is dismissed.
                        if (response.getString("status").equals("1")) {
                         list = new ArrayList<>();
                            list = parseMethod(response);
                            callBack.onSuccess(list,from,to);
                            progressDialog.dismiss();
                        } else if (response.getString("status").equals("0")) {
                            callBack.onZero();
                            progressDialog.dismiss();
                        } else if (response.getString("status").equals("3")) {
                            progressDialog.dismiss();
                            callBack.passwordMissMatch();
                        } else {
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
                    callBack.onError();
                    progressDialog.dismiss();
                }
            });

            // A 5000 ms timeout with zero retries and a 1.0 backoff multiplier gives one attempt,
            // which fails to onErrorResponse after about 5 seconds.
            matchesRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    0,
                    1.0F));
            DorriNex.getInstance().addToRequestQueue(matchesRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
