/*
 * Shows MultipleSelectDataModel items as checkable rows with a substring search, and reports
 * checks through OnItemClickListenerPrefrence. updateList makes the full list and the shown list
 * the same list. The filter returns the names that contain the typed text anywhere and saves that
 * text, lowercased, in searchedString, which bind then uses to colour the first occurrence in each
 * name. Tapping a row toggles the non-clickable checkbox; the checkbox listener stores the state
 * in the model, and the row then calls onItemCheck or onItemUnCheck with the item's name.
 */
package com.dorrinex.dorrinex.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.MultipleSelectDataModel;

import java.util.ArrayList;
import java.util.List;

public class MultipleSelectRecyclerPrefrencesAdapter extends RecyclerView.Adapter<MultipleSelectRecyclerPrefrencesAdapter.ViewHolder>
        implements Filterable {
    private static final String TAG = MultipleSelectRecyclerPrefrencesAdapter.class.getSimpleName();
    public OnItemClickListenerPrefrence onItemClickListener;
    public String searchedString = "";
    /**
     * The unfiltered source list. mfilteredList holds the rows on screen and is the same list
     * whenever the query is empty.
     */
    private List<MultipleSelectDataModel> list = new ArrayList<>();
    private List<MultipleSelectDataModel> mfilteredList = new ArrayList<>();
    private Context context;

    public MultipleSelectRecyclerPrefrencesAdapter(Context context) {
        this.context = context;
    }

    public void updateList(List<MultipleSelectDataModel> list) {
        this.list = list;
        mfilteredList = list;
        notifyDataSetChanged();
    }

    @Override
    public MultipleSelectRecyclerPrefrencesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_item_step_three_registration, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MultipleSelectDataModel item = mfilteredList.get(position);
        // Matching runs on a lowercased copy, while the view shows the name as stored.
        String itemName = item.getName().toLowerCase();
        holder.drawerStepThreeTextview.setText(item.getName());
        if (itemName.contains(searchedString.trim()) && searchedString.length() > 0) {
            // Example: the name "Android Java" with the search "java" gives startPos 8 and endPos
            // 12, so "Java" is coloured. Only the first occurrence is marked, because indexOf
            // returns the earliest match.
            int startPos = itemName.indexOf(searchedString.trim());
            int endPos = searchedString.trim().length() + startPos;
        Spannable spanText = Spannable.Factory.getInstance().newSpannable(item.getName());
            // Highlight the searched part of the name
            spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.drawerStepThreeTextview.setText(spanText, TextView.BufferType.SPANNABLE);
        }
        // Clearing the listener first stops setChecked from firing the listener a recycled holder
        // kept from another item and writing this state into that item's model.
        holder.rightDrawerCheckbox.setOnCheckedChangeListener(null);

        if (item.getChecked()) {
            holder.rightDrawerCheckbox.setChecked(true);
        } else {
            holder.rightDrawerCheckbox.setChecked(false);
        }

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked fires the checkbox listener, so the model holds the new state before
                // the callback receives the name.
                holder.rightDrawerCheckbox.setChecked(!holder.rightDrawerCheckbox.isChecked());
                if (holder.rightDrawerCheckbox.isChecked()) {
                    onItemClickListener.onItemCheck(item.getName());
                } else {
                    onItemClickListener.onItemUnCheck(item.getName());
                }
            }
        });

        holder.rightDrawerCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Looks the item up by the holder's current position in the shown list, which
                // matches the filtered list in effect when the checkbox changes.
                mfilteredList.get(holder.getAdapterPosition()).setChecked(b);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mfilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString().toLowerCase();

                List<MultipleSelectDataModel> result;
                // An empty query shows the whole list. Otherwise a name matches if its lowercased
                // form contains the lowercased query anywhere, which is wider than a prefix match.
                if (charString.isEmpty()) {
                    result = list;
                } else {
                    ArrayList<MultipleSelectDataModel> filteredList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getName().toLowerCase().contains(charString)) {
                            filteredList.add(list.get(i));
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Kept lowercased so bind can search the lowercased name for it directly.
                searchedString = charSequence.toString().toLowerCase();
                mfilteredList = (ArrayList<MultipleSelectDataModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public void setOnItemClickListener(OnItemClickListenerPrefrence onNewItemClickListener) {
        this.onItemClickListener = onNewItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.right_drawer_checkbox)
        CheckBox rightDrawerCheckbox;

        @BindView(R.id.drawer_textview_step_three)
        TextView drawerStepThreeTextview;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taps on the box itself are disabled, so every toggle goes through the row listener
            // and its callback.
            rightDrawerCheckbox.setClickable(false);
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }
    }


    public interface OnItemClickListenerPrefrence {
        void onItemCheck(String item);

        void onItemUnCheck(String item);

        void onItemClick(int isChecked);
    }


}
