/*
 * Plays a URL through LibVLC on a SurfaceView. Player work runs on one single-thread executor, and
 * view work runs through a main-thread Handler. play bumps requestGeneration and stores a
 * PendingPlay. drainPendingRequest builds a Media and starts it only if that generation is still
 * current and the surface is ready and bound to the video output. stop and release also bump the
 * generation, so stale requests and starts that lose the race drop themselves. Layout follows the
 * scaled flag and the track's aspect ratio. Each constructed player stays in the static instances
 * set until release.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;

/**
 * VLC-backed video player.
 */
public final class VlcVideoPlayer implements tr3 {

    /**
     * Shows or hides a black mask view inside the given frame.
     */
    public static void setFrameMaskVisible(FrameLayout frame, boolean visible) {
        // The mask is found by its tag, so repeated calls reuse one view per frame instead of
        // stacking new ones. It is created on the first call.
        View mask = frame.findViewWithTag("tv_frame_mask");
        if (mask == null) {
            mask = new View(frame.getContext());
            mask.setTag("tv_frame_mask");
            mask.setBackgroundColor(Color.BLACK);
            // Because the mask is neither clickable nor focusable, it covers the video without
            // taking touches or D-pad focus.
            mask.setClickable(false);
            mask.setFocusable(false);
            frame.addView(mask, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        mask.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // bringToFront puts the mask above the surface and any children added after it. This
            // is only needed when the mask is shown.
            mask.bringToFront();
        }
    }

    // Instance tracking
    public static final ConcurrentHashMap.KeySetView<VlcVideoPlayer, Boolean> instances = ConcurrentHashMap.newKeySet();

    // Core VLC components
    public final Context appContext;
    /**
     * Created by getOrCreatePlayer. It is kept when releasePlayer drops the MediaPlayer, so a
     * recreated player reuses it.
     */
    public LibVLC libVlc;
    /**
     * Null until getOrCreatePlayer runs. releasePlayer clears it before tearing the old instance
     * down.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The view that video is drawn to. detachSurface removes it from its parent and sets this to
     * null.
     */
    public SurfaceView surfaceView;
    /** The player's surfaces that are shown, oldest first (SurfaceHolderCallback keeps it). */
    public final List<SurfaceView> shownSurfaces = new ArrayList<>();

    // Threading
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Because there is one worker thread, player tasks run in submission order and never overlap.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new IndexedThreadFactory(2));

    // Media state
    public MediaSource mediaSource;
    public PlaybackCallback playbackCallback;
    public String mediaUrl;
    public boolean isLive;
    /**
     * play resets these position values, and lastSeekTime becomes -1 there; cancelPending zeroes
     * the position.
     */
    public volatile long lastPositionMs = 0L;
    public volatile long lastSeekTime = -1L;

    // Playback state flags
    public volatile boolean prepared = false;
    /**
     * Set by play for non-live URLs and cleared by cancelPending.
     */
    public volatile boolean reconnecting = false;
    /**
     * Once this is true, stop and release return at once.
     */
    public volatile boolean released = false;
    /**
     * While this is false, attachVout returns false and drainPendingRequest puts its request back.
     * detachSurface clears it.
     */
    public volatile boolean surfaceReady = false;
    /**
     * Holds the result of the last attach. It is reset when the player is recreated or released,
     * or when the surface is detached.
     */
    public volatile boolean viewsAttached = false;
    public volatile boolean seekPending = false;

    // Scheduling
    public volatile long requestGeneration = 0L;
    /**
     * Bumped by cancelPending, and by play for non-live sources.
     */
    public volatile long stopGeneration = 0L;
    /**
     * Incremented after each media is handed to the player, and by stop and release.
     */
    public volatile long playToken = 0L;
    /**
     * Holds the last position read by getProgress. It is zeroed by stop and when a non-live stream
     * starts.
     */
    public volatile long cachedTimeMs = 0L;

    // Pending request
    public final AtomicReference<PendingPlay> pendingRequest = new AtomicReference<>(null);

    /**
     * Milliseconds from SystemClock.elapsedRealtime, which is monotonic, so wall-clock changes do
     * not affect comparisons.
     */
    public volatile long lastActivityTime = 0L;

