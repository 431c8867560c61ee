package unnamed;

import android.view.View;

/**
 * Click on a category row: selects it and hands it to the list's CategoryCallback.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final TvListAdapter adapter;
    public final CategoryItem category;

    public ItemClickListener(int kind, TvListAdapter adapter, CategoryItem category) {
        this.kind = kind;
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        adapter.setSelectedId(category.id);
        ((CategoryCallback) adapter.data).invoke(category);
    }
}
