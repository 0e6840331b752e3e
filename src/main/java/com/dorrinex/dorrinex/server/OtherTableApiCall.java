/*
 * Downloads the remaining dropdown master tables in one POST request, stores into the local
 * database each table that is not yet marked "done", and then starts the kundli options download.
 * downloadRemainingData sends the request, and its listener reads twelve preference flags into the
 * String fields before calling saveMasters. saveMasters parses the "ALL" object with Gson and
 * hands each list to an insert method. Each insert method writes the rows through
 * Database.saveMaster and then sets its own preference flag to "done", so a later run skips that
 * table.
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
import com.google.gson.Gson;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.ALL;
import com.dorrinex.dorrinex.modal.Bloodgroup;
import com.dorrinex.dorrinex.modal.Bodyform;
import com.dorrinex.dorrinex.modal.Colour;
import com.dorrinex.dorrinex.modal.Designation;
import com.dorrinex.dorrinex.modal.Drink;
import com.dorrinex.dorrinex.modal.Food;
import com.dorrinex.dorrinex.modal.OrganisationRelation;
import com.dorrinex.dorrinex.modal.OrganisationType;
import com.dorrinex.dorrinex.modal.QualificationGp;
import com.dorrinex.dorrinex.modal.ServiceStatu;
import com.dorrinex.dorrinex.modal.Sign;
import com.dorrinex.dorrinex.modal.Smoke;
import com.dorrinex.dorrinex.others.CheckTableCount;
import com.dorrinex.dorrinex.others.DorriNex;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherTableApiCall
{
    /**
     * Per-table status flags copied from preferences in onResponse; saveMasters reads them, so
     * they must be filled before it runs.
     */
    String blood_group, body_form, qualification_group, colour, moon_sign, smoking, drinking, diet, organization_relation, organization_type, designation, service_status;

    private Context context;
    /**
     * Replaced by the Gson result in saveMasters; the initial empty instance is only a placeholder
     * until then.
     */
    private ALL allRemainingTableList = new ALL();
    private Gson gson = new Gson();


    /**
     * Constructor to set context
     *
     * @param context Context
     */
    public OtherTableApiCall(Context context)
    {
        this.context = context;
    }

    /**
     * Returns at once: the work happens in the Volley callbacks once the response arrives.
     */
    public void downloadRemainingData()
    {
        JSONObject jobj = new JSONObject();
        try
        {
            // The request body is just {"tname":"ALL"}; the server answers with every remaining
            // table in one response.
            jobj.put("tname", "ALL");
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.domainName + WebUrl.OTHER_TABLES_DROP_DOWN_DATA,
                    jobj, new Response.Listener<JSONObject>()
            {

                /**
                 * ON RESPONSE CALL
                 * @param response JSONObject
                 */
                @Override
                public void onResponse(JSONObject response)
                {
                    try
                    {
                        // Only status "1" counts as success; any other value shows a retry toast
                        // and no data is saved or chained.
                        String status = response.getString("status");
                        if (status.equals("1"))
                        {
                            // A missing key reads as "not done", so on a first install every table
                            // is downloaded.
                            blood_group = CheckTableCount.readFromPreferences(OtherTableApiCall.this.context, "BLOOD_GROUP_TABLE", "not done");
                            body_form = CheckTableCount.readFromPreferences(OtherTableApiCall.this.context, "BODY_FORM_TABLE", "not done");
                            qualification_group = CheckTableCount.readFromPreferences(OtherTableApiCall.this.context, "QUALIFICATION_GROUP_TABLE", "not done");

                            colour = CheckTableCount.readFromPreferences(OtherTableApiCall.this.context, "COLOUR_TABLE", "not done");
                            moon_sign = CheckTableCount.readFromPreferences(OtherTableApiCall.this.context, "MOON_SIGN_TABLE", "not done");
                            smoking = CheckTableCount.readFromPreferences(OtherTableApiCall.this.context, "SMOKING_TABLE", "not done");

                            drinking = CheckTableCount.readFromPreferences(OtherTableApiCall.this.context, "DRINKING_TABLE", "not done");
                            diet = CheckTableCount.readFromPreferences(OtherTableApiCall.this.context, "DIET_INFO", "not done");
                            organization_relation = CheckTableCount.readFromPreferences(OtherTableApiCall.this.context, "ORGANIZATION_RELATION_TABLE", "not done");

                            organization_type = CheckTableCount.readFromPreferences(OtherTableApiCall.this.context, "ORGANIZATION_TYPE_TABLE", "not done");
                            designation = CheckTableCount.readFromPreferences(OtherTableApiCall.this.context, "DESIGNATION_TABLE", "not done");
                            service_status = CheckTableCount.readFromPreferences(OtherTableApiCall.this.context, "SERVICE_STATUS_TABLE", "not done");

                            // When all twelve flags are "done" nothing is written; otherwise
                            // saveMasters stores only the tables still missing. For example, if
                            // only COLOUR_TABLE is "not done", saveMasters runs insertColour
                            // alone.
                            if (blood_group.equals("done") && body_form.equals("done") && colour.equals("done") && moon_sign.equals("done") &&
                                    smoking.equals("done") && drinking.equals("done") && diet.equals("done") && organization_relation.equals("done") && organization_type.equals("done") &&
                                    designation.equals("done") && service_status.equals("done") && qualification_group.equals("done"))
                            {

                            }
                            else
                            {
                                // Must come after the twelve reads above, because saveMasters
                                // tests the same fields to pick which tables to insert.
                                saveMasters(response);

                            }
                            // Both branches do the same thing, so the kundli options download
                            // starts after every successful response, whether or not anything was
                            // saved.
                            if (blood_group.equals("done") && body_form.equals("done") && colour.equals("done") && moon_sign.equals("done") &&
                                    smoking.equals("done") && drinking.equals("done") && diet.equals("done") && organization_relation.equals("done") && organization_type.equals("done") &&
                                    designation.equals("done") && service_status.equals("done") && qualification_group.equals("done"))
                            {
                                KundliOptionsApiCall kundliOptionsApiCall=new KundliOptionsApiCall(OtherTableApiCall.this.context);
                                kundliOptionsApiCall.getKundliOptions();
                            }
                            else
                            {
                                KundliOptionsApiCall kundliOptionsApiCall=new KundliOptionsApiCall(OtherTableApiCall.this.context);
                                kundliOptionsApiCall.getKundliOptions();
                            }
                        }
                        else
                            Toast.makeText(OtherTableApiCall.this.context, "Please Try Again Later", Toast.LENGTH_SHORT).show();
                    }
                    catch (JSONException e)
                    {
                        // A response without "status" ends here: no toast is shown and the kundli
                        // call is not made.
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener()
            {
                /**
                 * ON ERROR RESPONSE
                 *
                 * @param error VolleyError
                 */
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    // Maps the Volley error type to a user message; a type not listed leaves the
                    // message empty and an empty toast is still shown.
                    String message = "";
                    // In Volley, NoConnectionError extends NetworkError, so this branch catches it
                    // first; the later NoConnectionError branch gives the same text either way.
                    if (error instanceof NetworkError)
                    {
                        message = "Cannot connect to Internet...Please check your connection!";
                    }
                    else if (error instanceof ServerError)
                    {
                        message = "The server could not be found. Please try again after some time!!";

                    }
                    else if (error instanceof AuthFailureError)
                    {
                        message = "Cannot connect to Internet...Please check your connection!";
                    }
                    else if (error instanceof ParseError)
                    {
                        message = "Parsing error! Please try again after some time!!";
                    }
                    else if (error instanceof NoConnectionError)
                    {
                        message = "Cannot connect to Internet...Please check your connection!";
                    }
                    else if (error instanceof TimeoutError)
                    {
                        message = "Connection TimeOut! Please check your internet connection.";
                    }
                    Toast.makeText(OtherTableApiCall.this.context, message, Toast.LENGTH_SHORT).show();
                }
            });
            // 5000 ms timeout with zero retries: one slow response goes straight to
            // onErrorResponse as a TimeoutError.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued on the app-wide Volley queue held by DorriNex; the callbacks run later, not
            // inside this call.
            DorriNex.getInstance().addToRequestQueue(jsonObjReq);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }


    /**
     * @param jsonObject JSONObject
     */
    private void saveMasters(JSONObject jsonObject)
    {
        // Expects the response to hold an "ALL" object whose fields Gson can map onto ALL; the
        // insert methods below then each receive one list from it.
        try
        {
            JSONObject allRemainingTablesObject = jsonObject.getJSONObject("ALL");
            // Using Gson Library
            allRemainingTableList = gson.fromJson(String.valueOf(allRemainingTablesObject), ALL.class);
            // Each table is gated by its own flag, so tables already stored are not inserted
            // again, while a table whose flag was never set is written again on the next response.
            if (!blood_group.equals("done"))
                insertInDataBase(allRemainingTableList.getBloodgroup());

            if (!body_form.equals("done"))
                insertBodyForm(allRemainingTableList.getBodyform());
            if (!colour.equals("done"))
                insertColour(allRemainingTableList.getColour());
            if (!moon_sign.equals("done"))
                insertMoonSign(allRemainingTableList.getSign());
            if (!drinking.equals("done"))
                insertDrinking(allRemainingTableList.getDrink());
            if (!diet.equals("done"))
                insertDietInfo(allRemainingTableList.getFood());
            if (!designation.equals("done"))
                insertDesignation(allRemainingTableList.getDesignation());
            if (!organization_relation.equals("done"))
                insertOrgRelation(allRemainingTableList.getOrganisationRelation());
            if (!organization_type.equals("done"))
                insertOrgType(allRemainingTableList.getOrganisationType());
            if (!service_status.equals("done"))
                insertServiceStatus(allRemainingTableList.getServiceStatus());
            if (!smoking.equals("done"))
                insertSmoking(allRemainingTableList.getSmoke());
            // The qualification group list is handled last here, though its flag is read third in
            // onResponse; the order has no effect because each insert is independent.
            if (!qualification_group.equals("done"))
                insertQualificationGroup(allRemainingTableList.getQualificationGp());
        }
        catch (JSONException e)
        {
            // Raised when "ALL" is missing or not an object; then no table is inserted and no flag
            // changes.
            e.printStackTrace();
        }
    }


    /**
     * Method to Save QualificationGp in local Database
     *
     * @param qualificationp List QualificationGp
     */
    private void insertQualificationGroup(List<QualificationGp> qualificationp)
    {
        // All the insert methods below follow this same pattern: open Database, write each row as
        // code, name and master id, then mark the table done.
        Database database = new Database(OtherTableApiCall.this.context);
        database.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < qualificationp.size(); i++)
        {
            Integer code = qualificationp.get(i).getQualificationGpCode();
            String name = qualificationp.get(i).getQualificationGpName();
            // The integer code is stored as its string form, for example 3 becomes "3"; a null
            // code or null list would throw before the flag is written.
            database.saveMaster(code.toString(), name, commonClass.QUALIFICATION_PREF_GROUP);
        }
        // Written only after the loop finishes, so if an insert throws, the flag stays "not done"
        // and the table is tried again next time; an empty list still marks it done.
        CheckTableCount.saveToPreferences(OtherTableApiCall.this.context, "QUALIFICATION_GROUP_TABLE", "done");

    }

    /**
     * @param bloodgroup List BloodGroup
     */
    private void insertInDataBase(List<Bloodgroup> bloodgroup)
    {
        // Stores the blood group rows under BLOOD_GROUP_MASTER.
        Database database = new Database(OtherTableApiCall.this.context);
        database.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < bloodgroup.size(); i++)
        {
            Integer code = bloodgroup.get(i).getBloodGroupCode();
            String name = bloodgroup.get(i).getBloodGroupName();
            database.saveMaster(code.toString(), name, commonClass.BLOOD_GROUP_MASTER);
        }
        // The key must match the one read into blood_group in onResponse, or the table would be
        // downloaded on every run.
        CheckTableCount.saveToPreferences(OtherTableApiCall.this.context, "BLOOD_GROUP_TABLE", "done");

    }

    /**
     * Method To Save Body Form In Local Storage
     *
     * @param bodyfb List Bodyform
     */
    private void insertBodyForm(List<Bodyform> bodyfb)
    {
        // Stores body form rows under BODY_FORM_MASTER, using the same loop and flag rule as
        // insertQualificationGroup.
        Database database = new Database(OtherTableApiCall.this.context);
        database.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < bodyfb.size(); i++)
        {
            Integer code = bodyfb.get(i).getBodyFormCode();
            String name = bodyfb.get(i).getBodyFormName();
            database.saveMaster(code.toString(), name, commonClass.BODY_FORM_MASTER);
        }
        // Marks the body form table done, matching the BODY_FORM_TABLE key read in onResponse.
        CheckTableCount.saveToPreferences(OtherTableApiCall.this.context, "BODY_FORM_TABLE", "done");

    }

    /**
     * Method To Save Colour Info In Local Storage
     *
     * @param colour List Colour
     */
    private void insertColour(List<Colour> colour)
    {
        // Colour rows come from getColorCode and getColorName and are saved under COLOUR_MASTER.
        Database database = new Database(OtherTableApiCall.this.context);
        database.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < colour.size(); i++)
        {
            Integer code = colour.get(i).getColorCode();
            String name = colour.get(i).getColorName();
            database.saveMaster(code.toString(), name, commonClass.COLOUR_MASTER);
        }
        // Sets COLOUR_TABLE, which controls the colour flag on the next response.
        CheckTableCount.saveToPreferences(OtherTableApiCall.this.context, "COLOUR_TABLE", "done");
    }

    /**
     * Method to save moon SIGN In Local Storage
     *
     * @param sign List Sign
     */
    private void insertMoonSign(List<Sign> sign)
    {
        // Moon sign rows come from the Sign list and are saved under MOON_SIGN_MASTER.
        Database database = new Database(OtherTableApiCall.this.context);
        database.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < sign.size(); i++)
        {
            Integer code = sign.get(i).getSignCode();
            String name = sign.get(i).getSignName();
            database.saveMaster(code.toString(), name, commonClass.MOON_SIGN_MASTER);
        }
        // Sets MOON_SIGN_TABLE to "done" once every sign row has been passed to saveMaster.
        CheckTableCount.saveToPreferences(OtherTableApiCall.this.context, "MOON_SIGN_TABLE", "done");

    }

    /**
     * Method to save DRINK In Local Storage
     *
     * @param drink List Drink
     */
    private void insertDrinking(List<Drink> drink)
    {
        // Drink rows are saved under DRINKING_MASTER.
        Database database = new Database(OtherTableApiCall.this.context);
        database.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < drink.size(); i++)
        {
            Integer code = drink.get(i).getDrinkCode();
            String name = drink.get(i).getDrinkName();
            database.saveMaster(code.toString(), name, commonClass.DRINKING_MASTER);
        }
        // Sets DRINKING_TABLE, the key read into drinking in onResponse.
        CheckTableCount.saveToPreferences(OtherTableApiCall.this.context, "DRINKING_TABLE", "done");

    }

    /**
     * Method To Save SMOKING In Local Storage
     *
     * @param smoke List Smoke
     */
    private void insertSmoking(List<Smoke> smoke)
    {
        // Smoke rows are saved under SMOKING_MASTER.
        Database database = new Database(OtherTableApiCall.this.context);
        database.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < smoke.size(); i++)
        {
            Integer code = smoke.get(i).getSmokeCode();
            String name = smoke.get(i).getSmokeName();
            database.saveMaster(code.toString(), name, commonClass.SMOKING_MASTER);
        }
        // Sets SMOKING_TABLE to "done" after the loop.
        CheckTableCount.saveToPreferences(OtherTableApiCall.this.context, "SMOKING_TABLE", "done");

    }

    /**
     * Method to sve ALL DIET INFORMATION
     *
     * @param food List Food
     */
    private void insertDietInfo(List<Food> food)
    {
        // Food rows are saved under the DIET_INFO master id.
        Database database = new Database(OtherTableApiCall.this.context);
        database.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < food.size(); i++)
        {
            Integer code = food.get(i).getFoodCode();
            String name = food.get(i).getFoodName();
            database.saveMaster(code.toString(), name, commonClass.DIET_INFO);
        }
        // This key is "DIET_INFO" rather than a "_TABLE" name, and it must stay equal to the key
        // read into diet in onResponse.
        CheckTableCount.saveToPreferences(OtherTableApiCall.this.context, "DIET_INFO", "done");

    }

    /**
     * Method o save ALL Organization relation
     *
     * @param organisationRelation List OrganisationRelation
     */
    private void insertOrgRelation(List<OrganisationRelation> organisationRelation)
    {
        // Organisation relation rows are saved under ORGANIZATION_RELATION_MASTER.
        Database database = new Database(OtherTableApiCall.this.context);
        database.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < organisationRelation.size(); i++)
        {
            Integer code = organisationRelation.get(i).getOrganisationRelationCode();
            String name = organisationRelation.get(i).getOrganisationRelationName();
            database.saveMaster(code.toString(), name, commonClass.ORGANIZATION_RELATION_MASTER);
        }
        // Sets ORGANIZATION_RELATION_TABLE to "done" after the rows are written.
        CheckTableCount.saveToPreferences(OtherTableApiCall.this.context, "ORGANIZATION_RELATION_TABLE", "done");

    }

    /**
     * Method to save All Organization Type
     *
     * @param organisationType List OrganisationType
     */
    private void insertOrgType(List<OrganisationType> organisationType)
    {
        // Organisation type rows are saved under ORGANIZATION_TYPE_MASTER.
        Database database = new Database(OtherTableApiCall.this.context);
        database.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < organisationType.size(); i++)
        {
            Integer code = organisationType.get(i).getOrganisationTypeCode();
            String name = organisationType.get(i).getOrganisationTypeName();
            database.saveMaster(code.toString(), name, commonClass.ORGANIZATION_TYPE_MASTER);
        }
        // Sets ORGANIZATION_TYPE_TABLE to "done" after the rows are written.
        CheckTableCount.saveToPreferences(OtherTableApiCall.this.context, "ORGANIZATION_TYPE_TABLE", "done");

    }

    /**
     * Method To Save All Designation In Local Database
     *
     * @param designation List Designation
     */
    private void insertDesignation(List<Designation> designation)
    {
        // Designation rows are saved under DESIGNATION_MASTER.
        Database database = new Database(OtherTableApiCall.this.context);
        database.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < designation.size(); i++)
        {
            Integer code = designation.get(i).getDesignationCode();
            String name = designation.get(i).getDesignationName();
            database.saveMaster(code.toString(), name, commonClass.DESIGNATION_MASTER);
        }
        // Sets DESIGNATION_TABLE to "done" after the rows are written.
        CheckTableCount.saveToPreferences(OtherTableApiCall.this.context, "DESIGNATION_TABLE", "done");

    }

    /**
     * Method to Save Service Status In Local Database
     *
     * @param serviceStatus List ServiceStatu
     */
    private void insertServiceStatus(List<ServiceStatu> serviceStatus)
    {
        // Service status rows come from the ServiceStatu list and are saved under
        // SERVICE_STATUS_MASTER.
        Database database = new Database(OtherTableApiCall.this.context);
        database.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < serviceStatus.size(); i++)
        {
            Integer code = serviceStatus.get(i).getServiceStatusCode();
            String name = serviceStatus.get(i).getServiceStatusName();
            database.saveMaster(code.toString(), name, commonClass.SERVICE_STATUS_MASTER);
        }
        // Sets SERVICE_STATUS_TABLE, the last of the twelve flags checked in onResponse.
        CheckTableCount.saveToPreferences(OtherTableApiCall.this.context, "SERVICE_STATUS_TABLE", "done");

    }
}
