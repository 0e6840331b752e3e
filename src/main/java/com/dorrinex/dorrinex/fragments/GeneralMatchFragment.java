/*
 * Shows a paged list of match profiles in a RecyclerView. The first page comes from the list url
 * kept in the fragment arguments, or from a filter url once the activity hands back filter values.
 * getData and getDataFromActivity each start a new first request through MatchesVolleyApiCall,
 * replace the adapter and rebuild a Paginate scroll watcher. Paginate's callbacks then drive
 * loadNextDataFromApi, which posts further pages with Volley. These paths share the from and to
 * range, the loading and loadingDone flags, and the filter fields. Tapping a row or its image
 * opens a profile screen with a reference number cut from the candidate's name.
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

public class GeneralMatchFragment extends StatedFragment {

    /**
     * ButterKnife.bind in onCreateView fills these view fields, so they are null until the view is
     * created.
     */
    @BindView(R.id.recycler_view_filter_matches)
    RecyclerView mRecyclerView;
    @BindView(R.id.progressBar_pagination)
    ProgressBar progressDialog;
    @BindView(R.id.imageView_network_error)
    LinearLayout imageViewNetworkError;
    @BindView(R.id.imageAlert)
    ImageView imageAlert;
    @BindView(R.id.retryWhenNetConnect)
    Button retryWhenNetConnect;

    /**
     * onCreateView reads these back from the arguments Bundle, which the system keeps when it
     * recreates the fragment through the empty constructor.
     */
    String matchListType;
    String listUrl;
    Context context;
    private LinearLayoutManager mLayoutManager;
    /**
     * Replaced on each first-page success; loadNextDataFromApi notifies whichever adapter is
     * current at the time.
     */
    MyRecyclerViewAdapter mAdapter;

    // filter values passed in from the activity
    String filterWebUrl, filteringTab, firstNameStart, lastNameStart, matchCandidate, photoAvailability, keywordSearch, showDetailsOf, refrenceNo, sortedBy, filterByKundali;
    //Bellow var is for paginate call
    Paginate.Callbacks callbacks;
    /**
     * At most one Paginate is bound at a time, because both success handlers unbind the old one
     * before building a new one.
     */
    Paginate paginate;
    boolean loading = false;
    /**
     * Each instance keeps its own paging values; its getData or filter call resets them.
     */
    boolean loadingDone = false;
    /**
     * Holds only the latest page parsed by loadNextDataFromApi; its size decides loadingDone.
     */
    ArrayList<DashboardFragmentData> forLoadingList = new ArrayList<>();
    private String loginStatus;
    /**
     * from and to are the 1-based row range of the request. A first request asks for 1 to 500, and
     * each later page moves on by ten.
     */
    int from = 0;
    int to = 0;
    /**
     * Kept from the last first-page request so loadNextDataFromApi can reuse its parseMethod on
     * later pages.
     */
    MatchesVolleyApiCall matchesVolleyApiCall;
    //TO save user details locally
    private HashMap<String, String> userDetail;
    private String password;



    /**
     * Used by the system when it recreates this fragment; the values come back from the arguments.
     */
    public GeneralMatchFragment() {
    }

    /**
     * Keeps the list type and url in the arguments; the context is the activity the fragment is
     * shown in.
     */
    public GeneralMatchFragment(String match_list_type,
                                String url,
                                Context context) {
        // Only these two values go into the arguments; onCreateView needs both keys to be present.
        Bundle arguments = new Bundle();
        arguments.putString("matchListType", match_list_type);
        arguments.putString("listUrl", url);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.filtered_list_ui, container, false);
        ButterKnife.bind(this, rootView);
        // Needs arguments set by the three-argument constructor; with no arguments Bundle,
        // getArguments() returns null and this line throws.
        matchListType = getArguments().getString("matchListType");
        listUrl = getArguments().getString("listUrl");
        context = getActivity();
        getActivity().setTitle(R.string.app_name);

        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);

        //from Local Session  Database
        SessionSharedPreffrence session = new SessionSharedPreffrence(getContext());
        // Must be loaded before any click or page request, since those read user_id, password and
        // login_status from this map.
        userDetail = session.getUserDetails();
        //getting data from volley
        getData();

        //Paginate Call
        callbacks = new Paginate.Callbacks() {
            // Paginate calls this near the end of the list, only while isLoading and
            // hasLoadedAllItems both return false.
            @Override
            //When you scroll the recylerView to last so this function will be called where you call the webService & fetching the newly added  data
            public void onLoadMore() {
                loadNextDataFromApi();
            }

            @Override
            // this function simply return the boolean value loading
            public boolean isLoading() {
                return loading;
            }

            @Override
            //indicate the loading is completed or finished
            public boolean hasLoadedAllItems() {
                return loadingDone;
            }
        };
        //end Paginate Call
        retryWhenNetConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always reloads rows 1 to 500 from listUrl with matchListType, even after a
                // filter was applied.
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
     * Restarts the list from listUrl and clears loadingDone. It leaves loading as it is, so a page
     * request still marked in progress keeps Paginate from asking for more.
     */
    void getData() {
        loadingDone = false;
        from = 1;
        to = 500;
        try {
            // A new MatchesVolleyApiCall replaces the old one, and loadNextDataFromApi later
            // parses pages with this instance.
            matchesVolleyApiCall = new MatchesVolleyApiCall(listUrl, matchListType, getActivity(), from, to);

            // using called DATASET...Volley API Call
            matchesVolleyApiCall.getDataSet(new MatchesVolleyApiCall.VolleyCallBack() {

                @Override
                public void onSuccess(final ArrayList<DashboardFragmentData> list, int fromGet, int toGet) {
                    imageViewNetworkError.setVisibility(View.GONE);

                    // Each first-page result gets a fresh adapter holding exactly this list.
                    mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                    mRecyclerView.setAdapter(mAdapter);
                    //Paginate Call
                    if (paginate != null) {
                        // Unbinding first keeps two watchers from both calling loadNextDataFromApi
                        // on the same scroll.
                        paginate.unbind();
                    }
                    // A threshold of 1 asks for the next page when the last item is one row away.
                    // No loading row is added to the list, so progressDialog is the only spinner.
                    paginate = Paginate.with(mRecyclerView, callbacks)
                            .setLoadingTriggerThreshold(1)
                            .addLoadingListItem(false)
                            .build();
                    // end Paginate
                    progressDialog.setVisibility(View.GONE);
                    // Null and empty results both show the no-result image with retry hidden; only
                    // a non-empty list hides the error panel.
                    if (list == null) {
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageAlert.setImageResource(R.drawable.no_result_found);
                        retryWhenNetConnect.setVisibility(View.GONE);
                    } else if (list.size() == 0) {
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageAlert.setImageResource(R.drawable.no_result_found);
                        retryWhenNetConnect.setVisibility(View.GONE);
                    } else {
                        retryWhenNetConnect.setVisibility(View.GONE);
                        imageViewNetworkError.setVisibility(View.GONE);
                    }


                    // The handlers index into this response's list, so a position refers to the
                    // rows this adapter was built with.
                    mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {

                        @Override
                        public void onItemClick(int position, View v) {
                            DashboardFragmentData candidate_data = list.get(position);
                            //to get refrence no from candidate_name variable...
                            candidate_data.getImg_path();
                            String name = candidate_data.getFullname();
                            // The reference number is the text between the first '(' and the first
                            // ')' of the full name. For example, "Name (AB123)" gives indexes 5
                            // and 11, and substring(6, 11) is "AB123". The name must contain '('
                            // before ')', or substring throws.
                            int startIndex = name.indexOf("(");
                            int endIndex = name.indexOf(")");
                            String reffrenceno = name.substring(startIndex + 1, endIndex);
                            Intent i = new Intent(getContext(), ViewFullProfileActivity.class);

                            i.putExtra("reffrenceNo", reffrenceno);
                            i.putExtra("user_id", candidate_data.getUserID());
                            i.putExtra("candidate_name", candidate_data.getFullname());
                            i.putExtra("flagMatchListCall", "3");
                            startActivity(i);
                        }

                        @Override
                        public void onImageClick(int position, View v) {
                            DashboardFragmentData candidate_data = list.get(position);
                            String name = candidate_data.getFullname();
                            int startIndex = name.indexOf("(");
                            int endIndex = name.indexOf(")");
                            String reffrenceno = name.substring(startIndex + 1, endIndex);
                            Intent i = new Intent(getActivity(), ProfileDetailActivity.class);
                            i.putExtra("candidate_user_id", candidate_data.getUserID());
                            // The viewer's session password travels with the candidate's user id
                            // and reference number.
                            i.putExtra("password", userDetail.get("password"));
                            i.putExtra("refrence_id", reffrenceno);
                            i.putExtra("type", "profileImage");
                            startActivity(i);
                        }
                    });
                }

                @Override
                public void onError() {
                    // A failed request shows the no-network image and, unlike the empty cases, the
                    // retry button.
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
                    // Returns if the fragment is detached, because the Database, the session and
                    // finish all need the activity.
                    if (getActivity() == null) {
                        return;
                    }

                    // A password mismatch logs out both the local database and the session, then
                    // closes the hosting activity.
                    Database dbTable = new Database(getActivity());
                    dbTable.logout();
                    SessionSharedPreffrence session = new SessionSharedPreffrence(getActivity());
                    session.logoutUser();
                    getActivity().finish();
                }

            });
        } catch (JSONException e) {
            // A JSONException here is only printed; the screen keeps what it showed before.
            e.printStackTrace();
        }

    }

    /**
     * Load the data from the server
     */
    private void loadNextDataFromApi() {
        // Set first so that isLoading reports true and Paginate starts no second request before
        // this one answers.
        loading = true;
        // Moves on by ten from the last end. After 1 to 500 the next request asks for 501 to 510,
        // then 511 to 520.
        from = to + 1;
        to = to + 10;
        progressDialog.setVisibility(View.VISIBLE);

        // Page requests go to listUrl with the fixed parameters below, or, once a filter is
        // applied, to filterWebUrl with the filter values kept by getDataFromActivity.
        String userId = userDetail.get("user_id");
        // Credentials are read from userDetail on every page.
        String password = userDetail.get("password");
        loginStatus = userDetail.get("login_status");

        //calling webservice functions
        JSONObject jObjForLoading = new JSONObject();

        try {
            jObjForLoading.put("user_id", userId);
            jObjForLoading.put("password", password);
            jObjForLoading.put("login_status", loginStatus);
            jObjForLoading.put("from", from);
            jObjForLoading.put("to", to);
            // With filterWebUrl null, each filter field gets a fixed default: "%" for the two
            // match fields, empty strings for the text searches, R, sort 1 and NO for kundali.
            // After a filter, the values kept by getDataFromActivity are sent instead.
            jObjForLoading.put("report_of", filterWebUrl == null ? "%" : matchCandidate);
            jObjForLoading.put("photo_available", filterWebUrl == null ? "%" : photoAvailability);
            jObjForLoading.put("first_name_start_with", filterWebUrl == null ? "" : firstNameStart);
            jObjForLoading.put("last_name_start_with", filterWebUrl == null ? "" : lastNameStart);
            jObjForLoading.put("keyword_search", filterWebUrl == null ? "" : keywordSearch);
            jObjForLoading.put("r_u", filterWebUrl == null ? "R" : showDetailsOf);
            jObjForLoading.put("ref_no", filterWebUrl == null ? "" : refrenceNo);
            jObjForLoading.put("sort_by", filterWebUrl == null ? "1" : sortedBy);
            jObjForLoading.put("kundali_match", filterWebUrl == null ? "NO" : filterByKundali);
            System.out.println("In GeneralMatchFragment");
            // The target url follows the same rule as the fields: listUrl until a filter url is
            // kept.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    filterWebUrl == null ? listUrl : filterWebUrl, jObjForLoading, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {

                    try {
                        // Status 1 carries a page of results. Status 0 clears loading but leaves
                        // loadingDone alone, so a later scroll can ask again. Any other status
                        // leaves loading true, and so does a response without a status field,
                        // which throws here. Then Paginate asks for no more pages until
                        // getDataFromActivity clears loading.
                        if (response.getString("status").equals("1")) {
                            loading = false;
                            // The parsed page replaces forLoadingList rather than being appended,
                            // and the current adapter is told to redraw.
                            forLoadingList = matchesVolleyApiCall.parseMethod(response);
                            mAdapter.notifyDataSetChanged();


                            // More than three rows keeps paging open; three or fewer marks the
                            // list complete. A page of 10 leaves loadingDone false, while a page
                            // of 2 sets it true.
                            if (forLoadingList.size() > 3)    //--else have to set as
                                loadingDone = false;        //--total no is 3
                            else
                                loadingDone = true;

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
                public void onErrorResponse(VolleyError error) {
                    if (error instanceof NetworkError) {
                    } else if (error instanceof ServerError) {
                    } else if (error instanceof AuthFailureError) {
                    } else if (error instanceof ParseError) {
                    } else if (error instanceof NoConnectionError) {
                    } else if (error instanceof TimeoutError) {
                    }
                    // Every kind of error ends the same way: loading is cleared and the spinner is
                    // hidden.
                    loading = false;
                    progressDialog.setVisibility(View.GONE);

                }
            });

            // Each page request waits 5000 ms and is never retried. A timeout therefore reaches
            // the error listener at once, which clears loading for the next scroll.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000,
                    0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Volley delivers both listeners on the main thread, so they can change the views
            // directly.
            RequestQueue queue = DorriNex.getInstance().getRequestQueue();
            queue.add(jsonObjReq);
        } catch (JSONException e) {
            // If building the JSON fails, loading stays true and the spinner stays visible.
            e.printStackTrace();
        }
    }

    // Start filter work
    public void getDataFromActivity(final String filterWebUrl,
                                    String filteringTab,
                                    String firstNameStart,
                                    String lastNameStart,
                                    String matchCandidate,
                                    String photoAvailability,
                                    String keywordSearch,
                                    String showDetailsOf,
                                    String refrenceNo,
                                    String sortedBy,
                                    String filterByKundali,
                                    String password) {

        // keep the search data on the fragment
        this.filterWebUrl = filterWebUrl;
        // Every filter field is overwritten, so a value the activity leaves null is also null for
        // later pages.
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
        // to manage paginate var
        from = 1;
        // Paging restarts at 1 to 500 and both flags are cleared. A page request left pending or
        // finished under the old search therefore no longer blocks Paginate.
        to = 500;
        loadingDone = false;
        loading = false;
        // end paginate

        //from Local Session  Database
        SessionSharedPreffrence session = new SessionSharedPreffrence(getContext());
        // Reloaded so the user id sent here and the password used by the click handlers match the
        // current session.
        userDetail = session.getUserDetails();
        String userId = userDetail.get("user_id");

        try {
            // filterWebUrl and the filter values are kept, so later pages go there with them too.
            matchesVolleyApiCall = new MatchesVolleyApiCall(filterWebUrl, filteringTab, getContext(), from, to);

            // The password sent comes from the caller, not the session, while userId comes from
            // the session. In this call sortedBy comes before refrenceNo.
            matchesVolleyApiCall.sendDataForWebCall(password, firstNameStart, lastNameStart, matchCandidate, photoAvailability, keywordSearch, showDetailsOf, sortedBy, refrenceNo, filterByKundali, userId, new MatchesVolleyApiCall.VolleyCallBack() {
                @Override
                public void onSuccess(final ArrayList<DashboardFragmentData> list, int fromGet, int toGet) {
                    imageViewNetworkError.setVisibility(View.GONE);

                    // Unlike getData, this path also installs a new LinearLayoutManager before
                    // setting the adapter.
                    mLayoutManager = new LinearLayoutManager(getContext());
                    mRecyclerView.setLayoutManager(mLayoutManager);

                    mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                    mRecyclerView.setAdapter(mAdapter);
                    //Paginate Call
                    if (paginate != null) {
                        paginate.unbind();
                    }
                    paginate = Paginate.with(mRecyclerView, callbacks)
                            .setLoadingTriggerThreshold(1)
                            .addLoadingListItem(false)
                            .build();
                    // end Paginate

                    progressDialog.setVisibility(View.GONE);
                    // show Error if no Record Found
                    if (list.size() == 0) {
                        // Only an empty list shows the no-result image, and the retry button keeps
                        // whatever visibility it already had.
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageAlert.setImageResource(R.drawable.no_result_found);
                    }
                    mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {

                        @Override
                        public void onItemClick(int position, View v) {
                            DashboardFragmentData candidate_data = list.get(position);
                            //to get refrence no from candidate_name variable...
                            candidate_data.getImg_path();
                            String name = candidate_data.getFullname();
                            int startIndex = name.indexOf("(");
                            int endIndex = name.indexOf(")");
                            String reffrenceno = name.substring(startIndex + 1, endIndex);
                            Intent i = new Intent(getContext(), ViewFullProfileActivity.class);

                            i.putExtra("reffrenceNo", reffrenceno);
                            i.putExtra("user_id", candidate_data.getUserID());
                            i.putExtra("candidate_name", candidate_data.getFullname());
                            i.putExtra("flagMatchListCall", "3");
                            startActivity(i);
                        }

                        @Override
                        public void onImageClick(int position, View v) {
                            DashboardFragmentData candidate_data = list.get(position);
                            String name = candidate_data.getFullname();
                            int startIndex = name.indexOf("(");
                            int endIndex = name.indexOf(")");
                            String reffrenceno = name.substring(startIndex + 1, endIndex);
                            Intent i = new Intent(getActivity(), ProfileDetailActivity.class);
                            i.putExtra("candidate_user_id", candidate_data.getUserID());
                            i.putExtra("password", userDetail.get("password"));
                            i.putExtra("refrence_id", reffrenceno);
                            i.putExtra("type", "profileImage");
                            startActivity(i);
                        }
                    });
                }

                @Override
                public void onError() {
                    // The retry button is not made visible here; when shown, it reruns getData
                    // from listUrl rather than this search.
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
                    if (getActivity() == null) {
                        return;
                    }

                    Database dbTable = new Database(getActivity());
                    dbTable.logout();
                    SessionSharedPreffrence session = new SessionSharedPreffrence(getActivity());
                    session.logoutUser();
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
        // resultCode is not checked. Any result with data for request 400 reruns the search.
        if (requestCode == 400 && data != null) {
            applyFilterResult(data);
        }

    }

    /**
     * Each extra fills the parameter of the same name, except webUrl, which becomes filterWebUrl.
     * A missing webUrl leaves filterWebUrl null, so later pages go back to listUrl with the fixed
     * defaults.
     */
    private void applyFilterResult(Intent data) {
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
