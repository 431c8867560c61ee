/*
 * Sends one position report when run. It takes the last item in the player's history, or null if
 * the history is empty, and wraps it with createItem. It then dispatches it with code 1006 and a
 * PositionEvent carrying the stored event, position and duration.
 */
package unnamed;

/**
 * Dispatches a position event for the last item in the player's history.
 */
public final class PositionUpdateTask implements Runnable {
    public final PlaybackSession owner;
    public final int event;
    public final long positionMs;
    public final long durationMs;

    public PositionUpdateTask(PlaybackSession owner, int event, long positionMs, long durationMs) {
        this.owner = owner;
        this.event = event;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        PlayerState player = this.owner.player;
        ItemHistory history = player.history;

        // An empty history yields null, which is still passed to createItem.
        MediaItem item = ((MediaItemList) history.items).isEmpty() ? null : (MediaItem) SettingsScreensKt.lastElement((MediaItemList) history.items);

        ItemEvent item2 = player.createItem(item);
        player.dispatch(item2, 1006, new PositionEvent(item2, this.event, this.positionMs, this.durationMs));
    }
}
