// Compile-only stand-ins for the media3 (ExoPlayer) internals that R8 merged into CallbackDispatcher
// next to the app's LibVLC listener (kind 7): DefaultTrackSelector track-info factories, the
// MediaSourceEventListener dispatch, a waiting condition and the analytics/metrics collectors.
// No job reaches them; their methods throw.
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.media3.common.Format;

interface ListenerEvent { void invoke(Object listener); }

interface IterationFinishedListener { void onIterationFinished(Object listener, EventFlags flags); }

interface TrackInfoFactory { ImmutableItemList create(int rendererIndex, TrackGroupInfo group, int[] support); }

interface ValueConsumer { void accept(Object value); }

interface ConditionCheck { boolean evaluate(); }

interface SourceEventListener { void onDownstreamFormatChanged(int windowIndex, MediaPeriodKey id, LoadDataInfo data); }

/**
 * Empty in this stub, whereas media3's AnalyticsListener declares many default callbacks, onEvents
 * among them.
 */
interface AnalyticsEventListener { }

class ImmutableItemList { }

/**
 * Guava's ImmutableList.Builder appends on add and returns the list on build, but both throw here.
 */
class ImmutableItemListBuilder {
    void add(Object item) { throw new UnsupportedOperationException(); }
    ImmutableItemList build() { throw new UnsupportedOperationException(); }
}

class ImmutableItemLists {
    static ImmutableItemListBuilder builder() { throw new UnsupportedOperationException(); }
}

class TrackSelectorParameters { int viewportWidth; int viewportHeight; boolean viewportOrientationMayChange; }

class TrackGroupInfo { int length; Format[] formats; }

class MediaUtil {
    /**
     * Throws in this stub, whereas media3's Util.ceilDivide returns the quotient rounded up, so
     * ceilDivide(7, 2) gives 4.
     */
    static int ceilDivide(int a, int b) { throw new UnsupportedOperationException(); }
}

class VideoTrackCandidate {
    VideoTrackCandidate(int r, TrackGroupInfo g, int t, TrackSelectorParameters p, int s, int m, boolean w) { throw new UnsupportedOperationException(); }
}

class TextTrackCandidate {
    TextTrackCandidate(int r, TrackGroupInfo g, int t, TrackSelectorParameters p, int s, String l) { throw new UnsupportedOperationException(); }
}

class DispatchTarget { int windowIndex; MediaPeriodKey mediaPeriodId; }

class LoadDataInfo { Format trackFormat; int selectionReason; int trackType; }

class PendingOperation {
    boolean done; Object clock; Object handle;
    void update() { throw new UnsupportedOperationException(); }
    boolean waitUntil(Object handle, long until) { throw new UnsupportedOperationException(); }
}

class TimeWindow {
    long start; long duration;
    static long advance(Object clock, long start) { throw new UnsupportedOperationException(); }
}

class AnalyticsEventCollector { SparseArray eventTimes; }

class PlayerHandle { }

class EventSet { EventFlags flags; SparseArray eventTimes; }

class EventFlags {
    SparseBooleanArray flags;
    int get(int index) { throw new UnsupportedOperationException(); }
}

class EventTimeInfo { MediaPeriodKey mediaPeriodId; TimelineInfo timeline; }

class MetricsCollector implements AnalyticsEventListener {
    SessionIdManager sessionIdManager;
    PendingFormat pendingVideoFormat; PendingFormat pendingAudioFormat; PendingFormat pendingTextFormat;
    void onEvents(PlayerHandle player, EventSet events) { throw new UnsupportedOperationException(); }
}

class MediaPeriodKey { }

class TimelineInfo { }

class SessionIdManager {
    String sessionIdFor(TimelineInfo timeline, MediaPeriodKey id) { throw new UnsupportedOperationException(); }
}

class PendingFormat {
    PendingFormat(int reason, int kind, Format format, String sessionId) { throw new UnsupportedOperationException(); }
}