    // Control flags
    public boolean autoPlay = true;
    /**
     * True from play until stop or release. While it is false, drainPendingRequest drops requests
     * and retryIfStalled does nothing.
     */
    public volatile boolean muted = true;

    // Layout state
    public final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Video width over height, 16:9 by default. updateAspectRatio recomputes it and stop resets
     * it.
     */
    public volatile float aspectRatio = 16f / 9f;
    /**
     * Chooses the branch in applyVideoLayout. stop turns it off, and setScaled sets it.
     */
    public volatile boolean scaled = false;
    /**
     * If this is still set when play runs, play bumps requestGeneration an extra time.
     * runIfCurrent clears it when its generation is stale.
     */
    public volatile boolean startPending = false;

    // Tasks
    public final PlaybackTimerTask progressTask;
    /**
     * Both tasks run on mainHandler. progressTask is reposted on each live start and removed
     * otherwise. hideTask is posted one second after a non-live play and removed by cancelPending.
     */
    public final PlaybackTimerTask hideTask;
    /**
     * detachSurface adds this callback to the holder of the surface being removed.
     */
    public final SurfaceCallback surfaceCallback;

    /**
     * Keeps only the application context, so the player does not hold a reference to the passed
     * Context. The player registers itself in instances, and release undoes that.
     */
    public VlcVideoPlayer(Context context) {
        this.appContext = context.getApplicationContext();
        instances.add(this);

        progressTask = new PlaybackTimerTask(1, this);
        hideTask = new PlaybackTimerTask(0, this);

        surfaceCallback = new SurfaceCallback();
    }

    /**
     * Builds a full-size surface that keeps the screen on while shown, with a holder callback and
     * a layout listener tied to this player. The new view is returned but not stored in
     * surfaceView here.
     */
    public SurfaceView createSurfaceView(android.content.Context context) {
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.setKeepScreenOn(true);
        surfaceView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        surfaceView.getHolder().addCallback(new SurfaceHolderCallback(this, surfaceView));
        surfaceView.addOnLayoutChangeListener(new LayoutChangeListener(this, 2));

        return surfaceView;
    }

    public void markActivity() {
        lastActivityTime = SystemClock.elapsedRealtime();
    }

    public void startAsync() {
        executor.execute(new IndexedTask(2, this));
    }

    /**
     * A stale gen clears startPending and returns, so a superseded start never reaches the
     * executor. Otherwise a PlayTask is queued for the same gen.
     */
    public static void runIfCurrent(int mode, long gen, VlcVideoPlayer self, String targetUrl) {
        if (gen != self.requestGeneration) {
            self.startPending = false;
            return;
        }
        self.executor.execute(new PlayTask(self, gen, mode, targetUrl));
    }

    /**
     * Records the URL, opens a new generation and stores the request for the worker. sameSource
     * compares against the URL from before it is overwritten, so playing the same URL twice passes
     * true to StartTask.
     */
    public void play(String url, boolean isLive, boolean autoPlay) {
        // A start still pending from earlier is invalidated by this extra bump.
        if (startPending) {
            startPending = false;
            requestGeneration = requestGeneration + 1;
        }
        final String previous = mediaUrl;
        final boolean sameSource = previous != null && previous.equals(url);
        mediaUrl = url;
        this.isLive = isLive;
        // Passing false leaves an earlier autoPlay setting in place rather than clearing it.
        if (autoPlay) this.autoPlay = true;

        // muted must be true for drainPendingRequest to go ahead; stop sets it false.
        this.muted = true;

        // Mark as prepared
        prepared = true;

        // Request new generation
        requestGeneration = requestGeneration + 1;
        // Read after the bump, so this call's request and tasks carry exactly this value.
        long gen = requestGeneration;

        // Set pending request
        pendingRequest.set(new PendingPlay(gen, url, isLive));

        // State
        if (isLive) {
            // For live sources, cancelPending clears reconnect and seek state and removes
            // hideTask.
            cancelPending();
        } else {
            // For non-live sources the stop generation still advances, but reconnecting is set to
            // true and position and seek state are reset.
            stopGeneration = stopGeneration + 1;
            reconnecting = true;
            seekPending = false;
            lastSeekTime = -1;
            lastPositionMs = 0;
            markActivity();

            mainHandler.removeCallbacks(hideTask);
            // Removing first keeps at most one pending hideTask, due one second after the latest
            // play.
            mainHandler.postDelayed(hideTask, 1000);

        }

        runOnMainThread(new MainTask(10, this));

        executor.execute(new StartTask(this, sameSource, gen));
    }

