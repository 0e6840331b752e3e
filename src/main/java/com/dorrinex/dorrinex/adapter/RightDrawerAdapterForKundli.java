/*
 * Lists DatabaseRetrieveTableValue entries by value name in drawer_item rows and reports row taps
 * with the adapter position. The listener field and setter use the interface nested in
 * RightDrawerRecyclerAdapter, so callers register that type. The interface declared at the end of
 * this class is a separate type that these methods do not accept.
 */
package com.dorrinex.dorrinex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;

import java.util.ArrayList;
import java.util.List;

public class RightDrawerAdapterForKundli extends RecyclerView.Adapter<RightDrawerAdapterForKundli.viewHolder> {
    public Context context;
  /**
   * The constructor argument replaces this empty default. If that argument is null, getItemCount
   * reports zero rows instead of throwing.
   */
  private   List<DatabaseRetrieveTableValue> list = new ArrayList<DatabaseRetrieveTableValue>();
    private RightDrawerRecyclerAdapter.RightDawerItemClickListener clickListener;

    public RightDrawerAdapterForKundli(Context context, List<DatabaseRetrieveTableValue> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.drawer_item, parent, false);
        return new viewHolder(view);

    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
       // Each row shows only the entry's getValueName() result.
       holder.textView.setText(list.get(position).getValueName());
    }

    @Override
    public int getItemCount() {
       return (list != null ? list.size() : 0);
    }

    public class viewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView textView;
        public viewHolder(View view) {
            super(view);
            textView =  (TextView) view.findViewById(R.id.drawer_textview);
            // The whole row view is clickable, not just its text.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // setOnItemClickListener must be called before any tap, since the listener is used
            // here without a null check. The position is -1 if the holder has no current adapter
            // position.
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public void setOnItemClickListener(RightDrawerRecyclerAdapter.RightDawerItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;

    }

    public interface RightDawerItemClickListener {
        public void onItemClick(View view, int position);

    }
}
