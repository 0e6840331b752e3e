/*
 * Downloads the city, region and "info" master lists in one POST request, stores them in the local
 * database when the city or info table is not yet marked done, and then starts StepTwoApiCall.
 * downloadStepOneData sends the request and, on success, calls saveMasters before the step two
 * download. saveMasters reads the "ALL" array by position and passes each inner array to a loop
 * method keyed by master id. After writing the rows, each loop method sets a "done" preference
 * flag.
 */
package com.dorrinex.dorrinex.server;

import android.content.Context;
import android.widget.Toast;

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
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.others.CheckTableCount;
import com.dorrinex.dorrinex.others.DorriNex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StepOneApiCall
{
    /**
     * Holds the master id constants passed to saveMaster.
     */
    CommonClass commonClass = new CommonClass();
    /**
     * Set to "done" in memory alongside the CITY_TABLE and ABOVE_APP_TABLE preferences.
     */
    String cityFlag, referenceFlag;
    private Context context;
    /**
     * Used for region rows; saveMastersForLoop opens its own local Database instead.
     */
    Database db;
    private String cityPreferenceFlag;
    private StepTwoApiCall apiCall;

    public StepOneApiCall(Context context)
    {
        this.context = context;
        db = new Database(context);
    }

    public void downloadStepOneData()
    {
        JSONObject jobj = new JSONObject();
        try
        {
            jobj.put("tname","ALL");
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.domainName + WebUrl.STEP_ONE_DROP_DOWN_DATA,
                    jobj, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Parsing json object response
                        // response will be a json object
                        String status = response.getString("status");
                        if (status.equals("1")) {
                            // Only these two flags decide whether to save; the CITY_PREFERENCES
                            // flag set for regions is not checked here.
                            String cityTableStatus = CheckTableCount.readFromPreferences(context,"CITY_TABLE","not done");
                            String countryTableStatus = CheckTableCount.readFromPreferences(context,"ABOVE_APP_TABLE","not done");
                            // The two ifs are complementary, so StepTwoApiCall.downloadStepTwoData
                            // runs exactly once per successful response, after saving when needed.
                            if (cityTableStatus.equals("done") && countryTableStatus.equals("done")) {

                            }
                            else {
                              saveMasters(response);
                              apiCall = new StepTwoApiCall(context);
                              apiCall.downloadStepTwoData();
                            }
                            if (cityTableStatus.equals("done") && countryTableStatus.equals("done")) {
                                apiCall = new StepTwoApiCall(context);
                                apiCall.downloadStepTwoData();
                            }
                        } else
                            Toast.makeText(context, "Please Try Again Later", Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String message = "";
                    if (error instanceof NetworkError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ServerError) {
                        message = "The server could not be found. Please try again after some time!!";

                    } else if (error instanceof AuthFailureError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ParseError) {
                        message = "Parsing error! Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Connection TimeOut! Please check your internet connection.";
                    }
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }

            });
            // 5000 ms timeout with no retries, as in the other download calls.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjReq);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Element positions in "ALL" carry the meaning: index 0 holds "city", 1 holds "region" and 2
     * holds "info"; further elements are ignored. A missing key ends the loop in the catch, so
     * later indices are skipped.
     */
    protected void saveMasters(JSONObject jsonObject)
    {
        try
        {
            JSONArray all_json_array_data = jsonObject.getJSONArray("ALL");
            for (int i = 0; i < all_json_array_data.length(); i++)
            {
                JSONObject all_result_data = all_json_array_data.getJSONObject(i);
                if (i == 0)
                {
                    JSONArray city_json_array_data = all_result_data.getJSONArray("city");
                    saveMastersForLoop(city_json_array_data, commonClass.CITY_MASTER);
                }
                else if (i == 1)
                {
                    JSONArray region_json_array_data = all_result_data.getJSONArray("region");
                    saveCityPreferenceForLoop(region_json_array_data, commonClass.CITY_PREFERENCES);
                }
                else if (i == 2)
                {
                    JSONArray info_json_array_data = all_result_data.getJSONArray("info");
                    saveMastersForLoop(info_json_array_data, commonClass.ABOVE_APP_MASTER);
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Save region values in Local Database
     *
     * @param json_array_data JSONArray
     * @param MASTER_CODE int
     */
    private void saveCityPreferenceForLoop(JSONArray json_array_data, int MASTER_CODE)
    {
        try {
            // Region objects use "region_code" and "region_name", unlike the "ccode" and "cname"
            // keys in saveMastersForLoop.
            for (int i = 0; i < json_array_data.length(); i++) {
                JSONObject result_data = json_array_data.getJSONObject(i);
                String code = result_data.getString("region_code");
                String name = result_data.getString("region_name");
                db.saveMaster(code, name, MASTER_CODE);
            }
            // The flag is set only for CITY_PREFERENCES and only if no row failed to parse.
            if (MASTER_CODE==CommonClass.CITY_PREFERENCES)
            {
                CheckTableCount.saveToPreferences(context,"CITY_PREFERENCES","done");
                cityPreferenceFlag="done";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Save Values in Local Database
     * @param json_array_data JSONArray
     * @param MASTER_CODE int
     */
    protected void saveMastersForLoop(JSONArray json_array_data, int MASTER_CODE) {
        // A bad element is caught inside this method, so saveMasters still goes on to the next
        // index, but this table is left not done.
        Database db = new Database(context);
        try {
            for (int i = 0; i < json_array_data.length(); i++) {
                JSONObject result_data = json_array_data.getJSONObject(i);
                String code = result_data.getString("ccode");
                String name = result_data.getString("cname");
                db.saveMaster(code, name, MASTER_CODE);
            }
            // Only CITY_MASTER and ABOVE_APP_MASTER set a flag; any other master id saves its rows
            // without marking a table done.
            if (MASTER_CODE==CommonClass.CITY_MASTER)
            {
                CheckTableCount.saveToPreferences(context,"CITY_TABLE","done");
                cityFlag="done";
            }
            else if (MASTER_CODE==CommonClass.ABOVE_APP_MASTER)
            {
                CheckTableCount.saveToPreferences(context,"ABOVE_APP_TABLE","done");
                referenceFlag="done";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
