/*
 * Logs a user in: after checking that both fields are filled and that a connection exists, it
 * posts the username and password to the login URL. On status "true" it stores the returned
 * profile fields and the typed password in the session, posts the saved Firebase device token to
 * the server, opens MainOptionsActivity and finishes the host activity. The sign-up link opens a
 * terms dialog whose accept control leads to RegisterActivity, and the forgot link opens
 * ForgetPasswordActivity.
 */
package com.dorrinex.dorrinex.fragments;

import static android.content.Context.INPUT_METHOD_SERVICE;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.ForgetPasswordActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.activity.RegisterActivity;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.ConnectionDetector;
import com.dorrinex.dorrinex.server.WebUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends Fragment {
    EditText user_login_password;
    EditText user_login_username;
    TextView user_login_signup, user_login_forgot;
    Button btn_login;
    /**
     * Preferences file and key that sendFirebaseTokenId reads the device token from.
     */
    public static final String KEY_FIREBASE_TOKEN_ID = "firebase_device_token_id";
    public static final String PREF_DEVICE_TOKEN = "DorriNex_device_token";

    public LoginFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Keeps the soft keyboard hidden when the login screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        user_login_signup = view.findViewById(R.id.user_login_signup);
        btn_login = view.findViewById(R.id.btn_login);
        user_login_username = view.findViewById(R.id.user_login_username);
        user_login_password = view.findViewById(R.id.user_login_password);
        user_login_forgot = view.findViewById(R.id.user_login_forgot);
        //click event on sign up button
        user_login_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openRegistrationDialog();
            }
        });

        //click event on Login button
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order, so at most one toast is shown; the text is not trimmed, so
                // a value of only spaces passes.
                if (user_login_username.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Username required", Toast.LENGTH_SHORT).show();
                } else if (user_login_password.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Password required", Toast.LENGTH_SHORT).show();
                } else {
                    // Check if Internet present
                    ConnectionDetector cd = new ConnectionDetector(getContext());
                    // The request is only sent when a connection is detected; otherwise only a
                    // toast is shown.
                    if (cd.isConnectingToInternet()) {
                        // Internet Connection is Present
                        // make HTTP requests
                        login();
                    } else {
                        // Internet connection is not present
                        // Ask user to connect to Internet
                        Toast.makeText(getActivity(), "No internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        user_login_forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ForgetPasswordActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Shows the registration terms dialog; only the accept control dismisses it and starts
     * RegisterActivity.
     */
    private void openRegistrationDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_registration, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog mDialog = dialogBuilder.create();
        View accptClick = dialogView.findViewById(R.id.termAccept);
        accptClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Intent register = new Intent(getActivity(), RegisterActivity.class);
                startActivity(register);
            }
        });
        mDialog.show();
    }

    public void login() {
        // Not cancelable, so the user cannot leave while the request runs; both listeners dismiss
        // it once they run with the fragment attached.
        final ProgressDialog pDialog = new ProgressDialog(getActivity(), R.style.progressDialogTheme);
        pDialog.setMessage("Login...");
        pDialog.setCancelable(false);
        pDialog.show();


        JSONObject params = new JSONObject();
        try {
            params.put("username", user_login_username.getText().toString());
            params.put("password", user_login_password.getText().toString());

            JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.loginurl, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The reply can arrive after the fragment is detached; returning here
                            // avoids using a null activity.
                            if (getActivity() == null) {
                                return;
                            }
                            try {
                                if (response.getString("status").equals("true")) {
                                    // The password stored in the session and sent with the token
                                    // is trimmed, while the login request used the text as typed.
                                    String password = user_login_password.getText().toString().trim();
                                    String username = user_login_username.getText().toString();
                                    // Session data is written before MainOptionsActivity starts,
                                    // so it is ready when that screen reads it.
                                    parseLoginDetails(response, password);
                                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    // Sent without waiting for its result; the username goes to
                                    // the server as user_id.
                                    sendFirebaseTokenId(username, password);
                                    Intent intent = new Intent(getContext(), MainOptionsActivity.class);
                                    startActivity(intent);
                                    // Finishing the host activity keeps Back from returning to the
                                    // login screen.
                                    getActivity().finish();
                                } else if (response.getString("status").equals("false")) {
                                    Toast.makeText(getContext(), "Incorrect User No or Password", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            pDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getActivity() == null) {
                        return;
                    }
                    // Each known Volley error maps to a connection or try-later message; an
                    // unmatched error type leaves the message empty.
                    String message = "";
                    if (error instanceof NetworkError) {
                        message = "Please check your Internet connection!";
                    } else if (error instanceof ServerError) {
                        message = "Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message = "Please check your Internet connection!";
                    } else if (error instanceof ParseError) {
                        message = "Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Please check your Internet connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Please check your Internet connection!";
                    }
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }
            });
            // 5000 ms timeout and zero retries, so a failed login is not resent automatically.
            req.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueue queue = DorriNex.getInstance().getRequestQueue();
            queue.add(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendFirebaseTokenId(String username, final String password) {
        // Mode 0 is private mode; an empty string is sent when no token has been saved.
        SharedPreferences pref = getActivity().getSharedPreferences(PREF_DEVICE_TOKEN, 0); // 0 - for private mode
        final String firebaseTokenId = pref.getString(KEY_FIREBASE_TOKEN_ID, "");
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", username);
            params.put("password", password);
            params.put("token_id", firebaseTokenId);

            // No retry policy is set here, so Volley's default applies; both listeners ignore the
            // outcome.
            JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.FIREBAES_TOKENID_URL, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            RequestQueue queue = DorriNex.getInstance().getRequestQueue();
            queue.add(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //parsing data from the json
    public void parseLoginDetails(JSONObject webResponse, String password) {
        // Every field is read with getString, so a missing key throws before createLoginSession
        // and no session is saved; the caller still goes on to open MainOptionsActivity.
        try {
            String user_id = webResponse.getString("mcode");
            String referenceNo = webResponse.getString("refno");
            String name = webResponse.getString("mname");
            String age = webResponse.getString("age");
            String email = webResponse.getString("email");
            String city = webResponse.getString("pcity");
            String loginStatus = webResponse.getString("logon_status");
            String memberStatus = webResponse.getString("mem_status");

            SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getContext());
            sessionSharedPreffrence.createLoginSession(name, age, city, user_id, referenceNo, email, loginStatus, password, memberStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
