/*
 * Lets the signed-in user edit five free-text profile fields and post them to the server. onCreate
 * binds the views, sets up the toolbar and reads user_id, login_status and password from the
 * shared session. It also fills the fields from the launching intent's extras. Choosing the
 * user_profile_ok menu item runs upDateOtherInfo, which sends the trimmed field values together
 * with those session values as one JSON POST. The reply then decides whether to show a success or
 * failure toast, or to clear the local database and session; in each of these cases the screen
 * closes.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The EditText fields below are bound by ID through ButterKnife. The ID otherInfoHobbies maps to
 * the field spelled otherInfohobbies.
 */
public class EditOtherInfoActivity extends AppCompatActivity{
    @BindView(R.id.otherInfoToolbar)
    Toolbar otherInfoToolbar;
    @BindView(R.id.otherInfoFamily)
    EditText otherInfoFamily;
    @BindView(R.id.otherInfoProperty)
    EditText otherInfoProperty;
    @BindView(R.id.otherInfoSurgery)
    EditText otherInfoSurgery;
    @BindView(R.id.otherInfoHobbies)
    EditText otherInfohobbies;
    @BindView(R.id.otherInfoDisability)
    EditText otherInfoDisability;
    @BindView(R.id.familyHint)
    ImageView familyHint;
    /**
     * Filled once from the session in onCreate and sent unchanged with every save request.
     */
    String userId,loginStatus,password;
    String hintMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_other_info);
        // Must follow setContentView so the IDs exist in the view tree. It must also precede
        // setupToolBar, which dereferences the bound toolbar.
        ButterKnife.bind(this);
        setupToolBar();
        SessionSharedPreffrence mySharePrefrences = new SessionSharedPreffrence(this);
        HashMap<String, String> user = mySharePrefrences.getUserDetails();
        userId = user.get("user_id");
        loginStatus = user.get("login_status");
        password = user.get("password");

        // The launching intent must carry extras: getExtras returns null otherwise, and the
        // getString calls below would throw. A missing key yields null, which setText shows as
        // empty.
        Bundle bundle = getIntent().getExtras();
        String family = bundle.getString("family");
        String property = bundle.getString("property");
        String surgery = bundle.getString("surgery");
        String hobbies = bundle.getString("hobbies");

        otherInfoFamily.setText(family);
        otherInfoProperty.setText(property);
        otherInfoSurgery.setText(surgery);
        otherInfohobbies.setText(hobbies);
        otherInfoDisability.setText(bundle.getString("disability"));

        // Places the cursor at the length of the trimmed text. For "abc " that is 3, before the
        // trailing space. The trimmed length never exceeds the real length, so the index stays in
        // range.
        otherInfoFamily.setSelection(otherInfoFamily.getText().toString().trim().length());
        otherInfoProperty.setSelection(otherInfoProperty.getText().toString().trim().length());
        otherInfoSurgery.setSelection(otherInfoSurgery.getText().toString().trim().length());
        otherInfohobbies.setSelection(otherInfohobbies.getText().toString().trim().length());

        familyHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint text is rebuilt on each tap and stored in the field before being passed
                // to the dialog.
                hintMessage="● Write about your family members as - Father, Mother, Brother, Sister with their occupation";
                openHintDialog(hintMessage);
            }
        });

    }

    private void openHintDialog(String hintMessage) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        LayoutInflater factory = getLayoutInflater();
        // Inflated with no parent because the dialog supplies its own container once setView is
        // applied.
        final View view = factory.inflate(R.layout.dialog_hint, null);
        mBuilder.setView(view);
        final AlertDialog mDialog = mBuilder.create();
        TextView messegeView=view.findViewById(R.id.dialogHintMessage);
        messegeView.setText(hintMessage);
        // The dialog has no buttons, so it closes only through the default cancel gestures, such
        // as Back or touching outside.
        mDialog.show();
    }

    private void setupToolBar() {
        setSupportActionBar(otherInfoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Other Information");
        // This listener replaces the toolbar's navigation handler, so tapping the icon calls
        // onBackPressed. That closes the screen without saving.
        otherInfoToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        otherInfoToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_registration_menu, menu);
        // Returning true shows the inflated menu, whose user_profile_ok item triggers the save
        // below.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.user_profile_ok:
                upDateOtherInfo();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void upDateOtherInfo() {
        // Not cancelable, so the user cannot interact until a response or error callback dismisses
        // it.
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        JSONObject postparams = new JSONObject();
        try {
            postparams.put("user_id", userId);
            // The key sent is "logon_status", carrying the value read from the session's
            // "login_status".
            postparams.put("logon_status", loginStatus);
            postparams.put("password", password);
            // Values are trimmed before sending: "  cricket " is posted as "cricket".
            postparams.put("family", otherInfoFamily.getText().toString().trim());
            postparams.put("property", otherInfoProperty.getText().toString().trim());
            postparams.put("medical_surgery", otherInfoSurgery.getText().toString().trim());
            postparams.put("hobbies", otherInfohobbies.getText().toString().trim());
            postparams.put("disability", otherInfoDisability.getText().toString().trim());

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.MY_PROFILE_MY_OTHER_INFO_SAVE, postparams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // JSONObject keys are case-sensitive: both branches read "Status".
                        // getString throws JSONException when the key is absent.
                        if (response.getString("Status").equals("1")) {
                            Toast.makeText(EditOtherInfoActivity.this, "Data is Saved Successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if(response.getString("Status").equals("3")){
                            // Status "3" signs the user out locally: it clears the database and
                            // the shared session, then closes this screen without a toast.
                            Database db = new Database(EditOtherInfoActivity.this);
                            db.logout();
                            new SessionSharedPreffrence(EditOtherInfoActivity.this).logoutUser();
                            finish();
                        }else {
                            Toast.makeText(EditOtherInfoActivity.this, "Data is Not Saved", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs after the try/catch, so the dialog is dismissed even if Status is
                    // missing and parsing throws. In that case the activity stays open.
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    String message = "";
                    // Subtypes are checked in order and the first match sets the message. An error
                    // matching none of them shows a toast with an empty message.
                    if (volleyError instanceof NetworkError) {
                        message = "Please check your connection!";
                    } else if (volleyError instanceof ServerError) {
                        message = "Please try again after some time!!";
                    } else if (volleyError instanceof AuthFailureError) {
                        message = "Please check your connection!";
                    } else if (volleyError instanceof ParseError) {
                        message = "Please try again after some time!!";
                    } else if (volleyError instanceof NoConnectionError) {
                        message = "Please check your connection!";
                    } else if (volleyError instanceof TimeoutError) {
                        message = "Please check your internet connection.";
                    }
                    Toast.makeText(EditOtherInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                    finish();
                    pDialog.dismiss();
                }
            });
            // Allows 5000 ms with zero retries, so a slow server causes a single TimeoutError
            // rather than a repeated POST. With no retries, the backoff multiplier has no effect.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Hands the request to the application-wide queue held by DorriNex; the callbacks
            // above run once it completes.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            // If building the body throws, no request is queued, and the progress dialog shown
            // above is left open.
            e.printStackTrace();
        }
    }
}
