package it.valsavik.ambrogiolibrary.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list of models of type M, which it gives out by position.
 */
public abstract class CustomRecyclerAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** The models shown, in display order. */
    public abstract List<M> getItems();

    /** The model shown at position. */
    public abstract M getItemAt(int position);
}
