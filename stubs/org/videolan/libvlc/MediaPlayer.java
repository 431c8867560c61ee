// Stand-in for LibVLC's native player (a device), not the real library: the media player.
package org.videolan.libvlc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;

/**
 * A media player that "plays" by reading the media URL (HTTP or a file) on a background thread, in
 * ticks of {@link #TICK_MS}, and reports LibVLC's events to its listener on the main thread.
 *
 * <p>A response with a Content-Length is finite media: its length is the response's
 * X-Content-Duration (seconds) or else {@link #nominalLengthMs}, the bytes are spread evenly over
 * that length, each tick advances the time by {@link #TICK_MS}, and the end of the body is
 * EndReached. A response without one is live: length 0, not seekable, each tick reads what has
 * arrived (at most 256 KiB), and the end of the body is EndReached too. An HTTP status of 400 or
 * more, or an I/O error, is EncounteredError. It cannot decode, so its tracks are a fixed set.
 *
 * <p>An HLS playlist (content type application/vnd.apple.mpegurl or x-mpegurl, or a body starting
 * #EXTM3U) is not played itself: its segments are, their URIs resolved against the playlist's URL,
 * each one's bytes spread over its #EXTINF. Without #EXT-X-ENDLIST it is live: length 0, not
 * seekable, playing from three segments before the end, reloaded about every #EXT-X-TARGETDURATION
 * for the segments it has not played yet, and each tick with a segment to play advances the time by
 * {@link #TICK_MS} until stopped. With #EXT-X-ENDLIST it is finite: its length is the sum of its
 * #EXTINFs and the end of its last segment is EndReached. A playlist or segment answered with 400 or
 * more is EncounteredError too.
 */
public final class MediaPlayer {
    /** Length of finite media whose response gives no X-Content-Duration. */
    public static long nominalLengthMs = 30L * 60L * 1000L;
    public static final long TICK_MS = 250L;
    static final int LIVE_BYTES_PER_TICK = 256 * 1024;

    static final int START = 0, RESUME = 1, SEEK = 2;
    static final TrackDescription[] AUDIO_TRACKS = {
            new TrackDescription(1, "Track 1"), new TrackDescription(2, "Track 2")};
    static final TrackDescription[] SPU_TRACKS = {
            new TrackDescription(-1, "Disable"), new TrackDescription(3, "English")};

    public final LibVLC libVlc;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Vout vout = new Vout();
    private EventListener listener;
    private IMedia media;
    /** Bumped whenever the running reader must stop; a reader only acts for its own value. */
    private long generation;
    private Thread reader;
    private boolean playing;
    /** Opening was reported for the current media. */
    private boolean started;
    /** The current media answered; its length and tracks are known. */
    private boolean opened;
    private boolean ended;
    private boolean released;
    private long time;
    private long length;
    private int audioTrack = 1;
    private int spuTrack = -1;

    public MediaPlayer(LibVLC libVlc) {
        this.libVlc = libVlc;
    }

    /** Events go to this listener on the main thread; null stops them. */
    public synchronized void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    /** Stops what is playing, without an event, and makes {@code media} (or none) current. */
    public synchronized void setMedia(IMedia media) {
        stopReader();
        this.media = media;
        playing = false;
        started = false;
        opened = false;
        ended = false;
        time = 0L;
        length = 0L;
        audioTrack = 1;
        spuTrack = -1;
    }

    /** Starts the media (Opening first), resumes it after pause, or restarts it after its end. */
    public synchronized void play() {
        if (released || media == null || playing) return;
        if (ended) {
            ended = false;
            time = 0L;
        }
        playing = true;
        startReader(started ? RESUME : START);
        started = true;
    }

    /** Stops the reader and keeps the time; reports Paused. */
    public synchronized void pause() {
        if (!playing) return;
        playing = false;
        stopReader();
        post(-1L, new Event(Event.Paused));
    }

    /** Stops the reader and rewinds; reports Stopped if the media had been started. */
    public synchronized void stop() {
        boolean had = started;
        stopReader();
        playing = false;
        started = false;
        opened = false;
        ended = false;
        time = 0L;
        if (had) post(-1L, new Event(Event.Stopped));
    }

    /** Stops the reader for good; no more events are delivered. */
    public synchronized void release() {
        stopReader();
        released = true;
        playing = false;
        listener = null;
        media = null;
    }

    /** True from play() until pause, stop, end or error. */
    public synchronized boolean isPlaying() {
        return playing;
    }

    /** Time in ms, or -1 without media. */
    public synchronized long getTime() {
        return media == null ? -1L : time;
    }

