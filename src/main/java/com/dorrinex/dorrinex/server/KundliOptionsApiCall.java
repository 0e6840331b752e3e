/*
 * Downloads the kundli dropdown option sets, caches them in local master tables once, and then
 * sends the user to LoginActivity. getKundliOptions posts tname "ALL". On status "1" it reads five
 * per-table "done" flags kept through CheckTableCount. If any table is unfinished,
 * getValuesFromGson maps the reply with Gson and runs the save method for each such table. Each
 * save method writes rows through Database.saveMaster and then sets its flag. Afterwards the code
 * stores firstTime and database_version "3" and restarts into LoginActivity as a fresh task.
 */
package com.dorrinex.dorrinex.server;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.activity.LoginActivity;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.Gana;
import com.dorrinex.dorrinex.modal.Gotra;
import com.dorrinex.dorrinex.modal.MyKundaliPreferenceAll;
import com.dorrinex.dorrinex.modal.Nadd;
import com.dorrinex.dorrinex.modal.Nakshaktra;
import com.dorrinex.dorrinex.modal.Raa;
import com.dorrinex.dorrinex.others.CheckTableCount;
import com.dorrinex.dorrinex.others.DorriNex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KundliOptionsApiCall {

    private Context context;
    private Gson gson = new Gson();
    /**
     * Gson-mapped entries of the reply; addAll appends, so repeated calls on one instance make it
     * grow.
     */
    private List<MyKundaliPreferenceAll> kundliOption = new ArrayList<>();
    /**
     * These five flags are set in onResponse and read again by getValuesFromGson, so onResponse
     * must assign them before calling it.
     */
    String raasValue;
    String naddValue;
    String nakshatraValue;
    String ganaValue;
    String gotraValue;

    public KundliOptionsApiCall(Context context) {
        this.context = context;
    }


    public void getKundliOptions(){
        JSONObject jsonObject = new JSONObject();
        try {
            // The reply's my_kundali_preference_all array is later read by fixed position in the
            // save methods.
            jsonObject.put("tname", "ALL");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.domainName + WebUrl.KUNDLI_OPTIONS_DROP_DOWN,
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response.getString("status").equals("1")) {
                                    // "not done" is the fallback for a flag never written, so on
                                    // the first run all five tables count as missing.
                                    raasValue = CheckTableCount.readFromPreferences(context,"KUNDLI_RAAS_TABLE","not done");
                                    naddValue = CheckTableCount.readFromPreferences(context,"KUNDLI_NADD_TABLE","not done");
                                    nakshatraValue = CheckTableCount.readFromPreferences(context,"KUNDLI_NAKSHATRA_TABLE","not done");
                                    ganaValue = CheckTableCount.readFromPreferences(context,"KUNDLI_GANA_TABLE","not done");
                                    gotraValue = CheckTableCount.readFromPreferences(context,"KUNDLI_GOTRA_TABLE","not done");

                                    // The non-short-circuit & evaluates all five comparisons, and
                                    // the condition holds if any table is not done. The else-if is
                                    // its exact complement, so one of the two branches runs.
                                    if(!(raasValue.equals("done")&naddValue.equals("done")&nakshatraValue.equals("done")&ganaValue.equals("done")&gotraValue.equals("done"))){
                                        getValuesFromGson(response);
                                    }
                                    else if (raasValue.equals("done")&naddValue.equals("done")&nakshatraValue.equals("done")&ganaValue.equals("done")&gotraValue.equals("done")){
                                        // Every table is already cached, so the database is left
                                        // untouched and the code goes straight to the login
                                        // redirect.
                                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putBoolean("firstTime", true);
                                        editor.commit();

                                        DorriNex.saveToPreferences(context, "database_version", "3");
                                        // NEW_TASK lets startActivity work when context is not an
                                        // Activity, and CLEAR_TASK with it removes the task's
                                        // existing activities, leaving LoginActivity alone.
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        context. startActivity(intent);
                                    }

                                } else {
                                    // A status other than "1" only shows a toast; no flag or table
                                    // changes, so the next call starts over.
                                    Toast.makeText(context, "Network Issue Please Try Again Later", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Nothing is cached on a network or server error.
                            Toast.makeText(context, "Please try again later", Toast.LENGTH_SHORT).show();
                        }

                    });
            // One attempt with a 5000 ms timeout and no retries.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Saves only the tables whose flag is not "done", so a run that stopped partway resumes with
     * the remaining tables. Only JSONException is caught here; a Gson mapping error or a too-short
     * array escapes the response listener.
     */
    private void getValuesFromGson(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("my_kundali_preference_all");
            MyKundaliPreferenceAll[] obtionArray = gson.fromJson(String.valueOf(jsonArray), MyKundaliPreferenceAll[].class);
            kundliOption.addAll(Arrays.asList(obtionArray));
            // This repeats onResponse's check, and the only caller invokes this method when that
            // check holds, so the saves and redirect below run.
            if(!(naddValue.equals("done")&nakshatraValue.equals("done")&ganaValue.equals("done")&gotraValue.equals("done")&raasValue.equals("done"))){
                // Tables are saved in the order nadd, nakshatra, gana, gotra, raas. Each flag is
                // set right after its own table, so if a later save throws, the earlier tables
                // stay marked done.
                if(!naddValue.equals("done"))
                    saveNad(kundliOption);
                if(!nakshatraValue.equals("done"))
                    saveNakshatra(kundliOption);
                if(!ganaValue.equals("done"))
                    saveGana(kundliOption);
                if(!gotraValue.equals("done"))
                    saveGotra(kundliOption);
                if(!raasValue.equals("done"))
                    saveRaas(kundliOption);
                // The redirect runs only after every pending table has been saved.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("firstTime", true);
                editor.commit();
                DorriNex.saveToPreferences(context, "database_version", "3");
                Intent intent = new Intent(context, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
            else {
                // Reachable only if all five flags were already "done".
                if (raasValue.equals("done")&naddValue.equals("done")&nakshatraValue.equals("done")&ganaValue.equals("done")&gotraValue.equals("done")){
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("firstTime", true);
                    editor.commit();
                    DorriNex.saveToPreferences(context, "database_version", "3");
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads index 2 of the list. The save methods assume positions 0 gana, 1 nadd, 2 nakshatra, 3
     * gotra, 4 raas match the server's order, and a list shorter than the index used makes get
     * throw IndexOutOfBoundsException.
     */
    private void saveNakshatra(List<MyKundaliPreferenceAll> myKundaliNakshatra) {
        List<Nakshaktra> nakshaktra = myKundaliNakshatra.get(2).getNakshaktra();

        Database database = new Database(context);
        database.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < nakshaktra.size(); i++) {
            // Each option is stored as its code converted to text, its name, and the CommonClass
            // constant that selects the master table; for example, a numeric code 12 is saved as
            // "12".
            database.saveMaster(nakshaktra.get(i).getNakshaktraCode().toString(), nakshaktra.get(i).getNakshaktraName(), commonClass.KUNDLI_NAKSHATRA_MASTER);
        }
        // The flag is set only after every row is written. An exception mid-loop leaves it unset,
        // so the table is attempted again next time and may re-save rows already written.
        CheckTableCount.saveToPreferences(context, "KUNDLI_NAKSHATRA_TABLE", "done");

    }

    private void saveNad(List<MyKundaliPreferenceAll> myKundaliNadd) {
        // Nadd options come from index 1.
        List<Nadd> nadd = myKundaliNadd.get(1).getNadd();

        Database database = new Database(context);
        database.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < nadd.size(); i++) {
            database.saveMaster(nadd.get(i).getNaddCode().toString(), nadd.get(i).getNaddName(), commonClass.KUNDLI_NADD_MASTER);
        }

        CheckTableCount.saveToPreferences(context, "KUNDLI_NADD_TABLE", "done");
    }

    private void saveGotra(List<MyKundaliPreferenceAll> myKundaliPreferenceAll) {
        // Gotra options come from index 3.
        List<Gotra> gotra = myKundaliPreferenceAll.get(3).getGotra();

        Database database = new Database(context);
        database.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < gotra.size(); i++) {
            database.saveMaster(gotra.get(i).getGotraCode().toString(), gotra.get(i).getGotraName(), commonClass.KUNDLI_GOTRA_MASTER);
        }
        CheckTableCount.saveToPreferences(context, "KUNDLI_GOTRA_TABLE", "done");

    }

    private void saveGana(List<MyKundaliPreferenceAll> myKundaliPreferenceAll) {
        // Gana options come from index 0.
        List<Gana> gana = myKundaliPreferenceAll.get(0).getGana();

        Database database = new Database(context);
        database.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < gana.size(); i++) {
            database.saveMaster(gana.get(i).getGanaCode().toString(), gana.get(i).getGanaName(), commonClass.KUNDLI_GANA_MASTER);
        }
        CheckTableCount.saveToPreferences(context, "KUNDLI_GANA_TABLE", "done");

    }

    private void saveRaas(List<MyKundaliPreferenceAll> myKundaliPreferenceAll) {
        // Raas options come from index 4, the last position the save methods use.
        List<Raa> raas = myKundaliPreferenceAll.get(4).getRaas();

        Database database = new Database(context);
        database.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < raas.size(); i++) {
            database.saveMaster(raas.get(i).getRassCode().toString(), raas.get(i).getRassName(), commonClass.KUNDLI_RAAS_MASTER);
        }
        CheckTableCount.saveToPreferences(context, "KUNDLI_RAAS_TABLE", "done");
    }



}
