/*
 * Shows a paged list of match profiles in a RecyclerView. The first page comes through
 * MatchesVolleyApiCall from the list URL in the fragment arguments, and filtered results replace
 * it when the filter screen returns data. A fresh load asks for rows 1 to 500. Paginate then calls
 * loadNextDataFromApi near the end of the list, which posts the shared from/to window, the session
 * credentials and either default or stored filter values. The loading and loadingDone flags are
 * shared by the Volley and Paginate callbacks to hold back overlapping or further page requests. A
 * tap on a row or its image parses the candidate id out of the full name and opens a profile
 * screen, and a password mismatch clears the session and closes the activity.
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
import com.android.volley.RetryPolicy;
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

public class RecommendedMatchFragment extends StatedFragment {
    @BindView(R.id.recycler_view_filter_matches)
    RecyclerView mRecyclerView;
    /**
     * Made visible only by loadNextDataFromApi, and hidden again when a page response, an error or
     * a fresh first load arrives.
     */
    @BindView(R.id.progressBar_pagination)
    ProgressBar progressDialog;
    /**
     * Holds the message shown for network errors and empty results; imageAlert picks the picture,
     * and retryWhenNetConnect is shown only after a network error in the unfiltered first load.
     */
    @BindView(R.id.imageView_network_error)
    LinearLayout imageViewNetworkError;
    @BindView(R.id.imageAlert)
    ImageView imageAlert;
    @BindView(R.id.retryWhenNetConnect)
    Button retryWhenNetConnect;

    MyRecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * True from the start of a next-page request until its status "1" or "0" response or its
     * error; Paginate reads it through isLoading so it does not request another page meanwhile.
     */
    boolean loading;
    Paginate.Callbacks callbacks;
    Paginate paginate;
    /**
     * Set true once a next page returns three or fewer rows, which stops Paginate from calling
     * onLoadMore; getData and getDataFromActivity reset it to false.
     */
    boolean loadingDone;
    /**
     * Row window sent to the server: fresh loads set 1 to 500, and each next page moves it forward
     * by ten, e.g. 501 to 510, then 511 to 520.
     */
    int from, to;
    /**
     * filterWebUrl stays null until getDataFromActivity stores a filter; while it is null,
     * next-page requests go to listUrl with default filter values instead of the fields here.
     */
    String filterWebUrl, filteringTab, firstNameStart, lastNameStart, matchCandidate, photoAvailability, keywordSearch, showDetailsOf, sortedBy, refrenceNo, filterByKundali, password;
    /**
     * Replaced by each fresh load, and reused by loadNextDataFromApi to parse next-page responses
     * with parseMethod.
     */
    MatchesVolleyApiCall matchesVolleyApiCall;
    ArrayList<DashboardFragmentData> forLoadingList = new ArrayList<DashboardFragmentData>();
    String listUrl, matchListType;
    /**
     * Session details from SessionSharedPreffrence supply user_id, password and login_status for
     * next-page requests, and the password passed to ProfileDetailActivity.
     */
    private HashMap<String, String> userDetail;
    private String loginStatus;
    Context context;

    /**
     * Used by the system when it recreates this fragment; the values come back from the arguments.
     */
    public RecommendedMatchFragment() {}

    /**
     * The list type and URL go into the arguments bundle rather than fields, so they survive the
     * system recreating the fragment through the no-argument constructor; onCreateView reads them
     * back.
     */
    public RecommendedMatchFragment(String matchListType, String listUrl, Context context) {
        Bundle arguments = new Bundle();
        arguments.putString("matchListType", matchListType);
        arguments.putString("listUrl", listUrl);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.filtered_list_ui, container, false);
        ButterKnife.bind(this, rootView);
        matchListType = getArguments().getString("matchListType");
        listUrl = getArguments().getString("listUrl");
        // The host activity serves as the context for the layout manager below.
        context = getActivity();
        getActivity().setTitle(R.string.app_name);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getContext());
        userDetail = sessionSharedPreffrence.getUserDetails();
        // The success handler of this load passes callbacks to Paginate.with, so callbacks must
        // already be set when that handler runs; it is assigned just below.
        getData();
        // Paginate calls onLoadMore only while isLoading returns false and hasLoadedAllItems
        // returns false, so these two methods expose the shared flags that loadNextDataFromApi and
        // its responses maintain.
        callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                loadNextDataFromApi();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return loadingDone;
            }
        };

        // Retry reruns the full unfiltered first load, which resets the window to 1 to 500, even
        // if a filter was applied earlier.
        retryWhenNetConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Starts a fresh unfiltered load of rows 1 to 500 for this tab's list URL and type, and resets
     * loadingDone so pagination can resume. Results come back through the four VolleyCallBack
     * methods below.
     */
    void getData() {
        loadingDone = false;
        from = 1;
        to = 500;
        try {
            // The MatchesVolleyApiCall calls may throw JSONException, which is caught at the end
            // and only printed, leaving the screen unchanged.
            matchesVolleyApiCall = new MatchesVolleyApiCall(listUrl, matchListType, getActivity(), from, to);
            matchesVolleyApiCall.getDataSet(new MatchesVolleyApiCall.VolleyCallBack() {

                public void onSuccess(final ArrayList<DashboardFragmentData> list, int from, int to) {
                    imageViewNetworkError.setVisibility(View.GONE);
                    // A new adapter over the returned list replaces any previous one, so a reload
                    // discards every earlier row.
                    mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                    mRecyclerView.setAdapter(mAdapter);
                    // The previous Paginate instance is unbound first, so only one listener on
                    // this RecyclerView can trigger onLoadMore.
                    if (paginate != null) {
                        paginate.unbind();
                    }
                    // A threshold of 1 asks for more when the list is scrolled to within one item
                    // of its end; no loading row is added, because progressDialog shows progress
                    // instead.
                    paginate = Paginate.with(mRecyclerView, callbacks).setLoadingTriggerThreshold(1).addLoadingListItem(false).build();
                    progressDialog.setVisibility(View.GONE);

                    // A null list and an empty list both show the no-result image with no retry
                    // button; only a non-empty list hides the message.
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

                    mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            DashboardFragmentData mainData = list.get(position);
                            mainData.getImg_path();
                            String userData = mainData.getFullname();
                            // The candidate id is the text between the first "(" and the first ")"
                            // of the full name. For example, "Name (X12)" gives indexes 5 and 9,
                            // and substring(6, 9) returns "X12". A name without both brackets
                            // makes substring throw.
                            int firstPosition = userData.indexOf("(");
                            int secondPosition = userData.indexOf(")");
                            String candidateId = userData.substring(firstPosition + 1, secondPosition);

                            // Opens the full profile with the parsed reference number, the
                            // candidate's user id and the unparsed full name.
                            Intent i = new Intent(getContext(), ViewFullProfileActivity.class);
                            i.putExtra("reffrenceNo", candidateId);
                            i.putExtra("user_id", mainData.getUserID());
                            i.putExtra("candidate_name", mainData.getFullname());
                            i.putExtra("flagMatchListCall", "3");
                            startActivity(i);
                        }

                        @Override
                        public void onImageClick(int position, View v) {
                            // Parses the id the same way as onItemClick, then opens
                            // ProfileDetailActivity for the image view with the session password.
                            DashboardFragmentData mainData = list.get(position);
                            String userData = mainData.getFullname();
                            int firstPosition = userData.indexOf("(");
                            int secondPosition = userData.indexOf(")");
                            String candidateId = userData.substring(firstPosition + 1, secondPosition);

                            Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
                            intent.putExtra("candidate_user_id", mainData.getUserID());
                            intent.putExtra("password", userDetail.get("password"));
                            intent.putExtra("refrence_id", candidateId);
                            intent.putExtra("type", "profileImage");
                            startActivity(intent);
                        }
                    });
                }

                @Override
                public void onError() {
                    // A failed first load shows the no-network image and the retry button, whose
                    // listener reruns getData.
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageAlert.setImageResource(R.drawable.no_network);
                    retryWhenNetConnect.setVisibility(View.VISIBLE);
                }

                @Override
                public void onZero() {
                    // The server reported no matches, so retrying would give the same result and
                    // the retry button stays hidden.
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageAlert.setImageResource(R.drawable.no_result_found);
                    retryWhenNetConnect.setVisibility(View.GONE);
                }

                // when password miss matched
                @Override
                public void passwordMissMatch() {
                    // The callback can arrive after the fragment has detached, when getActivity()
                    // is null; returning avoids calling into a missing activity.
                    if (getActivity() == null) {
                        return;
                    }
                    // The local database and the session preferences are both cleared before the
                    // activity finishes, so neither keeps the old login.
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
     * Requests the ten rows after the current window; after a fresh load of 1 to 500 it asks for
     * 501 to 510. Setting loading first keeps Paginate from starting a second request before this
     * one ends.
     */
    private void loadNextDataFromApi() {
        loading = true;
        from = to + 1;
        to += 10;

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
            // Each filter field uses a default while no filter is stored and the stored value
            // otherwise. Before any filter, report_of is "%", r_u is "R", sort_by is "1",
            // kundali_match is "NO" and the text fields are empty.
            jsonObject.put("report_of", filterWebUrl == null ? "%" : matchCandidate);
            jsonObject.put("photo_available", filterWebUrl == null ? "%" : photoAvailability);
            jsonObject.put("first_name_start_with", filterWebUrl == null ? "" : firstNameStart);
            jsonObject.put("last_name_start_with", filterWebUrl == null ? "" : lastNameStart);
            jsonObject.put("keyword_search", filterWebUrl == null ? "" : keywordSearch);
            jsonObject.put("r_u", filterWebUrl == null ? "R" : showDetailsOf);
            jsonObject.put("ref_no", filterWebUrl == null ? "" : refrenceNo);
            jsonObject.put("sort_by", filterWebUrl == null ? "1" : sortedBy);
            jsonObject.put("kundali_match", filterWebUrl == null ? "NO" : filterByKundali);

            // The target URL follows the same rule: listUrl until getDataFromActivity supplies
            // filterWebUrl.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, filterWebUrl == null ? listUrl : filterWebUrl, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Status "1" carries a page of rows, and status "0" only ends the
                                // loading state and hides the progress bar.
                                if (response.getString("status").equals("1")) {
                                    loading = false;
                                    // The page is parsed by the MatchesVolleyApiCall from the
                                    // latest fresh load, and the adapter is then told its data
                                    // changed.
                                    forLoadingList = matchesVolleyApiCall.parseMethod(response);
                                    mAdapter.notifyDataSetChanged();

                                    // A page of more than three rows keeps pagination going. For
                                    // example, 10 rows leave loadingDone false, while 3 or fewer
                                    // set it true so Paginate stops calling onLoadMore.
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
                public void onErrorResponse(VolleyError error) {
                    // when there is any type of connection failed
                    if (error instanceof NetworkError) {
                    } else if (error instanceof ServerError) {
                    } else if (error instanceof AuthFailureError) {
                    } else if (error instanceof ParseError) {
                    } else if (error instanceof NoConnectionError) {
                    } else if (error instanceof TimeoutError) {
                    }
                    // Whatever the error type, loading ends and the progress bar hides, so
                    // Paginate may request another page on a later scroll.
                    loading = false;
                    progressDialog.setVisibility(View.GONE);
                }
            });
            // A 5000 ms timeout with zero retries means each page gets a single attempt.
            int socketTimeout = 5000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(policy);
            // The request goes onto the app-wide queue held by DorriNex.
            RequestQueue queue = DorriNex.getInstance().getRequestQueue();
            queue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores every filter value so that later next-page requests carry them, and resets the window
     * to 1 to 500 along with both paging flags. It then loads the first filtered page from
     * webSiteUrl, passing tabHeading as the list type.
     */
    public void getDataFromActivity(String webSiteUrl, String tabHeading, String startWithFirstName, String startWithLastName,
                                    String matchCandidate, String photoAvailability, String keywordSearch, String showDetailsOf,
                                    String refNo, String sortBy, String kundaliMatch, String password) {
        filterWebUrl = webSiteUrl;
        filteringTab = tabHeading;
        firstNameStart = startWithFirstName;
        lastNameStart = startWithLastName;
        this.matchCandidate = matchCandidate;
        this.photoAvailability = photoAvailability;
        this.keywordSearch = keywordSearch;
        this.showDetailsOf = showDetailsOf;
        sortedBy = sortBy;
        refrenceNo = refNo;
        filterByKundali = kundaliMatch;
        this.password = password;
        from = 1;
        to = 500;
        loadingDone = false;
        loading = false;
        // The session details are read again for the current user id sent with the filter request.
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getContext());
        userDetail = sessionSharedPreffrence.getUserDetails();
        String userId = userDetail.get("user_id");
        try {
            matchesVolleyApiCall = new MatchesVolleyApiCall(webSiteUrl, tabHeading, getContext(), from, to);
            matchesVolleyApiCall.sendDataForWebCall(password, startWithFirstName, startWithLastName, matchCandidate,
                    photoAvailability, keywordSearch, showDetailsOf, sortBy, refNo, kundaliMatch, userId, new MatchesVolleyApiCall.VolleyCallBack() {
                        @Override
                        public void onSuccess(final ArrayList<DashboardFragmentData> list, int from, int to) {
                            imageViewNetworkError.setVisibility(View.GONE);
                            // A new layout manager and adapter replace the old ones, so the
                            // filtered rows fully replace the previous list.
                            mLayoutManager = new LinearLayoutManager(getContext());
                            mRecyclerView.setLayoutManager(mLayoutManager);
                            mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                            mRecyclerView.setAdapter(mAdapter);
                            // As in getData, the old Paginate is unbound so only one instance
                            // drives loadNextDataFromApi, which now uses the stored filter.
                            if (paginate != null) {
                                paginate.unbind();
                            }
                            paginate = Paginate.with(mRecyclerView, callbacks).setLoadingTriggerThreshold(1).addLoadingListItem(false).build();
                            progressDialog.setVisibility(View.GONE);

                            // Only an empty result shows the no-result image; the retry button's
                            // visibility is left as it was.
                            if (list.size() == 0) {
                                imageViewNetworkError.setVisibility(View.VISIBLE);
                                imageAlert.setImageResource(R.drawable.no_result_found);
                            }

                            mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                                @Override
                                public void onItemClick(int position, View v) {
                                    DashboardFragmentData mainData = list.get(position);
                                    mainData.getImg_path();
                                    String userData = mainData.getFullname();
                                    int firstPosition = userData.indexOf("(");
                                    int secondPosition = userData.indexOf(")");
                                    // Uses the same bracket parsing as getData: the id is the text
                                    // between the first "(" and the first ")".
                                    String candidateId = userData.substring(firstPosition + 1, secondPosition);

                                    Intent i = new Intent(getContext(), ViewFullProfileActivity.class);
                                    i.putExtra("reffrenceNo", candidateId);
                                    i.putExtra("user_id", mainData.getUserID());
                                    i.putExtra("candidate_name", mainData.getFullname());
                                    i.putExtra("flagMatchListCall", "3");
                                    startActivity(i);
                                }

                                @Override
                                public void onImageClick(int position, View v) {
                                    DashboardFragmentData mainData = list.get(position);
                                    String userData = mainData.getFullname();
                                    int firstPosition = userData.indexOf("(");
                                    int secondPosition = userData.indexOf(")");
                                    String candidateId = userData.substring(firstPosition + 1, secondPosition);

                                    Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
                                    intent.putExtra("candidate_user_id", mainData.getUserID());
                                    // The password comes from the session details read at the
                                    // start of this method, not from the password parameter.
                                    intent.putExtra("password", userDetail.get("password"));
                                    intent.putExtra("refrence_id", candidateId);
                                    intent.putExtra("type", "profileImage");
                                    startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public void onError() {
                            // Unlike getData's handler, this one leaves the retry button as it is;
                            // a retry would run the unfiltered getData.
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
                            // The same detached-fragment guard as in getData, before clearing the
                            // database and session.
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

    // get result back from filter option activity call
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 300 with a non-null data intent applies a filter; every other result
        // is ignored.
        if (requestCode == 300 && data != null) {
            applyFilterResult(data);
        }
    }

    /**
     * Reads each filter value from the result intent's extras. A missing extra comes back as null,
     * and a null webUrl leaves filterWebUrl null, so later pages use the default values and
     * listUrl.
     */
    private void applyFilterResult(Intent data) {
        getDataFromActivity(data.getStringExtra("webUrl"), data.getStringExtra("filteringTab"), data.getStringExtra("firstNameStart"),
                data.getStringExtra("lastNameStart"), data.getStringExtra("matchCandidate"), data.getStringExtra("photoAvailability"),
                data.getStringExtra("keywordSearch"), data.getStringExtra("showDetailsOf"), data.getStringExtra("refrenceNo"),
                data.getStringExtra("sortedBy"), data.getStringExtra("filterByKundali"), data.getStringExtra("password"));
    }
}
