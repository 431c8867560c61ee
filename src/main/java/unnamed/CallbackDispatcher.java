/*
 * Packs several single-method callbacks into one object, where the interface method that is called
 * decides how target and payload are cast and used. create builds track-selection candidates from
 * TrackSelectorParameters. accept and invoke route load events to a listener and a metrics
 * collector, and onIterationFinished packs event times per flag. evaluate drives a
 * PendingOperation against a TimeWindow, and onEvent maps VLC MediaPlayer events onto a
 * VlcVideoPlayer's state and posted tasks. Only create looks at kind, and every other method needs
 * target and payload to be of the types it casts to.
 */
package unnamed;

import android.graphics.Point;
import android.os.SystemClock;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.media3.common.Format;

import org.videolan.libvlc.MediaPlayer;

public final class CallbackDispatcher implements ListenerEvent, IterationFinishedListener, TrackInfoFactory, ValueConsumer, ConditionCheck, MediaPlayer.EventListener {
   /**
    * Selects the branch in create: 2 builds video candidates, and any other value builds text
    * candidates.
    */
   public final int kind;
   public final Object target;
   public final Object payload;

   public CallbackDispatcher(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public ImmutableItemList create(int rendererIndex, TrackGroupInfo trackGroup, int[] formatSupport) {
      int kind = this.kind;
      Object payload = this.payload;
      TrackSelectorParameters parameters = (TrackSelectorParameters) this.target;
      switch (kind) {
         case 2: {
            // Per-renderer support value, taken from the int array payload and passed unchanged to
            // each video candidate.
            int mixedMimeTypeSupport = ((int[]) payload)[rendererIndex];
            int viewportWidth = parameters.viewportWidth;
            int viewportHeight = parameters.viewportHeight;
            boolean orientationMayChange = parameters.viewportOrientationMayChange;
            int maxPixels;
            // A viewport limit applies only when both dimensions are set. maxPixels ends as the
            // smallest pixel count among tracks that fill at least 98% of the viewport-fitted
            // size, or stays Integer.MAX_VALUE if none do.
            if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
               maxPixels = Integer.MAX_VALUE;
               for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                  Format format = trackGroup.formats[trackIndex];
                  int width = format.width;
                  int height = format.height;
                  if (width > 0 && height > 0) {
                     int maxHeight;
                     int maxWidth;
                     // Swap the viewport axes when the video and viewport orientations differ
                     if (orientationMayChange && (width > height ? 1 : 0) != (viewportWidth > viewportHeight ? 1 : 0)) {
                        // For example, a 720x1280 portrait track with a 1280x720 viewport gets
                        // maxWidth 720 and maxHeight 1280.
                        maxHeight = viewportWidth;
                        maxWidth = viewportHeight;
                     } else {
                        maxWidth = viewportWidth;
                        maxHeight = viewportHeight;
                     }
                     // Cross-multiplying compares aspect ratios to fit the track into the max box.
                     // For example, 1920x1080 in 1280x720 gives 1382400 both ways, so point is
                     // (1280, ceil(1382400/1920) = 720).
                     int widthByHeight = width * maxHeight;
                     int heightByWidth = height * maxWidth;
                     Point point;
                     if (widthByHeight >= heightByWidth) {
                        point = new Point(maxWidth, MediaUtil.ceilDivide(heightByWidth, width));
                     } else {
                        point = new Point(MediaUtil.ceilDivide(widthByHeight, height), maxHeight);
                     }
                     int formatWidth = format.width;
                     int pixelCount = formatWidth * height;
                     // Continuing the example, 1920 >= 1254 and 1080 >= 705 (98%, truncated), so
                     // maxPixels becomes 2073600.
                     if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixelCount < maxPixels) {
                        maxPixels = pixelCount;
                     }
                  }
               }
            } else {
               maxPixels = Integer.MAX_VALUE;
            }
            ImmutableItemListBuilder builder = ImmutableItemLists.builder();
            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
               Format format = trackGroup.formats[trackIndex];
               int width = format.width;
               int height;
               int pixelCount;
               // An unknown dimension of -1 gives pixelCount -1, which excludes the track once a
               // limit exists.
               if (width != -1 && (height = format.height) != -1) {
                  pixelCount = width * height;
               } else {
                  pixelCount = -1;
               }
               boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
               builder.add(new VideoTrackCandidate(rendererIndex, trackGroup, trackIndex, parameters, formatSupport[trackIndex], mixedMimeTypeSupport, withinViewport));
            }
            return builder.build();
         }
         default: {
            // Any kind other than 2 treats payload as the selected language string and builds one
            // text candidate per track.
            String selectedLanguage = (String) payload;
            ImmutableItemListBuilder builder = ImmutableItemLists.builder();
            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
               builder.add(new TextTrackCandidate(rendererIndex, trackGroup, trackIndex, parameters, formatSupport[trackIndex], selectedLanguage));
            }
            return builder.build();
         }
      }
   }

   /**
    * Forwards a downstream format change to the SourceEventListener passed in, using the window
    * index and period id held by the target and the load data in payload.
    */
   @Override
   public void accept(Object object) {
      DispatchTarget dispatchTarget = (DispatchTarget) this.target;
      LoadDataInfo loadData = (LoadDataInfo) this.payload;
      ((SourceEventListener) object).onDownstreamFormatChanged(dispatchTarget.windowIndex, dispatchTarget.mediaPeriodId, loadData);
   }

   /**
    * Returns true at once if the operation is already done. Otherwise it updates the operation,
    * advances window.start through TimeWindow.advance, and stores and returns done as the negation
    * of waitUntil for the deadline start plus duration.
    */
   @Override
   public boolean evaluate() {
      PendingOperation operation = (PendingOperation) this.target;
      TimeWindow window = (TimeWindow) this.payload;
      boolean done = operation.done;
      if (!done) {
         operation.update();
         long start = window.start = TimeWindow.advance(operation.clock, window.start);
         return operation.done = !operation.waitUntil(operation.handle, start + window.duration);
      }
      return done;
   }

   /**
    * Builds an EventSet holding the flags and a SparseArray from each flag to its event time in
    * the collector, then passes it with the player to the listener, which must be a
    * MetricsCollector.
    */
   @Override
   public void onIterationFinished(Object object, EventFlags flags) {
      AnalyticsEventCollector collector = (AnalyticsEventCollector) this.target;
      PlayerHandle player = (PlayerHandle) this.payload;
      AnalyticsEventListener listener = (AnalyticsEventListener) object;
      SparseArray eventTimes = collector.eventTimes;
      EventSet events = new EventSet();
      events.flags = flags;
      SparseBooleanArray flagArray = flags.flags;
      int size = flagArray.size();
      SparseArray result = new SparseArray<>(size);
      for (int i = 0; i < flagArray.size(); i++) {
         int flag = flags.get(i);
         EventTimeInfo eventTime = (EventTimeInfo) eventTimes.get(flag);
         // getClass throws NullPointerException when no event time is stored for this flag.
         eventTime.getClass();
         result.append(flag, eventTime);
      }
      events.eventTimes = result;
      ((MetricsCollector) listener).onEvents(player, events);
   }

   /**
    * Records the format of a load as a pending format for its track type; events without a media
    * period id are ignored.
    */
   @Override
   public void invoke(Object object) {
      EventTimeInfo eventTime = (EventTimeInfo) this.target;
      LoadDataInfo loadData = (LoadDataInfo) this.payload;
      MetricsCollector collector = (MetricsCollector) (AnalyticsEventListener) object;
      MediaPeriodKey mediaPeriodId = eventTime.mediaPeriodId;
      if (mediaPeriodId != null) {
         Format format = loadData.trackFormat;
         // The getClass calls null-check the format and period id before the PendingFormat is
         // built with a session id from the session manager.
         format.getClass();
         int selectionReason = loadData.selectionReason;
         SessionIdManager sessionManager = collector.sessionIdManager;
         TimelineInfo timeline = eventTime.timeline;
         mediaPeriodId.getClass();
         String sessionId = sessionManager.sessionIdFor(timeline, mediaPeriodId);
         PendingFormat pending = new PendingFormat(selectionReason, 5, format, sessionId);
         int trackType = loadData.trackType;
         // Track types 0 and 2 set pendingVideoFormat, 1 sets pendingAudioFormat and 3 sets
         // pendingTextFormat; any other type is dropped.
         if (trackType != 0) {
            if (trackType == 1) {
               collector.pendingAudioFormat = pending;
               return;
            }
            if (trackType != 2) {
               if (trackType != 3) {
                  return;
               }
               collector.pendingTextFormat = pending;
               return;
            }
         }
         collector.pendingVideoFormat = pending;
         return;
      }
   }

   /**
    * Updates VlcVideoPlayer state from VLC events and posts follow-up work to its main handler as
    * numbered PlayerTask instances.
    */
   @Override
   public void onEvent(MediaPlayer.Event event) {
      VlcVideoPlayer player = (VlcVideoPlayer) this.target;
      MediaPlayer mediaPlayer = (MediaPlayer) this.payload;
      // While startPending is set, only EncounteredError is acted on: it queues PlayerTask 18 on
      // the executor, marks the player prepared and runs DeferredTask 8 on the main thread. All
      // other events are dropped.
      if (player.startPending) {
         // EncounteredError
         if (event.type == 266) {
            player.executor.execute(new PlayerTask(18, player));
            player.prepared = true;
            player.runOnMainThread(new DeferredTask(8, player));
            return;
         }
      } else {
         switch (event.type) {
            // Opening
            case 258:
               player.mainHandler.post(new PlayerTask(8, player));
               return;
            // Buffering
            case 259: {
               float buffering = event.getBuffering();
               // For non-live media, buffering under 95% starts a stall window and stamps
               // lastPositionMs only on the first such event; reaching 95% clears the window and
               // counts as activity.
               if (!player.isLive) {
                  if (buffering < 95.0F) {
                     if (!player.seekPending) {
                        player.seekPending = true;
                        player.lastPositionMs = SystemClock.elapsedRealtime();
                     }
                  } else {
                     player.seekPending = false;
                     player.lastPositionMs = 0L;
                     player.markActivity();
                  }
               }
               // Whether or not the media is live, buffering at 99.5% or more posts PlayerTask 10
               // only if VLC reports playing, and anything lower, such as 97%, posts PlayerTask
               // 11.
               if (buffering >= 99.5F) {
                  if (mediaPlayer.isPlaying()) {
                     player.mainHandler.post(new PlayerTask(10, player));
                  }
                  break;
               }
               player.mainHandler.post(new PlayerTask(11, player));
               return;
            }
            // Playing
            case 260: {
               if (!player.isLive) {
                  player.reconnecting = true;
                  player.markActivity();
               }
               if (player.scaled) {
                  player.mainHandler.post(new PlayerTask(12, player));
               }
               // The generation is read now, so the posted GenerationTask carries the value
               // current when this Playing event arrived.
               long requestGeneration = player.requestGeneration;
               player.mainHandler.post(new GenerationTask(player, requestGeneration, 1));
               return;
            }
            // Paused
            case 261:
               if (!player.isLive) {
                  player.reconnecting = false;
               }
               player.mainHandler.post(new PlayerTask(13, player));
               return;
            // Stopped
            case 262:
               if (!player.isLive) {
                  player.reconnecting = false;
               }
               player.mainHandler.post(new PlayerTask(14, player));
               return;
            // EndReached
            case 265:
               if (!player.isLive) {
                  player.reconnecting = false;
               }
               // At the end, muted non-live media with a URL posts PlayerTask 15, and everything
               // else posts PlayerTask 16.
               if (!player.isLive && player.mediaUrl != null && player.muted) {
                  player.mainHandler.post(new PlayerTask(15, player));
                  return;
               }
               player.mainHandler.post(new PlayerTask(16, player));
               return;
            // EncounteredError
            case 266: {
               // Muted non-live media with a URL takes PlayerTask 17. Otherwise a reload is tried
               // when autoPlay is set, and autoPlay is cleared first, so a second error falls
               // through to PlayerTask 9 unless autoPlay is set again.
               if (!player.isLive && player.mediaUrl != null && player.muted) {
                  player.mainHandler.post(new PlayerTask(17, player));
                  return;
               }
               if (player.autoPlay) {
                  player.autoPlay = false;
                  String mediaUrl = player.mediaUrl;
                  boolean isLive = player.isLive;
                  if (mediaUrl != null) {
                     player.mainHandler.post(new ReloadTask(player, mediaUrl, isLive));
                     return;
                  }
               }
               player.mainHandler.post(new PlayerTask(9, player));
               return;
            }
            // TimeChanged
            case 267:
               if (!player.isLive) {
                  long timeChanged = event.getTimeChanged();
                  // Only a changed time is recorded and counted as activity; repeated times and
                  // live media fall through with no action.
                  if (timeChanged != player.lastSeekTime) {
                     player.lastSeekTime = timeChanged;
                     player.markActivity();
                     return;
                  }
               }
               break;
            default:
               break;
         }
      }
   }
}
