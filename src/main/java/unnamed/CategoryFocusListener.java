/*
 * Focus listener bound to one category row. It passes each focus change to the adapter, together
 * with the row's holder and category.
 */
package unnamed;

import android.view.View;

/**
 * Recolours a category row when it gains or loses focus.
 */
public final class CategoryFocusListener implements View.OnFocusChangeListener {
    public final CategoryItem category;
    public final TvListAdapter adapter;
    public final CategoryHolder holder;
    public final TvShellController tv;

    public CategoryFocusListener(CategoryItem category, TvListAdapter adapter, CategoryHolder holder, TvShellController tv) {
        this.category = category;
        this.adapter = adapter;
        this.holder = holder;
        this.tv = tv;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining and losing focus both call the same update, and hasFocus tells it which one
        // happened.
        adapter.updateFocusColors(holder, category, hasFocus);
    }
}
