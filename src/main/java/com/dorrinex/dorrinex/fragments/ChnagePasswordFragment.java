/*
 * Collects the old, new and confirmation passwords, checks that none is empty, and posts them with
 * the session's user id to the change-password endpoint. On a reply with status "1", the new
 * password that was in the text field when the button was pressed is saved into the session. The
 * server's Reason text is shown as a toast in either case, and any network failure shows a fixed
 * message instead.
 */
package com.dorrinex.dorrinex.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class ChnagePasswordFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.old_password_edittext)
    EditText oldPasswordEdittext;
    @BindView(R.id.new_password_edittext)
    EditText newPasswordEdittext;
    @BindView(R.id.confirm_password_edittext)
    EditText confirmPasswordEdittext;
    @BindView(R.id.change_password_submit_button)
    Button submitButton;
    /**
     * Snapshots of the three text fields, taken in onClick; newPassword is what the success
     * handler later saves in the session.
     */
    String oldPassword;
    String newPassword;
    String confirmPassword;
    String userID;
    private HashMap<String,String> userDetail;
    public ChnagePasswordFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chnage_password, container, false);
        ButterKnife.bind(this,view);
        // The fragment itself is the click listener, so onClick below handles the submit button.
        submitButton.setOnClickListener(this);

        return view;
    }

    /**
     * Reads the text fields again rather than the snapshots, so the body holds the text as it
     * stands at call time.
     */
    public void changePassword(){
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getContext());
        userDetail = sessionSharedPreffrence.getUserDetails();
        String userID = userDetail.get("user_id");
        JSONObject passwordJsonObject = new JSONObject();

        try {
            // user_id is read from the session on each call, so it follows the user logged in at
            // that moment.
            passwordJsonObject.put("user_id",userID);
            passwordJsonObject.put("opass",oldPasswordEdittext.getText().toString());
            passwordJsonObject.put("npass",newPasswordEdittext.getText().toString());
            passwordJsonObject.put("cpass",confirmPasswordEdittext.getText().toString());

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.domainName+WebUrl.CHANGE_PASSWORD, passwordJsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d("changePasswordResponse",response.toString());
                    try {
                        // Reason is read before status; if it is missing, getString throws, so
                        // neither the session save nor the toast happens.
                        String result = response.getString("Reason");
                        // The new password is the session's from now on, so later calls are not refused.
                        if (response.optString("status").equals("1")) {
                            sessionSharedPreffrence.saveChangePasswordSession(newPassword);
                        }
                        // The reply can arrive after the fragment is detached, when getContext is
                        // null, so the toast is skipped then.
                        if (getContext() != null) {
                            Toast.makeText(getContext(),""+result,Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any Volley failure, including the 5000 ms timeout, shows this same message
                    // and leaves the session untouched.
                    if (getContext() != null) {
                        Toast.makeText(getContext(),"Network Problem",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Single attempt, no retries
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    0,
                    1
            ));
            // Uses the app-wide queue from DorriNex, so the request runs independently of this
            // fragment's lifecycle.
            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
            requestQueue.add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        oldPassword = oldPasswordEdittext.getText().toString();
        newPassword  = newPasswordEdittext.getText().toString();
        confirmPassword = confirmPasswordEdittext.getText().toString();
        // Only the first empty field gets an error mark: with old and new both empty, just the
        // old-password field is flagged. The request is sent only when all three are non-empty.
        if (oldPassword.isEmpty()||newPassword.isEmpty()||confirmPassword.isEmpty() ){
            if (oldPassword.isEmpty()){
                oldPasswordEdittext.setError("Required Feild");
            }else if(newPassword.isEmpty()){
                newPasswordEdittext.setError("Required Feild");
            }else if (confirmPassword.isEmpty()){
                confirmPasswordEdittext.setError("Required Feild");
            }
        }else {
            changePassword();
        }
    }
}
