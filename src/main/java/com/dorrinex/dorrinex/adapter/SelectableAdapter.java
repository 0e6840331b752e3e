package com.dorrinex.dorrinex.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows the user can select; a subclass keeps the selection.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Selects the row at position if it is not selected, else unselects it. */
    public abstract void toggleSelection(int position);
}
