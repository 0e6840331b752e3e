/*
 * Shows a paged list of match profiles. getData loads the first window, rows 1 to 500, from
 * listUrl through MatchesVolleyApiCall, puts in a new adapter and binds Paginate. When the list
 * scrolls to within one item of its end, Paginate calls loadNextDataFromApi, which posts the next
 * 10-row window directly through Volley. getDataFromActivity is reached from onActivityResult for
 * request 500. It stores filter values, resets the window and reloads from the filter URL, and
 * later pages then resend those stored filters. The loading and loadingDone flags are shared
 * between the request callbacks and Paginate's callbacks, and gate further page requests.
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

public class FilteredListFragment extends StatedFragment {

    /**
     * This is the endpoint for unfiltered loads. Next-page requests also use it while filterWebUrl
     * is still null.
     */
    String listUrl;
    Context context;
    MyRecyclerViewAdapter mAdapter;
    /**
     * Holds the last page parsed by loadNextDataFromApi. It is replaced, not appended to, on each
     * page.
     */
    ArrayList<DashboardFragmentData> forLoadingList = new ArrayList<>();

    @BindView(R.id.imageAlert)
    ImageView imageAlert;

    @BindView(R.id.recycler_view_filter_matches)
    RecyclerView mRecyclerView;

    private LinearLayoutManager mLayoutManager;
    /**
     * True while a next-page request is in flight. Paginate reads it through isLoading and asks
     * for no more pages until it is cleared.
     */
    boolean loading;

    @BindView(R.id.imageView_network_error)
    LinearLayout imageViewNetworkError;

    /**
     * Each instance keeps its own page window. Each window is inclusive: the next one starts at
     * to + 1.
     */
    int from, to;

    @BindView(R.id.progressBar_pagination)
    ProgressBar progressDialog;

    /**
     * Replaced on every full load. loadNextDataFromApi calls its parseMethod, so a full load must
     * have created it before any page is requested. getData in onCreateView does this.
     */
    MatchesVolleyApiCall matchesVolleyApiCall;
    /**
     * Paginate reads it through hasLoadedAllItems.
     */
    boolean loadingDone = false;
    private String loginStatus;

    @BindView(R.id.retryWhenNetConnect)
    Button retryWhenNetConnect;

    /**
     * Set only by getDataFromActivity. A null filterWebUrl means no filter has been applied, and
     * paging then sends fixed default values to listUrl.
     */
    String filterWebUrl, filteringTab, lastNameStart, matchCandidate, photoAvailability;

    String keywordSearch;
    String showDetailsOf;

    private HashMap<String, String> userDetail;
    String sortedBy, refrenceNo, filterByKundali, password, matchListType, firstNameStart;

    /**
     * Every Paginate instance built in the load callbacks shares these callbacks, so paging always
     * reads the current loading and loadingDone fields.
     */
    Paginate.Callbacks callbacks;
    /**
     * Unbound before each rebuild, so only one Paginate watches the RecyclerView at a time.
     */
    Paginate paginate;

    /**
     * Used by the system when it recreates this fragment; the values come back from the arguments.
     */
    public FilteredListFragment() {

    }

    /**
     * Only matchListType and listUrl are put into the arguments. onCreateView reads them back from
     * there.
     */
    public FilteredListFragment(String matchListType, String listUrl, Context context) {
        Bundle arguments = new Bundle();
        arguments.putString("matchListType", matchListType);
        arguments.putString("listUrl", listUrl);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.filtered_list_ui, container, false);
        // This must run before any @BindView field is touched. Every later view access depends on
        // it.
        ButterKnife.bind(this, view);
        matchListType = getArguments().getString("matchListType");
        listUrl = getArguments().getString("listUrl");
        context = getActivity();
        getActivity().setTitle(R.string.app_name);

        //set recycler view linear layout
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);

        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getContext());
        userDetail = preffrence.getUserDetails();
        // This starts the first-page load as soon as the views and session details are ready.
        getData();

        callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                // Load next page of data (e.g. network or database)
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


        // Retry reruns the whole first-page load. That resets the window to 1 to 500 and clears
        // loadingDone.
        retryWhenNetConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Starts or restarts the unfiltered list from the first window. The callbacks that follow
     * handle four outcomes: rows, a network error, zero results and a password mismatch.
     */
    void getData() {
        loadingDone = false;

        from = 1;
        to = 500;


        try {
            matchesVolleyApiCall = new MatchesVolleyApiCall(listUrl, matchListType, getActivity(), from, to);
            matchesVolleyApiCall.getDataSet(new MatchesVolleyApiCall.VolleyCallBack() {
                @Override
                public void onSuccess(final ArrayList<DashboardFragmentData> list, int from_get, int to_get) {

                    imageViewNetworkError.setVisibility(View.GONE);


                    // A new adapter on every success replaces the old rows instead of adding to
                    // them. This matters when the load is retried.
                    mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                    mRecyclerView.setAdapter(mAdapter);

                    //---Paginate
                    if (paginate != null) {
                        paginate.unbind();
                    }
                    // A threshold of 1 triggers onLoadMore when the last visible item is within
                    // one of the end. No extra loading row is added, because the progress bar
                    // shows loading instead.
                    paginate = Paginate.with(mRecyclerView, callbacks)
                            .setLoadingTriggerThreshold(1)
                            .addLoadingListItem(false)
                            .build();

                    progressDialog.setVisibility(View.GONE);

                    // Both a null list and an empty list show the no-result image and hide retry.
                    // Only onError offers the retry button.
                    if (list == null) {
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageAlert.setImageResource(R.drawable.no_result_found);
                        retryWhenNetConnect.setVisibility(View.GONE);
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
                        public void onItemClick(final int position, View v) {

                            // The listener captures this load's list, so positions refer to the
                            // rows this adapter was built with.
                            DashboardFragmentData data = list.get(position);

                            String img_path = data.getImg_path();
                            String fullname = data.getFullname();
                            // the reference number is the text between the brackets in the full name
                            int index = fullname.indexOf("(");
                            int lastIndex = fullname.indexOf(")");
                            // The full name must contain "(" before ")". For example, "Name
                            // (AB12)" gives indexes 5 and 10, and substring(6, 10) yields "AB12".
                            String reffrenceNo = fullname.substring(index + 1, lastIndex);


                            Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
                            intent.putExtra("reffrenceNo", reffrenceNo);
                            intent.putExtra("user_id", data.getUserID());
                            intent.putExtra("candidate_name", data.getFullname());
                            intent.putExtra("flagMatchListCall", "3");

                            startActivity(intent);
                        }

                        @Override
                        public void onImageClick(final int position, View v) {

                            DashboardFragmentData data = list.get(position);
                            String fullname = data.getFullname();
                            int index = fullname.indexOf("(");
                            int lastIndex = fullname.indexOf(")");
                            // This uses the same bracket rule as onItemClick.
                            String reffrenceno = fullname.substring(index + 1, lastIndex);

                            Intent intent1 = new Intent(getActivity(), ProfileDetailActivity.class);
                            intent1.putExtra("candidate_user_id", data.getUserID());
                            intent1.putExtra("password", userDetail.get("password"));
                            intent1.putExtra("refrence_id", reffrenceno);
                            intent1.putExtra("type", "profileImage");
                            startActivity(intent1);
                        }
                    });


                }

                // Only a network failure shows the retry button, which calls getData again.
                @Override
                public void onError() {
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageAlert.setImageResource(R.drawable.no_network);
                    retryWhenNetConnect.setVisibility(View.VISIBLE);
                }

                @Override
                public void onZero() {
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageAlert.setImageResource(R.drawable.no_result_found);
                    retryWhenNetConnect.setVisibility(View.GONE);
                }

                @Override
                public void passwordMissMatch() {
                    // If the fragment is no longer attached there is no activity to log out from
                    // or finish, so nothing is done.
                    if (getActivity() == null) {
                        return;
                    }
                    // The order is: clear the database login, then the session preferences, then
                    // close the hosting activity.
                    Database db = new Database(getActivity());
                    db.logout();

                    SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getActivity());
                    preffrence.logoutUser();

                    getActivity().finish();
                }

            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by Paginate for each further page. It builds the POST body itself rather than going
     * through MatchesVolleyApiCall, which it uses only to parse the reply.
     */
    private void loadNextDataFromApi() {
        // While this is true, isLoading reports busy and Paginate will not ask again. It is
        // cleared when a status "1" or "0" response or a Volley error arrives.
        loading = true;

        // The window moves forward by 10 rows, inclusive. After the first load of 1 to 500 it asks
        // for 501 to 510, then 511 to 520.
        from = to + 1;
        to = to + 10;

        progressDialog.setVisibility(View.VISIBLE);


        // User id, password and login status are taken from the session details loaded in
        // onCreateView, or reloaded in getDataFromActivity.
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
            // This request sends these fixed filter values to listUrl, or, once a filter is
            // applied, the filters stored by getDataFromActivity to filterWebUrl.
            jsonObject.put("report_of", filterWebUrl == null ? "%" : matchCandidate);
            jsonObject.put("photo_available", filterWebUrl == null ? "%" : photoAvailability);
            jsonObject.put("first_name_start_with", filterWebUrl == null ? "" : firstNameStart);
            jsonObject.put("last_name_start_with", filterWebUrl == null ? "" : lastNameStart);
            jsonObject.put("keyword_search", filterWebUrl == null ? "" : keywordSearch);
            jsonObject.put("r_u", filterWebUrl == null ? "R" : showDetailsOf);
            jsonObject.put("ref_no", filterWebUrl == null ? "" : refrenceNo);
            jsonObject.put("sort_by", filterWebUrl == null ? "1" : sortedBy);
            jsonObject.put("kundali_match", filterWebUrl == null ? "NO" : filterByKundali);

            // Unfiltered lists page from listUrl. Once a filter has been applied, paging goes to
            // filterWebUrl.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    filterWebUrl == null ? listUrl : filterWebUrl, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {

                        if (response.getString("status").equals("1")) {
                            loading = false;

                            // The parsed page is kept in forLoadingList, and the adapter is told
                            // to refresh.
                            forLoadingList = matchesVolleyApiCall.parseMethod(response);
                            mAdapter.notifyDataSetChanged();

                            // A page of more than 3 rows keeps paging open, while 3 or fewer ends
                            // it. For example, a 10-row page sets loadingDone false and a 2-row
                            // page sets it true.
                            if (forLoadingList.size() > 3) {
                                loadingDone = false;

                            } else {
                                loadingDone = true;
                            }
                            progressDialog.setVisibility(View.GONE);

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
                public void onErrorResponse(VolleyError volleyError) {

                    if (volleyError instanceof NetworkError) {
                    } else if (volleyError instanceof ServerError) {

                    } else if (volleyError instanceof AuthFailureError) {

                    } else if (volleyError instanceof ParseError) {

                    } else if (volleyError instanceof NoConnectionError) {

                    } else if (volleyError instanceof TimeoutError) {

                    }

                    // Every error type is treated alike here: loading is cleared and the progress
                    // bar hidden. from and to have already moved forward, so the next request asks
                    // for the following window.
                    loading = false;
                    progressDialog.setVisibility(View.GONE);


                }
            });

            // The timeout is 15 seconds with zero retries, so a slow reply goes straight to
            // onErrorResponse.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


            // The request goes on the application-wide queue held by DorriNex.
            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
            requestQueue.add(jsonObjectRequest);


        } catch (JSONException e) {
            // This is thrown only while building the body. The request is then never sent, and
            // loading stays true.
            e.printStackTrace();
        }

    }


    /**
     * Reloads with the given filters and resets the window to 1 to 500. loadingDone and loading
     * are cleared.
     */
    public void getDataFromActivity(String filterWebUrl, String filteringTab, String firstNameStart, String lastNameStart,
                                    String matchCandidate, String photoAvailability,
                                    String keywordSearch, String showDetailsOf, String refrenceNo, String sortedBy,
                                    String filterByKundali, String password) {

        // These are kept in fields so that loadNextDataFromApi resends the same filters with each
        // later page.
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

        from = 1;
        to = 500;
        loadingDone = false;
        loading = false;

        // Session details are reread so that the user id sent with the filter, and later page
        // requests, use the current session.
        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getContext());
        userDetail = preffrence.getUserDetails();
        String user_id = userDetail.get("user_id");

        try {
            // filteringTab is passed as the list type for this filtered load, in place of
            // matchListType.
            matchesVolleyApiCall = new MatchesVolleyApiCall(filterWebUrl, filteringTab, getContext(), from, to);
            matchesVolleyApiCall.sendDataForWebCall(password, firstNameStart, lastNameStart, matchCandidate,
                    photoAvailability, keywordSearch, showDetailsOf, sortedBy, refrenceNo, filterByKundali,
                    user_id,
                    new MatchesVolleyApiCall.VolleyCallBack() {

                        @Override
                        public void onSuccess(final ArrayList<DashboardFragmentData> list, int from_get, int to_get) {

                            imageViewNetworkError.setVisibility(View.GONE);

                            // A new layout manager and adapter reset the list to the top for the
                            // new filter results.
                            mLayoutManager = new LinearLayoutManager(getContext());
                            mRecyclerView.setLayoutManager(mLayoutManager);


                            mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                            mRecyclerView.setAdapter(mAdapter);

                            //paginate
                            if (paginate != null) {
                                paginate.unbind();
                            }
                            paginate = Paginate.with(mRecyclerView, callbacks)
                                    .setLoadingTriggerThreshold(1)
                                    .addLoadingListItem(false)
                                    .build();

                            progressDialog.setVisibility(View.GONE);

                            // Only an empty list is checked here, so the retry button's visibility
                            // is left as it was.
                            if (list.size() == 0) {
                                imageViewNetworkError.setVisibility(View.VISIBLE);
                                imageAlert.setImageResource(R.drawable.no_result_found);
                            }


                            mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                                @Override
                                public void onItemClick(final int position, View v) {

                                    DashboardFragmentData data = list.get(position);

                                    String img_path = data.getImg_path();
                                    String fullname = data.getFullname();
                                    // the reference number is the text between the brackets in the full name
                                    int index = fullname.indexOf("(");
                                    int lastIndex = fullname.indexOf(")");
                                    String reffrenceNo = fullname.substring(index + 1, lastIndex);


                                    Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
                                    intent.putExtra("reffrenceNo", reffrenceNo);
                                    intent.putExtra("user_id", data.getUserID());
                                    intent.putExtra("candidate_name", data.getFullname());
                                    intent.putExtra("flagMatchListCall", "3");

                                    startActivity(intent);
                                }

                                @Override
                                public void onImageClick(final int position, View v) {

                                    DashboardFragmentData data = list.get(position);
                                    String fullname = data.getFullname();
                                    int index = fullname.indexOf("(");
                                    int lastIndex = fullname.indexOf(")");
                                    String reffrenceno = fullname.substring(index + 1, lastIndex);

                                    Intent intent1 = new Intent(getActivity(), ProfileDetailActivity.class);
                                    intent1.putExtra("candidate_user_id", data.getUserID());
                                    intent1.putExtra("password", userDetail.get("password"));
                                    intent1.putExtra("refrence_id", reffrenceno);
                                    intent1.putExtra("type", "profileImage");
                                    startActivity(intent1);
                                }
                            });


                        }

                        // Unlike getData, this error path does not change the retry button's
                        // visibility.
                        @Override
                        public void onError() {
                            imageViewNetworkError.setVisibility(View.VISIBLE);
                            imageAlert.setImageResource(R.drawable.no_network);

                        }

                        @Override
                        public void onZero() {
                            imageViewNetworkError.setVisibility(View.VISIBLE);
                            imageAlert.setImageResource(R.drawable.no_result_found);
                        }

                        // This matches the logout path in getData: nothing happens when the
                        // fragment is detached, and otherwise the database, session and activity
                        // are cleared in turn.
                        @Override
                        public void passwordMissMatch() {
                            if (getActivity() == null) {
                                return;
                            }
                            Database db = new Database(getActivity());
                            db.logout();

                            SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getActivity());
                            preffrence.logoutUser();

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

        // Any result code with data for request 500 triggers a reload; a cancelled filter brings none.
        if (requestCode == 500 && data != null) {
            applyFilterResult(data);
        }
    }

    /**
     * Reads each filter value from the result intent by key and passes them all to
     * getDataFromActivity. The local variables shadow the fields of the same names, which are set
     * only through that call.
     */
    private void applyFilterResult(Intent data) {

        String filterWebUrl, filteringTab, lastNameStart, matchCandidate, photoAvailability;
        String keywordSearch;
        String showDetailsOf;
        String sortedBy, refrenceNo, filterByKundali, password;
        String firstNameStart;

        filterWebUrl = data.getStringExtra("webUrl");
        filteringTab = data.getStringExtra("filteringTab");
        firstNameStart = data.getStringExtra("firstNameStart");
        lastNameStart = data.getStringExtra("lastNameStart");
        matchCandidate = data.getStringExtra("matchCandidate");
        photoAvailability = data.getStringExtra("photoAvailability");
        keywordSearch = data.getStringExtra("keywordSearch");
        showDetailsOf = data.getStringExtra("showDetailsOf");
        refrenceNo = data.getStringExtra("refrenceNo");
        sortedBy = data.getStringExtra("sortedBy");
        filterByKundali = data.getStringExtra("filterByKundali");
        password = data.getStringExtra("password");

        getDataFromActivity(filterWebUrl, filteringTab, firstNameStart, lastNameStart,
                matchCandidate, photoAvailability, keywordSearch, showDetailsOf, refrenceNo, sortedBy,
                filterByKundali, password);


    }


}
