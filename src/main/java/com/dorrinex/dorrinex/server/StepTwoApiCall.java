/*
 * Downloads the step-two profile lists (religion, mother tongue, caste, sub-caste, marital status,
 * occupation, qualification and two income lists) with one POST request and stores them as master
 * rows through Database.saveMaster. The response listener reads nine shared-preference flags; if
 * all are "done" it leaves the body unread, otherwise saveMasters saves each list that
 * Database.checkTableCount does not report for its type. saveMastersForLoop stores one list's rows
 * and then writes that list's flag. Both listener branches then start StepThreeApiCall, so a
 * step-two reply is handled before step three is requested.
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

public class StepTwoApiCall {
    private Context context;
    private CommonClass commonClass;
    /**
     * Set to "done" in memory by saveMastersForLoop next to the stored flag; marital status has no
     * such field, and the listener decides only from the stored flags.
     */
    String religionValueFlag, motherTongueFlag, casteFlag, subCasteFlag, occupationFlag, qualificationFlag, incomeFlag,
            incomeNewFlag;
    /**
     * Assigned when a download starts; saveMasters and saveMastersForLoop each build their own
     * Database instance.
     */
    Database database;

    public StepTwoApiCall(Context context) {
        this.context = context;
        commonClass = new CommonClass();
    }

    //download StepTwo dropDown Data
    public void downloadStepTwoData() {


        JSONObject object = new JSONObject();
        try {
            database = new Database(context);
            object.put("tname", "ALL");

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.STEP_TWO_DROP_DOWN_DATA, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // No "status" field is checked here, so any JSON reply is taken as data; a
                    // reply without "ALL" is only printed inside saveMasters and step three still
                    // starts.
                    String religionValue = CheckTableCount.readFromPreferences(context, "RELIGION_TABLE", "not done");
                    String motherTongue = CheckTableCount.readFromPreferences(context, "M_TONGUE_TABLE", "not done");
                    String caste = CheckTableCount.readFromPreferences(context, "CASTE_TABLE", "not done");
                    String subCaste = CheckTableCount.readFromPreferences(context, "SUB_CASTE_TABLE", "not done");
                    String maritalStatus = CheckTableCount.readFromPreferences(context, "MARITAL_STATUS_TABLE", "not done");
                    String occupation = CheckTableCount.readFromPreferences(context, "OCCUPATION_TABLE", "not done");
                    String qualification = CheckTableCount.readFromPreferences(context, "QUALIFICATION_TABLE", "not done");
                    String income = CheckTableCount.readFromPreferences(context, "INCOME_TABLE", "not done");
                    String newIncome = CheckTableCount.readFromPreferences(context, "MONTHLY_INCOME_NEW_TABLE", "not done");

                    // Example: after a run that saved all nine lists, every flag reads "done" and
                    // step three starts at once; if only "SUB_CASTE_TABLE" is unset, the else
                    // branch runs.
                    if (religionValue.equals("done") && motherTongue.equals("done") && caste.equals("done") && subCaste.equals("done")
                            && maritalStatus.equals("done") && occupation.equals("done") && qualification.equals("done") && income.equals("done") && newIncome.equals("done")) {
                        //  data already downloaded if this condition is true
                        //call for Remaining II Step download
                        if (religionValue.equals("done") && motherTongue.equals("done") && caste.equals("done") && subCaste.equals("done")
                                && occupation.equals("done") && qualification.equals("done") && income.equals("done") && newIncome.equals("done")) {
                            StepThreeApiCall stepThreeApiCall = new StepThreeApiCall(context);
                            stepThreeApiCall.downloadStepThreeData();

                        }

                    } else {

                        // data not saved in DB, or only partly saved

                        saveMasters(response);
                        // Runs after saveMasters returns, whatever it managed to save, so step
                        // three follows even a partial or failed save.
                        StepThreeApiCall stepThreeApiCall = new StepThreeApiCall(context);
                        stepThreeApiCall.downloadStepThreeData();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorMessage(error);
                }
            });
            // 5000 ms timeout with no retries, the same settings as step three.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));
            DorriNex.getInstance().addToRequestQueue(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the Volley error class to a toast message; a subclass not listed leaves the text empty.
     */
    void errorMessage(VolleyError error) {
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

    /**
     * Unlike the listener, the skip test here calls Database.checkTableCount for each master type
     * instead of reading the preference flags. When it returns true, the list is not saved and its
     * flag is not written here.
     */
    protected void saveMasters(JSONObject response) {
        JSONArray InfoArray;
        //get Data InDB
        Database database = new Database(context);
        CommonClass commonClass = new CommonClass();

        try {
            // only one array or key "ALL"
            JSONArray ALLArray = response.getJSONArray("ALL");
            // The element index selects the list, from 0 for religion to 8 for the new monthly
            // income. A missing key at index i throws and ends the loop, leaving the lists at
            // later indices unsaved. Elements past index 8 are ignored.
            for (int i = 0; i < ALLArray.length(); i++) {
                JSONObject all_result_data = ALLArray.getJSONObject(i);

                if (i == 0) {
                    if (!database.checkTableCount(commonClass.RELIGION_MASTER)) {
                        InfoArray = all_result_data.getJSONArray("religion"); //religion
                        saveMastersForLoop(InfoArray, commonClass.RELIGION_MASTER); //religion
                    }
                } else if (i == 1) {
                    if (!database.checkTableCount(commonClass.M_TONGUE_MASTER)) {
                        InfoArray = all_result_data.getJSONArray("mothertongue");
                        saveMastersForLoop(InfoArray, commonClass.M_TONGUE_MASTER);
                    }
                } else if (i == 2) {
                    if (!database.checkTableCount(commonClass.CASTE_MASTER)) {
                        InfoArray = all_result_data.getJSONArray("caste");  //caste
                        saveMastersForLoop(InfoArray, commonClass.CASTE_MASTER); //caste
                    }
                } else if (i == 3) {
                    if (!database.checkTableCount(commonClass.SUB_CASTE_MASTER)) {
                        InfoArray = all_result_data.getJSONArray("subcaste"); //subCaste
                        saveMastersForLoop(InfoArray, commonClass.SUB_CASTE_MASTER);     //subCaste
                    }
                } else if (i == 4) {
                    if (!database.checkTableCount(commonClass.MARITAL_STATUS_MASTER)) {
                        InfoArray = all_result_data.getJSONArray("maritalstatus");
                        saveMastersForLoop(InfoArray, commonClass.MARITAL_STATUS_MASTER);
                    }
                } else if (i == 5) {
                    if (!database.checkTableCount(commonClass.OCCUPATION_MASTER)) {
                        InfoArray = all_result_data.getJSONArray("occupation");
                        saveMastersForLoop(InfoArray, commonClass.OCCUPATION_MASTER);
                    }
                } else if (i == 6) {
                    if (!database.checkTableCount(commonClass.QUALIFICATION_MASTER)) {
                        InfoArray = all_result_data.getJSONArray("qualification");
                        saveMastersForLoop(InfoArray, commonClass.QUALIFICATION_MASTER);
                    }
                } else if (i == 7) {
                    if (!database.checkTableCount(commonClass.INCOME_MASTER)) {
                        InfoArray = all_result_data.getJSONArray("monthlyincome");
                        saveMastersForLoop(InfoArray, commonClass.INCOME_MASTER);
                    }
                } else if (i == 8) {
                    if (!database.checkTableCount(commonClass.MONTHLY_INCOME_NEW)) {
                        InfoArray = all_result_data.getJSONArray("monthlyincomenew");
                        saveMastersForLoop(InfoArray, commonClass.MONTHLY_INCOME_NEW);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves one row per element from its "ccode" and "cname" values under the given master type,
     * then writes the flag for that type. A row lacking either key throws JSONException, caught
     * below, so no flag is written while the rows before it stay stored.
     */
    protected void saveMastersForLoop(JSONArray infoArray, int master_type) {
        String name, code;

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

            // A type with no branch here saves its rows but writes no flag.
            if (master_type == CommonClass.RELIGION_MASTER) {

                CheckTableCount.saveToPreferences(context, "RELIGION_TABLE", "done");
                religionValueFlag = "done";
            } else if (master_type == CommonClass.M_TONGUE_MASTER) {

                CheckTableCount.saveToPreferences(context, "M_TONGUE_TABLE", "done");
                motherTongueFlag = "done";
            } else if (master_type == CommonClass.CASTE_MASTER) {

                CheckTableCount.saveToPreferences(context, "CASTE_TABLE", "done");
                casteFlag = "done";
            } else if (master_type == CommonClass.SUB_CASTE_MASTER) {

                CheckTableCount.saveToPreferences(context, "SUB_CASTE_TABLE", "done");
                subCasteFlag = "done";
            } else if (master_type == CommonClass.MARITAL_STATUS_MASTER) {

                // Marital status writes only the stored flag; no field tracks it.
                CheckTableCount.saveToPreferences(context, "MARITAL_STATUS_TABLE", "done");
            } else if (master_type == CommonClass.OCCUPATION_MASTER) {

                CheckTableCount.saveToPreferences(context, "OCCUPATION_TABLE", "done");
                occupationFlag = "done";
            } else if (master_type == CommonClass.QUALIFICATION_MASTER) {

                CheckTableCount.saveToPreferences(context, "QUALIFICATION_TABLE", "done");
                qualificationFlag = "done";
            } else if (master_type == CommonClass.INCOME_MASTER) {

                CheckTableCount.saveToPreferences(context, "INCOME_TABLE", "done");
                incomeFlag = "done";
            } else if (master_type == CommonClass.MONTHLY_INCOME_NEW) {

                CheckTableCount.saveToPreferences(context, "MONTHLY_INCOME_NEW_TABLE", "done");
                incomeNewFlag = "done";
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
