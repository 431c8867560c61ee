/*
 * Adapter base that hides the view-type and payload parameters of RecyclerView. Subclasses build
 * holders from the parent alone and override onBindWithPayloads only when they handle partial
 * updates.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter base of TvListAdapter: one view type, and payload binds routed to
 * onBindWithPayloads.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<ListViewHolder> {
    public abstract ListViewHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public final ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(ListViewHolder holder, int position, List<Object> payloads) {
        onBindWithPayloads(holder, position, payloads);
    }

    public void onBindWithPayloads(ListViewHolder holder, int position, List payloads) {
        // Without an override, the payloads are ignored and the row gets a full bind.
        onBindViewHolder(holder, position);
    }

    /** Rebinds every row. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
