/*
 * Searches profiles by first and/or last name. It reads the stored session credentials, posts them
 * with the names as JSON to the search endpoint through the shared Volley queue, and parses the
 * "Searched Candidates" array into DashboardFragmentData rows. The name form is then swapped for a
 * results list. Tapping a row opens the full profile, and tapping its image opens the profile
 * detail screen; both pass a reference number cut from between the parentheses of the row's full
 * name. ButterKnife binding in onCreateView must run before any bound field is used.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.dorrinex.dorrinex.activity.ProfileDetailActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.dorrinex.adapter.MyRecyclerViewAdapter;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchByName extends Fragment {

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and stay null before it
     * runs.
     */
    @BindView(R.id.first_name_start_with)
    EditText nameFirst;
    @BindView(R.id.last_name_start_with)
    EditText nameLast;
    @BindView(R.id.name_search_button)
    Button showNameButton;
    @BindView(R.id.list_search_by_name_reletive_layout)
    RelativeLayout listRelativeLayout;
    @BindView(R.id.credential_layout)
    LinearLayout credential_layout;
    @BindView(R.id.searchNameAgain)
    LinearLayout searchNameAgain;

    /**
     * Loaded from the session once per view creation and sent with every search request.
     */
    String userId;
    String password, loginStatus;
    private MyRecyclerViewAdapter mAdapter;

    @BindView(R.id.recycler_view_new_matches)
    RecyclerView mRecyclerView;

    HashMap<String, String> userDetail;
    /**
     * The rows currently shown; the click callbacks index into this field by adapter position.
     */
    ArrayList<DashboardFragmentData> list = new ArrayList<>();
    /**
     * Filled and returned by parseSearchList, so after a successful search list and resultList
     * refer to the same object.
     */
    ArrayList<DashboardFragmentData> resultList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_by_name, container, false);
        // Runs the generated SearchByName_ViewBinding, which assigns every annotated field above.
        ButterKnife.bind(this, view);

        // Each new view starts in form mode; the results layout is shown only after a successful
        // response.
        credential_layout.setVisibility(View.VISIBLE);

        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getContext());
        userDetail = preffrence.getUserDetails();
        userId = userDetail.get("user_id");
        password = userDetail.get("password");
        loginStatus = userDetail.get("login_status");

        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        showNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name=nameFirst.getText().toString();
                String surName=nameLast.getText().toString();

                // A search runs when at least one field has text. For example, first "Ra" with an
                // empty last name sends fname "Ra" and lname "". A single space counts as text.
                if(name.isEmpty() && surName.isEmpty()){
                    Toast.makeText(getContext(), "Fields can't be empty..", Toast.LENGTH_SHORT).show();
                }else {
                    getSearchList(name, surName);
                }
            }
        });

        // Returns to the form without detaching the old adapter; the next successful search
        // replaces it.
        searchNameAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                credential_layout.setVisibility(View.VISIBLE);
                listRelativeLayout.setVisibility(View.GONE);
            }
        });

        return view;
    }

    /**
     * Builds the JSON body, queues one POST, and handles the reply. Both callbacks dismiss the
     * progress dialog.
     */
    private void getSearchList(String firstName, String lastName) {
        // Indeterminate and not cancelable, so it stays on screen until a callback dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(getContext(), R.style.progressDialogTheme);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();

        // Request body with credentials and the names to search
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);
            jsonObject.put("fname", firstName);
            jsonObject.put("lname", lastName);
            jsonObject.put("login_status", loginStatus);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.SEARCH_BY_NAME, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // After an earlier successful search, list is the same object as
                            // resultList. Clearing it therefore also empties the accumulator
                            // before parseSearchList appends the new rows.
                            list.clear();
                            ArrayList<DashboardFragmentData> parsed = parseSearchList(response);
                            // Null means a key was missing in the response; the form stays visible
                            // and only a toast is shown.
                            if (parsed == null) {
                                progressDialog.dismiss();
                                Toast.makeText(getContext(), "Please try again after some time!!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            list=parsed;

                            mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                            mRecyclerView.setAdapter(mAdapter);
                            // Switches from the form to the results list.
                            credential_layout.setVisibility(View.GONE);
                            listRelativeLayout.setVisibility(View.VISIBLE);
                            progressDialog.dismiss();

                            // Set onItemClickListener to the mAdapter
                            mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                                @Override
                                public void onItemClick(int position, View v) {
                                    DashboardFragmentData data = list.get(position);
                                    data.getImg_path();
                                    String name = data.getFullname();

                                    // The reference number is the text between the first "(" and
                                    // the first ")". For example, "Asha K (DX123)" has "(" at 7
                                    // and ")" at 13, so substring(8, 13) gives "DX123". A name
                                    // with neither bracket gives substring(0, -1), which throws.
                                    int openBracket = name.indexOf("(");
                                    int closedBracket = name.indexOf(")");
                                    String reffrenceno = name.substring(openBracket + 1, closedBracket);

                                    Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
                                    intent.putExtra("reffrenceNo", reffrenceno);
                                    intent.putExtra("user_id", data.getUserID());
                                    intent.putExtra("candidate_name", data.getFullname());
                                    // The value "3" is passed as the flagMatchListCall extra.
                                    intent.putExtra("flagMatchListCall", "3");
                                    startActivity(intent);
                                }

                                @Override
                                public void onImageClick(int position, View v) {
                                    DashboardFragmentData data = list.get(position);
                                    String name = data.getFullname();

                                    int openBracket = name.indexOf("(");
                                    int closedBracket = name.indexOf(")");
                                    String reffrenceno = name.substring(openBracket + 1, closedBracket);

                                    // Opens the detail screen with the candidate's id, the session
                                    // password read from userDetail, and the type "profileImage".
                                    Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
                                    intent.putExtra("candidate_user_id", data.getUserID());
                                    intent.putExtra("password", userDetail.get("password"));
                                    intent.putExtra("refrence_id", reffrenceno);
                                    intent.putExtra("type", "profileImage");
                                    startActivity(intent);
                                }
                            });

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Maps the Volley error subclass to a toast message. Authentication failures
                    // reuse the connection message.
                    String message = "";
                    if (error instanceof NetworkError) {
                        message = "Please check your connection!";
                    } else if (error instanceof ServerError) {
                        message = "Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message = "Please check your connection!";
                    } else if (error instanceof ParseError) {
                        message = "Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Please check your internet connection.";
                    }
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            });

            // A 5000 ms timeout with zero retries gives exactly one attempt, so the backoff
            // multiplier has no effect.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The request goes on the app-wide queue held by the DorriNex singleton.
            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one row per array element to resultList and returns that same list. getString throws
     * for any missing key, so one incomplete candidate makes the whole result null.
     */
    private ArrayList<DashboardFragmentData> parseSearchList(JSONObject response) {

        try {
            JSONArray jsonArray = response.getJSONArray("Searched Candidates");
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String userId = jsonObject.getString("user_id");
                String name = jsonObject.getString("name");
                String imagePath = jsonObject.getString("img_path");
                String dob= jsonObject.getString("DoB");
                String height = jsonObject.getString("height");
                String lastLogin = jsonObject.getString("last_login");
                String education = jsonObject.getString("qualification");
                String monthlyIncome = jsonObject.getString("monthly_income");
                String color = jsonObject.getString("color");

                // Arguments are passed in the constructor's order, not in the order they were
                // read: height and income come before last login and date of birth.
                DashboardFragmentData model = new DashboardFragmentData(userId,name,height,monthlyIncome,lastLogin,dob,education,imagePath,"N","N","N",color);
                resultList.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Drops rows appended before the failing element, so a partial list is never returned.
            resultList.clear();
            return null;
        }
        return resultList;
    }
}
