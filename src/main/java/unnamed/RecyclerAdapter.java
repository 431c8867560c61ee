package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter base of PosterAdapter, with the create/count/bind members under its names.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<ItemHolder> {
    public abstract ItemHolder createHolder(ViewGroup parent);

    public abstract int itemCount();

    public abstract void bindHolder(ItemHolder holder, int position);

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public final int getItemCount() {
        return itemCount();
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        bindHolder(holder, position);
    }
}
