/*
 * Lists MultipleSelectDataModel items as checkable rows and filters them by name prefix.
 * updateList points both the full list and the shown list at the same list. getFilter narrows the
 * shown list to names that start with the typed text and saves that text in searchedString, which
 * onBindViewHolder uses to colour the first match in each name. Tapping a row flips its checkbox;
 * the checkbox listener writes the new state back into the model, and the row then reports the
 * item's name to onItemCheck or onItemUnCheck. The checkbox itself is not clickable, so every
 * toggle goes through the row.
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

public class MultiSelectRecyclerAdapter extends RecyclerView.Adapter<MultiSelectRecyclerAdapter.ViewHolder>
        implements Filterable {
    private static final String TAG = MultiSelectRecyclerAdapter.class.getSimpleName();
    public OnItemClickListener onItemClickListener;
    public String searchedString = "";
    /**
     * The full list that filtering reads from. mfilteredList is what the RecyclerView shows; both
     * refer to the same list until a filter with non-empty text is published.
     */
    private List<MultipleSelectDataModel> list = new ArrayList<>();
    private List<MultipleSelectDataModel> mfilteredList = new ArrayList<>();
    private Context context;

    public MultiSelectRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void updateList(List<MultipleSelectDataModel> list) {
        this.list = list;
        mfilteredList = list;
        notifyDataSetChanged();
    }

    @Override
    public MultiSelectRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_item_step_three_registration, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MultipleSelectDataModel item = mfilteredList.get(position);
        // The lowercased copy is used only for matching; the text shown keeps its original case.
        // searchedString is already lowercase because publishResults lowercases it.
        String itemName = item.getName().toLowerCase();
        holder.drawerStepThreeTextview.setText(item.getName());
        if (itemName.contains(searchedString.trim()) && searchedString.length() > 0) {
            // Example: the name "Java Dev" with the search "dev" gives startPos 5 and endPos 8, so
            // "Dev" is coloured. The trimmed query is used for both positions, so spaces typed
            // around it do not shift the span.
            int startPos = itemName.indexOf(searchedString.trim());
            int endPos = searchedString.trim().length() + startPos;
        Spannable spanText = Spannable.Factory.getInstance().newSpannable(item.getName());
            // Highlight the searched part of the name
            spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.drawerStepThreeTextview.setText(spanText, TextView.BufferType.SPANNABLE);
        }
        // The old listener is removed before the checked state is set. Otherwise the listener a
        // recycled holder got from its previous item would write this item's state into the model.
        holder.rightDrawerCheckbox.setOnCheckedChangeListener(null);
        if (item.getChecked()) {
            holder.rightDrawerCheckbox.setChecked(true);
        } else {
            holder.rightDrawerCheckbox.setChecked(false);
        }

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the checkbox fires the listener set below, so the model is updated
                // before onItemCheck or onItemUnCheck runs.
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
                // Uses the holder's current adapter position in the shown list, so the flag lands
                // on the item as it is currently filtered.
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

                // An empty query restores the full list. Otherwise a name matches only if its
                // lowercased form starts with the lowercased query.
                if (charString.isEmpty()) {
                    result = list;
                } else {
                    ArrayList<MultipleSelectDataModel> filteredList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getName().toLowerCase().startsWith(charString)) {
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
                // Stored in lowercase so onBindViewHolder can compare it directly with the
                // lowercased name.
                searchedString = charSequence.toString().toLowerCase();
                mfilteredList = (ArrayList<MultipleSelectDataModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public void setOnItemClickListener(MultiSelectRecyclerAdapter.OnItemClickListener onNewItemClickListener) {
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
            // Made non-clickable so that only the row's click listener toggles the box.
            rightDrawerCheckbox.setClickable(false);
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }
    }


    public interface OnItemClickListener {
        void onItemCheck(String item);

        void onItemUnCheck(String item);

        void onItemClick(int isChecked);
    }


}
