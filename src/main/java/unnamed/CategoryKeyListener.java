/*
 * Key listener for a category row that turns a select-key press into a normal click, so the same
 * click handler runs for key input.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Select key on a category row clicks it.
 */
public final class CategoryKeyListener implements View.OnKeyListener {
    public final CategoryItem category;
    public final TvListAdapter adapter;
    public final CategoryHolder holder;
    public final TvShellController tv;

    public CategoryKeyListener(CategoryItem category, TvListAdapter adapter, CategoryHolder holder, TvShellController tv) {
        this.category = category;
        this.adapter = adapter;
        this.holder = holder;
        this.tv = tv;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the first down event counts. Key-up and auto-repeat events are ignored, so holding
        // the key clicks once.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0 && TvShellController.isSelectKey(keyCode)) {
            return v.performClick();
        }
        return false;
    }
}
