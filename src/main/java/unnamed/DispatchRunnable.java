/*
 * Performs one deferred action chosen by kind: kind 0 hands position and payload to the
 * PlaybackCallbacks of a CallbackHolder, kind 1 delivers a ListenerEvent to each unreleased
 * ListenerEntry in a set, and any other kind moves focus inside a RecyclerView. The casts in run
 * hold only when target and payload match the chosen kind.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import con.hulkplayerpro.app.R;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object payload;

    /**
     * Argument order differs from field order: the first int is the position and the second is the
     * kind.
     */
    public DispatchRunnable(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.position = i;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PlaybackCallbacks) ((CallbackHolder) this.target).callbacks).onEvent(this.position, this.payload);
                return;
            case 1:
                ListenerEvent event = (ListenerEvent) this.payload;
                // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed
                // during delivery do not disturb this loop.
                for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) this.target) {
                    if (!entry.released) {
                        int i = this.position;
                        // A position of -1 records no flag, but the entry is still marked pending
                        // and still receives the event.
                        if (i != -1) {
                            entry.flags.add(i);
                        }
                        entry.pendingUpdate = true;
                        event.invoke(entry.listener);
                    }
                }
                break;
            default:
                View view = (View) this.payload;
                RecyclerView recyclerView = (RecyclerView) this.target;
                int i2 = this.position;
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i2);
                // With no holder bound at that adapter position, focus falls back to the first
                // child, and with no children to the tv_page_back view found under payload.
                if (holder == null || holder.itemView == null) {
                    View childAt = ((RecyclerView) this.target).getChildAt(0);
                    if (childAt != null) {
                        childAt.requestFocus();
                    } else {
                        view.findViewById(R.id.tv_page_back).requestFocus();
                    }
                } else {
                    holder.itemView.requestFocus();
                }
                break;
        }
    }
}
