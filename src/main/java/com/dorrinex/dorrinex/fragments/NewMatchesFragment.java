/*
 * Shows one list of match profiles, fetched from the URL and list type passed in through the
 * fragment arguments, and pages in more results as the user scrolls. getData loads the first
 * range, 1 to 500, through MatchesVolleyApiCall and installs a fresh adapter. Except on a resume
 * reload, it also binds a Paginate instance whose callbacks call loadNextDataFromApi for each next
 * block of ten. The static from and to fields carry the current range between those calls. loading
 * and the static loadingDone tell Paginate whether a page is in flight or the list is exhausted. A
 * connectivity receiver is registered in onResume and removed in onPause, and item clicks open the
 * full-profile or photo screen.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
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
import com.paginate.Paginate;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.ProfileDetailActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.dorrinex.adapter.MyRecyclerViewAdapter;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.others.MatchesVolleyApiCall;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMatchesFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private MyRecyclerViewAdapter mAdapter;
    private HashMap<String, String> userDetail;
    /**
     * True while a page request from loadNextDataFromApi is pending; isLoading returns it so
     * Paginate does not start another.
     */
    boolean loading;
    MatchesVolleyApiCall matchesVolleyApiCall;
    /**
     * Static, so shared by every instance of this fragment; getData resets it to false, and a page
     * of four or fewer parsed items sets it to true.
     */
    public static boolean loadingDone;
    Paginate.Callbacks callbacks;
    Paginate paginate;
    /**
     * Current request range, static and so shared by all instances; getData sets 1 to 500 and each
     * onLoadMore moves it forward by ten.
     */
    public static  int from;
    public static int to;
    /**
     * Cleared in onCreateView and by every connectivity broadcast, set in onResume.
     */
    boolean loaded = false;


    /**
     * The framework re-creates fragments through this no-argument constructor, and the list type
     * and URL then come back from the saved arguments.
     */
    public NewMatchesFragment() {
    }
    ProgressBar progressDialog;
    ArrayList<DashboardFragmentData> forLoadingList = new ArrayList<>();

    String matchListType;
    private String matchUrl;
    private ImageView imageViewNetworkError;
    private Button retryWhenNetConnect;

    BroadcastReceiver broadcastReceiver;

    /**
     * Stores both values in the argument Bundle rather than in fields so they survive re-creation;
     * onCreateView reads them back and expects them to be present.
     */
    public NewMatchesFragment(String matchListType, String matchUrl) {
        Bundle arguments = new Bundle();
        arguments.putString("matchListType", matchListType);
        arguments.putString("matchUrl", matchUrl);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_matches, container, false);
        matchListType = getArguments().getString("matchListType");
        matchUrl = getArguments().getString("matchUrl");

        // get the reference of RecyclerView
        mRecyclerView = (RecyclerView)view.findViewById(R.id.recycler_view_new_matches);

        progressDialog = view.findViewById(R.id.progressBar_pagination);
        imageViewNetworkError = (ImageView)view.findViewById(R.id.imageView_network_error);
        retryWhenNetConnect = view.findViewById(R.id.retryWhenNetConnect);

        SessionSharedPreffrence preffrence=new SessionSharedPreffrence(getContext());
        userDetail=preffrence.getUserDetails();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setItemAnimator( new DefaultItemAnimator() );
        mRecyclerView.setLayoutManager(mLayoutManager); // Also can use GridLayoutManager or StaggeredGridLayoutManager

        loaded = false;
        // Starts the first load at once; Paginate is attached only after this request succeeds.
        getData("");

        // Reads the NetworkInfo extra of each connectivity broadcast and throws AssertionError if
        // it is absent; connected and other states both clear loaded.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();
                NetworkInfo netInfo = extras.getParcelable("networkInfo");
                if (netInfo == null) {
                    throw new AssertionError();
                }
                NetworkInfo.State state = netInfo.getState();
                if (state == NetworkInfo.State.CONNECTED) {
                    boolean loading = loaded;
                    loaded = false;
                }else{
                    loaded = false;
                }

            }
        };

        // Paginate drives these callbacks, calling onLoadMore near the end of the list unless
        // isLoading or hasLoadedAllItems returns true.
        callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                // Set before the request so that isLoading stops Paginate from firing again while
                // a page is in flight. It is cleared on a status "1" or "0" response or an error.
                loading = true;
                // Worked example: after getData the range is 1..500, so the first call requests
                // 501..510 and the next one 511..520.
                NewMatchesFragment.from = NewMatchesFragment.to + 1;
                NewMatchesFragment.to = NewMatchesFragment.to + 10;
                loadNextDataFromApi();
            }

            @Override
            public boolean isLoading() {

                return loading; // Return boolean weather data is already loading or not
            }

            @Override
            public boolean hasLoadedAllItems() {
                return loadingDone; // Return boolean weather all data is loaded or not
            }
        };

        // Retry reruns the full first-page load, which resets the range and loadingDone.
        retryWhenNetConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData("");
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        loaded = true;

        // Only the one-sided perfect-match list reloads on resume, and only while the
        // PreferenceUpdated flag is set; getData clears the flag once that reload succeeds.
        if(matchListType.equals("Perfect_Match_List_OneSide")){
            if(DorriNex.readFromPreferences(getActivity(), "PreferenceUpdated", false)){
                getData("resume");
            }
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered here and unregistered in onPause so the pair stays balanced; unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        getActivity().registerReceiver(broadcastReceiver,intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(broadcastReceiver);
    }


    /**
     * Loads the first range and rebuilds the list. fromWhere "resume" marks a reload from
     * onResume: it clears PreferenceUpdated and keeps the current Paginate, while any other value
     * rebinds Paginate. A JSONException while building or starting the call is only printed, so
     * the screen stays as it was.
     */
    void getData(final String fromWhere) {
        loadingDone = false;
        from = 1;
        to = 500;
        try {
             matchesVolleyApiCall = new MatchesVolleyApiCall(matchUrl, matchListType, getContext(), from, to);
            matchesVolleyApiCall.getDataSet(new MatchesVolleyApiCall.VolleyCallBack() {
                @Override
                public void onSuccess(final ArrayList<DashboardFragmentData> list, int from_get, int to_get) {
                    // Each successful load replaces the adapter, so click positions index into
                    // this list.
                    mAdapter = new MyRecyclerViewAdapter(getActivity(), list, R.drawable.add_button);
                    mRecyclerView.setAdapter(mAdapter);
                    if(fromWhere.equals("resume")){
                        DorriNex.saveToPreferences(getActivity(), "PreferenceUpdated", false);
                    }else{
                        // Unbinding the previous Paginate first keeps a single set of its scroll
                        // listeners on the RecyclerView.
                        if (paginate != null) {
                            paginate.unbind();
                        }
                        // Threshold 1 asks for the next page once the list is scrolled to within
                        // one item of its end; addLoadingListItem takes the value loading has at
                        // this moment.
                        paginate = Paginate.with(mRecyclerView, callbacks).setLoadingTriggerThreshold(1).addLoadingListItem(loading).build(); // Paginated call starts here
                    }

                    progressDialog.setVisibility(View.GONE);

                    // A null result and an empty one both show the no-result image; only a
                    // non-empty list hides the error image and the retry button and shows the
                    // RecyclerView.
                    if(list==null){
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageViewNetworkError.setImageResource(R.drawable.no_result_found);
                    }else if(list.size()==0){
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageViewNetworkError.setImageResource(R.drawable.no_result_found);
                    }else if(list.size()>0){
                        imageViewNetworkError.setVisibility(View.GONE);
                        retryWhenNetConnect.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }

                    mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            DashboardFragmentData data = list.get(position);
                            data.getImg_path();
                            String name = data.getFullname();
                            // The reference number is the text between the first "(" and the first
                            // ")" of the full name: for "X (R45)", first is 2 and last is 6, so
                            // substring(3, 6) gives "R45". A name without both brackets in that
                            // order makes substring throw.
                            int first = name.indexOf("(");
                            int last = name.indexOf(")");
                            String reffrenceno = name.substring(first+1,last);

                            Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
                            intent.putExtra("reffrenceNo", reffrenceno);
                            intent.putExtra("user_id", data.getUserID());
                            intent.putExtra("candidate_name", data.getFullname());
                            intent.putExtra("flagMatchListCall", "3");
                            startActivity(intent);
                        }

                        @Override
                        public void onImageClick(int position, View v) {
                            // Uses the same reference extraction as onItemClick, but this path
                            // opens the photo view with type profileImage.
                            DashboardFragmentData data = list.get(position);
                            String name = list.get(position).getFullname();
                            int first = name.indexOf("(");
                            int last = name.indexOf(")");
                            String reffrenceno = name.substring(first+1,last);

                            Intent i = new Intent(getActivity(), ProfileDetailActivity.class);
                            i.putExtra("candidate_user_id",data.getUserID());
                            i.putExtra("password", userDetail.get("password"));
                            i.putExtra("refrence_id", reffrenceno);
                            i.putExtra("type", "profileImage");
                            startActivity(i);
                        }
                    });
                }

                @Override
                public void onError() {
                    // A network failure hides the list and shows the no-network image with the
                    // retry button, which calls getData again.
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    imageViewNetworkError.setImageResource(R.drawable.no_network);
                    retryWhenNetConnect.setVisibility(View.VISIBLE);
                }

                @Override
                public void onZero() {
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageViewNetworkError.setImageResource(R.drawable.no_result_found);
                }

                @Override
                public void passwordMissMatch() {
                    // The callback can arrive after the fragment has detached, when there is no
                    // activity to log out from.
                    if (getActivity() == null) {
                        return;
                    }
                    // Clears the local database and the session preferences, then closes the
                    // hosting activity.
                    Database database = new Database(getActivity());
                    database.logout();

                    //Logout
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
     * Requests the range held in from and to, sending the signed-in user's details and a fixed set
     * of filter values. On status "1" it parses the page with the MatchesVolleyApiCall that
     * getData created, which exists because Paginate is only bound after getData succeeds.
     */
    private void loadNextDataFromApi() {
        progressDialog.setVisibility(View.VISIBLE);
        String userID = userDetail.get("user_id");
        String password = userDetail.get("password");
        String login_status = userDetail.get("login_status");

        JSONObject object = new JSONObject();
        try {
            object.put("user_id", userID);
            object.put("password", password);
            object.put("from", NewMatchesFragment.from);
            object.put("to", NewMatchesFragment.to);
            object.put("report_of", "%");
            object.put("photo_available", "%");
            object.put("first_name_start_with", "");
            object.put("last_name_start_with", "");
            object.put("keyword_search", "");
            object.put("r_u", "R");
            object.put("ref_no", "");
            object.put("sort_by", "1");
            object.put("kundali_match", "NO");
            object.put("login_status", login_status);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    matchUrl, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Any other status, or a JSONException here, leaves loading true and the
                        // spinner shown, and isLoading then keeps Paginate from calling onLoadMore
                        // again.
                        if(response.getString("status").equals("1")){
                            loading = false;

                            forLoadingList = matchesVolleyApiCall.parseMethod(response);
                            // More than four parsed items means more may follow: five keeps
                            // paging, while four or fewer sets loadingDone so hasLoadedAllItems
                            // ends pagination.
                            if(forLoadingList.size()>4){
                                loadingDone = false;
                            }else{
                                loadingDone = true;
                            }

                            progressDialog.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();
                        }else if(response.getString("status").equals("0")){
                            // Status "0" hides the spinner and clears loading.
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
                    loading = false;
                    progressDialog.setVisibility(View.GONE);
                }
            });

            // 5000 ms timeout with zero retries, so a slow page fails once and goes straight to
            // onErrorResponse.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy
                    .DEFAULT_BACKOFF_MULT));

            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
            requestQueue.add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
