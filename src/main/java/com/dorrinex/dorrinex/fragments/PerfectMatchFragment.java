/*
 * Lists match profiles in a RecyclerView and loads more as the user scrolls. getData fetches the
 * first window (records 1 to 500) from the list URL held in the fragment arguments.
 * getDataFromActivity does the same with the filter values returned by the filter screen. Each
 * successful first load builds a new adapter and rebinds Paginate, whose callbacks call
 * loadNextDataFromApi to post a JSON request for the next ten records. The from, to, loading and
 * loadingDone fields are shared by all three paths, and a non-null filterWebUrl switches later
 * pages from the plain list to the filtered one.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
import com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.StatedFragment;
import com.paginate.Paginate;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.ProfileDetailActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.dorrinex.adapter.MyRecyclerViewAdapter;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.MatchesVolleyApiCall;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfectMatchFragment extends StatedFragment {

    @BindView(R.id.recycler_view_filter_matches)
    RecyclerView mRecyclerView;
    @BindView(R.id.imageView_network_error)
    LinearLayout imageViewNetworkError;
    @BindView(R.id.retryWhenNetConnect)
    Button retryWhenNetConnect;
    @BindView(R.id.imageAlert)
    ImageView imageAlert;


    MyRecyclerViewAdapter mAdapter;

    private LinearLayoutManager mLayoutManager;
    MatchesVolleyApiCall matchesVolleyApiCall;
    /**
     * Filter state copied in by getDataFromActivity. While filterWebUrl is null,
     * loadNextDataFromApi ignores the other fields and sends fixed defaults to listUrl.
     */
    String filterWebUrl, filteringTab, firstNameStart, lastNameStart, matchCandidate, photoAvailability, keywordSearch, showDetailsOf, sortedBy, refrenceNo,
            filterByKundali;
    private String password;
    int from; // Show the minimum records
    int to;// Maximum record
    boolean loading; // Loading should happen or not
    boolean loadingDone; // Pagination will stop when data finished
    /**
     * Receives the page parsed from each load-more response; it is replaced on every page rather
     * than accumulated.
     */
    ArrayList<DashboardFragmentData> forLoadingList = new ArrayList<>();


    /**
     * Paginate reads isLoading and hasLoadedAllItems from these callbacks before calling
     * onLoadMore. They must be assigned before any onSuccess runs Paginate.with.
     */
    Paginate.Callbacks callbacks;
    /**
     * Only one Paginate instance is kept: each successful first-window load unbinds the previous
     * one before building another, so scrolling never triggers two loaders at once.
     */
    Paginate paginate;
    @BindView(R.id.progressBar_pagination)
    ProgressBar progressDialog;


    /*-----Shared prefernce ----*/
    private HashMap<String, String> userDetail;
    private String loginStatus;
    /**
     * Read back from the fragment arguments in onCreateView; getData always uses these two values,
     * never the filter fields.
     */
    String matchListType, listUrl;
    Context context;


    /**
     * Used by the system when it recreates this fragment; the values come back from the arguments.
     */
    public PerfectMatchFragment() {

    }

    /**
     * Both values go into the argument bundle instead of plain fields, so they are still there
     * when the system recreates the fragment with the empty constructor.
     */
    public PerfectMatchFragment(String matchListType, String listUrl, Context context) {
        Bundle arguments = new Bundle();
        arguments.putString("matchListType", matchListType);
        arguments.putString("listUrl", listUrl);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filtered_list_ui, container, false);
        ButterKnife.bind(this, view);
        // getArguments() is null for a fragment built with the empty constructor and no arguments
        // set, in which case these reads throw.
        matchListType = getArguments().getString("matchListType");
        listUrl = getArguments().getString("listUrl");
        context = getActivity();
        getActivity().setTitle(R.string.app_name);

        // A vertical LinearLayoutManager is attached before any adapter; RecyclerView lays out
        // nothing without one.
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);


        /*--------Getting Shared Preffrence ----*/
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getContext());
        userDetail = sessionSharedPreffrence.getUserDetails();
        // The first load starts here, before callbacks is assigned below; the callbacks object is
        // used only inside onSuccess.
        getData();


        callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                loadNextDataFromApi();
            }

            @Override
            public boolean isLoading() {
                // While loading is true, Paginate does not request another page, so only one
                // load-more request is in flight at a time.
                return loading;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return loadingDone;
            }
        };


        retryWhenNetConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry restarts from the first window of the unfiltered list URL.
                getData();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Loads the first window and builds a new adapter.
     */
    void getData() {
        // Resets the window so a retry starts over: records 1 to 500, with loadingDone false so
        // scrolling can fetch more afterwards.
        loadingDone = false;
        from = 1;
        to = 500;
        try {
            matchesVolleyApiCall = new MatchesVolleyApiCall(listUrl, matchListType, getActivity(), from, to);   // creating Volley call
            matchesVolleyApiCall.getDataSet(new MatchesVolleyApiCall.VolleyCallBack() {
                @Override
                public void onSuccess(final ArrayList<DashboardFragmentData> list, int from_get, int to_get) {
                    imageViewNetworkError.setVisibility(View.GONE);
                    mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                    mRecyclerView.setAdapter(mAdapter);
                    // Unbinding first removes the old scroll listener from the RecyclerView;
                    // without it each reload would add another trigger for onLoadMore.
                    if (paginate != null) {
                        paginate.unbind();
                    }
                    // A threshold of 1 calls onLoadMore once the user scrolls to within one item
                    // of the end. No loading row is added to the list because progressDialog shows
                    // progress instead.
                    paginate = Paginate.with(mRecyclerView, callbacks)
                            .setLoadingTriggerThreshold(1)
                            .addLoadingListItem(false)
                            .build();
                    progressDialog.setVisibility(View.GONE);
                    // A null list and an empty list both show the no-result image; only the empty
                    // case also hides the retry button.
                    if (list == null) {
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageAlert.setImageResource(R.drawable.no_result_found);

                    } else {
                        if (list.size() == 0) {
                            imageViewNetworkError.setVisibility(View.VISIBLE);
                            imageAlert.setImageResource(R.drawable.no_result_found);
                            retryWhenNetConnect.setVisibility(View.GONE);
                        } else {
                            retryWhenNetConnect.setVisibility(View.GONE);
                            imageViewNetworkError.setVisibility(View.GONE);
                        }
                    }
                    mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            DashboardFragmentData fragmentData = list.get(position);
                            String img_path = fragmentData.getImg_path();
                            String name = fragmentData.getFullname();
                            // The reference number is the text between the first "(" and the first
                            // ")" in the full name, so "Name (R42)" gives "R42". The name must
                            // contain "(" before ")", or substring throws.
                            int openBracket = name.indexOf("(");
                            int closeBracket = name.indexOf(")");
                            String referenceNumber = name.substring(openBracket + 1, closeBracket);

                            Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
                            intent.putExtra("reffrenceNo", referenceNumber);
                            intent.putExtra("user_id", fragmentData.getUserID());
                            intent.putExtra("candidate_name", fragmentData.getFullname());
                            // The "3" flag tells ViewFullProfileActivity which match list the
                            // profile was opened from.
                            intent.putExtra("flagMatchListCall", "3");
                            startActivity(intent);
                        }

                        @Override
                        public void onImageClick(int position, View v) {
                            DashboardFragmentData fragmentData = list.get(position);

                            String name = fragmentData.getFullname();
                            int openBracket = name.indexOf("(");
                            int closeBracket = name.indexOf(")");
                            String reffrenceno = name.substring(openBracket + 1, closeBracket);
                            Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
                            intent.putExtra("candidate_user_id", fragmentData.getUserID());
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
                    imageAlert.setImageResource(R.drawable.no_network);
                    // A failed request shows the network error image with the retry button, which
                    // calls getData again.
                    retryWhenNetConnect.setVisibility(View.VISIBLE);
                }

                @Override
                public void onZero() {
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    retryWhenNetConnect.setVisibility(View.GONE);
                    imageAlert.setImageResource(R.drawable.no_result_found);
                }

                @Override
                public void passwordMissMatch() {
                    // The callback can arrive after the fragment has left its activity; without
                    // this check getActivity() would be null below.
                    if (getActivity() == null) {
                        return;
                    }
                    Database db = new Database(getActivity());
                    // The database and the shared-preference session are both cleared before the
                    // activity closes, so the user has to log in again.
                    db.logout();
                    SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getActivity());
                    sessionSharedPreffrence.logoutUser();
                    getActivity().finish();
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void loadNextDataFromApi() {
        loading = true;
        // Moves the window past the last requested record, ten at a time. After getData (1 to
        // 500), the first call asks for 501 to 510, the next for 511 to 520.
        from = to + 1;
        to = to + 10;

        // The progress bar stays visible until the response or error listener hides it.
        progressDialog.setVisibility(View.VISIBLE);
        String user_id = userDetail.get("user_id");
        String password = userDetail.get("password");
        loginStatus = userDetail.get("login_status");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("password", password);
            jsonObject.put("login_status", loginStatus);
            jsonObject.put("from", from);
            jsonObject.put("to", to);
            // Pages come from listUrl with these fixed values, or, once a filter is applied, from
            // filterWebUrl with the filter fields stored by getDataFromActivity.
            jsonObject.put("report_of", filterWebUrl == null ? "%" : matchCandidate);
            jsonObject.put("photo_available", filterWebUrl == null ? "%" : photoAvailability);
            jsonObject.put("first_name_start_with", filterWebUrl == null ? "" : firstNameStart);
            jsonObject.put("last_name_start_with", filterWebUrl == null ? "" : lastNameStart);
            jsonObject.put("keyword_search", filterWebUrl == null ? "" : keywordSearch);
            jsonObject.put("r_u", filterWebUrl == null ? "R" : showDetailsOf);
            jsonObject.put("ref_no", filterWebUrl == null ? "" : refrenceNo);
            jsonObject.put("sort_by", filterWebUrl == null ? "1" : sortedBy);
            jsonObject.put("kundali_match", filterWebUrl == null ? "NO" : filterByKundali);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, filterWebUrl == null ? listUrl : filterWebUrl, jsonObject,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject resp) {
                            try {
                                String status = resp.getString("status");
                                // Status "1" carries a page. Any status other than "1" or "0"
                                // leaves loading true, so Paginate keeps treating a load as in
                                // progress.
                                if (status.equals("1")) {
                                    loading = false;
                                    forLoadingList = matchesVolleyApiCall.parseMethod(resp);
                                    mAdapter.notifyDataSetChanged();
                                    // More pages are asked for only while a page brings more than
                                    // three items. Ten items keep loadingDone false; three or
                                    // fewer set it true, and hasLoadedAllItems then stops further
                                    // loads.
                                    if (forLoadingList.size() > 3) {
                                        loadingDone = false;
                                    } else {
                                        loadingDone = true;
                                    }
                                    progressDialog.setVisibility(View.GONE);


                                } else if (status.equals("0")) {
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
                    if (error instanceof NetworkError) {

                    } else if (error instanceof ServerError) {

                    } else if (error instanceof AuthFailureError) {

                    } else if (error instanceof ParseError) {

                    } else if (error instanceof NoConnectionError) {

                    } else if (error instanceof TimeoutError) {

                    }
                    // Every error type ends the same way: loading is cleared so the next scroll to
                    // the end tries the same window again with the from and to already advanced.
                    loading = false;
                    progressDialog.setVisibility(View.GONE);


                }
            });

            // A 5000 ms timeout with zero retries makes Volley give up after one attempt.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
            requestQueue.add(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Called with the values returned by the filter screen. The stored fields make later pages
     * come from filterWebUrl, and the first filtered window of 1 to 500 is fetched here.
     */
    public void getDataFromActivity(String filterWebUrl, String filteringTab, String firstNameStart,
                                    String lastNameStart, String matchCandidate, String photoAvailability,
                                    String keywordSearch, String showDetailsOf, String refrenceNo,
                                    String sortedBy, String filterByKundali, String password) {
        this.filterWebUrl = filterWebUrl;
        this.filteringTab = filteringTab;
        this.firstNameStart = firstNameStart;
        this.lastNameStart = lastNameStart;
        this.matchCandidate = matchCandidate;
        this.photoAvailability = photoAvailability;
        this.keywordSearch = keywordSearch;
        this.showDetailsOf = showDetailsOf;
        this.sortedBy = sortedBy;
        this.refrenceNo = refrenceNo;
        this.filterByKundali = filterByKundali;
        this.password = password;
        // Both flags and the window are reset, so a filter applied after the list ran out, or
        // mid-load, can still page.
        from = 1;
        to = 500;
        loadingDone = false;
        loading = false;

        // Reads the session through the fragment's current context.
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getContext());
        userDetail = sessionSharedPreffrence.getUserDetails();
        String user_id = userDetail.get("user_id");
        try {
            matchesVolleyApiCall = new MatchesVolleyApiCall(filterWebUrl, filteringTab, getContext(), from, to);
            matchesVolleyApiCall.sendDataForWebCall(password, firstNameStart, lastNameStart, matchCandidate,
                    photoAvailability, keywordSearch, showDetailsOf, sortedBy, refrenceNo, filterByKundali, user_id,
                    new MatchesVolleyApiCall.VolleyCallBack() {
                        @Override
                        public void onSuccess(final ArrayList<DashboardFragmentData> list, int from_get, int to_get) {
                            imageViewNetworkError.setVisibility(View.GONE);
                            // Unlike getData, this path also installs a fresh layout manager, so
                            // the filtered list starts at the top.
                            mLayoutManager = new LinearLayoutManager(getContext());
                            mRecyclerView.setLayoutManager(mLayoutManager);
                            mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                            mRecyclerView.setAdapter(mAdapter);
                            if (paginate != null) {
                                paginate.unbind();
                            }
                            paginate = Paginate.with(mRecyclerView, callbacks)
                                    .setLoadingTriggerThreshold(1)
                                    .addLoadingListItem(false)
                                    .build();
                            progressDialog.setVisibility(View.GONE);
                            // Only an empty list shows the no-result image here; the retry
                            // button's visibility is left as it was.
                            if (list.size() == 0) {
                                imageViewNetworkError.setVisibility(View.VISIBLE);
                                imageAlert.setImageResource(R.drawable.no_result_found);
                            }
                            mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                                @Override
                                public void onItemClick(int position, View v) {
                                    DashboardFragmentData fragmentData = list.get(position);
                                    String img_path = fragmentData.getImg_path();
                                    String name = fragmentData.getFullname();
                                    int openBracket = name.indexOf("(");
                                    int closeBracket = name.indexOf(")");
                                    String referenceNumber = name.substring(openBracket + 1, closeBracket);
                                    Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
                                    intent.putExtra("reffrenceNo", referenceNumber);
                                    intent.putExtra("user_id", fragmentData.getUserID());
                                    intent.putExtra("candidate_name", fragmentData.getFullname());
                                    intent.putExtra("flagMatchListCall", "3");
                                    startActivity(intent);
                                }

                                @Override
                                public void onImageClick(int position, View v) {
                                    DashboardFragmentData fragmentData = list.get(position);

                                    String name = fragmentData.getFullname();
                                    int openBracket = name.indexOf("(");
                                    int closeBracket = name.indexOf(")");
                                    String reffrenceno = name.substring(openBracket + 1, closeBracket);
                                    Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
                                    intent.putExtra("candidate_user_id", fragmentData.getUserID());
                                    intent.putExtra("password", userDetail.get("password"));
                                    intent.putExtra("refrence_id", reffrenceno);
                                    intent.putExtra("type", "profileImage");
                                    startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public void onError() {
                            // The retry button is not shown here, so a filtered load that fails
                            // offers no retry from this callback.
                            imageViewNetworkError.setVisibility(View.VISIBLE);
                            imageAlert.setImageResource(R.drawable.no_network);
                        }

                        @Override
                        public void onZero() {
                            imageViewNetworkError.setVisibility(View.VISIBLE);
                            imageAlert.setImageResource(R.drawable.no_result_found);
                        }

                        @Override
                        public void passwordMissMatch() {
                            // Same logout path as in getData: skip when detached, otherwise clear
                            // the database and session and close the activity.
                            if (getActivity() == null) {
                                return;
                            }
                            Database db = new Database(getActivity());
                            db.logout();
                            SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getActivity());
                            sessionSharedPreffrence.logoutUser();
                            getActivity().finish();
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled filter screen returns no data
        if (requestCode == 200 && data != null) {
            applyFilterResult(data);
        }
    }

    private void applyFilterResult(Intent data) {
        // Each extra maps to the parameter in the same position. An extra that is missing arrives
        // as null, and a null webUrl keeps later pages on the unfiltered list.
        getDataFromActivity(data.getStringExtra("webUrl"),
                data.getStringExtra("filteringTab"),
                data.getStringExtra("firstNameStart"),
                data.getStringExtra("lastNameStart"),
                data.getStringExtra("matchCandidate"),
                data.getStringExtra("photoAvailability"),
                data.getStringExtra("keywordSearch"),
                data.getStringExtra("showDetailsOf"),
                data.getStringExtra("refrenceNo"),
                data.getStringExtra("sortedBy"),
                data.getStringExtra("filterByKundali"),
                data.getStringExtra("password"));

    }
}
