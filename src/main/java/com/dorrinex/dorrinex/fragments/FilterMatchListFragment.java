/*
 * Shows filter results that arrive ready-made as fragment arguments, with no network call. Each
 * FilterListDataModel is copied field by field into a DashboardFragmentData and listed through
 * MyRecyclerViewAdapter in a vertical RecyclerView. An empty list, or an error flag of "1", shows
 * an image. Tapping a row opens ViewFullProfileActivity, and tapping its image opens
 * ProfileDetailActivity. Both get the reference number cut from the bracketed part of the
 * candidate's full name.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.ProfileDetailActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.dorrinex.adapter.MyRecyclerViewAdapter;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.modal.FilterListDataModel;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterMatchListFragment extends Fragment {

    private RecyclerView mRecyclerView;

    ImageView imageViewNetworkError;
    ArrayList<DashboardFragmentData> dataObject;
    String matchListType;
    MyRecyclerViewAdapter mAdapter;
    ProgressBar progressDialog;
    private HashMap<String, String> userDetail;
    private String matchUrl;
    ArrayList<FilterListDataModel> filterList;
    String errorResponse;

    /**
     * The list and error flag go into the arguments Bundle, not into fields. They therefore reach
     * onCreateView the same way whichever constructor built the fragment.
     */
    public FilterMatchListFragment(ArrayList<FilterListDataModel> filterList, String errorResponse) {
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("filterList", filterList);
        arguments.putString("error_call", errorResponse);
        setArguments(arguments);
    }

    /**
     * Used by the system when it recreates this fragment; the list comes back from the arguments.
     */
    public FilterMatchListFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_matches, container, false);
        // The list and flag are read back on every view creation, so the rows are rebuilt from the
        // arguments each time the view is recreated.
        filterList = getArguments().getParcelableArrayList("filterList");
        errorResponse = getArguments().getString("error_call");

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_new_matches);
        progressDialog = (ProgressBar) view.findViewById(R.id.progressBar_pagination);
        imageViewNetworkError = (ImageView) view.findViewById(R.id.imageView_network_error);

        // A fresh list on each view creation keeps a recreated view from appending the rows a
        // second time.
        dataObject = new ArrayList<>();

        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getContext());
        userDetail = preffrence.getUserDetails();

        // Row order follows filterList. An empty filterList leaves dataObject empty and falls
        // through to the no-result image below.
        for (int i = 0; i < filterList.size(); i++) {
            DashboardFragmentData dashboardFragmentData = new DashboardFragmentData();
            dashboardFragmentData.setColor(filterList.get(i).getColor());
            dashboardFragmentData.setDOB(filterList.get(i).getDoB());
            dashboardFragmentData.setFullname(filterList.get(i).getName());
            dashboardFragmentData.setImg_path(filterList.get(i).getImgPath());
            dashboardFragmentData.setHeight(filterList.get(i).getHeight());
            dashboardFragmentData.setInterestReceived(filterList.get(i).getIrstat());
            dashboardFragmentData.setInterestSendNoResponse(filterList.get(i).getIsstat());
            dashboardFragmentData.setLastLogin(filterList.get(i).getLastLogin());
            dashboardFragmentData.setStarFavourite(filterList.get(i).getFavstat());
            dashboardFragmentData.setUserID(filterList.get(i).getUserId());
            dashboardFragmentData.setMonthlyIncome(filterList.get(i).getMonthlyIncome());
            dashboardFragmentData.setQualification(filterList.get(i).getQualification());

            dataObject.add(dashboardFragmentData);
        }

        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter shows dataObject, and both click handlers index into that same list by
        // adapter position.
        mAdapter = new MyRecyclerViewAdapter(getContext(), dataObject, R.drawable.add_button);
        mRecyclerView.setAdapter(mAdapter);

        if (filterList.size() == 0) {
            imageViewNetworkError.setVisibility(View.VISIBLE);
            imageViewNetworkError.setImageResource(R.drawable.no_result_found);
        }

        // This is checked after the empty-list case. When both hold, the add_button image replaces
        // no_result_found.
        if (errorResponse.equals("1")) {
            imageViewNetworkError.setVisibility(View.VISIBLE);
            imageViewNetworkError.setImageResource(R.drawable.add_button);
        }

        mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
            @Override
            public void onItemClick(final int position, View v) {

                // The position comes from the adapter, which shows dataObject, so it indexes the
                // same row that was tapped.
                DashboardFragmentData data = dataObject.get(position);

                String img_path = data.getImg_path();
                String fullname = data.getFullname();
                // the reference number is the text between the brackets in the full name
                int index = fullname.indexOf("(");
                int lastIndex = fullname.indexOf(")");
                // The full name must contain "(" before ")". For example, "Name (AB12)" gives
                // index 5 and lastIndex 10, and substring(6, 10) yields "AB12".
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

                // This uses the same bracket rule as onItemClick to get the reference number from
                // the tapped row's name.
                String fullname = dataObject.get(position).getFullname();
                int index = fullname.indexOf("(");
                int lastIndex = fullname.indexOf(")");
                String reffrenceno = fullname.substring(index + 1, lastIndex);


                DashboardFragmentData data = dataObject.get(position);

                Intent intent1 = new Intent(getActivity(), ProfileDetailActivity.class);
                intent1.putExtra("candidate_user_id", data.getUserID());
                // The password comes from the session user details loaded once in onCreateView,
                // not from the row.
                intent1.putExtra("password", userDetail.get("password"));
                intent1.putExtra("refrence_id", reffrenceno);
                intent1.putExtra("type", "profileImage");
                startActivity(intent1);
            }
        });


        return view;
    }


}
