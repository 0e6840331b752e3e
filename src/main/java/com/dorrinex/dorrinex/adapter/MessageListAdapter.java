/*
 * Shows AllMessage entries as rows of sender, message text and date, and tracks a multi-selection
 * of row positions in a SparseBooleanArray on top of SelectableAdapter. toggleSelection flips a
 * position through selectView. selectView stores a position only when it is selected and deletes
 * it otherwise, so getSelectedCount equals the number of selected rows. Each change redraws the
 * whole list, so the overlay drawn in onBindViewHolder always follows the array. Selection is
 * keyed by row position, not by message, so it belongs to whatever item currently sits at that
 * position.
 */
package com.dorrinex.dorrinex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.AllMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends SelectableAdapter<MessageListAdapter.MessageViewHolder> {

    private List<AllMessage> allMessageList = new ArrayList<>();
    private Context context;
    /**
     * Holds true only for selected positions. A missing key reads as false.
     */
    private SparseBooleanArray mSelectedItemsIds;

    public MessageListAdapter(Context applicationContext, List<AllMessage> allMessage) {
        this.context = applicationContext;
        this.allMessageList = allMessage;
        mSelectedItemsIds = new SparseBooleanArray();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.message_list_item_ui, parent, false);
        return new MessageViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        holder.messageListTitle.setText(allMessageList.get(position).getSenderName());
        holder.messageListSmallDescription.setText(allMessageList.get(position).getMessage());
        // A position missing from the array reads false, so its overlay is hidden.
        holder.selectedOverlay.setVisibility(mSelectedItemsIds.get(position) ? View.VISIBLE : View.GONE);
        holder.messageDate.setText(allMessageList.get(position).getMessageDate());
        // A status of "N" gives a black title and "Y" gives dark grey. Any other status leaves the
        // colour the recycled holder already had.
        if(allMessageList.get(position).getReadStatus().equals("N")) {
            holder.messageListTitle.setTextColor(Color.BLACK);
        } else if(allMessageList.get(position).getReadStatus().equals("Y")) {
            holder.messageListTitle.setTextColor(Color.DKGRAY);
        }
    }

    @Override
    public int getItemCount() {
        return allMessageList.size();
    }

    @Override
    public void toggleSelection(int position) {
        // Example: position 3 starts unselected and reads false, so this calls selectView(3, true)
        // and stores it. Toggling position 3 again calls selectView(3, false), which deletes it.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // A new array is assigned rather than the old one cleared. A caller still holding the
        // array returned by getSelectedIds keeps the old selection.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    private void selectView(int position, boolean value) {

        if (value) {
            mSelectedItemsIds.put(position, value);
        } else {
            mSelectedItemsIds.delete(position);
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    public SparseBooleanArray getSelectedIds() {
        // Returns the adapter's own array, so later toggles change what the caller sees until
        // removeSelection replaces it.
        return mSelectedItemsIds;
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        ImageView identifierImageView;
        TextView messageListTitle, messageListSmallDescription, messageDate;
        View selectedOverlay;

        MessageViewHolder(View itemView) {
            super(itemView);
            identifierImageView = itemView.findViewById(R.id.identifier_imageView);
            messageDate = itemView.findViewById(R.id.message_date);
            messageListSmallDescription = itemView.findViewById(R.id.message_list_small_description);
            messageListTitle = itemView.findViewById(R.id.message_list_title);
            selectedOverlay = itemView.findViewById(R.id.selectedOverlay);

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning false leaves the long press unconsumed, so it passes on to any
                    // other handler.
                    return false;
                }
            });
        }
    }
}
