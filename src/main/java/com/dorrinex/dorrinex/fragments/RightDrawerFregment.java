/*
 * Inflates the drawer registration layout, looks up two recycler views and a search field in it,
 * and gives the second recycler a vertical linear layout manager with a fixed size. No adapter or
 * listener is attached here, so both lists start empty.
 */
package com.dorrinex.dorrinex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.R;

public class RightDrawerFregment extends Fragment {

    /**
     * Held only as a view reference. Nothing in this class reads or listens to it.
     */
    EditText searchText;

    RecyclerView recyclerView;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    public RightDrawerFregment() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null root means the layout's own root layout parameters are not resolved against a
        // parent, and the view is returned unattached.
        View view= inflater.inflate(R.layout.drawer_registration_fragment,null);

        recyclerView= (RecyclerView)view.findViewById(R.id.registration_drawer_recycler);
        searchText = (EditText) view.findViewById(R.id.search_edittext);

        // Both recycler ids must exist in the inflated layout, or setHasFixedSize below throws a
        // NullPointerException.
        mRecyclerView=(RecyclerView)view.findViewById(R.id.recycler_view_new_matches);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager= new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        return view;
    }
}
