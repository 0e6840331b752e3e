/*
 * Collects a user's name, email, mobile number and other details and posts them as JSON to a
 * forgot-password endpoint. Tapping the send button runs Saripaar validation over the annotated
 * fields. Only success leads to sendForgetPasswordMessege, while failure marks the fields that
 * broke a rule. The request shows a non-cancelable progress dialog that both the response and
 * error listeners dismiss, and a status of "1" closes the screen. ButterKnife has to bind the
 * views in onCreate before the validator or the click listener touches them.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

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
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends AppCompatActivity  implements Validator.ValidationListener {

    @BindView(R.id.forget_pass_send)
    Button forget_pass_send;
    @BindView(R.id.forgetpass_toolbar)
    Toolbar toolbar;

    /**
     * The email has to be non-empty and well formed. These rules are checked only when
     * validator.validate() runs.
     */
    @NotEmpty
    @Email
    @BindView(R.id.forgetpass_email)
    EditText forgetpass_email;

    /**
     * Requires at least 10 characters. The name and other-detail fields carry no rules and may be
     * sent empty.
     */
    @BindView(R.id.forgetpass_contact_no)
    @Length(min=10)
    EditText forgetpass_contact_no;

    @BindView(R.id.forgetpass_firstname)
    EditText forgetpass_firstname;
    @BindView(R.id.forgetpass_middlename)
    EditText forgetpass_middlename;
    @BindView(R.id.forgetpass_lastname)
    EditText forgetpass_lastname;
    @BindView(R.id.forgetpass_otherdetails)
    EditText forgetpass_otherdetails;


    /**
     * Built in onCreate with this activity as the object whose annotated fields it checks. It
     * reports back through onValidationSucceeded and onValidationFailed below.
     */
    Validator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_passwword);
        // Binding comes first so the annotated fields hold their views before the Validator is
        // built and before the click listener can trigger it.
        ButterKnife.bind(this);

        validator    =new Validator(this);
        validator.setValidationListener(this);

        setupToolBar();

        forget_pass_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is sent here. validate() reports its outcome by calling
                // onValidationSucceeded or onValidationFailed.
                validator.validate();
            }
        });

    }

    private void setupToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Forgot Password");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow only goes back, so it behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private void sendForgetPasswordMessege() {
        // Non-cancelable, so it closes only when one of the two listeners below dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(this,R.style.progressDialogTheme);
        pDialog.setMessage("Sending Request...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Keys are the names sent to the endpoint. Each value is the raw, untrimmed text of its
        // field.
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("first_name", forgetpass_firstname.getText().toString());
            postParams.put("middle_name", forgetpass_middlename.getText().toString());
            postParams.put("last_name", forgetpass_lastname.getText().toString());
            postParams.put("email_id", forgetpass_email.getText().toString());
            postParams.put("mobile_number", forgetpass_contact_no.getText().toString());
            postParams.put("other_detail", forgetpass_otherdetails.getText().toString());




            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.FORGOT_PASSWORD, postParams,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Only the exact string "1" counts as success. Any other status
                                // shows the try-again toast and keeps the screen open. A missing
                                // status key throws JSONException, and then neither toast appears.
                                if (response.getString("status").equals("1")) {
                                        Toast.makeText(ForgetPasswordActivity.this, "Message has been send Successfully..", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else
                                    Toast.makeText(ForgetPasswordActivity.this, "Please try again after some time", Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Sits after the try/catch so the dialog closes even when the status
                            // cannot be read.
                            pDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    String message = "";
                    // Network, auth, no-connection and timeout errors get the internet message.
                    // Server and parse errors get the try-later message.
                    if (volleyError instanceof NetworkError) {
                        message = "Please check your Internet connection!";
                    } else if (volleyError instanceof ServerError) {
                        message = "Please try again after some time!!";
                    } else if (volleyError instanceof AuthFailureError) {
                        message = "Please check your Internet connection!";
                    } else if (volleyError instanceof ParseError) {
                        message = "Please try again after some time!!";
                    } else if (volleyError instanceof NoConnectionError) {
                        message = "Please check your Internet connection!";
                    } else if (volleyError instanceof TimeoutError) {
                        message = "Please check your Internet connection!";
                    }

                    Toast.makeText(ForgetPasswordActivity.this,message, Toast.LENGTH_SHORT).show();

                    pDialog.dismiss();
                }
            });
            // Sets a 5000 ms timeout with zero retries, so a slow server fails once after about
            // five seconds. With no retries, the backoff multiplier never takes effect.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The request goes onto the app-wide queue held by DorriNex.getInstance().
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onValidationSucceeded() {
        sendForgetPasswordMessege();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Every failed rule is reported. An EditText gets an inline error, and any other view gets
        // a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
        // Shown once after the loop, whatever number of fields failed.
        Toast.makeText(this, "Please Enter your Details Properly", Toast.LENGTH_LONG).show();

    }
}
