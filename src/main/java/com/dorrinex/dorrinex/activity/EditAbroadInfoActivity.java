/*
 * ButterKnife binds the toolbar and six text fields in onCreate, which then fills the fields from
 * intent extras and reads the user id, login status and password from the session. The options
 * menu supplies the ok item, and choosing it calls updateAbroadInfo, which posts the trimmed field
 * values with the credentials to the abroad-save endpoint. Status 1 and unknown statuses show a
 * toast and close the screen, status 3 logs out and closes, and a network error shows a toast and
 * closes. Only a JSON error while reading the answer leaves the screen open.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the abroad section of Step 2. The fields are prefilled from the extras that MainInfoFragment
 * passes, and the ok menu item posts them as typed.
 */
public class EditAbroadInfoActivity extends AppCompatActivity {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.abroadInfoToolbar)
    Toolbar abroadInfoToolbar;
    @BindView(R.id.editAbroadCountry)
    EditText editAbroadCountry;
    @BindView(R.id.editAbroadTypeOfVisa)
    EditText editAbroadTypeOfVisa;
    @BindView(R.id.editAbroadYearOfStay)
    EditText editAbroadYearOfStay;
    @BindView(R.id.editAbroadCitizenOf)
    EditText editAbroadCitizenOf;
    @BindView(R.id.editAbroadTypeOfStay)
    EditText editAbroadTypeOfStay;
    @BindView(R.id.editAbroadRemark)
    EditText editAbroadRemark;
    /**
     * Session values read in onCreate and sent with each save.
     */
    String userId, loginStatus, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_abroad_info);
        // Must come after setContentView so the ids resolve, and before any bound field is used.
        ButterKnife.bind(this);
        setSupportActionBar(abroadInfoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Abroad Information");
        // The cancel icon replaces the default up arrow but keeps the same back action.
        abroadInfoToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        abroadInfoToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        HashMap<String, String> user = new SessionSharedPreffrence(this).getUserDetails();
        userId = user.get("user_id");
        loginStatus = user.get("login_status");
        password = user.get("password");

        // getExtras returns null when no extras were passed, so this screen expects a starter that
        // supplies them; a missing key yields null and the field shows empty.
        Bundle extras = getIntent().getExtras();
        editAbroadCountry.setText(extras.getString("country"));
        editAbroadTypeOfVisa.setText(extras.getString("typeOfVisa"));
        editAbroadTypeOfStay.setText(extras.getString("typeOfStay"));
        editAbroadCitizenOf.setText(extras.getString("citizenOf"));
        editAbroadYearOfStay.setText(extras.getString("yearOfStay"));
        editAbroadRemark.setText(extras.getString("remark"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The registration menu is reused here for its ok item.
        getMenuInflater().inflate(R.menu.my_registration_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home item closes the screen without saving.
                finish();
                return true;
            case R.id.user_profile_ok:
                updateAbroadInfo();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void updateAbroadInfo() {
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("user_id", userId);
            // The key is "logon_status" while the value is the session's login_status.
            postParams.put("logon_status", loginStatus);
            postParams.put("password", password);
            postParams.put("country", editAbroadCountry.getText().toString().trim());
            postParams.put("type_of_visa", editAbroadTypeOfVisa.getText().toString().trim());
            postParams.put("year_of_stay", editAbroadYearOfStay.getText().toString().trim());
            postParams.put("citizen_of", editAbroadCitizenOf.getText().toString().trim());
            postParams.put("type_of_stay", editAbroadTypeOfStay.getText().toString().trim());
            postParams.put("remark", editAbroadRemark.getText().toString().trim());

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.MY_PROFILE_ABROAD_SAVE, postParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // This endpoint's status key is capitalised; if it is missing, getString
                        // throws, the catch runs and the screen stays open.
                        if (response.getString("Status").equals("1")) {
                            Toast.makeText(EditAbroadInfoActivity.this, "Data is Saved Successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (response.getString("Status").equals("3")) {
                            // Status 3 clears the local database and session prefs before closing.
                            new Database(EditAbroadInfoActivity.this).logout();
                            new SessionSharedPreffrence(EditAbroadInfoActivity.this).logoutUser();
                            finish();
                        } else {
                            Toast.makeText(EditAbroadInfoActivity.this, "Data is Not Saved", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Dismissed after all branches, so it also closes when reading the answer
                    // throws.
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(EditAbroadInfoActivity.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                    finish();
                    pDialog.dismiss();
                }
            });
            // One attempt with a 5000 ms timeout; a timeout goes to the error listener above.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
