/*
 * Shows a list of strings, one per drawer_item row, and forwards taps on any row to a
 * RightDawerItemClickListener along with the tapped adapter position. RightDrawerAdapterForKundli
 * also takes this listener interface, so one handler can serve both drawers.
 */
package com.dorrinex.dorrinex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.R;

import java.util.ArrayList;
import java.util.List;

public class RightDrawerRecyclerAdapter extends RecyclerView.Adapter<RightDrawerRecyclerAdapter.ReviewHolder> {

    public Context context;
  private   List<String> list = new ArrayList<String>();
    private RightDawerItemClickListener clickListener;

    public RightDrawerRecyclerAdapter(Context context, List<String> list) {
        this.context = context;
        // The list is kept by reference. A null list gives zero rows, so binding never runs
        // against it.
        this.list = list;
    }

    @Override
    public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.drawer_item, parent, false);
        return new ReviewHolder(view);

    }

    @Override
    public void onBindViewHolder(ReviewHolder holder, int position) {
        holder.textView.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
       return (list != null ? list.size() : 0);
    }

    public class ReviewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView textView;
        public ReviewHolder(View view) {
            super(view);
            textView =  (TextView) view.findViewById(R.id.drawer_textview);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be set before any tap, since it is called without a null check.
            // The position is -1 (RecyclerView.NO_POSITION) if the holder has no current adapter
            // position.
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public void setOnItemClickListener(RightDawerItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;

    }

    /**
     * The position passed to onItemClick indexes the list given to the constructor of whichever
     * adapter reports the tap.
     */
    public interface RightDawerItemClickListener {
        public void onItemClick(View view, int position);

    }
}
