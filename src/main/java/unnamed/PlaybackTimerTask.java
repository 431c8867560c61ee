package unnamed;

import android.os.SystemClock;

import org.videolan.libvlc.MediaPlayer;

/**
 * Kind 1: live progress tick, caching the time once a second while a URL is set. Kind 0: the VOD
 * stall watchdog, checked once a second while armed; a stall of 8 s or no activity for 15 s
 * reconnects.
 */
public final class PlaybackTimerTask implements Runnable {
    public final int kind;
    public final VlcVideoPlayer player;

    public PlaybackTimerTask(int kind, VlcVideoPlayer player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public void run() {
        VlcVideoPlayer p = player;
        if (p.released || p.mediaUrl == null) return;
        if (kind == 1) {
            MediaPlayer mp = p.mediaPlayer;
            if (mp != null) p.cachedTimeMs = mp.getTime();
            p.mainHandler.postDelayed(this, 1000);
            return;
        }
        if (!p.reconnecting && !p.seekPending) {
            p.mainHandler.postDelayed(this, 1000);
            return;
        }
        long now = SystemClock.elapsedRealtime();
        boolean stalled = p.seekPending && p.lastPositionMs > 0 && now - p.lastPositionMs > 8000;
        boolean idle = p.lastActivityTime > 0 && now - p.lastActivityTime > 15000;
        if (stalled || idle) p.retryIfStalled();
        p.mainHandler.postDelayed(this, 1000);
    }
}
