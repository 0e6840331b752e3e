/*
 * Binds SearchByName's seven annotated view fields. The constructor looks each id up in the
 * inflated view and assigns it to the fragment, and unbind sets the same fields back to null. Each
 * lookup throws if its id is missing or the view has a different type. The quoted field name is
 * used in that error message.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class SearchByName_ViewBinding implements Unbinder {
    private SearchByName target;

    public SearchByName_ViewBinding(SearchByName target, View source) {
        this.target = target;

        target.showNameButton = Utils.findRequiredViewAsType(source, R.id.name_search_button, "field 'showNameButton'", Button.class);
        target.listRelativeLayout = Utils.findRequiredViewAsType(source, R.id.list_search_by_name_reletive_layout, "field 'listRelativeLayout'", RelativeLayout.class);
        target.credential_layout = Utils.findRequiredViewAsType(source, R.id.credential_layout, "field 'credential_layout'", LinearLayout.class);
        target.searchNameAgain = Utils.findRequiredViewAsType(source, R.id.searchNameAgain, "field 'searchNameAgain'", LinearLayout.class);
        target.nameFirst = Utils.findRequiredViewAsType(source, R.id.first_name_start_with, "field 'nameFirst'", EditText.class);
        target.nameLast = Utils.findRequiredViewAsType(source, R.id.last_name_start_with, "field 'nameLast'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_new_matches, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchByName target = this.target;
        // A second unbind throws. The target is cleared before the fields, so the binding stops
        // referencing the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showNameButton = null;
        target.listRelativeLayout = null;
        target.credential_layout = null;
        target.searchNameAgain = null;
        target.nameFirst = null;
        target.nameLast = null;
        target.mRecyclerView = null;
    }
}
