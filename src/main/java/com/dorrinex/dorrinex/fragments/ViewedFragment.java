/*
 * Shows a paged list of matched profiles in a RecyclerView, fetched from the URL and list type
 * passed in its arguments. onCreateView reads the session user, sets up the list and calls
 * getDataFromApi, which asks SimpleVolleyApiCall for the range 1 to 500. On success it installs
 * the adapter, attaches Paginate and wires item taps to profile screens. When Paginate nears the
 * end of the list, onLoadMore moves the range forward and loadNextDataFromApi posts it through
 * Volley. The loading and loadingDone flags are shared between these callbacks and the responses,
 * and the retry button starts again from the first range.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.paginate.Paginate;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.ProfileDetailActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.dorrinex.adapter.MyRecyclerViewAdapter;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.others.SimpleVolleyApiCall;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewedFragment extends Fragment {
    private String password;
    private String userId;
    private String loginStatus;
    /**
     * Session map read in onCreateView; its password is sent with every next-page request and
     * passed on when a profile image is tapped.
     */
    private HashMap<String, String> userDetail;
    private String matchUrl;
    String matchListType;

    ArrayList<DashboardFragmentData> forLoadingList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    MyRecyclerViewAdapter mAdapter;
    /**
     * Inclusive record range sent to the server. getDataFromApi resets it to 1..500, and each
     * onLoadMore moves it forward by ten.
     */
    public int from = 1, to = 500;
    ProgressBar progressDialog;
    /**
     * True while a next-page request is in flight; Paginate reads it through isLoading, so it does
     * not request another page in the meantime.
     */
    boolean loading;
    /**
     * Each first load clears it.
     */
    boolean loadingDone = false;
    /**
     * Kept after the first load so that next-page responses can reuse its parseMethod.
     */
    private SimpleVolleyApiCall simpleVolleyApiCall;
    Paginate.Callbacks callbacks;
    Context context;
    ImageView imageViewNetworkError;
    Button retryWhenNetConnect;
    private Gson gson = new Gson();

    /**
     * The values go into arguments instead of fields, so they survive when the system recreates
     * the fragment with the empty constructor.
     */
    public ViewedFragment(String matchListType, String matchUrl) {
        Bundle arguments = new Bundle();
        arguments.putString("matchListType", matchListType);
        arguments.putString("matchUrl", matchUrl);
        setArguments(arguments);
    }

    /**
     * Used by the system when it recreates this fragment; the values come back from the arguments.
     */
    public ViewedFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_viewed_by_me, container, false);
        // Arguments must be present: getArguments returns null for an instance built with the
        // empty constructor and never given arguments, and this line would then throw.
        matchListType = getArguments().getString("matchListType");
        matchUrl = getArguments().getString("matchUrl");
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_profile_viewed_by_me);
        progressDialog = (ProgressBar) view.findViewById(R.id.progressBar_pagination);
        imageViewNetworkError = (ImageView) view.findViewById(R.id.imageView_network_error);
        retryWhenNetConnect = (Button) view.findViewById(R.id.retryWhenNetConnect);


        SessionSharedPreffrence sessionManager = new SessionSharedPreffrence(getContext());
        userDetail = sessionManager.getUserDetails();
        userId = userDetail.get("user_id");
        password = userDetail.get("password");
        loginStatus = userDetail.get("login_status");


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);


        // The first fetch starts before callbacks is assigned below, and onSuccess passes
        // callbacks to Paginate.
        getDataFromApi();


        callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                // Load next page of data (e.g. network or database)
                loading = true;
                // Example: after the first load of 1..500 this asks for 501..510, then 511..520.
                // loading is set first, so isLoading reports true at once.
                from = to + 1;
                to = to + 10;
                loadNextDataFromApi();
            }

            @Override
            public boolean isLoading() {
                // Indicate whether new page loading is in progress or not
                return loading;
            }

            @Override
            public boolean hasLoadedAllItems() {
                // Indicate whether all data (pages) are loaded or not
                return loadingDone;
            }
        };

        retryWhenNetConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry starts again from the first range and replaces the adapter instead of
                // continuing from the last page.
                getDataFromApi();
            }
        });

        return view;
    }

    void getDataFromApi() {
        // Resets the range and the end flag, so a retry behaves like a fresh first load.
        from = 1;
        to = 500;
        loadingDone = false;
        simpleVolleyApiCall = new SimpleVolleyApiCall(from, to, matchUrl, matchListType, getContext());
        simpleVolleyApiCall.getDataSet(new SimpleVolleyApiCall.VolleyCallBack() {
            @Override
            public void onSuccess(final ArrayList<DashboardFragmentData> list, int from_get, int to_get) {
                // Each success builds a new adapter over this response's list and attaches
                // Paginate with a trigger threshold of one item and no loading row.
                mAdapter = new MyRecyclerViewAdapter(getActivity(), list, R.drawable.add_button);
                mRecyclerView.setAdapter(mAdapter);
                Paginate.with(mRecyclerView, callbacks)
                        .setLoadingTriggerThreshold(1)
                        .addLoadingListItem(false)
                        .build();
                progressDialog.setVisibility(View.GONE);
                imageViewNetworkError.setVisibility(View.INVISIBLE);

                // A null list and an empty list both show the no-result image without a retry
                // button; only a non-empty list hides the image.
                if (list == null) {
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageViewNetworkError.setImageResource(R.drawable.no_result_me);
                    retryWhenNetConnect.setVisibility(View.GONE);
                } else {
                    if (list.size() == 0) {
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageViewNetworkError.setImageResource(R.drawable.no_result_me);
                        retryWhenNetConnect.setVisibility(View.GONE);
                    } else {
                        retryWhenNetConnect.setVisibility(View.GONE);
                        imageViewNetworkError.setVisibility(View.GONE);
                    }
                }


                mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        // Positions index the list from this response, which is the same list the
                        // adapter was built with.
                        DashboardFragmentData data = list.get(position);
                        data.getImg_path();
                        String fullname = data.getFullname();
                        // The reference number is the text between the first '(' and the first ')'
                        // of the full name, e.g. 'Name (AB12)' gives 'AB12'. A name with no ')'
                        // makes substring throw.
                        int i = fullname.indexOf("(");
                        int j = fullname.indexOf(")");
                        String reffrenceNumber = fullname.substring(i + 1, j);
                        Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
                        intent.putExtra("reffrenceNo", reffrenceNumber);
                        intent.putExtra("user_id", data.getUserID());
                        intent.putExtra("candidate_name", data.getFullname());
                        intent.putExtra("flagMatchListCall", "3");
                        startActivity(intent);
                    }

                    @Override
                    public void onImageClick(int position, View v) {
                        // Image taps open the profile detail screen instead. They use the same
                        // reference extraction and pass the candidate id and the session password.
                        DashboardFragmentData data = list.get(position);
                        String fullname = data.getFullname();
                        int i = fullname.indexOf("(");
                        int j = fullname.indexOf(")");
                        String reffrenceno = fullname.substring(i + 1, j);
                        Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
                        intent.putExtra("candidate_user_id", data.getUserID());
                        intent.putExtra("password", userDetail.get("password"));
                        intent.putExtra("refrence_id", reffrenceno);
                        intent.putExtra("type", "profileImage");
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onError() {
                imageViewNetworkError.setVisibility(View.VISIBLE);
                imageViewNetworkError.setImageResource(R.drawable.no_network);
                retryWhenNetConnect.setVisibility(View.VISIBLE);

            }

            @Override
            public void zeroResult() {
                imageViewNetworkError.setVisibility(View.VISIBLE);
                imageViewNetworkError.setImageResource(R.drawable.no_result_me);
                retryWhenNetConnect.setVisibility(View.GONE);
            }

            @Override
            public void passwordMissMatch() {
                // The fragment may already be detached when this callback arrives; without an
                // activity there is nothing to log out of or finish.
                if (getActivity() == null) {
                    return;
                }

                // Clears the local database and then the session before closing the activity, so
                // the stored credentials are gone before the screen ends.
                Database database = new Database(getActivity());
                database.logout();
                SessionSharedPreffrence sessionManager = new SessionSharedPreffrence(getActivity());
                sessionManager.logoutUser();
                getActivity().finish();
            }
        });
    }


    private void loadNextDataFromApi() {

        // Shows the bottom spinner; each of the outcomes handled below hides it.
        progressDialog.setVisibility(View.VISIBLE);

        String userID = userDetail.get("user_id");
        String password = userDetail.get("password");
        // The request body carries the session credentials and the from/to range that onLoadMore
        // has just set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userID);
            jsonObject.put("password", password);
            jsonObject.put("login_status", loginStatus);
            jsonObject.put("from", from);
            jsonObject.put("to", to);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    matchUrl, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getString("status").equals("1")) {
                            loading = false;
                            forLoadingList = simpleVolleyApiCall.parseMethod(response);
                            // A page with more than three items keeps paging on, and three or
                            // fewer marks the end. For example, a page of 10 continues, while a
                            // page of 2 stops any further onLoadMore calls.
                            if (forLoadingList.size() > 3) {
                                loadingDone = false;
                            } else {
                                loadingDone = true;
                            }
                            progressDialog.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();
                        } else if (response.getString("status").equals("0")) {
                            loading = false;
                            progressDialog.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failure only clears the flag and hides the spinner. The range is not
                    // rolled back, so the next onLoadMore asks for the range after the one that
                    // failed.
                    loading = false;
                    progressDialog.setVisibility(View.GONE);
                }
            });
            // 5000 ms timeout with zero retries, so a slow reply reaches onErrorResponse after a
            // single attempt.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Uses the app-wide queue returned by DorriNex.getInstance() instead of creating one
            // per fragment.
            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
            requestQueue.add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