    /** Length in ms (0 while unknown and for live media), or -1 without media. */
    public synchronized long getLength() {
        return media == null ? -1L : length;
    }

    /** Seeks finite media (clamped to its length); live media keeps its time. Returns the time. */
    public synchronized long setTime(long ms) {
        if (media == null) return -1L;
        if (opened && length <= 0L) return time;
        time = Math.max(0L, length > 0L ? Math.min(ms, length) : ms);
        ended = false;
        if (playing) startReader(opened ? SEEK : START);
        return time;
    }

    /** The stand-in has no sound: accepted and ignored; 0 means success. */
    public int setVolume(int volume) {
        return 0;
    }

    /** The stand-in draws no picture: accepted and ignored. */
    public void setAspectRatio(String aspect) {
    }

    /** The stand-in draws no picture: accepted and ignored. */
    public void setScale(float scale) {
    }

    /** A nominal 1280x720 square-pixel track once the media has answered, else null. */
    public synchronized IMedia.VideoTrack getCurrentVideoTrack() {
        return opened ? new IMedia.VideoTrack(1280, 720, 1, 1) : null;
    }

    /** "Track 1" (id 1) and "Track 2" (id 2) once the media has answered, else null. */
    public synchronized TrackDescription[] getAudioTracks() {
        return opened ? AUDIO_TRACKS.clone() : null;
    }

    /** "Disable" (id -1) and "English" (id 3) once the media has answered, else null. */
    public synchronized TrackDescription[] getSpuTracks() {
        return opened ? SPU_TRACKS.clone() : null;
    }

    public synchronized int getAudioTrack() {
        return opened ? audioTrack : -1;
    }

    public synchronized int getSpuTrack() {
        return opened ? spuTrack : -1;
    }

    /** Selects one of {@link #getAudioTracks()} by id; false for an unknown id. */
    public synchronized boolean setAudioTrack(int id) {
        if (!opened || !has(AUDIO_TRACKS, id)) return false;
        audioTrack = id;
        return true;
    }

    /** Selects one of {@link #getSpuTracks()} by id; false for an unknown id. */
    public synchronized boolean setSpuTrack(int id) {
        if (!opened || !has(SPU_TRACKS, id)) return false;
        spuTrack = id;
        return true;
    }

    private static boolean has(TrackDescription[] tracks, int id) {
        for (TrackDescription t : tracks) if (t.id == id) return true;
        return false;
    }

