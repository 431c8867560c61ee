package unnamed;

import java.util.List;

/**
 * Provides information about a list's layout based on its current layout snapshot.
 */
public final class ListLayoutInfo implements LayoutInfo {
    public final ListState state;

    public ListLayoutInfo(ListState state) {
        this.state = state;
    }

    @Override
    public final int getItemCount() {
        return state.snapshot().itemCount;
    }

    @Override
    public final int getLastVisibleItemIndex() {
        // Uses the index of the last item in the snapshot list, capped at itemCount − 1.
        List items = state.snapshot().items;
        return Math.min(getItemCount() - 1, ((LayoutItem) items.get(items.size() - 1)).index);
    }

    @Override
    public final boolean hasVisibleItems() {
        return !state.snapshot().items.isEmpty();
    }

    // Estimates how many items fit into the viewport from the average item size plus spacing.
    @Override
    public final int getSpanCount() {
        ListState state = this.state;
        boolean empty = state.snapshot().items.isEmpty();
        int averageSize = 0;
        if (empty) {
            return 0;
        }
        LayoutSnapshot data = state.snapshot();
        // Vertical lists take the low 32 bits of the packed extent, horizontal ones the high 32
        // bits.
        int totalSize = (int) (data.orientation == Orientation.Vertical
                ? data.packedExtent() & 0xffffffffL
                : data.packedExtent() >> 32);
        LayoutSnapshot current = state.snapshot();
        List items = current.items;
        if (!items.isEmpty()) {
            int size = items.size();
            int sum = 0;
            for (int index = 0; index < size; index++) {
                sum += ((LayoutItem) items.get(index)).size;
            }
            // Example: sizes 100 and 120 with spacing 10 give 110 + 10 = 120, so an extent of 500
            // fits 4 after integer division.
            averageSize = sum / items.size() + current.spacing;
        }
        // A zero average would divide by zero; both that case and an extent smaller than one item
        // return 1.
        if (averageSize != 0) {
            int count = totalSize / averageSize;
            if (count >= 1) {
                return count;
            }
        }
        return 1;
    }

    @Override
    public final int getStartOffset() {
        // Negative offsets are reported as 0.
        return Math.max(0, state.scroll.position.getOffset());
    }
}
