/*
 * Shows a scrolling list of matched profiles for one list type and adds to it as the user scrolls.
 * onCreateView reads the list type and endpoint from the arguments, loads the stored session
 * details and calls getData. The MatchesVolleyApiCall answer from getData builds the adapter and
 * sets the from/to window for later pages. Scrolling near the end calls loadNextDataFromApi, which
 * posts the session details and that window to the same endpoint, hands a status "1" answer to the
 * same MatchesVolleyApiCall instance and redraws the adapter. Tapping a row or its picture opens a
 * profile screen keyed by the reference number cut out of the shown name.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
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
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.modal.Dataobject;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.MatchesVolleyApiCall;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortListedFragment extends Fragment {


    private RecyclerView mRecyclerView;
    private MyRecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private JSONObject jObj;
    private String url;
    /**
     * from and to are the range sent with the next scroll request. The first load sets them to the
     * 10 after the range the callback reports, and each successful extra page then moves both up
     * by 10.
     */
    public int from = 1;
    public int to = 500;
    ArrayList<Dataobject> list = new ArrayList<>();
    /**
     * Session values from SessionSharedPreffrence: "user_id" and "password" are posted with each
     * extra page, and "password" is also passed on when a picture is tapped.
     */
    private HashMap<String, String> userDetail;
    /**
     * Despite its name this is a ProgressBar. onLoadMore makes it visible, and it is hidden again
     * when the first load succeeds, when a page answer has status "1" or "0", or when a page
     * request fails.
     */
    private ProgressBar progressDialog;
    /**
     * Kept after the first load because each later page is parsed by this same instance through
     * parseMethod.
     */
    MatchesVolleyApiCall matchesVolleyApiCall;

    String matchListType;

    /**
     * matchListType is the key of the list in the server's answer; url is where the first load and
     * every scroll request post to.
     */
    public ShortListedFragment(String matchListType, String url) {
        // The values are stored only in the arguments bundle; the matchListType and url fields are
        // filled from it in onCreateView, not here.
        Bundle arguments = new Bundle();
        arguments.putString("matchListType", matchListType);
        arguments.putString("url", url);
        setArguments(arguments);
    }

    /**
     * Used by the system when it recreates this fragment; the values come back from the arguments.
     */
    public ShortListedFragment() {
    }

    private ImageView imageViewNetworkError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_short_listed, container, false);
        // Both values must be read before getData runs, since the first request and every page
        // request go to url.
        matchListType = getArguments().getString("matchListType");
        url = getArguments().getString("url");

        mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler_view_short_list);
        imageViewNetworkError = (ImageView) v.findViewById(R.id.imageView_network_error);

        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        progressDialog = v.findViewById(R.id.progressBar_pagination);
        // The session map must be loaded before any scroll or picture tap, because
        // loadNextDataFromApi and onImageClick both read it.
        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getContext());
        userDetail = preffrence.getUserDetails();


        //API call and data set
        getData();


        // onLoadMore receives the page number and passes it on, but the range that is sent comes
        // from the from and to fields.
        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                progressDialog.setVisibility((View.VISIBLE));
                loadNextDataFromApi(page);

            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
        return v;
    }

    void getData() {
        try {
            // The first load asks for entries 1 to 500 whatever the from and to fields hold; those
            // fields only steer later pages.
            matchesVolleyApiCall = new MatchesVolleyApiCall(url, matchListType, getContext(), 1, 500);
            matchesVolleyApiCall.getDataSet(new MatchesVolleyApiCall.VolleyCallBack() {
                @Override
                public void onSuccess(final ArrayList<DashboardFragmentData> list, int from, int To) {
                    // Later scroll requests continue after the range the server reports.
                    ShortListedFragment.this.from = To + 1;
                    // Example: if the server reports To = 500, the next page asks for 501 to 510.
                    ShortListedFragment.this.to = To + 10;
                    // A new adapter is built on each success around the list the callback
                    // delivered, and the click handlers below index that same list by position.
                    mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                    mRecyclerView.setAdapter(mAdapter);
                    progressDialog.setVisibility(View.GONE);
                    // A null or empty answer shows the no-result picture, but the adapter is still
                    // attached first.
                    if (list == null || list.size() == 0) {
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageViewNetworkError.setImageResource(R.drawable.no_result_found);
                    }

                    mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            DashboardFragmentData fragmentData=list.get(position);
                            fragmentData.getImg_path();
                            String name=fragmentData.getFullname();
                            // The reference number is the text between the first "(" and the first
                            // ")" of the full name. For "Name (R12)", i is 5, lastIndex is 9, and
                            // substring(6, 9) gives "R12". A name with no ")" makes lastIndex -1,
                            // and substring then throws.
                            int i=name.indexOf("(");
                            int lastIndex=name.indexOf(")");
                            String reffrenceno=name.substring(i+1,lastIndex);
                            Intent intent=new Intent(getContext(),ViewFullProfileActivity.class);
                            intent.putExtra("reffrenceNo",reffrenceno);
                            intent.putExtra("user_id",fragmentData.getUserID());
                            // The full name is passed whole, with the bracketed reference still in
                            // it.
                            intent.putExtra("candidate_name",fragmentData.getFullname());
                            intent.putExtra("flagMatchListCall","3");
                            startActivity(intent);
                        }

                        @Override
                        public void onImageClick(int position, View v) {
                            DashboardFragmentData fragmentData = list.get(position);
                            String name = fragmentData.getFullname();
                            // Uses the same bracket extraction as onItemClick, so the same name
                            // format is required.
                            int i = name.indexOf("(");
                            int lastIndex = name.indexOf(")");
                            String reffrenceno = name.substring(i + 1, lastIndex);
                            Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
                            intent.putExtra("candidate_user_id", fragmentData.getUserID());
                            // The password comes from the session map read in onCreateView.
                            intent.putExtra("password", userDetail.get("password"));
                            intent.putExtra("refrence_id", reffrenceno);
                            intent.putExtra("type", "profileImage");
                            startActivity(intent);
                        }
                    });

                }

                @Override
                public void onError() {
                    // Unlike onSuccess, neither onError nor onZero hides the progress bar.
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageViewNetworkError.setImageResource(R.drawable.no_network);
                }

                @Override
                public void onZero() {
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageViewNetworkError.setImageResource(R.drawable.no_result_found);
                }

                @Override
                public void passwordMissMatch() {
                    // The callback can arrive after the fragment has left its activity, when
                    // getActivity() returns null; in that case nothing is cleared.
                    if (getActivity() == null) {
                        return;
                    }
                    // clear the stored session and close the screen
                    Database db = new Database(getActivity());
                    // The database and the shared-preference session are both cleared before the
                    // screen closes.
                    db.logout();
                    SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getActivity());
                    preffrence.logoutUser();
                    getActivity().finish();
                }
            });
        } catch (JSONException e) {
            // A JSONException from getDataSet is only printed, and no image, adapter or progress
            // change follows.
            e.printStackTrace();
        }

    }



    //API call for more Data
    private void loadNextDataFromApi(int page) {
        // The local named password holds the session's "user_id"; the real password is read
        // separately below.
        final String password = userDetail.get("user_id");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", password);
            jsonObject.put("password", userDetail.get("password"));
            // from and to are read when the request is built and change only when an answer
            // arrives. A second scroll before that answer therefore posts the same range again.
            jsonObject.put("from", this.from);
            jsonObject.put("to", this.to);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Only status "1" parses the page and advances the window, and "0" only
                        // hides the progress bar. Any other status changes nothing. A missing
                        // "status" key throws into the catch below, and in both of these cases the
                        // progress bar stays visible.
                        if (response.getString("status").equals("1")) {
                            // The answer goes to the MatchesVolleyApiCall made in getData, and
                            // then the adapter built in onSuccess is redrawn; mAdapter is set only
                            // by that first success.
                            matchesVolleyApiCall.parseMethod(response);
                            progressDialog.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();
                            // Example: after a first load ending at 500, pages ask for 501 to 510,
                            // then 511 to 520.
                            from = from + 10;
                            to = to + 10;
                        } else if (response.getString("status").equals("0")) {
                            progressDialog.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Error types not matched below leave message empty, and the toast is still
                    // shown with no text.
                    String message = "";
                    if (error instanceof NetworkError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ServerError) {
                        message = "The server could not be found. Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ParseError) {
                        message = "Parsing error! Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Connection TimeOut! Please check your internet connection.";
                    }
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    progressDialog.setVisibility(View.GONE);
                }
            });
            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
            requestQueue.add(jsonObjectRequest);
        } catch (JSONException e) {
            // If the body can't be built, no request is sent and the progress bar shown by
            // onLoadMore stays visible.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
