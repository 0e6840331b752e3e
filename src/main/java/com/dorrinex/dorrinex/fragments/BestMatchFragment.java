/*
 * Shows a paged list of match profiles in a RecyclerView and lets the user open a profile from it.
 * The first page, entries 1 to 500, comes from MatchesVolleyApiCall. getData fetches it for the
 * list URL in the arguments, and getDataFromActivity fetches it for a filter returned to
 * onActivityResult. Each success replaces the adapter and re-attaches Paginate. Paginate then
 * calls loadNextDataFromApi near the end of the list, which posts its own request for the next ten
 * entries, building the body from the session and, once a filter is stored, from the filter
 * fields. The fields from, to and loadingDone are shared by all these paths and are reset whenever
 * a first page is requested.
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

public class BestMatchFragment extends StatedFragment {
    /**
     * These five views are filled by ButterKnife.bind in onCreateView and are null before it;
     * every request callback below writes to them when its reply arrives.
     */
    @BindView(R.id.recycler_view_filter_matches)
    RecyclerView mRecyclerView;

    @BindView(R.id.progressBar_pagination)
    ProgressBar progressDialog;
    /**
     * One container serves both the no-network and the no-result state; imageAlert's drawable
     * tells them apart, and retryWhenNetConnect is made visible only by getData's onError.
     */
    @BindView(R.id.imageView_network_error)
    LinearLayout imageViewNetworkError;
    @BindView(R.id.imageAlert)
    ImageView imageAlert;
    @BindView(R.id.retryWhenNetConnect)
    Button retryWhenNetConnect;

    /**
     * Replaced on every successful first-page load; loadNextDataFromApi only calls
     * notifyDataSetChanged on whichever adapter is current at that moment.
     */
    MyRecyclerViewAdapter mAdapter;
    /* Create ArrayList For Get Data For Pagination*/
    ArrayList<DashboardFragmentData> forLoadingList = new ArrayList<>();
    /**
     * Read back from the arguments in onCreateView; listUrl is also the page endpoint whenever
     * filterWebUrl is null.
     */
    String matchListType;
    String listUrl;
    /**
     * Returned to Paginate through hasLoadedAllItems; once true, no further onLoadMore calls come
     * until a new first page resets it to false.
     */
    boolean loadingDone;
    /**
     * Filter state, null until getDataFromActivity stores it; filterWebUrl being null is what
     * makes loadNextDataFromApi use listUrl and the default filter values instead of these fields.
     */
    String filterWebUrl, filteringTab, firstNameStart, lastNameStart, matchCandidate, photoAvailability, keywordSearch, showDetailsOf, sortedBy, filterByKundali, refrenceNo;
    private LinearLayoutManager mLayoutManager;
    /**
     * Inclusive window of entries asked of the server: 1 to 500 for a first page, then moved on by
     * ten for each extra page.
     */
    int from, to;

    private String password;
    Context context;

    /**
     * Puts both values in the arguments Bundle rather than in fields, so they survive the system
     * recreating the fragment through the no-argument constructor.
     */
    public BestMatchFragment(String matchListType, String listUrl, Context context) {
        Bundle arguments = new Bundle();
        arguments.putString("matchListType", matchListType);
        arguments.putString("listUrl", listUrl);
        setArguments(arguments);
    }

    /**
     * Used by the system when it recreates this fragment; the values come back from the arguments.
     */
    public BestMatchFragment() {

    }

    /**
     * True while a next-page request is in flight, so Paginate's isLoading keeps it from asking
     * for another page; cleared when that request answers with status "1" or "0" or fails.
     */
    boolean loading;
    private String loginStatus;
    /**
     * Built once per view in onCreateView and handed to each Paginate built afterwards.
     */
    Paginate.Callbacks callbacks;
    Paginate paginate;
    MatchesVolleyApiCall matchesVolleyApiCall;
    /**
     * Session values from SessionSharedPreffrence; user_id, password and login_status are read
     * from it for page requests and profile screens, and it is reread in getDataFromActivity.
     */
    private HashMap<String, String> userDetail;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.filtered_list_ui, container, false);
        ButterKnife.bind(this, rootView);
        // Read here rather than in the constructor, because a recreated fragment only has these
        // values through getArguments.
        matchListType = getArguments().getString("matchListType");
        listUrl = getArguments().getString("listUrl");
        context = getActivity();
        getActivity().setTitle(R.string.app_name);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getContext());
        userDetail = sessionSharedPreffrence.getUserDetails();

        // onSuccess below passes callbacks to Paginate, so callbacks has to be assigned by the
        // time that result is delivered.
        getData();

        /*Paginate implement*/
        callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                // Paginate calls this when the user scrolls near the end, unless isLoading or
                // hasLoadedAllItems returns true.
                loadNextDataFromApi();
            }

            @Override
            public boolean isLoading() {
                // Indicate whether new data is being loaded or not
                return loading;
            }

            @Override
            public boolean hasLoadedAllItems() {
                // Indicate whether all data (pages) are loaded or not

                return loadingDone;
            }
        };

        // Retry restarts at entries 1 to 500 from listUrl; stored filter fields are left as they
        // are, so pages loaded after it still go to filterWebUrl when one is set.
        retryWhenNetConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }





    /**
     * Requests the first page for listUrl and matchListType and rebuilds the list from it;
     * loadingDone is reset so paging can resume, while loading is left unchanged.
     */
    void getData () {
        loadingDone = false;
        from = 1;
        to = 500;
        try {
            // Constructing the call or getDataSet can throw JSONException; it is only logged, so
            // the screen keeps its current state and no callback runs.
            matchesVolleyApiCall = new MatchesVolleyApiCall(listUrl, matchListType, getActivity(), from, to);
            matchesVolleyApiCall.getDataSet(new MatchesVolleyApiCall.VolleyCallBack() {
                @Override
                public void onSuccess(final ArrayList<DashboardFragmentData> list, int from_get, int to_get) {


                    imageViewNetworkError.setVisibility(View.GONE);


                    // A new adapter over the returned list replaces the old one, so a reload shows
                    // only this first page.
                    mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                    mRecyclerView.setAdapter(mAdapter);

                    // Unbinding the previous Paginate first leaves a single instance attached to
                    // mRecyclerView.
                    if (paginate != null) {
                        paginate.unbind();
                    }
                    // Threshold 1 triggers the next page when scrolling comes within one item of
                    // the end; no loading row is added because progressDialog is shown instead.
                    paginate = Paginate.with(mRecyclerView, callbacks)
                            .setLoadingTriggerThreshold(1)
                            .addLoadingListItem(false)
                            .build();
                    progressDialog.setVisibility(View.GONE);

                    // A null or empty list shows the no-result image without a retry button;
                    // otherwise the error container is hidden.
                    if (list == null) {

                        imageViewNetworkError.setVisibility(View.VISIBLE);

                        imageAlert.setImageResource(R.drawable.no_result_found) ;
                        retryWhenNetConnect.setVisibility(View.GONE);

                    } else if (list.size() == 0) {
                        imageViewNetworkError.setVisibility(View.VISIBLE);

                        imageAlert.setImageResource(R.drawable.no_result_found) ;
                        retryWhenNetConnect.setVisibility(View.GONE);
                    } else {
                        retryWhenNetConnect.setVisibility(View.GONE);
                        imageViewNetworkError.setVisibility(View.GONE);
                    }
                    // Both handlers look up the entry in the list passed to this onSuccess, the
                    // same list the adapter was built over.
                    mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {

                            DashboardFragmentData dashboardFragmentData = list.get(position);
                            dashboardFragmentData.getImg_path();

                            // The reference number is the text between the first '(' and the first
                            // ')' of the full name, e.g. "Name (R123)" gives "R123"; without a ')'
                            // after any '(' substring throws StringIndexOutOfBoundsException.
                            String str = dashboardFragmentData.getFullname();
                            int firstIndex = str.indexOf("(");
                            int LastIndex = str.indexOf(")");
                            String candidateRefId = str.substring(firstIndex + 1, LastIndex);

                            Intent intent = new Intent(getContext(),ViewFullProfileActivity.class );
                            intent.putExtra("reffrenceNo",candidateRefId);
                            intent.putExtra("user_id",dashboardFragmentData.getUserID());
                            intent.putExtra("candidate_name",dashboardFragmentData.getFullname());
                            intent.putExtra("flagMatchListCall","3");
                            startActivity(intent);
                        }

                        @Override
                        public void onImageClick(int position, View v) {
                            DashboardFragmentData dashboardFragmentData = list.get(position);


                            String str = dashboardFragmentData.getFullname();
                            int firstIndex = str.indexOf("(");
                            int LastIndex = str.indexOf(")");
                            String reffrenceno = str.substring(firstIndex + 1, LastIndex);

                            // The image tap also sends the session password from userDetail, so
                            // userDetail must have been loaded in onCreateView.
                            Intent medium_profile=new Intent(getActivity(), ProfileDetailActivity.class);
                            medium_profile.putExtra("candidate_user_id", dashboardFragmentData.getUserID());
                            medium_profile.putExtra("password", userDetail.get("password"));
                            medium_profile.putExtra("refrence_id",reffrenceno);
                            medium_profile.putExtra("type","profileImage");
                            startActivity(medium_profile);

                        }
                    });


                }

                // Network failure: shows the no-network image and the retry button that calls
                // getData again.
                @Override
                public void onError() {
                    imageViewNetworkError.setVisibility(View.VISIBLE);

                    imageAlert.setImageResource(R.drawable.no_network) ;
                    retryWhenNetConnect.setVisibility(View.VISIBLE);
                }

                // Reported as no results, so no retry is offered.
                @Override
                public void onZero() {
                    imageViewNetworkError.setVisibility(View.VISIBLE);

                    imageAlert.setImageResource(R.drawable.no_result_found) ;
                    retryWhenNetConnect.setVisibility(View.GONE);
                }

                // The reply can arrive after the fragment has left its activity, hence the null
                // check; otherwise both the local database and the session are cleared before the
                // activity is finished.
                @Override
                public void passwordMissMatch() {
                    if (getActivity() == null) {
                        return;
                    }
                    Database database = new Database(getActivity());
                    database.logout();
                    SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getActivity());
                    sessionSharedPreffrence.logoutUser();
                    getActivity().finish();

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the next page for Paginate with its own POST rather than through
     * MatchesVolleyApiCall, reusing only its parseMethod.
     */
    private void loadNextDataFromApi() {

        // Set before anything else so isLoading blocks duplicate calls while this request runs.
        loading = true;
        // Make a call passing offset & limit as a parameter

        from = to+1;
        // With from already set to to+1, a first page of 1 to 500 is followed by 501 to 510, then
        // 511 to 520.
        to = to+10;


        // The progress bar stands in for the loading row Paginate was told not to add.
        progressDialog.setVisibility(View.VISIBLE);
        // Credentials come from the session map, not from the password passed in with a filter
        // result.
        String String_user_id = userDetail.get("user_id");
        String String_sent_password = userDetail.get("password");
        loginStatus = userDetail.get("login_status");


        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", String_user_id);
            jsonObject.put("password", String_sent_password);
            jsonObject.put("login_status", loginStatus);
            jsonObject.put("from", from);
            jsonObject.put("to", to);
            // With no filter stored, the defaults "%", "", "R", "1" and "NO" are sent; once a
            // filter is set its values are sent as given, and a null value leaves that key out of
            // the JSON body.
            jsonObject.put("report_of", filterWebUrl == null ? "%" : matchCandidate);
            jsonObject.put("photo_available", filterWebUrl == null ? "%" : photoAvailability);
            jsonObject.put("first_name_start_with", filterWebUrl == null ? "" : firstNameStart);
            jsonObject.put("last_name_start_with", filterWebUrl == null ? "" : lastNameStart);
            jsonObject.put("keyword_search", filterWebUrl == null ? "" : keywordSearch);
            jsonObject.put("r_u", filterWebUrl == null ? "R" : showDetailsOf);
            jsonObject.put("ref_no", filterWebUrl == null ? "" : refrenceNo);
            jsonObject.put("sort_by", filterWebUrl == null ? "1" : sortedBy);
            jsonObject.put("kundali_match", filterWebUrl == null ? "NO" : filterByKundali);


            // Posts to filterWebUrl when a filter is set, otherwise to listUrl.
            JsonObjectRequest jsonObjectRequestSpinner = new JsonObjectRequest(Request.Method.POST, filterWebUrl == null ? listUrl : filterWebUrl, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Any status other than "1" or "0", or a body that fails to parse,
                                // leaves loading true, and then Paginate asks for no more pages.
                                if (response.getString("status").equals("1")) {

                                    loading = false;

                                    // The parsed page replaces forLoadingList before the adapter
                                    // is told to redraw.
                                    forLoadingList= matchesVolleyApiCall.parseMethod(response);
                                    mAdapter.notifyDataSetChanged();
                                    // Fewer than four entries marks the end: a page of 3 sets
                                    // loadingDone and paging stops, while 4 or more keeps it
                                    // going.
                                    if ( forLoadingList.size()>3){
                                        loadingDone=false;

                                    } else loadingDone=true;

                                    progressDialog.setVisibility(View.GONE);

                                } else if (response.getString("status").equals("0")) {
                                    // Status "0" only stops the spinner and clears loading;
                                    // loadingDone stays as it was, so Paginate may ask again.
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
                    // Whatever the error type, listed here or not, the code after this chain
                    // clears loading and hides the spinner; from and to keep their advanced
                    // values, so the next trigger asks for the following ten entries.
                    if (error instanceof NetworkError) {
                        progressDialog.setVisibility(View.GONE);
                    } else if (error instanceof ServerError) {
                        progressDialog.setVisibility(View.GONE);
                    } else if (error instanceof AuthFailureError) {
                        progressDialog.setVisibility(View.GONE);
                    } else if (error instanceof ParseError) {
                        progressDialog.setVisibility(View.GONE);
                    } else if (error instanceof NoConnectionError) {
                        progressDialog.setVisibility(View.GONE);
                    } else if (error instanceof TimeoutError) {
                        progressDialog.setVisibility(View.GONE);
                    }

                    loading = false;
                    progressDialog.setVisibility(View.GONE);

                }
            });

            /* To stop repeated Post */
            jsonObjectRequestSpinner.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    0,
                    1

            ));
            // Uses the app-wide queue; with a 5000 ms timeout and zero retries, a slow reply
            // reaches the error listener after one attempt.
            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
            requestQueue.add(jsonObjectRequestSpinner);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * Applies a filter. Every value is stored in fields so later pages reuse it, the window is
     * reset to 1 to 500 and both paging flags are cleared. The first filtered page is then
     * requested through sendDataForWebCall, using the caller's password and the session's user id.
     */
    public void getDataFromActivity(String filterWebUrl, String filteringTab, String firstNameStart, String lastNameStart, String matchCandidate, String photoAvailability, String keywordSearch, String showDetailsOf, String refrenceNo, String sortedBy, String filterByKundali, String password) {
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

        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getContext());
        userDetail = sessionSharedPreffrence.getUserDetails();
        String userID = userDetail.get("user_id");

        try {

            /*Call API for Filter Data*/
            matchesVolleyApiCall = new MatchesVolleyApiCall(filterWebUrl, filteringTab, getContext(), from, to);
            // Like getData, a JSONException from here is only logged and no callback runs.
            matchesVolleyApiCall.sendDataForWebCall(password, firstNameStart, lastNameStart, matchCandidate, photoAvailability, keywordSearch,
                    showDetailsOf, sortedBy, refrenceNo, filterByKundali, userID, new MatchesVolleyApiCall.VolleyCallBack() {
                        @Override
                        public void onSuccess(final ArrayList<DashboardFragmentData> list, int from_get, int to_get) {

                            imageViewNetworkError.setVisibility(View.GONE);
                            // Unlike getData, the layout manager is also replaced before the new
                            // adapter is set.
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

                            // Only an empty list shows the no-result image; the retry button's
                            // visibility is left as it was.
                            if (list.size() == 0) {
                                imageViewNetworkError.setVisibility(View.VISIBLE);
                                imageAlert.setImageResource(R.drawable.no_result_found) ;
                            }

                            mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                                @Override
                                public void onItemClick(int position, View v) {

                                    DashboardFragmentData dashboardFragmentData = list.get(position);
                                    dashboardFragmentData.getImg_path();

                                    String str = dashboardFragmentData.getFullname();
                                    int firstIndex = str.indexOf("(");
                                    int LastIndex = str.indexOf(")");
                                    String candidateRefId = str.substring(firstIndex + 1, LastIndex);
                                    Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
                                    intent.putExtra("reffrenceNo", candidateRefId);
                                    intent.putExtra("user_id", dashboardFragmentData.getUserID());
                                    intent.putExtra("candidate_name", dashboardFragmentData.getFullname());
                                    intent.putExtra("flagMatchListCall", "3");
                                    startActivity(intent);
                                }

                                @Override
                                public void onImageClick(int position, View v) {
                                    DashboardFragmentData dashboardFragmentData = list.get(position);


                                    String str = dashboardFragmentData.getFullname();
                                    int firstIndex = str.indexOf("(");
                                    int LastIndex = str.indexOf(")");
                                    String reffrenceno = str.substring(firstIndex + 1, LastIndex);

                                    Intent medium_profile = new Intent(getActivity(), ProfileDetailActivity.class);
                                    medium_profile.putExtra("candidate_user_id", dashboardFragmentData.getUserID());
                                    medium_profile.putExtra("password", userDetail.get("password"));
                                    medium_profile.putExtra("refrence_id", reffrenceno);
                                    medium_profile.putExtra("type", "profileImage");
                                    startActivity(medium_profile);

                                }
                            });


                        }

                        @Override
                        public void onError() {
                            // The retry button is not shown here; if it is visible from earlier,
                            // it reloads listUrl through getData, not this filter.
                            imageViewNetworkError.setVisibility(View.VISIBLE);

                            imageAlert.setImageResource(R.drawable.no_network) ;
                        }

                        @Override
                        public void onZero() {
                            // Same no-result state as an empty list, without touching the retry
                            // button.
                            imageViewNetworkError.setVisibility(View.VISIBLE);

                            imageAlert.setImageResource(R.drawable.no_result_found) ;
                        }

                        @Override
                        public void passwordMissMatch() {
                            // Same teardown as getData's handler: skipped when the fragment is
                            // detached, otherwise the database and session are cleared and the
                            // activity finished.
                            if (getActivity() == null) {
                                return;
                            }
                            Database database = new Database(getActivity());
                            database.logout();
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
        // A cancelled filter screen delivers no data
        if (requestCode == 100 && data != null) {

            // A result with data under request code 100 replaces the list with the first filtered
            // page.
            applyFilterResult(data);
        }
    }

    private void applyFilterResult(Intent data) {
        // Each extra goes to the getDataFromActivity parameter in the same position, with
        // refrenceNo before sortedBy; an absent extra arrives as null, and an absent webUrl leaves
        // filterWebUrl null, so later pages go back to listUrl and the default filter values.
        getDataFromActivity(data.getStringExtra("webUrl")
                , data.getStringExtra("filteringTab")
                , data.getStringExtra("firstNameStart")
                , data.getStringExtra("lastNameStart")
                , data.getStringExtra("matchCandidate")
                , data.getStringExtra("photoAvailability")
                , data.getStringExtra("keywordSearch")
                , data.getStringExtra("showDetailsOf")
                , data.getStringExtra("refrenceNo")
                , data.getStringExtra("sortedBy")
                , data.getStringExtra("filterByKundali")
                , data.getStringExtra("password")
        );
    }







}
