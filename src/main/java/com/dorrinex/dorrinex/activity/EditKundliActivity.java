/*
 * Lets the user edit the twelve house entries of a kundli and posts them to the server, together
 * with birth details and attribute ids handed over by the launching screen. onCreate reads the
 * stored session values and, when launched with the "editKundli" extra, copies the intent strings
 * into fields and fills the boxes from the first item of the passed list. Pressing back opens a
 * confirmation dialog instead of closing. Choosing to save calls saveData, which builds one JSON
 * body from the boxes and fields, sends it with Volley, and closes the screen from the response or
 * error callback.
 */
package com.dorrinex.dorrinex.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.Info;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditKundliActivity extends AppCompatActivity {
    @BindView(R.id.editTextHouseOne)
    EditText editTextHouseOne;
    @BindView(R.id.editTextHouseTwo)
    EditText editTextHouseTwo;
    @BindView(R.id.editTextHouseThree)
    EditText editTextHouseThree;
    @BindView(R.id.editTextHouseFour)
    EditText editTextHouseFour;
    @BindView(R.id.editTextHouseFive)
    EditText editTextHouseFive;
    @BindView(R.id.editTextHouseSix)
    EditText editTextHouseSix;
    @BindView(R.id.editTextHouseSeven)
    EditText editTextHouseSeven;
    @BindView(R.id.editTextHouseEight)
    EditText editTextHouseEight;
    @BindView(R.id.editTextHouseNine)
    EditText editTextHouseNine;
    @BindView(R.id.editTextHouseTen)
    EditText editTextHouseTen;
    @BindView(R.id.editTextHouseEleven)
    EditText editTextHouseEleven;
    @BindView(R.id.editTextHouseTwelve)
    EditText editTextHouseTwelve;
    /**
     * Replaced wholesale in onCreate by the "list" extra, so this empty list survives only when
     * the "editKundli" flag is absent.
     */
    List<Info> listOfKundliHouse=new ArrayList<>();

    /**
     * These start empty and are overwritten only by getValuesFromIntent; saveData sends them
     * unchanged, so the screen passes them through without letting the user edit them.
     */
    String birthpalace="",mangal="",birthPlaceTime="";
    String idOFGotra="",idOFGana="",idOFNadd="",idOFNakshatra="",idOFCharan="";
    /**
     * Copied from the session once in onCreate and put into every save body, so a session change
     * while the screen is open is not picked up.
     */
    String userId="", password="",loginStatus="";
    private String remark="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_kundli_activitry);
        ButterKnife.bind(this);
        //user detail fetch


        SessionSharedPreffrence sessionSharedPreffrence=new SessionSharedPreffrence(this);
        // A key missing from this map makes the matching get below return null, replacing the
        // empty-string default.
        HashMap<String, String> user=sessionSharedPreffrence.getUserDetails();
        userId = user.get("user_id");
        password = user.get("password");
        loginStatus = user.get("login_status");

        // Without this extra the string fields and the list stay empty and every box starts blank,
        // so a save then sends empty strings for all of them.
        if (getIntent().hasExtra("editKundli")){
            getValuesFromIntent();
            // Must be read before setEditTextHouseValues, which uses only the first element; if
            // the "list" extra is absent this gives null, which that method tolerates.
            listOfKundliHouse=getIntent().getExtras().getParcelableArrayList("list");
            setEditTextHouseValues();
        }
    }

    /*get intent extra values*/
    private void getValuesFromIntent() {

        // getStringExtra returns null for any key the caller did not put, so each of these fields
        // can end up null rather than empty.
        birthpalace=getIntent().getStringExtra("birthplace");
        mangal=getIntent().getStringExtra("mangal");
        birthPlaceTime=getIntent().getStringExtra("birthplaceTime");
        idOFGotra=getIntent().getStringExtra("idGotra");
        idOFGana=getIntent().getStringExtra("idGana");
        idOFNadd=getIntent().getStringExtra("idNadd");
        idOFNakshatra=getIntent().getStringExtra("idNakshatra");
        idOFCharan=getIntent().getStringExtra("idCharan");
        remark=getIntent().getStringExtra("remark");
    }

    /*override by back pressed to ask for save kundli */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back alone never closes the screen; it closes
        // only through a dialog button or a save callback, and dismissing the dialog without
        // choosing leaves it open.
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(EditKundliActivity.this);
        //Setting Dialog Title
        alertDialog.setTitle("Do You Want To Save Changes In Kundli");
        //Setting Positive "Yes" Button
        alertDialog.setPositiveButton(R.string.ok_choose, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // No finish here: the screen stays open until the request's response or error
                // listener runs.
                saveData();
            }
        });
        //Setting Negative "NO" Button
        alertDialog.setNegativeButton(R.string.cancel_choose, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Leaves without sending anything, so all edits in the boxes are discarded.
                dialog.dismiss();
                finish();
            }
        });
        alertDialog.show();
    }

    /*save data to server for update kundli*/
    void  saveData(){

        SessionSharedPreffrence sessionSharedPreffrence=new SessionSharedPreffrence(this);
        // Read again from the session on each save.
        String status = sessionSharedPreffrence.getUserDetails().get("login_status");

        // Box text is sent exactly as typed, with no trimming or validation; an empty box becomes
        // an empty string value.
        String positionOne=editTextHouseOne.getText().toString();
        String positionTwo=editTextHouseTwo.getText().toString();
        String positionThree=editTextHouseThree.getText().toString();
        String positionFour=editTextHouseFour.getText().toString();
        String positionFive=editTextHouseFive.getText().toString();
        String positionSix=editTextHouseSix.getText().toString();
        String positionSeven=editTextHouseSeven.getText().toString();
        String positionEight=editTextHouseEight.getText().toString();
        String positionNine=editTextHouseNine.getText().toString();
        String positionTen=editTextHouseTen.getText().toString();
        String positionEleven=editTextHouseEleven.getText().toString();
        String positionTwelve=editTextHouseTwelve.getText().toString();

        JSONObject jsonObject=new JSONObject();

        try {

            jsonObject.put("user_id",userId);
            jsonObject.put("password",password);
            jsonObject.put("logon_status",loginStatus);

            jsonObject.put("position_one",positionOne);
            jsonObject.put("position_two",positionTwo);
            jsonObject.put("position_three",positionThree);
            jsonObject.put("position_four",positionFour);
            jsonObject.put("position_five",positionFive);
            jsonObject.put("position_six",positionSix);
            jsonObject.put("position_seven",positionSeven);
            jsonObject.put("position_eight",positionEight);
            jsonObject.put("position_nine",positionNine);
            jsonObject.put("position_ten",positionTen);
            jsonObject.put("position_eleven",positionEleven);
            jsonObject.put("position_twelve",positionTwelve);

            jsonObject.put("birth_place",birthpalace);
            jsonObject.put("birth_time",birthPlaceTime);
            jsonObject.put("mangal",mangal);
            jsonObject.put("remark",remark);

            jsonObject.put("gana",idOFGana);
            jsonObject.put("nadd",idOFNadd);
            jsonObject.put("nakshatra",idOFNakshatra);
            jsonObject.put("gotra",idOFGotra);
            jsonObject.put("charan",idOFCharan);

            // The target URL is the domain joined with the save path from WebUrl; Volley delivers
            // both listeners on the main thread, so they can show toasts and call finish directly.
            JsonRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName+WebUrl.SAVE_KUNDLI_EDIT, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    //parsing data
                    try {
                        // "1" means saved; "3" clears the local Database and the session, logging
                        // the user out; any other value counts as failure. If the response has no
                        // "status", getString throws, the exception is only printed, and the
                        // screen stays open.
                        if (response.getString("status").equals("1")){
                            Toast.makeText(EditKundliActivity.this,"Kundali Saved Successfully",Toast.LENGTH_SHORT).show();
                        }else if (response.getString("status").equals("3")){
                            Database database=new Database(EditKundliActivity.this);
                            database.logout();
                            SessionSharedPreffrence sharedPreffrence=new SessionSharedPreffrence(EditKundliActivity.this);
                            sharedPreffrence.logoutUser();
                            finish();
                        }else   {
                            Toast.makeText(EditKundliActivity.this,"Kundali Not Saved",Toast.LENGTH_SHORT).show();
                        }
                        // Reached after every status branch, so success and failure both close the
                        // screen.
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any Volley error, including a timeout, is reported as a connection problem
                    // and closes the screen, discarding the unsaved edits.
                    Toast.makeText(EditKundliActivity.this,"Please check your internet connection",Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
            // 5000 ms timeout with 0 retries: a slow server gets one attempt, and after 5 seconds
            // without a reply the error listener runs.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued on the shared queue that DorriNex holds; the call returns at once and the
            // result arrives later through the listeners.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /*set values to Edit Text*/
    void setEditTextHouseValues(){
        // Only the first element of the list is used; a null or empty list leaves every box blank.
        if (listOfKundliHouse!=null&&!listOfKundliHouse.isEmpty()){
            // Each getter result goes straight to setText, so a null position shows as an empty
            // box.
            editTextHouseOne.setText(listOfKundliHouse.get(0).getPositionOne());
            editTextHouseTwo.setText(listOfKundliHouse.get(0).getPositionTwo());
            editTextHouseThree.setText(listOfKundliHouse.get(0).getPositionThree());
            editTextHouseFour.setText(listOfKundliHouse.get(0).getPositionFour());
            editTextHouseFive.setText(listOfKundliHouse.get(0).getPositionFive());
            editTextHouseSix.setText(listOfKundliHouse.get(0).getPositionSix());
            editTextHouseSeven.setText(listOfKundliHouse.get(0).getPositionSeven());
            editTextHouseEight.setText(listOfKundliHouse.get(0).getPositionEight());
            editTextHouseNine.setText(listOfKundliHouse.get(0).getPositionNine());
            editTextHouseTen.setText(listOfKundliHouse.get(0).getPositionTen());
            editTextHouseEleven.setText(listOfKundliHouse.get(0).getPositionEleven());
            editTextHouseTwelve.setText(listOfKundliHouse.get(0).getPositionTwelve());
        }
    }
}