    /**
     * Returns the current player, or builds one. The LibVLC instance is created only the first
     * time, with 1200 ms caching and HTTP reconnect. A new player gets its own event listener and
     * is not yet bound to any surface.
     */
    public MediaPlayer getOrCreatePlayer() {
        MediaPlayer p = mediaPlayer;
        if (p != null) return p;

        LibVLC vlc = libVlc;
        if (vlc == null) {
            ArrayList<String> opts = new ArrayList<>();

            opts.add("--network-caching=1200");
            opts.add("--live-caching=1200");
            opts.add("--file-caching=1200");

            opts.add("--avcodec-skiploopfilter=4");
            opts.add("--no-audio-time-stretch");

            // HTTP reconnect
            opts.add("--http-reconnect");

            vlc = new LibVLC(appContext, opts);
            libVlc = vlc;
        }

        p = new MediaPlayer(vlc);
        p.setEventListener(new CallbackDispatcher(7, this, p));
        mediaPlayer = p;

        // Reset VLC out attachment markers when fully recreating player
        viewsAttached = false;
        attachedSurface = null;
        return p;
    }

    /**
     * Attaches VLCVout to the current SurfaceView and updates internal state.
     *
     * @return true if views are attached
     */
    public boolean attachVout() {
        // attachVout needs a ready surface and an existing player. It never creates a player
        // itself.
        SurfaceView sv = surfaceView;
        if (sv == null || !surfaceReady) return false;
        MediaPlayer mp = mediaPlayer;
        if (mp == null) return false;
        try {
            final IVLCVout vout = mp.getVLCVout();
            // Detaching first lets the output be rebound from an old surface to the current one.
            if (vout.areViewsAttached()) {
                vout.detachViews();
            }
            vout.setVideoView(sv);
            vout.attachViews();
            attachedSurface = sv;
            // Reads the attach state back from the library instead of assuming attachViews
            // succeeded.
            viewsAttached = vout.areViewsAttached();

            // Apply window size immediately if the size is already known
            int w = sv.getWidth();
            int h = sv.getHeight();
            // A size under 2 px means the view is not laid out yet, so no window size is sent.
            if (w > 1 && h > 1) executor.execute(new AttachTask(this, mp, w, h));

            return viewsAttached;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * The surface the output was last bound to. Comparing it with surfaceView detects a swapped
     * view.
     */
    public SurfaceView attachedSurface;

    /**
     * Takes requests until the slot is empty and skips those with a stale generation. If the
     * surface is not ready or not bound, the request is put back and the method returns. Otherwise
     * it stops the old media, builds a Media with options chosen by the live flag, and starts it.
     * The generation and muted checks repeat after each step that can race with stop or a newer
     * play.
     */
    public void drainPendingRequest() {
        PendingPlay req;
        // getAndSet empties the slot atomically, so each stored request is taken only once.
        while ((req = pendingRequest.getAndSet(null)) != null) {
            final String url = req.url;
            final boolean liveFlag = req.isLive;
            final long gen = req.generation;

            // Example: a request with gen 4 while requestGeneration is 5 is dropped, and the loop
            // takes whatever play stored next.
            if (gen != requestGeneration) continue;

            MediaPlayer mp;
            try {
                mp = getOrCreatePlayer();
            } catch (Throwable t) {
                mp = null;
            }
            // If player creation fails, this request is dropped instead of ending the loop.
            if (mp == null) continue;

            SurfaceView target = surfaceView;
            if (!surfaceReady || target == null) {
                // Put the request back unless a newer one has arrived meanwhile
                PendingPlay retry = new PendingPlay(gen, url, liveFlag);
                // compareAndSet only fills an empty slot. If play stored a newer request
                // meanwhile, that one wins and this copy is discarded.
                while (!pendingRequest.compareAndSet(null, retry) && pendingRequest.get() == null) {}
                return;
            }

            if (attachedSurface != target || !mp.getVLCVout().areViewsAttached()) {
                PendingPlay retry = new PendingPlay(gen, url, liveFlag);
                while (!pendingRequest.compareAndSet(null, retry) && pendingRequest.get() == null) {}
                // Here the surface is ready, but the output is bound to another view or to none,
                // so a main-thread task is posted for this gen.
                mainHandler.post(new TimedTask(gen, this, 5));
                return;
            }

            // Stop previous media
            try {
                // The old stream is paused and cleared before the new media is set. Each step
                // ignores its own failure.
                if (mp.isPlaying()) mp.pause();
            } catch (Throwable ignored) {}
            try {
                mp.setMedia(null);
            } catch (Throwable ignored) {}

            // If session changed during stop, discard this request
            if (gen != requestGeneration) continue;

            // Re-acquire player
            try {
                // Fetched again because releasePlayer may have cleared the field meanwhile. In
                // that case a fresh, unbound player is created.
                mp = getOrCreatePlayer();
            } catch (Throwable t) {
                mp = null;
            }
            if (mp == null) continue;

            MediaPlayer activeMp = mp;
            LibVLC vlc = libVlc;
            if (vlc == null) continue;
            // Rechecked because a newly created player starts unbound.
            if (attachedSurface != surfaceView || !activeMp.getVLCVout().areViewsAttached()) {
                PendingPlay retry = new PendingPlay(gen, url, liveFlag);
                while (!pendingRequest.compareAndSet(null, retry) && pendingRequest.get() == null) {}
                mainHandler.post(new IndexedTask(20, this));
                return;
            }

            Media m = new Media(vlc, Uri.parse(url));
            // Hardware decoding follows autoPlay.
            m.setHWDecoderEnabled(autoPlay, autoPlay);
            // Live streams use 800 ms caching and other streams 1200 ms, for network, file and
            // live caching alike. Live also drops late frames and skips frames, while non-live
            // turns both off.
            int cacheValue = liveFlag ? 800 : 1200;
            m.addOption(":network-caching=" + cacheValue);
            m.addOption(":file-caching=" + cacheValue);
            m.addOption(":live-caching=" + cacheValue);
            m.addOption(":http-reconnect");
            if (liveFlag) {
                m.addOption(":drop-late-frames=1");
                m.addOption(":skip-frames=1");
            } else {
                m.addOption(":drop-late-frames=0");
                m.addOption(":skip-frames=0");
            }

            // Once created, the Media is released on each exit path, including these early drops.
            if (gen != requestGeneration) {
                m.release();
                continue;
            }
            // muted is false only after stop or release, so the request is dropped.
            if (!muted) {
                m.release();
                continue;
            }
            try {
                activeMp.setVolume(100);
            } catch (Throwable ignored) {}
            try {
                activeMp.setMedia(m);
            } catch (Throwable ignored) {}
            // The local reference is released once the media has been handed to the player.
            m.release();
            try {
                activeMp.play();
            } catch (Throwable ignored) {}

            playToken++;

            // Live streams restart progressTask at once. Non-live ones cancel it and zero the
            // cached time.
            if (liveFlag) {
                mainHandler.removeCallbacks(progressTask);
                mainHandler.post(progressTask);

            } else {
                mainHandler.removeCallbacks(progressTask);
                cachedTimeMs = 0L;
            }

            // If session already changed, stop again
            if (gen != requestGeneration || !muted) {
                // Silenced, paused and cleared, so a start that lost the race does not keep
                // playing.
                try {
                    activeMp.setVolume(0);
                } catch (Throwable ignored) {}
                try {
                    if (activeMp.isPlaying()) activeMp.pause();
                } catch (Throwable ignored) {}
                try {
                    activeMp.setMedia(null);
                } catch (Throwable ignored) {}
                continue;
            }

            mainHandler.post(new TimedTask(gen, this, 6));

            SurfaceView sv = surfaceView;
            if (sv != null) {
                int w = sv.getWidth();
                int h = sv.getHeight();
                // Once the view is laid out, the surface size is sent to the output, and the
                // scaled path also relays out with retries.
                if (w > 1 && h > 1) {
                    try {
                        if (activeMp.getVLCVout().areViewsAttached()) activeMp.getVLCVout().setWindowSize(w, h);
                    } catch (Throwable ignored) {}
                    if (scaled) {
                        applyVideoLayout(activeMp, w, h, true);
                    }
                }
            }
        }
    }

    /**
     * Falls back to the parent's size when the surface is not measured yet. Example: a 0x0 surface
     * in a 1920x1080 parent queues a 1920x1080 resize; with no View parent, nothing is queued.
     */
    public void updateSurfaceSize(boolean force) {
        SurfaceView sv = surfaceView;
        if (sv == null) return;

        int w = sv.getWidth();
        int h = sv.getHeight();
        if (w <= 1 || h <= 1) {
            ViewParent parent = sv.getParent();
            if (parent instanceof View) {
                View p = (View) parent;
                w = p.getWidth();
                h = p.getHeight();
            } else {
                w = 0;
                h = 0;
            }
        }

        if (w > 1 && h > 1) {
            executor.execute(new SurfaceResizeTask(this, w, h, force));
        }
    }

    /**
     * Applies video layout based on chosen scaling mode.
     */
    public void applyVideoLayout(MediaPlayer m, int w, int h, boolean autoRetryAfterBind) {
        // Both branches clear any forced aspect ratio and set scale 0, which lets LibVLC fit the
        // video to the window. View sizing is done on the main thread.
        if (!scaled) {
            // scaled OFF
            try {
                m.setAspectRatio(null);
            } catch (Throwable ignored) {
            }
            try {
                m.setScale(0);
            } catch (Throwable ignored) {
            }
            runOnMainThread(new ResizeTask(this, w, h));
            return;
        }

        // scaled ON
        updateAspectRatio(m);
        try {
            m.setAspectRatio(null);
        } catch (Throwable ignored) {
        }
        try {
            m.setScale(0);
        } catch (Throwable ignored) {
        }

        runOnMainThread(new ResizeTask(this, w, h));

        if (autoRetryAfterBind) {
            // Counts 1 through 8 each post a retry 400 ms later that carries its count. The ninth
            // call posts none and resets the counter to 0.
            int c = retryCount.incrementAndGet();
            if (c <= 8) {
                mainHandler.postDelayed(new RetryTask(this, c, 3), 400);
            } else {
                retryCount.set(0);
            }
        }
    }

    /**
     * Recomputes the aspect ratio from the current video track, honouring its sample aspect ratio.
     */
    public void updateAspectRatio(MediaPlayer player) {
        // Leaves aspectRatio unchanged when there is no track or its size is unknown.
        IMedia.VideoTrack track;
        try {
            track = player.getCurrentVideoTrack();
        } catch (Throwable ignored) {
            track = null;
        }
        if (track != null) {
            int width = track.width;
            int height = track.height;
            if (width > 0 && height > 0) {
                int sarNum = track.sarNum;
                int sarDen = track.sarDen;
                // Integer division truncates the display width. Example: 720x576 with a 16:15
                // sample ratio gives 720*16/15 = 768, and 768/576 ≈ 1.333. A square or unknown
                // sample ratio keeps the coded width.
                int displayWidth = sarNum > 0 && sarDen > 0 && sarNum != sarDen ? width * sarNum / sarDen : width;
                aspectRatio = (float) displayWidth / height;
            }
        }
    }

    /**
     * Runs inline when already on the main thread, otherwise posts the action. Callers therefore
     * cannot rely on it having run when this returns.
     */
    public void runOnMainThread(uu0 action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.a();
            return;
        }
        mainHandler.post(new FunctionRunnable(6, action));
    }

    public void seekTo(long position) {
        executor.execute(new TimedTask(this, position, 0));
    }

    public void restoreTime(long time) {
        executor.execute(new TimedTask(time, this, 3));
    }

    /**
     * Turning scaling on resets the retry counter and turning it off bumps it. Either way a resize
     * is requested, and it is forced only when scaling turns on.
     */
    public void setScaled(boolean scaled) {
        this.scaled = scaled;
        if (scaled) {
            retryCount.set(0);
        } else {
            retryCount.incrementAndGet();
        }
        updateSurfaceSize(scaled);
    }

    /**
     * Does nothing unless the surface sits directly inside a FrameLayout.
     */
    public void setSurfaceMaskVisible(boolean visible) {
        SurfaceView sv = surfaceView;
        ViewParent parent = sv != null ? sv.getParent() : null;
        if (!(parent instanceof FrameLayout)) return;
        setFrameMaskVisible((FrameLayout) parent, visible);
    }

    /** stop, under the name the live TV screen calls. */
    @Override
    public void w() {
        stop();
    }

    /**
     * Invalidates queued and running requests by bumping both generations and clearing muted, then
     * silences the player at once. Media teardown is left to the worker. Unlike release, the
     * player and executor stay usable, so play can follow.
     */
    public void stop() {
        if (released) return;

        cancelPending();
        muted = false;
        pendingRequest.set(null);
        requestGeneration++;
        playToken++;
        mainHandler.removeCallbacks(progressTask);
        cachedTimeMs = 0L;
        scaled = false;
        retryCount.set(0);
        aspectRatio = 16f / 9f;
        runOnMainThread(new MainTask(13, this));
        autoPlay = true;
        prepared = true;
        startPending = false;
        // Captured before mediaUrl is cleared, so the worker task knows whether anything had been
        // loaded.
        boolean hadSource = mediaUrl != null;
        mediaUrl = null;

        try {
            MediaPlayer mp = mediaPlayer;
            if (mp != null) {
                // Volume drops to 0 at once because the actual stop runs later on the worker.
                mp.setVolume(0);
            }
        } catch (Throwable ignored) {}

        executor.execute(new StopTask(0, this, hadSource));
        prepared = true;
        runOnMainThread(new MainTask(8, this));
    }

    /**
     * Restarts the current non-live URL from its beginning, at most once per 4 seconds. Example:
     * calls at 10000 ms and 12000 ms elapsed restart once, and a call at 14000 ms restarts again.
     */
    public void retryIfStalled() {
        final String url = mediaUrl;
        if (url == null) return;
        if (isLive) return;
        if (released) return;
        if (!muted) return;

        long now = SystemClock.elapsedRealtime();
        if (now - lastReconnectTime < 4000) return;
        lastReconnectTime = now;

        // Reset activity time
        markActivity();

        seekPending = false;
        lastPositionMs = 0;
        mainHandler.post(new IndexedTask(5, this));

        // Passing autoPlay false keeps the current autoPlay flag.
        play(url, false, false);
    }

    /**
     * Elapsed-realtime time of the last restart, used as the throttle in retryIfStalled.
     */
    public volatile long lastReconnectTime = 0;

    // Release
    public void release() {
        // Runs only once; setting released makes later stop and release calls return immediately.
        if (released) return;
        released = true;

        cancelPending();
        muted = false;
        pendingRequest.set(null);
        requestGeneration++;
        playToken++;

        mainHandler.removeCallbacks(progressTask);

        mediaUrl = null;
        startPending = false;

        try {
            MediaPlayer mp = mediaPlayer;
            if (mp != null) {
                mp.setVolume(0);
            }
        } catch (Throwable ignored) {}

        CountDownLatch latch = new CountDownLatch(1);
        // Waits up to 750 ms for the worker task. After that, release goes on without it.
        executor.execute(new PlayerRunnable(22, this, latch));
        try {
            latch.await(750, TimeUnit.MILLISECONDS);
        } catch (Throwable ignored) {}

        runOnMainThread(new MainTask(12, this));
        instances.remove(this);

        try {
            // shutdownNow also interrupts the worker thread and drops tasks still queued.
            executor.shutdownNow();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Clears the field first so other callers see no player during teardown. It pauses, clears the
     * media, detaches the output and releases the native player, each step ignoring its own
     * failure. The LibVLC instance is kept.
     */
    public void releasePlayer() {
        MediaPlayer mp = mediaPlayer;
        if (mp == null) return;
        mediaPlayer = null;
        viewsAttached = false;
        attachedSurface = null;
        try {
            if (mp.isPlaying()) {
                mp.pause();
            }
        } catch (Throwable ignored) {}
        try {
            mp.setMedia(null);
        } catch (Throwable ignored) {}
        try {
            if (mp.getVLCVout().areViewsAttached()) {
                mp.getVLCVout().detachViews();
            }
        } catch (Throwable ignored) {}
        try {
            mp.release();
        } catch (Throwable ignored) {}
    }

    /**
     * Unbinds the output and removes the surface from its parent. Afterwards surfaceReady is
     * false, so drainPendingRequest keeps putting its request back until a surface is ready again.
     */
    public void detachSurface() {
        try {
            MediaPlayer p = mediaPlayer;
            if (p != null && p.getVLCVout().areViewsAttached()) {
                p.getVLCVout().detachViews();
            }
        } catch (Throwable ignored) {}
        viewsAttached = false;
        attachedSurface = null;
        SurfaceView sv = surfaceView;
        if (sv != null) {
            sv.getHolder().addCallback(surfaceCallback);
            ViewParent parent = sv.getParent();
            if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(sv);
        }
        surfaceView = null;
        surfaceReady = false;
    }

    /**
     * Bumps the stop generation and clears the reconnect and seek state.
     */
    public void cancelPending() {
        // Unlike stop, this leaves requestGeneration alone, so a queued play still goes ahead.
        stopGeneration++;
        reconnecting = false;
        seekPending = false;
        lastPositionMs = 0;
        mainHandler.removeCallbacks(hideTask);
    }

    public void setMediaSource(MediaSource ms) {
        executor.execute(new PlayerRunnable(21, this, ms));
    }

    /**
     * Tracks keep the order the player reports them in.
     */
    public List getAudioTracks() {
        try {
            MediaPlayer mp = mediaPlayer;
            if (mp != null) {
                MediaPlayer.TrackDescription[] tracks = mp.getAudioTracks();
                if (tracks != null) {
                    List<TrackOption> list = new ArrayList<>(tracks.length);
                    for (MediaPlayer.TrackDescription td : tracks) {
                        // A null name becomes empty, and blank names are replaced
                        // with "Audio <id>". If there is no player or a call fails, an empty list is
                        // returned.
                        String name = td.name != null ? td.name : "";
                        if (StringsKt.isBlank(name)) {
                            name = "Audio " + td.id;
                        }
                        list.add(new TrackOption(td.id, name));
                    }
                    return list;
                }
            }
        } catch (Throwable ignored) {}
        return CollectionsKt.emptyList();
    }

    /**
     * Negative time or length is reported as 0. Each read fails separately, so a failed length
     * still returns the position. The position is also stored in cachedTimeMs.
     */
    public Pair<Long, Long> getProgress() {
        long position = 0;
        long duration = 0;
        try {
            MediaPlayer p = mediaPlayer;
            if (p != null) {
                long time = p.getTime();
                position = time >= 0L ? time : 0L;
            }
        } catch (Throwable ignored) {}
        try {
            MediaPlayer p = mediaPlayer;
            if (p != null) {
                long len = p.getLength();
                duration = len >= 0L ? len : 0L;
            }
        } catch (Throwable ignored) {}
        cachedTimeMs = position;
        return new Pair<>(position, duration);
    }

    /**
     * With a player present the list is never empty, because the off entry comes first.
     */
    public List getSubtitleTracks() {
        try {
            MediaPlayer mp = mediaPlayer;
            if (mp != null) {
                List<TrackOption> list = CollectionsKt.createListBuilder();
                // Always add "off"
                list.add(new TrackOption(-1, "off"));

                // Tracks follow the id -1 entry. Blank names become "Sub <id>", as
                // with audio.
                MediaPlayer.TrackDescription[] tracks = mp.getSpuTracks();
                if (tracks != null) {
                    for (MediaPlayer.TrackDescription td : tracks) {
                        String name = td.name != null ? td.name : "";
                        if (StringsKt.isBlank(name)) name = "Sub " + td.id;
                        list.add(new TrackOption(td.id, name));
                    }
                }
                return CollectionsKt.build(list);
            }
        } catch (Throwable ignored) {}
        return CollectionsKt.emptyList();
    }

}
