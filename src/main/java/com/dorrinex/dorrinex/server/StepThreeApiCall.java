/*
 * Downloads the step-three preference lists (qualification, age-difference ranges, occupation,
 * marital status, mother tongue, religion) with one POST request and stores each list as master
 * rows through Database.saveMaster. Progress for each list is kept as a shared-preference flag set
 * to "done" under a fixed key, read and written through CheckTableCount. The response listener
 * reads all eight flags; when any is not "done" it runs saveMasters, which saves only the lists
 * whose flag is still unset. The reply's "ALL" array is decoded by position, element 0 through
 * element 7. After a successful reply, with or without saving, control passes to
 * OtherTableApiCall.downloadRemainingData, so this class sits between StepTwoApiCall and that
 * call.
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

public class StepThreeApiCall {

    /**
     * Used for preference access, database construction and toasts; the callbacks use it after the
     * request finishes, so it must still be usable then.
     */
    Context context;

    public StepThreeApiCall(Context context) {
        this.context = context;
    }

    /**
     * Queues the request and returns at once; all saving and the call to the next step happen
     * later in the response listener. The request is sent even when every table is already done,
     * because the flags are only checked once a reply arrives.
     */
    public void downloadStepThreeData() {


        JSONObject object = new JSONObject();
        try {
            // Asks for every list at once under the name "ALL"; saveMasters expects the reply to
            // hold a matching "ALL" array.
            object.put("tname", "ALL");

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.STEP_THREE_DROP_DOWN_DATA, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Only a status of "1" continues the chain; any other status shows a toast
                        // and stops without saving or calling the next step. A missing "status"
                        // key throws JSONException, which is only printed, so nothing follows in
                        // that case either.
                        if (response.getString("status").equals("1")) {

                            //check which tables are already done
                            Database database = new Database(context);
                            CommonClass commonClass = new CommonClass();

                            // Each flag reads "not done" when it was never written, so a first run
                            // takes the saving branch.
                            String max_age_table = CheckTableCount.readFromPreferences(context, "MAX_AGE_TABLE", "not done");
                            String qualification_preferences = CheckTableCount.readFromPreferences(context, "QUALIFICATION_PREFERENCES", "not done");
                            String occupation_preferences = CheckTableCount.readFromPreferences(context, "OCCUPATION_PREF", "not done");
                            String marital_status_preferences = CheckTableCount.readFromPreferences(context, "MARITIAL_STATUS_PREF", "not done");
                            String religion_preferences = CheckTableCount.readFromPreferences(context, "RELIGION_PREF", "not done");
                            String mother_tongue_preferences = CheckTableCount.readFromPreferences(context, "MOTHER_TONGUE_PREF", "not done");
                            String min_age_active = CheckTableCount.readFromPreferences(context, "MIN_AGE_ACTIVE", "not done");
                            String max_age_active = CheckTableCount.readFromPreferences(context, "MAX_AGE_ACTIVE", "not done");


                            // Example: on a first run every flag reads "not done", so this test
                            // fails and the else branch saves; on a later run after all eight
                            // lists were saved, it passes and the reply body is not read.
                            if (max_age_table.equals("done") && qualification_preferences.equals("done") && occupation_preferences.equals("done")
                                    && marital_status_preferences.equals("done") && religion_preferences.equals("done")
                                    && mother_tongue_preferences.equals("done") && min_age_active.equals("done") && max_age_active.equals("done")){
                                //  data already downloaded if this condition is true

                                if (max_age_table.equals("done") && qualification_preferences.equals("done") && occupation_preferences.equals("done")
                                        && marital_status_preferences.equals("done") && religion_preferences.equals("done")
                                        && mother_tongue_preferences.equals("done") && min_age_active.equals("done") && max_age_active.equals("done")){

                                    // The next download starts only from this listener, so the
                                    // step-three tables are handled before the remaining ones.
                                    OtherTableApiCall otherTableApiCall = new OtherTableApiCall(context);
                                    otherTableApiCall.downloadRemainingData();
                                }

                            }else {

                                // data not saved in DB, or only partly saved

                                saveMasters(response);
                                // Runs after saveMasters returns even if parsing stopped part way,
                                // so a partial save still moves on; lists that failed keep no flag
                                // and are saved again on a later call.
                                OtherTableApiCall otherTableApiCall = new OtherTableApiCall(context);
                                otherTableApiCall.downloadRemainingData();
                            }


                        } else {
                            Toast.makeText(context, "Please Try Again Later", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Stays empty for a VolleyError subclass not listed below, so the toast then
                    // shows empty text.
                    String errorMessage = "";
                    if (error instanceof NetworkError) {
                        errorMessage = "Cannot connect to Internet...Please check your connection!";

                    } else if (error instanceof ServerError) {
                        errorMessage = "The server could not be found. Please try again after some time!!";

                    } else if (error instanceof AuthFailureError) {
                        errorMessage = "Cannot connect to Internet...Please check your connection!";

                    } else if (error instanceof ParseError) {
                        errorMessage = "Parsing error! Please try again after some time!!";

                    } else if (error instanceof NoConnectionError) {
                        errorMessage = "Cannot connect to Internet...Please check your connection!";

                    } else if (error instanceof TimeoutError) {
                        errorMessage = "Connection TimeOut! Please check your internet connection.";

                    }

                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                }
            });
            // 5000 ms timeout, zero retries and a backoff multiplier of 1, so a slow reply fails
            // once with a TimeoutError and is not resent.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));
            // Hands the request to the app-wide queue held by DorriNex; the listeners above run
            // when it completes.
            DorriNex.getInstance().addToRequestQueue(request);

        } catch (JSONException e) {
            // Only put() on the request body can throw here, and the request is then never queued.
            e.printStackTrace();
        }
    }



    /**
     * Reads the eight flags once up front, then walks the "ALL" array and, for each index from 0
     * to 7, saves the list held by that element unless its flag is already "done". Elements past
     * index 7 are read but ignored.
     */
    protected void saveMasters(JSONObject response) {

        //check which tables are already done
        Database database = new Database(context);
        CommonClass commonClass = new CommonClass();
        String max_age = CheckTableCount.readFromPreferences(context, "MAX_AGE_TABLE", "not done");
        String qualiPref = CheckTableCount.readFromPreferences(context, "QUALIFICATION_PREFERENCES", "not done");
        String occuPref = CheckTableCount.readFromPreferences(context, "OCCUPATION_PREF", "not done");
        String maritalStatusPref = CheckTableCount.readFromPreferences(context, "MARITIAL_STATUS_PREF", "not done");
        String religionPref = CheckTableCount.readFromPreferences(context, "RELIGION_PREF", "not done");
        String mtonguePref = CheckTableCount.readFromPreferences(context, "MOTHER_TONGUE_PREF", "not done");
        String max_age_active = CheckTableCount.readFromPreferences(context, "MAX_AGE_ACTIVE", "not done");
        String min_age_active = CheckTableCount.readFromPreferences(context, "MIN_AGE_ACTIVE", "not done");
        JSONArray InfoArray;
        try {
            // only one array or key "ALL"
            JSONArray ALLArray = response.getJSONArray("ALL");
            // Example: with eight elements and only "MAX_AGE_ACTIVE" unset, only the i == 2 branch
            // reads its array and saves; the other seven elements are fetched but skipped.
            for (int i = 0; i < ALLArray.length(); i++) {
                JSONObject all_result_data = ALLArray.getJSONObject(i);

                // The element index, not a key search, decides which list is read; if element i
                // lacks the expected key, getJSONArray throws and the catch below ends the whole
                // loop, so later elements are not saved while flags already written stay set.
                if (i == 0) {
                    if (!qualiPref.equals("done")) {
                        InfoArray = all_result_data.getJSONArray("qualification_new"); //qualification_new
                        saveQualificationMastersForLoop(InfoArray, commonClass.QUALIFICATION_PREFERENCES); //qualification_new
                    }
                } else if (i == 1) {
                    if (!max_age.equals("done")) {
                        InfoArray = all_result_data.getJSONArray("max_age_diff");
                        saveMaxAgeForLoop(InfoArray, commonClass.MAX_AGE);
                    }
                }else if (i == 2) {
                    if (!max_age_active.equals("done")) {
                        InfoArray = all_result_data.getJSONArray("max_age_diff_active");
                        saveMaxAgeActiveForLoop(InfoArray, commonClass.MAX_AGE_ACTIVE);
                    }
                }else if (i == 3) {
                    if (!min_age_active.equals("done")) {
                        InfoArray = all_result_data.getJSONArray("min_age_diff_active");
                        saveMinAgeActiveForLoop(InfoArray, commonClass.MIN_AGE_ACTIVE);
                    }
                }else if (i == 4) {
                    if (!occuPref.equals("done")) {
                        InfoArray = all_result_data.getJSONArray("occupation_pref");
                        saveOccupationPrefForLoop(InfoArray, commonClass.OCCUPATION_PREF);
                    }
                }else if (i == 5) {
                    if (!maritalStatusPref.equals("done")) {
                        InfoArray = all_result_data.getJSONArray("maritalstatus");
                        saveMSPrefForLoop(InfoArray, commonClass.MARITIAL_STATUS_PREF);
                    }
                }else if (i == 6) {
                    if (!mtonguePref.equals("done")) {
                        InfoArray = all_result_data.getJSONArray("mothertongue_pref");
                        // Mother tongue and religion go through the marital-status helper because
                        // their rows share the ccode/cname keys; the helper chooses which flag to
                        // set from master_type.
                        saveMSPrefForLoop(InfoArray, commonClass.MOTHER_TONGUE_PREFERENCE);
                    }
                }else if (i == 7) {
                    if (!religionPref.equals("done")) {
                        InfoArray = all_result_data.getJSONArray("religion_pref"); //religion
                        saveMSPrefForLoop(InfoArray, commonClass.RELIGION_PREFERENCE); //religion
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves one row per array element using the active minimum-age code and name keys, then sets
     * the flag only when master_type is MIN_AGE_ACTIVE. A row missing a key throws JSONException,
     * which stops the helper before the flag is written; rows saved before it stay in the
     * database.
     */
    private void saveMinAgeActiveForLoop(JSONArray infoArray, int master_type) {

        String name, code;
        //get Data InDB
        Database database = new Database(context);

        try {


            for (int i = 0; i < infoArray.length(); i++) {

                JSONObject result_data = infoArray.getJSONObject(i);

                code = result_data.getString("min_age_diff_code_active");
                name = result_data.getString("min_age_diff_name_active");

                //save Data to Table
                database.saveMaster(code, name, master_type);
            }

            if (master_type == CommonClass.MIN_AGE_ACTIVE){

                CheckTableCount.saveToPreferences(context, "MIN_AGE_ACTIVE", "done");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Same steps as the minimum-age helper, with the active maximum-age keys and the
     * "MAX_AGE_ACTIVE" flag.
     */
    private void saveMaxAgeActiveForLoop(JSONArray infoArray, int master_type) {

        String name, code;
        //get Data InDB
        Database database = new Database(context);

        try {


            for (int i = 0; i < infoArray.length(); i++) {

                JSONObject result_data = infoArray.getJSONObject(i);

                code = result_data.getString("max_age_diff_code_active");
                name = result_data.getString("max_age_diff_name_active");

                //save Data to Table
                database.saveMaster(code, name, master_type);
            }

            if (master_type == CommonClass.MAX_AGE_ACTIVE){

                CheckTableCount.saveToPreferences(context, "MAX_AGE_ACTIVE", "done");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Serves the marital-status, mother-tongue and religion preference lists, whose rows all use
     * ccode/cname; master_type decides both the stored type and which of the three flags is set.
     */
    private void saveMSPrefForLoop(JSONArray infoArray, int master_type) {
        String name, code;
        //get Data InDB
        Database database = new Database(context);

        try {


            for (int i = 0; i < infoArray.length(); i++) {

                JSONObject result_data = infoArray.getJSONObject(i);
                //get String
                code = result_data.getString("ccode");
                name = result_data.getString("cname");

                //save Data to Table
                database.saveMaster(code, name, master_type);
            }


            // Any other master_type saves its rows but marks nothing done, so that table is saved
            // again on every run.
            if (master_type == CommonClass.MARITIAL_STATUS_PREF){

                CheckTableCount.saveToPreferences(context, "MARITIAL_STATUS_PREF", "done");
            } else if (master_type == CommonClass.MOTHER_TONGUE_PREFERENCE){

                CheckTableCount.saveToPreferences(context, "MOTHER_TONGUE_PREF", "done");
            }else if (master_type == CommonClass.RELIGION_PREFERENCE){

                CheckTableCount.saveToPreferences(context, "RELIGION_PREF", "done");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The rows use ccode/cname. The flag is written only after every row is saved.
     */
    private void saveOccupationPrefForLoop(JSONArray infoArray, int master_type) {

        String name, code;
        //get Data InDB
        Database database = new Database(context);

        try {


            for (int i = 0; i < infoArray.length(); i++) {

                JSONObject result_data = infoArray.getJSONObject(i);
                //get String
                code = result_data.getString("ccode");
                name = result_data.getString("cname");

                //save Data to Table
                database.saveMaster(code, name, master_type);
            }


            // saveMasters calls this only with OCCUPATION_PREF, so that call always takes this
            // branch once every row is saved.
            if (master_type == CommonClass.OCCUPATION_PREF){

                CheckTableCount.saveToPreferences(context, "OCCUPATION_PREF", "done");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    //save Max age
    protected void saveMaxAgeForLoop(JSONArray infoArray, int master_type) {
        String name, code;
        //get Data InDB
        Database database = new Database(context);

        try {


            // Reads the keys without the _active suffix; these rows are stored under MAX_AGE,
            // separate from the MAX_AGE_ACTIVE rows saved by the active helper.
            for (int i = 0; i < infoArray.length(); i++) {

                JSONObject result_data = infoArray.getJSONObject(i);
                //get String
                code = result_data.getString("max_age_diff_code");
                name = result_data.getString("max_age_diff_name");

                //save Data to Table
                database.saveMaster(code, name, master_type);
            }


            if (master_type == CommonClass.MAX_AGE){

                // The flag key is "MAX_AGE_TABLE", not the constant's name; both reads of this
                // flag in the file use the same key.
                CheckTableCount.saveToPreferences(context, "MAX_AGE_TABLE", "done");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * An empty array still marks the table done.
     */
    protected void saveQualificationMastersForLoop(JSONArray infoArray, int master_type) {
        String name, code;
        //get Data InDB
        Database database = new Database(context);

        try {


            for (int i = 0; i < infoArray.length(); i++) {

                JSONObject result_data = infoArray.getJSONObject(i);
                //get String
                code = result_data.getString("qualification_code");
                name = result_data.getString("qualification_name");

                //save Data to Table
                database.saveMaster(code, name, master_type);
            }


            // Example: an array of three qualifications makes three saveMaster calls, then one
            // flag write; if the second row lacks "qualification_name", the first row stays saved,
            // no flag is written and the list is saved again on a later call.
            if (master_type == CommonClass.QUALIFICATION_PREFERENCES){

                CheckTableCount.saveToPreferences(context, "QUALIFICATION_PREFERENCES", "done");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
