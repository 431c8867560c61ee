package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted after scrollToPosition: focuses the row at the position once it is laid out.
 */
public final class ScrollToPositionTask implements Runnable {
    public final RecyclerView list;
    public final int position;
    public final int kind;

    public ScrollToPositionTask(RecyclerView list, int position, int kind) {
        this.list = list;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
