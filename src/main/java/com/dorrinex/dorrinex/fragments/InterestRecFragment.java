/*
 * Shows a vertical RecyclerView from the fragment_interest_rec layout, using a LinearLayoutManager
 * and the fragment's adapter field. A private helper builds a list of twenty identical sample
 * entries with fixed text and drawables.
 */
package com.dorrinex.dorrinex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.Dataobject;

import java.util.ArrayList;

import org.json.JSONObject;

public class InterestRecFragment extends Fragment {
    private String url;
    private JSONObject jObj;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    ArrayList<Dataobject> list = new ArrayList<Dataobject>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_interest_rec, container, false);

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_new_matches);

        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // re-measuring itself on each change.
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setAdapter(mAdapter);

        return rootView;
    }

    private ArrayList<Dataobject> getDataSet() {
        ArrayList<Dataobject> results = new ArrayList<Dataobject>();
        // Each add uses index equal to the list's current size, so every entry is appended and the
        // loop yields exactly twenty items in order.
        for (int index = 0; index < 20; index++) {
            Dataobject obj = new Dataobject("Jane Sample", "test", R.drawable.user_resize, R.drawable.ic_list_massage, R.drawable.ic_list_star, R.drawable.interested_not_btn);
            results.add(index, obj);
        }
        return results;
    }

}
