/*
 * Shows a paged list of profiles fetched from a server URL passed in through the fragment
 * arguments, using the credentials kept in the session preferences. onCreateView reads the
 * arguments and session, sets up the RecyclerView, starts the first fetch through getData and
 * builds the pagination callbacks. getData asks SimpleVolleyApiCall for rows 1 to 500, installs a
 * fresh adapter and attaches Paginate on success, and switches an error image and retry button
 * otherwise. Later pages come from loadNextDataFromApi, which posts a from/to window and sets the
 * loading and loadingDone flags that Paginate polls.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.paginate.Paginate;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.ProfileDetailActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.dorrinex.adapter.MyRecyclerViewAdapter;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.modal.Dataobject;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.others.SimpleVolleyApiCall;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InterestSentFragment extends Fragment {
    ArrayList<Dataobject> list = new ArrayList<Dataobject>();
    /**
     * Rows parsed from the latest page response; its size decides whether paging stops.
     */
    ArrayList<DashboardFragmentData> forLoadingList = new ArrayList<>();

    String interestUrl;
    String listType;
    MyRecyclerViewAdapter mAdapter;
    ProgressBar progressDialog;
    String matchListType;
    private String matchUrl;

    private String url;
    private String password;
    private JSONObject jObj;
    private String userId;
    private String loginStatus;
    private ImageView imageViewNetworkError;

    private Button retryWhenNetConnect;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private HashMap<String, String> userDetail;
    private SimpleVolleyApiCall simpleVolleyApiCall;
    private String memberType;
    /**
     * True while a page request is in flight; Paginate reads it through isLoading and does not
     * call onLoadMore again until it is cleared.
     */
    boolean loading;
    Paginate.Callbacks callbacks;
    /**
     * Reported to Paginate through hasLoadedAllItems; getData resets it to false on every full
     * reload.
     */
    boolean loadingDone = false;
    /**
     * Row window sent to the server. getData sets 1 to 500, and each onLoadMore moves to the next
     * ten rows, so the first page after that asks for 501 to 510, then 511 to 520.
     */
    int from, to;

    /**
     * Values go into the arguments bundle rather than fields so they come back when the system
     * recreates the fragment through the empty constructor.
     */
    public InterestSentFragment(String matchListType, String matchUrl) {
        Bundle arguments = new Bundle();
        arguments.putString("matchListType", matchListType);
        arguments.putString("matchUrl", matchUrl);
        setArguments(arguments);
    }

    /**
     * Used by the system when it recreates this fragment; the values come back from the arguments.
     */
    public InterestSentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interest_sent, container, false);
        // Needs the arguments bundle to exist; both values are read again on every view creation.
        matchListType = getArguments().getString("matchListType");
        matchUrl = getArguments().getString("matchUrl");
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_new_matches);
        progressDialog = (ProgressBar) view.findViewById(R.id.progressBar_pagination);
        imageViewNetworkError = (ImageView) view.findViewById(R.id.imageView_network_error);
        retryWhenNetConnect = (Button) view.findViewById(R.id.retryWhenNetConnect);
        // Session values read once per view; loadNextDataFromApi reads user_id and password again
        // from the same map.
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getContext());
        userDetail = sessionSharedPreffrence.getUserDetails();
        userId = userDetail.get("user_id");
        password = userDetail.get("password");
        loginStatus = userDetail.get("login_status");
        memberType = userDetail.get("memberStatus");

        //creating layout manager
        mLayoutManager = new LinearLayoutManager(getActivity());

        //adding manager to recyclerview
        mRecyclerView.setLayoutManager(mLayoutManager);

        // callbacks is assigned only after this call; getData uses it only inside its success
        // callback, where it hands it to Paginate.
        getData();
        callbacks = new Paginate.Callbacks() {
            public void onLoadMore() {
                loading = true;
                //setting all values for getting second set of data

                from = to + 1;
                // Example: after getData, to is 500, so this page becomes from 501 to 510.
                to = to + 10;
                loadNextDataFromApi();
            }

            public boolean isLoading() {
                return loading;
            }

            // Paginate stops asking for more pages once this returns true.
            public boolean hasLoadedAllItems() {
                return loadingDone;
            }
        };
        // Retry repeats the whole first fetch from row 1, which replaces the adapter and the
        // pagination setup.
        retryWhenNetConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();

            }
        });
        return view;
    }

    /**
     * Posts the credentials and the current from/to window to matchUrl, shows the footer
     * ProgressBar while waiting, and parses the reply with the SimpleVolleyApiCall instance that
     * getData created, so getData must have run first. Paginate is attached only after getData
     * succeeds, which keeps that order.
     */
    private void loadNextDataFromApi() {
        progressDialog.setVisibility(View.VISIBLE);
        String userID = userDetail.get("user_id");
        String password = userDetail.get("password");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userID);
            jsonObject.put("password", password);
            jsonObject.put("login_status", loginStatus);
            jsonObject.put("from", from);
            jsonObject.put("to", to);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, matchUrl, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Status "1" means a page arrived; status "0" only ends the loading state.
                        if (response.getString("status").equals("1")) {
                            loading = false;
                            forLoadingList = simpleVolleyApiCall.parseMethod(response);
                            // More than three rows keeps paging open; three or fewer marks the
                            // list as fully loaded. Example: a reply with 10 rows leaves
                            // loadingDone false, a reply with 2 rows sets it true.
                            if (forLoadingList.size() > 3) {
                                loadingDone = false;
                            } else {
                                loadingDone = true;
                            }
                            progressDialog.setVisibility(View.GONE);
                            // Notifies the adapter that getData installed.
                            mAdapter.notifyDataSetChanged();

                        } else if (response.getString("status").equals("0")) {
                            // loadingDone is left as it was, so Paginate may ask for the next
                            // window again.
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
                    // Every error type ends the same way below: the ProgressBar is hidden and
                    // loading is cleared.
                    if (error instanceof NetworkError) {

                    } else if (error instanceof ServerError) {

                    } else if (error instanceof AuthFailureError) {

                    } else if (error instanceof ParseError) {

                    } else if (error instanceof NoConnectionError) {

                    } else if (error instanceof TimeoutError) {

                    }
                    progressDialog.setVisibility(View.GONE);
                    loading = false;
                }
            });
            // 5000 ms timeout and zero retries, so a failed page request is not resent by Volley.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Uses the app-wide request queue from the DorriNex singleton.
            RequestQueue queue = DorriNex.getInstance().getRequestQueue();
            queue.add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Full reload: resets the window to rows 1 to 500, clears loadingDone and creates a new
     * SimpleVolleyApiCall that loadNextDataFromApi later reuses for parsing.
     */
    void getData() {
        from = 1;
        to = 500;
        loadingDone = false;
        simpleVolleyApiCall = new SimpleVolleyApiCall(from, to, matchUrl, matchListType, getContext());
        //here code for getting data from dataset
        simpleVolleyApiCall.getDataSet(new SimpleVolleyApiCall.VolleyCallBack() {
            @Override
            public void onSuccess(final ArrayList<DashboardFragmentData> list, int from_get, int to_get) {
                // A new adapter is built on every successful load, with the add_button drawable
                // passed to it.
                mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                mRecyclerView.setAdapter(mAdapter);
                // Loads the next page when the list is scrolled to within one item of its end;
                // addLoadingListItem(false) adds no loading row, since the fragment shows its own
                // ProgressBar.
                Paginate.with(mRecyclerView, callbacks)
                        .setLoadingTriggerThreshold(1)
                        .addLoadingListItem(false)
                        .build();
                // A null list shows the no_result_me image, an empty list shows no_result_found,
                // and either way the retry button is hidden.
                if (list == null) {
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageViewNetworkError.setImageResource(R.drawable.no_result_me);
                    retryWhenNetConnect.setVisibility(View.GONE);
                } else if (list.size() == 0) {
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageViewNetworkError.setImageResource(R.drawable.no_result_found);
                    retryWhenNetConnect.setVisibility(View.GONE);
                } else {
                    retryWhenNetConnect.setVisibility(View.GONE);
                    imageViewNetworkError.setVisibility(View.GONE);
                }
                mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        // The reference number is the text between the first "(" and the first ")"
                        // of the full name. Example: "Name (AB123)" gives indexes 5 and 11, so
                        // substring(6, 11) is "AB123". A name without both brackets makes
                        // substring throw.
                        DashboardFragmentData data = list.get(position);
                        String profileImage = data.getImg_path();
                        String reffrenceName = data.getFullname();
                        int fisrtBraketindex = reffrenceName.indexOf("(");
                        int closeBracket = reffrenceName.indexOf(")");
                        String referneceNo = reffrenceName.substring(fisrtBraketindex + 1, closeBracket);
                        Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
                        intent.putExtra("reffrenceNo", referneceNo);
                        intent.putExtra("user_id", data.getUserID());
                        intent.putExtra("candidate_name", data.getFullname());
                        intent.putExtra("flagMatchListCall", "3");
                        startActivity(intent);
                    }

                    @Override
                    public void onImageClick(int position, View v) {
                        // Same reference extraction as onItemClick, but this opens the profile
                        // image view and also passes the session password.
                        DashboardFragmentData data = list.get(position);
                        String reffrenceName = data.getFullname();
                        int fisrtBraketindex = reffrenceName.indexOf("(");
                        int closeBracket = reffrenceName.indexOf(")");
                        String referneceno = reffrenceName.substring(fisrtBraketindex + 1, closeBracket);
                        Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
                        intent.putExtra("candidate_user_id", data.getUserID());
                        intent.putExtra("password", userDetail.get("password"));
                        intent.putExtra("refrence_id", referneceno);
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
                if (memberType.equals("Z")) {
                    imageViewNetworkError.setImageResource(R.drawable.no_result_me);

                }

            }

            @Override
            public void zeroResult() {
                imageViewNetworkError.setVisibility(View.VISIBLE);
                imageViewNetworkError.setImageResource(R.drawable.no_result_me);
            }

            @Override
            public void passwordMissMatch() {
                if (getActivity() == null) {
                    return;
                }
                Database db = new Database(getActivity());
                db.logout();
                SessionSharedPreffrence session = new SessionSharedPreffrence(getActivity());
                session.logoutUser();
                getActivity().finish();
            }
        });
    }
}
