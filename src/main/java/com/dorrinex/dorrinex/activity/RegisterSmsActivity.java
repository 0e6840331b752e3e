/*
 * Shows whether the signed-in user already has a mobile number registered for SMS, and lets them
 * register one or ask to change it. onCreate binds the views, loads the user id, password, login
 * status and name from the session, and fires a check request right away. The reply's status picks
 * which of two layouts is shown. A tap on the register button runs the Saripaar validator, whose
 * success callback posts the trimmed number. The change-number button opens
 * SendMessageToDorrinexActivity with a prefilled subject, and the hint icon shows a one-line
 * dialog.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Saripaar's ValidationListener so that validator.validate() reports back through
 * onValidationSucceeded or onValidationFailed on this same instance.
 */
public class RegisterSmsActivity extends AppCompatActivity implements Validator.ValidationListener {

    @BindView(R.id.register_number_btn)
    Button registerBtn;
    @BindView(R.id.mobileDetails)
    TextView mobileDetails;
    @BindView(R.id.layoutRegisterNumberNotAvailable)
    LinearLayout layoutRegisterNumberNotAvailable;
    @BindView(R.id.layoutRegisterNumberAvailable)
    RelativeLayout layoutRegisterNumberAvailable;
    @BindView(R.id.sendRegisterNumberMessege)
    Button sendRegisterNumberMessege;
    @BindView(R.id.registerToolbar)
    Toolbar toolbar;
    /**
     * Saripaar reads these annotations when validate() runs: the field must not be empty and must
     * hold at least 10 characters, or onValidationFailed receives an error for this view.
     */
    @Length(min = 10)
    @NotEmpty
    @BindView(R.id.register_sms_number)
    EditText registerNumber;
    @BindView(R.id.register_sms_Hint)
    ImageView register_sms_Hint;
    /**
     * Created in onCreate with this activity as both the annotated target and the listener, so it
     * checks only the fields of this class.
     */
    Validator validator;
    /**
     * The first four are filled once from the session in onCreate and reused by both requests, and
     * userName also feeds the displayed sentence and the message extras; hintMessage is
     * overwritten on every hint tap.
     */
    String password, userId, login_status, userName, hintMessage;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_sms);
        // Must run after setContentView so the views exist, and before setupToolBar, which
        // dereferences the bound toolbar field.
        ButterKnife.bind(this);
        setupToolBar();
        validator = new Validator(this);
        validator.setValidationListener(this);
        SessionSharedPreffrence session = new SessionSharedPreffrence(this);
        // A key missing from the session gives null here; Android's JSONObject.put with a null
        // value drops the key, so the request then goes out without that field.
        HashMap<String, String> map = session.getUserDetails();
        userId = map.get("user_id");
        password = map.get("password");
        login_status = map.get("login_status");
        userName = map.get("name");
        // Runs on every creation of the activity, so recreating it, for example on rotation, sends
        // the check again.
        getRegisterNumber();
        registerBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick (View view) {
                // Runs the annotation checks; registerMobileNumber is reached only through
                // onValidationSucceeded.
                validator.validate();
            }
        });
        sendRegisterNumberMessege.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick (View view) {
                Intent i = new Intent(RegisterSmsActivity.this, SendMessageToDorrinexActivity.class);
                // SendMessageToDorrinexActivity checks for the presence of this key and then
                // copies the from, to and subject extras into its fields.
                i.putExtra("registerMobile", "Yes");
                i.putExtra("from", userName);
                i.putExtra("to", "DorriNex");
                i.putExtra("subject", "Change Registered mobile number");
                i.putExtra("messege", "");
                startActivity(i);
            }
        });
        register_sms_Hint.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick (View view) {
                hintMessage = "● Get MatchList Information on your Registered Mobile Number";
                openHintDialog(hintMessage);
            }
        });
    }

    /**
     * Builds a new dialog on each call from the dialog_hint layout; the parameter shadows the
     * field of the same name.
     */
    private void openHintDialog (String hintMessage) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_hint, null);

        mBuilder.setView(mView);
        AlertDialog mDialog = mBuilder.create();
        TextView messegeView = (TextView) mView.findViewById(R.id.dialogHintMessage);
        messegeView.setText(hintMessage);
        mDialog.show();
    }

    /**
     * Posts the user id, password and login status to the check endpoint and switches layouts from
     * the reply, keeping a blocking progress dialog up until a listener answers.
     */
    private void getRegisterNumber () {
        final ProgressDialog pDialog;
        pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        // Not cancelable, so the dialog stays until one of the two listeners dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();

        JSONObject postParams = new JSONObject();
        try {

            postParams.put("user_id", userId);
            postParams.put("password", password);
            postParams.put("login_status", login_status);

            final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.REGISTER_MOBILE_CHECk, postParams,
                    new com.android.volley.Response.Listener<JSONObject>()
                    {
                        @Override
                        public void onResponse (JSONObject response) {
                            try {
                                // Status "1" shows the number, "2" shows the register form, and
                                // any other status leaves both layouts as the layout file set
                                // them.
                                if (response.getString("status").equals("1")) {
                                    layoutRegisterNumberAvailable.setVisibility(View.VISIBLE);
                                    layoutRegisterNumberNotAvailable.setVisibility(View.GONE);
                                    String numberMessege = response.getString("info");
                                    // For an info value such as "Number:9876543210 is set", the
                                    // first cut keeps "9876543210 is set" and the second keeps
                                    // everything before the first "i", giving "9876543210 " with
                                    // the trailing space.
                                    numberMessege = numberMessege.substring(numberMessege.indexOf(":") + 1);
                                    numberMessege = numberMessege.substring(0, numberMessege.indexOf("i"));
                                    mobileDetails.setText(userName + "'s registered Mobile number is " + numberMessege);
                                } else if (response.getString("status").equals("2")) {
                                    layoutRegisterNumberAvailable.setVisibility(View.GONE);
                                    layoutRegisterNumberNotAvailable.setVisibility(View.VISIBLE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Placed after the catch, so the dialog closes even when a key is
                            // missing from the reply.
                            pDialog.dismiss();
                        }
                    }, new com.android.volley.Response.ErrorListener()
            {
                @Override
                public void onErrorResponse (VolleyError error) {
                    // Stays empty for any VolleyError type not listed, so such an error shows an
                    // empty toast.
                    String err = "";
                    if (error instanceof NetworkError) {
                        err = "Please check your connection!";
                    } else if (error instanceof ServerError) {
                        err = "Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        err = "Please check your connection!";
                    } else if (error instanceof ParseError) {
                        err = "Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        err = "Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        err = "Please check your internet connection.";
                    }
                    Toast.makeText(RegisterSmsActivity.this, err, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                    // Pops the framework fragment back stack of this activity after the error
                    // toast.
                    RegisterSmsActivity.this.getFragmentManager().popBackStack();
                }
            });
            // Volley gets a 5000 ms timeout and zero retries, so there is a single attempt and the
            // backoff multiplier never applies.
            int socketTimeout = 5000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);
            // Hands the request to the queue held by the DorriNex singleton; both listeners are
            // called later on the main thread.
            DorriNex.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the user id, password and trimmed number to the register endpoint; it is called only
     * after validation passes.
     */
    private void registerMobileNumber () {
        final ProgressDialog pDialog;
        pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Trimmed here for the request; the validator checked the text as typed.
        String mobile = registerNumber.getText().toString().trim();

        JSONObject postParams = new JSONObject();
        try {

            postParams.put("user_id", userId);
            postParams.put("password", password);
            postParams.put("mobile", mobile);

            final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.REGISTER_MOBILE, postParams,
                    new com.android.volley.Response.Listener<JSONObject>()
                    {
                        @Override
                        public void onResponse (JSONObject response) {
                            try {
                                // Both branches show the server's info text and pop the back
                                // stack, so the status only matters in that the info key must be
                                // present.
                                if (response.getString("status").equals("1")) {
                                    Toast.makeText(RegisterSmsActivity.this, response.getString("info"), Toast.LENGTH_LONG).show();
                                    RegisterSmsActivity.this.getFragmentManager().popBackStack();
                                } else {
                                    Toast.makeText(RegisterSmsActivity.this, response.getString("info"), Toast.LENGTH_LONG).show();
                                    RegisterSmsActivity.this.getFragmentManager().popBackStack();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Reached after success and after a JSON error alike, so the progress
                            // dialog never outlives the reply.
                            pDialog.dismiss();
                        }
                    }, new com.android.volley.Response.ErrorListener()
            {
                @Override
                public void onErrorResponse (VolleyError error) {
                    String err = "";
                    if (error instanceof NetworkError) {
                        err = "Please check your connection!";
                    } else if (error instanceof ServerError) {
                        err = "Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        err = "Please check your connection!";
                    } else if (error instanceof ParseError) {
                        err = "Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        err = "Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        err = "Please check your internet connection.";
                    }
                    Toast.makeText(RegisterSmsActivity.this, err, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                    RegisterSmsActivity.this.getFragmentManager().popBackStack();
                }
            });
            int socketTimeout = 5000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);
            DorriNex.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onValidationSucceeded () {
        registerMobileNumber();
    }

    @Override
    public void onValidationFailed (List<ValidationError> errors) {
        // The EditText always gets the same fixed error text, so the collated message is shown, as
        // a toast, only for errors on other views.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError("Enter Valid Mobile Number.");
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Uses the bound toolbar, so it must run after ButterKnife.bind; the up arrow goes through
     * onBackPressed like the system back key.
     */
    void setupToolBar () {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Register Mobile for SMS");
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick (View v) {
                onBackPressed();
            }
        });
    }
}