    /** Caller holds the lock. Replaces any running reader with one starting at {@code time}. */
    private void startReader(final int mode) {
        stopReader();
        final long g = generation;
        final Uri uri = media.getUri();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                read(g, uri, mode);
            }
        }, "libvlc-stand-in");
        t.setDaemon(true);
        reader = t;
        t.start();
    }

    /** Caller holds the lock. The reader sees the new generation at its next tick and quits. */
    private void stopReader() {
        generation++;
        Thread t = reader;
        reader = null;
        if (t != null) t.interrupt();
    }

    private void read(long g, Uri uri, int mode) {
        if (mode == START) post(g, new Event(Event.Opening));
        URLConnection c = null;
        try {
            c = open(new URL(String.valueOf(uri)));
            InputStream in = new BufferedInputStream(c.getInputStream());
            if (isPlaylist(c.getContentType(), in)) {
                playlist(g, c.getURL(), in, mode);
                return;
            }
            long total = c.getContentLengthLong();
            long len = total > 0L ? nominalLengthMs : 0L;
            String duration = c.getHeaderField("X-Content-Duration");
            if (duration != null) {
                try {
                    len = (long) (Double.parseDouble(duration.trim()) * 1000.0);
                } catch (NumberFormatException ignored) {
                }
            }
            boolean finite = total > 0L && len > 0L;
            long t;
            synchronized (this) {
                if (g != generation) return;
                length = len;
                opened = true;
                if (len > 0L && time > len) time = len;
                t = time;
            }
            byte[] buf = new byte[16384];
            long consumed = 0L;
            // Finite media: skip the bytes before the start time.
            long skip = finite ? total * t / len : 0L;
            while (consumed < skip) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, skip - consumed));
                if (n < 0) break;
                consumed += n;
            }
            post(g, new Event(Event.Buffering, 0L, 100f));
            if (mode != SEEK) post(g, new Event(Event.Playing));
            while (true) {
                Thread.sleep(TICK_MS);
                synchronized (this) {
                    if (g != generation) return;
                    time = len > 0L ? Math.min(len, time + TICK_MS) : time + TICK_MS;
                    t = time;
                }
                boolean end = false;
                if (finite) {
                    long want = total * t / len - consumed;
                    while (want > 0L) {
                        int n = in.read(buf, 0, (int) Math.min(buf.length, want));
                        if (n < 0) break;
                        consumed += n;
                        want -= n;
                    }
                    end = consumed >= total || want > 0L;
                } else {
                    // Live: what has arrived, up to LIVE_BYTES_PER_TICK; only the first read waits.
                    int n = in.read(buf);
                    long got = 0L;
                    while (n >= 0) {
                        got += n;
                        if (got >= LIVE_BYTES_PER_TICK || in.available() <= 0) break;
                        n = in.read(buf);
                    }
                    end = n < 0;
                }
                post(g, new Event(Event.TimeChanged, t, 0f));
                if (end) {
                    endReached(g);
                    return;
                }
            }
        } catch (InterruptedException e) {
            // stopped by pause, stop, seek, setMedia or release
        } catch (IOException | RuntimeException e) {
            synchronized (this) {
                if (g != generation) return;
                playing = false;
                started = false;
                reader = null;
            }
            post(g, new Event(Event.EncounteredError));
        } finally {
            if (c instanceof HttpURLConnection) ((HttpURLConnection) c).disconnect();
        }
    }

    /** The media of reader {@code g} has ended: EndReached, and play() starts it again. */
    private void endReached(long g) {
        synchronized (this) {
            if (g != generation) return;
            playing = false;
            started = false;
            ended = true;
            reader = null;
        }
        post(g, new Event(Event.EndReached));
    }

    /** An HLS playlist: by its content type, or by a body that starts with #EXTM3U. */
    private static boolean isPlaylist(String type, InputStream in) throws IOException {
        if (type != null && type.toLowerCase(Locale.ROOT).contains("mpegurl")) return true;
        in.mark(7);
        byte[] head = in.readNBytes(7);
        in.reset();
        return new String(head, StandardCharsets.US_ASCII).equals("#EXTM3U");
    }

    /** Opens {@code url}; an HTTP status of 400 or more is an IOException. */
    private static URLConnection open(URL url) throws IOException {
        URLConnection c = url.openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(15000);
        // A file:// URI (a downloaded copy) has no status.
        int code = c instanceof HttpURLConnection ? ((HttpURLConnection) c).getResponseCode() : 200;
        if (code >= 400) {
            ((HttpURLConnection) c).disconnect();
            throw new IOException("HTTP " + code);
        }
        return c;
    }

    /** Plays the segments of the playlist read from {@code in} (see the class comment). */
    private void playlist(long g, URL url, InputStream in, int mode) throws IOException, InterruptedException {
        Playlist list = new Playlist(url, in);
        boolean finite = list.ended;
        long len = 0L;
        if (finite) for (Segment s : list.segments) len += s.ms;
        long t;
        synchronized (this) {
            if (g != generation) return;
            length = len;
            opened = true;
            if (finite && time > len) time = len;
            t = time;
        }
        Deque<Segment> queue = new ArrayDeque<>(list.segments);
        long next = queue.isEmpty() ? Long.MIN_VALUE : queue.peekLast().seq + 1L;
        // Time into the current segment: finite media skips the segments before the start time.
        long at = finite ? t : 0L;
        while (finite && queue.size() > 1 && at >= queue.peek().ms) at -= queue.poll().ms;
        while (!finite && queue.size() > 3) queue.poll();
        long reloadAt = System.currentTimeMillis() + list.targetMs;
        post(g, new Event(Event.Buffering, 0L, 100f));
        if (mode != SEEK) post(g, new Event(Event.Playing));
        Segment segment = null;
        URLConnection c = null;
        InputStream body = null;
        long total = 0L;
        long consumed = 0L;
        byte[] buf = new byte[16384];
        try {
            while (true) {
                if (segment == null && !queue.isEmpty()) {
                    segment = queue.poll();
                    c = open(segment.url);
                    body = c.getInputStream();
                    total = c.getContentLengthLong();
                    consumed = 0L;
                    consumed += body.skip(total > 0L ? total * Math.min(at, segment.ms) / segment.ms : 0L);
                }
                if (finite && segment == null) {
                    endReached(g);
                    return;
                }
                Thread.sleep(TICK_MS);
                if (!finite && System.currentTimeMillis() >= reloadAt) {
                    URLConnection r = open(url);
                    try {
                        for (Segment s : new Playlist(r.getURL(), r.getInputStream()).segments) {
                            if (s.seq >= next) {
                                queue.add(s);
                                next = s.seq + 1L;
                            }
                        }
                    } finally {
                        if (r instanceof HttpURLConnection) ((HttpURLConnection) r).disconnect();
                    }
                    reloadAt = System.currentTimeMillis() + list.targetMs;
                }
                synchronized (this) {
                    if (g != generation) return;
                    // Live, waiting for the next segment: the time stands.
                    if (segment == null) continue;
                    time = finite ? Math.min(len, time + TICK_MS) : time + TICK_MS;
                    t = time;
                }
                at += TICK_MS;
                long want = total > 0L ? total * Math.min(at, segment.ms) / segment.ms - consumed : 0L;
                while (want > 0L) {
                    int n = body.read(buf, 0, (int) Math.min(buf.length, want));
                    if (n < 0) break;
                    consumed += n;
                    want -= n;
                }
                post(g, new Event(Event.TimeChanged, t, 0f));
                if (at < segment.ms) continue;
                // The segment is played: the rest of its body is read, the next one follows.
                while (body.read(buf) >= 0) {
                }
                if (c instanceof HttpURLConnection) ((HttpURLConnection) c).disconnect();
                c = null;
                at -= segment.ms;
                segment = null;
            }
        } finally {
            if (c instanceof HttpURLConnection) ((HttpURLConnection) c).disconnect();
        }
    }

    /** One segment of a playlist: its URL, its #EXTINF in ms and its media sequence number. */
    private static final class Segment {
        final URL url;
        final long ms;
        final long seq;

        Segment(URL url, long ms, long seq) {
            this.url = url;
            this.ms = ms;
            this.seq = seq;
        }
    }

    /** A media playlist as read: its segments in order, #EXT-X-ENDLIST and #EXT-X-TARGETDURATION. */
    private static final class Playlist {
        final List<Segment> segments = new ArrayList<>();
        boolean ended;
        long targetMs = 10000L;

        Playlist(URL base, InputStream in) throws IOException {
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            long seq = 0L;
            long ms = 0L;
            for (String line = r.readLine(); line != null; line = r.readLine()) {
                line = line.trim();
                String value = line.substring(line.indexOf(':') + 1).trim();
                if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                    seq = Long.parseLong(value);
                } else if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                    targetMs = (long) (Double.parseDouble(value) * 1000.0);
                } else if (line.startsWith("#EXTINF:")) {
                    ms = (long) (Double.parseDouble(value.split(",", 2)[0].trim()) * 1000.0);
                } else if (line.equals("#EXT-X-ENDLIST")) {
                    ended = true;
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    // A segment without #EXTINF lasts one tick.
                    segments.add(new Segment(new URL(base, line), Math.max(ms, TICK_MS), seq++));
                    ms = 0L;
                }
            }
        }
    }

    /** Delivers on the main thread; g = -1 always, else only while g is still the generation. */
    private void post(final long g, final Event event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventListener l;
                synchronized (MediaPlayer.this) {
                    if (g != -1L && g != generation) return;
                    l = listener;
                }
                if (l != null) l.onEvent(event);
            }
        });
    }

    /** Receives the player's events on the main thread. */
    public interface EventListener {
        void onEvent(Event event);
    }

    /** One player event; {@link #type} is one of the constants. */
    public static final class Event {
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;

        public final int type;
        private final long arg1;
        private final float argf1;

        Event(int type) {
            this(type, 0L, 0f);
        }

        Event(int type, long arg1, float argf1) {
            this.type = type;
            this.arg1 = arg1;
            this.argf1 = argf1;
        }

        /** For TimeChanged: the new time in ms. */
        public long getTimeChanged() {
            return arg1;
        }

        /** For Buffering: the fill in percent (the stand-in reports 100 once the media answers). */
        public float getBuffering() {
            return argf1;
        }
    }

    /** An audio or subtitle track: its id for setAudioTrack/setSpuTrack, and its name. */
    public static final class TrackDescription {
        public final int id;
        public final String name;

        TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** The video output: remembers its view and whether it is attached; it draws nothing. */
    private static final class Vout implements IVLCVout {
        private volatile SurfaceView view;
        private volatile boolean attached;

        @Override
        public void setVideoView(SurfaceView videoView) {
            view = videoView;
        }

        @Override
        public void attachViews() {
            attached = view != null;
        }

        @Override
        public void detachViews() {
            attached = false;
        }

        @Override
        public boolean areViewsAttached() {
            return attached;
        }

        @Override
        public void setWindowSize(int width, int height) {
        }
    }
}
