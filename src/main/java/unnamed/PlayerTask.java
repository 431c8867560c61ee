package unnamed;

import org.videolan.libvlc.MediaPlayer;

/**
 * LibVLC event steps. On main: 8 Opening, 9 Error, 10 Playing, 11 Buffering, 12 re-layout when
 * scaled, 13 Paused, 14 Stopped, 15 end of an active VOD (Ended), 16 Ended, 17 error of an
 * active VOD (reconnect). On the worker: 18 clears the media after a failed start.
 */
public final class PlayerTask implements Runnable {
    public final int kind;
    public final VlcVideoPlayer player;

    public PlayerTask(int kind, VlcVideoPlayer player) {
        this.kind = kind;
        this.player = player;
    }

    /** Tells both listener slots of the player. */
    public static void report(VlcVideoPlayer player, PlaybackPhase phase, String error) {
        MediaSource source = player.mediaSource;
        if (source != null) source.onStateChanged(phase, error);
        PlaybackCallback callback = player.playbackCallback;
        if (callback != null) callback.onStateChanged(phase, error);
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: report(player, PlaybackPhase.Opening, null); return;
            case 9: report(player, PlaybackPhase.Error, "playback"); return;
            case 10: report(player, PlaybackPhase.Playing, null); return;
            case 11: report(player, PlaybackPhase.Buffering, null); return;
            case 12: player.updateSurfaceSize(true); return;
            case 13: report(player, PlaybackPhase.Paused, null); return;
            case 14: report(player, PlaybackPhase.Stopped, null); return;
            case 15:
            case 16: report(player, PlaybackPhase.Ended, null); return;
            case 17: player.retryIfStalled(); return;
            default: {
                player.startPending = false;
                MediaPlayer mp = player.mediaPlayer;
                try {
                    if (mp != null) mp.setMedia(null);
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
