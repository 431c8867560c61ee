/*
 * Handles key presses for two kinds of TV list items, chosen by the constructor: poster grid cells
 * and season entries. It acts only on the first ACTION_DOWN of a press (repeat count 0), and other
 * events return false. For posters, it works out from the bound position whether the cell sits on
 * a grid edge. It then fires the click handler, moves focus through the controller, scrolls the
 * adapter, or lets the key pass. For seasons, select marks the season and notifies the adapter's
 * callback, and down moves focus into the episode list.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import con.hulkplayerpro.app.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * D-pad key handling for poster grid cells (mode 0) and season items (mode 1).
 */
public final class DpadKeyListener implements View.OnKeyListener {
    /**
     * Set to 1 by the season constructor and 0 by the poster constructor. Any non-zero value takes
     * the season branch.
     */
    public final int mode;
    /**
     * Holds the view holder in mode 0 or the list adapter in mode 1, and each branch casts it
     * accordingly.
     */
    public final Object first;
    public final Object second;
    public final TvShellController controller;

    public DpadKeyListener(TvShellController controller, TvListAdapter adapter, SeasonItem season) {
        this.mode = 1;
        this.controller = controller;
        this.first = adapter;
        this.second = season;
    }

    public DpadKeyListener(PosterViewHolder holder, PosterAdapter adapter, TvShellController controller) {
        this.mode = 0;
        this.first = holder;
        this.second = adapter;
        this.controller = controller;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int mode = this.mode;
        Object seasonItem = this.second;
        Object store = this.first;
        TvShellController ctl = this.controller;
        switch (mode) {
            case 0: {
                final PosterViewHolder holder = (PosterViewHolder) store;
                final PosterAdapter posterAdapter = (PosterAdapter) seasonItem;
                boolean handled = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    int bindingPosition = holder.bindingPosition();
                    // -1 means the holder has no bound position, so the key is left unhandled.
                    if (bindingPosition != -1) {
                        boolean wide = posterAdapter.wide;
                        int focusUpId = posterAdapter.focusUpId;
                        // Used as the column count for the grid. A value of 0 or less turns off
                        // the column-based left, right and top-row checks.
                        int focusUpLimit = posterAdapter.focusUpLimit;
                        // Left edge: first item in wide mode, otherwise the first column of a row.
                        boolean x = wide
                                ? bindingPosition == 0
                                : focusUpLimit > 0 && bindingPosition % focusUpLimit == 0;
                        // Right edge: last item, or the last column of a row.
                        boolean right = wide
                                ? bindingPosition == posterAdapter.items.size() - 1
                                : focusUpLimit > 0
                                        && (bindingPosition % focusUpLimit == focusUpLimit - 1
                                        || bindingPosition == posterAdapter.items.size() - 1);
                        // Top row of the grid.
                        boolean up = !wide && focusUpLimit > 0 && bindingPosition < focusUpLimit;
                        // Example with 4 columns: position 8 is on the left edge, 11 is on the
                        // right edge and 2 is in the top row. In wide mode only the first and last
                        // items count as edges.
                        if (TvShellController.isSelectKey(keyCode)) {
                            // A null item skips the click, but the select key is still consumed.
                            SelectionEvent item = (SelectionEvent) ListUtils.getOrNull(bindingPosition, posterAdapter.items);
                            if (item != null) {
                                posterAdapter.clickHandler.invoke(item);
                            }
                            handled = true;
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            if (wide) {
                                // In wide mode, left is consumed only on the first item.
                                // Elsewhere, false leaves the move to default focus handling.
                                return x;
                            }
                            if (!x) {
                                // Away from the left column, the key is not consumed.
                                return false;
                            }
                            // Moves focus to the selected entry of the category list.
                            TvListAdapter categoryAdapter = ctl.categoryAdapter;
                            RecyclerView categoryList = (RecyclerView) ctl.context.findViewById(R.id.tv_categories);
                            if (categoryList != null) {
                                // Stays 0 when there is no adapter or when no category id matches
                                // the adapter's selection.
                                int selectedIdx = 0;
                                if (categoryAdapter != null) {
                                    int search = -1;
                                    int idx = 0;
                                    for (CategoryItem c : (List<CategoryItem>) categoryAdapter.items) {
                                        // Each id is checked against the selection with null-safe
                                        // equality, and the loop stops at the first match.
                                        if (Intrinsics.areEqual(c.id, (String) categoryAdapter.selection)) {
                                            search = idx;
                                            break;
                                        }
                                        idx++;
                                    }
                                    Integer found = search >= 0 ? Integer.valueOf(search) : null;
                                    if (found != null) {
                                        selectedIdx = found;
                                    }
                                }
                                // Scrolls now and also posts a ScrollToPositionTask for the same
                                // index, to run after the current message.
                                categoryList.scrollToPosition(selectedIdx);
                                categoryList.post(new ScrollToPositionTask(categoryList, selectedIdx, 1));
                            }
                            handled = true;
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            // Right is consumed only on a right edge, which keeps focus inside the
                            // grid there. Elsewhere, default handling moves focus.
                            return right;
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            // A top-row cell with a focusUpId jumps to that view, and a top-row
                            // cell without one goes to the search view. In wide mode, a non-zero
                            // focusUpId is used from any item. Otherwise the adapter scrolls one
                            // row up.
                            if (!up || focusUpId == 0) {
                                if (up) {
                                    return ctl.focusById(R.id.tv_browse_search);
                                }
                                if (focusUpId != 0 && wide) {
                                    return ctl.focusById(focusUpId);
                                }
                                // For example, position 9 with 4 columns targets position 5.
                                posterAdapter.scrollToPosition(holder, bindingPosition - focusUpLimit);
                            } else {
                                return ctl.focusById(focusUpId);
                            }
                            handled = true;
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                            int focusDownId = posterAdapter.focusDownId;
                            // A non-zero focusDownId takes priority over scrolling on every row.
                            if (focusDownId != 0) {
                                return ctl.focusById(focusDownId);
                            }
                            int newTarget = bindingPosition + focusUpLimit;
                            // On the last row the target falls past the end, so nothing scrolls
                            // but the key is still consumed. For example, 10 items in 4 columns
                            // from position 7 gives 11.
                            if (newTarget < posterAdapter.items.size()) {
                                posterAdapter.scrollToPosition(holder, newTarget);
                            }
                            handled = true;
                        }
                    }
                }
                return handled;
            }
            default: {
                final TvListAdapter tvListAdapter = (TvListAdapter) store;
                String key = ((SeasonItem) seasonItem).key;
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    if (TvShellController.isSelectKey(keyCode)) {
                        // Marks the season as selected, then passes it to the adapter's data
                        // callback, which must be a SeasonSelectionCallback.
                        tvListAdapter.setSelectedId(key);
                        ((SeasonSelectionCallback) tvListAdapter.data).invoke(seasonItem);
                        return true;
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // Moves focus to the first episode.
                        RecyclerView recyclerView = (RecyclerView) ctl.context.findViewById(R.id.tv_series_episodes);
                        if (recyclerView != null) {
                            View view = recyclerView.getChildAt(0);
                            if (view != null) {
                                view.requestFocus();
                            }
                        }
                        // Down is consumed even when the episode list or its first child is
                        // missing, so default focus search does not move focus.
                        return true;
                    }
                }
                // Other keys, repeats and key-ups are left to default handling.
                return false;
            }
        }
    }
}
