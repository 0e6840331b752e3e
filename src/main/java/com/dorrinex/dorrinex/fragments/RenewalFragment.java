/*
 * Shows the logged-in user's name, fetches the renewal amount from the server, and lets the user
 * continue to WebViewActivity with that amount. getRenewalAmount writes totalAmountValue from its
 * Volley response, and the proceed button's listener reads it, so the amount sent depends on
 * whether a successful response has already arrived.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.cc_avenue.WebViewActivity;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RenewalFragment extends Fragment {

    @BindView(R.id.proceed_button)
    Button proceedButton;
    @BindView(R.id.renewal_candidate_name)
    TextView renewal_candidate_name;

    HashMap<String, String> userData;
    /**
     * totalAmountValue starts as an empty string and changes only when a status "1" response sets
     * it; until then the proceed button passes that initial value.
     */
    private String amount,totalAmountValue="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View renewalView = inflater.inflate(R.layout.renewal_fragment_ui, container, false);
        ButterKnife.bind(this, renewalView);
        SessionSharedPreffrence sessionSharedPreffrence=new SessionSharedPreffrence(getActivity());
        HashMap<String, String> userDetail=sessionSharedPreffrence.getUserDetails();
        // The name comes from the session details stored in SessionSharedPreffrence.
        renewal_candidate_name.setText(userDetail.get("name"));

        // The request starts before the button listener is set, but Volley delivers its response
        // later, so a quick tap can still send the initial amount.
        getRenewalAmount();
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent instamojoIntent = new Intent(getContext(), WebViewActivity.class);
                instamojoIntent.putExtra("amount", totalAmountValue);
                // dpCode is sent empty from this screen.
                instamojoIntent.putExtra("dpCode", "");
                startActivity(instamojoIntent);
            }
        });
        return renewalView;
    }

    /**
     * Posts {"get":"ALL"} to WebUrl.RENEWAL_AMOUNT and copies detail.amount into both amount
     * fields. Any status other than "1", or a JSON error, leaves them unchanged.
     */
    private void getRenewalAmount() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("get", "ALL");

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.RENEWAL_AMOUNT, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response.getString("status").equals("1")) {
                                    JSONObject jsonObject = response.getJSONObject("detail");
                                    amount = jsonObject.getString("amount");
                                    totalAmountValue = amount;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The error can arrive after the fragment detaches; without a context no Toast
                    // can be made, so it returns.
                    if (getContext() == null) {
                        return;
                    }
                    Toast.makeText(getContext(), "Check Internet connection", Toast.LENGTH_SHORT).show();
                }
            });
            // A 5000 ms timeout with zero retries gives the amount request a single attempt.
            int socketTimeout = 5000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(policy);
            RequestQueue queue = DorriNex.getInstance().getRequestQueue();
            queue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
