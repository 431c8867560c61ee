package unnamed;

import android.app.Activity;
import android.media.AudioManager;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.dalretra.app.data.local.AppSettingsStore;

import java.util.List;

import org.videolan.libvlc.MediaPlayer;

/**
 * Holds every overlay input as a final field. The booleans, strings and callbacks are fixed for
 * the life of an instance, while the lz1, g82 and i82 holders are read inside invoke, so each pass
 * shows their values at that moment.
 */
public final class PlayerOverlay implements kv0 {
   public final in constraintsScope;
   public final boolean gesturesEnabled;
   public final AudioManager audioManager;
   public final Activity activity;
   /**
    * When true, an ni2.a element tinted gw.d is placed at the center of the box; nothing else in
    * the layout reads this flag.
    */
   public final boolean loading;
   /**
    * Null means no centered text; any other value is drawn at the center with 24 padding,
    * independent of the loading flag.
    */
   public final String message;
   /**
    * Used directly as the back button's click handler, with no wrapping lambda.
    */
   public final uu0 onBack;
   public final String title;
   public final String subtitle;
   public final g82 brightness;
   public final g82 volume;
   /**
    * The sliders are shown when either this or controlsVisible holds true; it is also captured by
    * the gesture handler.
    */
   public final lz1 slidersVisible;
   /**
    * Decides whether the back button, action row, title and bottom panel are emitted, and is
    * passed into nearly every click lambda built here.
    */
   public final lz1 controlsVisible;
   public final VlcVideoPlayer player;
   public final AppSettingsStore settings;
   public final boolean pipSupported;
   public final lz1 audioTracks;
   /**
    * A non-null String value shows a centered status text; the same holder is handed to both
    * track-button lambdas.
    */
   public final lz1 statusMessage;
   /**
    * Holds a SubtitleTrackType or null. Any non-null value opens the picker dialog and selects
    * which track list to list; the dismiss and cancel handlers each receive this holder.
    */
   public final lz1 trackPicker;
   /**
    * Read as a List of TrackOption, only when the picker's type is anything other than
    * SubtitleTrackType.Audio.
    */
   public final lz1 subtitleTracks;
   public final lz1 fullscreen;
   /**
    * False removes the whole seek row and both the rewind and forward buttons; the other transport
    * buttons remain.
    */
   public final boolean seekable;
   public final i82 position;
   /**
    * Its k() float is the slider's value; the same holder is captured by both the seek-change and
    * seek-finished lambdas.
    */
   public final g82 seekFraction;
   public final lz1 seeking;
   /**
    * Shown as the right-hand time label after clamping to at least zero; also captured by the
    * seek-finished lambda.
    */
   public final i82 duration;
   /**
    * A null value drops the previous button and its spacer entirely, whereas hasPrevious only
    * changes the tint and the flag given to i42.k.
    */
   public final uu0 onPrevious;
   public final boolean hasPrevious;
   /**
    * Selects the play/pause icon: w51.K() when true, l81.w() when false.
    */
   public final boolean playing;
   public final uu0 onPlayPause;
   public final uu0 onNext;
   public final boolean hasNext;

   /**
    * Stores each argument unchanged with no checks, so the nullable ones (message, activity,
    * onPrevious, onNext) are handled only where invoke reads them.
    */
   public PlayerOverlay(
      in constraintsScope,
      boolean gesturesEnabled,
      AudioManager audioManager,
      Activity activity,
      boolean loading,
      String message,
      uu0 onBack,
      String title,
      String subtitle,
      g82 brightness,
      g82 volume,
      lz1 slidersVisible,
      lz1 controlsVisible,
      VlcVideoPlayer player,
      AppSettingsStore settings,
      boolean pipSupported,
      lz1 audioTracks,
      lz1 statusMessage,
      lz1 trackPicker,
      lz1 subtitleTracks,
      lz1 fullscreen,
      boolean seekable,
      i82 position,
      g82 seekFraction,
      lz1 seeking,
      i82 duration,
      uu0 onPrevious,
      boolean hasPrevious,
      boolean playing,
      uu0 onPlayPause,
      uu0 onNext,
      boolean hasNext
   ) {
      this.constraintsScope = constraintsScope;
      this.gesturesEnabled = gesturesEnabled;
      this.audioManager = audioManager;
      this.activity = activity;
      this.loading = loading;
      this.message = message;
      this.onBack = onBack;
      this.title = title;
      this.subtitle = subtitle;
      this.brightness = brightness;
      this.volume = volume;
      this.slidersVisible = slidersVisible;
      this.controlsVisible = controlsVisible;
      this.player = player;
      this.settings = settings;
      this.pipSupported = pipSupported;
      this.audioTracks = audioTracks;
      this.statusMessage = statusMessage;
      this.trackPicker = trackPicker;
      this.subtitleTracks = subtitleTracks;
      this.fullscreen = fullscreen;
      this.seekable = seekable;
      this.position = position;
      this.seekFraction = seekFraction;
      this.seeking = seeking;
      this.duration = duration;
      this.onPrevious = onPrevious;
      this.hasPrevious = hasPrevious;
      this.playing = playing;
      this.onPlayPause = onPlayPause;
      this.onNext = onNext;
      this.hasNext = hasNext;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      yz composer = (yz) p0;
      int changed = (Integer) p1;
      // The column alignment, column arrangement and center alignment are read once here and
      // reused by the bottom panel, the dialog and every centered child.
      gl columnAlignment = w4.x;
      gf columnArrangement = h7.d;
      il centerAlignment = w4.p;
      // The whole body runs only when composer.V returns true; otherwise composer.Y() is the only
      // call made. V receives the low bit of changed and whether its low two bits differ from 2.
      // For example, changed = 2 gives (0, false) and changed = 3 gives (1, true).
      if (composer.V(changed & 1, (changed & 3) != 2)) {
         in scope = this.constraintsScope;
         gc0 density = scope.a;
         long constraints = scope.b;
         // When b20.d accepts the constraints, the value from b20.h is converted through the
         // density's t0. Otherwise the width stays Float.POSITIVE_INFINITY, so uz2.p receives no
         // finite cap.
         float maxWidth = b20.d(constraints) ? density.t0(b20.h(constraints)) : Float.POSITIVE_INFINITY;
         nv1 modifier = nv1.k;
         // The root takes the uz2.p width from above and then appends scope.a(); every child below
         // is positioned through boxScope.a relative to this root.
         qv1 rootModifier = uz2.h(uz2.p(modifier, maxWidth), scope.a());
         il topStart = w4.l;
         wr1 boxPolicy = ym.c(topStart, false);
         // The hash is read from composer.T before the node is opened and applied through
         // setHashValue afterwards. The same read, open and set sequence repeats for each row,
         // column and box below.
         int compositeKeyHash = Long.hashCode(composer.T);
         z92 localMap = composer.l();
         qv1 materialized = kv3.K(composer, rootModifier);
         nz.b.getClass();
         t00 constructor = mz.b;
         composer.h0();
         // composer.S picks between k(constructor) and r0(); both paths then run the same setter
         // calls, so the setters apply in either case.
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.r0();
         }

         // Setters always run in this order: measure policy, locals map, hash, reusable, then
         // modifier. Each later node copies this order, and reordering it at one site would differ
         // from every other site.
         kc setMeasurePolicy = mz.f;
         y61.G(composer, setMeasurePolicy, boxPolicy);
         kc setDensity = mz.e;
         y61.G(composer, setDensity, localMap);
         Integer hashKey = compositeKeyHash;
         kc setHashValue = mz.g;
         y61.u(composer, hashKey, setHashValue);
         l6 reusable = mz.h;
         y61.C(composer, reusable);
         kc setModifier = mz.d;
         y61.G(composer, setModifier, materialized);
         w4 boxScope = w4.B;
         g82 brightness = this.brightness;
         // l81.N receives the current brightness and volume values. The returned objects are among
         // the keys checked before the gesture handler is rebuilt.
         lz1 brightnessState = l81.N(brightness.k(), composer);
         g82 volume = this.volume;
         lz1 volumeState = l81.N(volume.k(), composer);
         qv1 fillModifier = uz2.d(modifier, 1.0F);
         boolean gesturesEnabled = this.gesturesEnabled;
         Boolean gestureKey = gesturesEnabled;
         // The non-short-circuit | makes every g, f and h call run on each pass, so the sequence
         // of calls on composer stays the same whichever result comes first.
         boolean changedGesture = composer.g(gesturesEnabled) | composer.f(volumeState) | composer.f(brightnessState);
         AudioManager audioManager = this.audioManager;
         changedGesture |= composer.h(audioManager);
         Activity activity = this.activity;
         changedGesture |= composer.h(activity);
         Object gestureHandler = composer.Q();
         lz1 slidersVisible = this.slidersVisible;
         lz1 visibleState = this.controlsVisible;
         ph empty = qz.a;
         // The handler is rebuilt only on a reported change in gesturesEnabled, the two state
         // objects, audioManager or activity, or when the slot holds qz.a. The volume, brightness,
         // slidersVisible and controlsVisible holders are captured but never compared.
         if (changedGesture || gestureHandler == empty) {
            gestureHandler = new PlayerPointerLambda(
               gesturesEnabled,
               volumeState,
               brightnessState,
               audioManager,
               volume,
               activity,
               brightness,
               slidersVisible,
               visibleState
            );
            composer.o0(gestureHandler);
         }

         // The gesture layer is emitted first and covers the whole box through uz2.d(modifier,
         // 1.0F). gestureKey is passed to p73.a together with the handler, keyed on the same
         // boolean that is checked above.
         ym.a(p73.a(fillModifier, gestureKey, (PointerInputEventHandler) gestureHandler), composer, 0);
         if (this.loading) {
            composer.d0(-1865508569);
            long contentColor = gw.d;
            ni2.a(boxScope.a(modifier, centerAlignment), contentColor, 0.0F, 0L, 0, 0.0F, composer, 48, 60);
            composer.q(false);
         } else {
            // The empty branch still makes the d0 and q(false) pair, so both outcomes issue
            // matching calls.
            composer.d0(-1877427387);
            composer.q(false);
         }

         String message = this.message;
         // Unlike the loading branch, both arms open with d0 here and share the single q(false)
         // that follows.
         if (message != null) {
            composer.d0(-1865245968);
            long contentColor = gw.d;
            ds0 fontFamily = hl3.a;
            jc3.b(
               message,
               kv3.Q(boxScope.a(modifier, centerAlignment), 24.0F),
               contentColor,
               0L,
               null,
               fontFamily,
               0L,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               composer,
               12583296,
               0,
               262008
            );
         } else {
            composer.d0(-1877427387);
         }

         composer.q(false);
         // Volume and brightness sliders
         if (!(Boolean) visibleState.getValue() && !(Boolean) slidersVisible.getValue()) {
            composer.d0(-1877427387);
            composer.q(false);
         } else {
            composer.d0(-1864853012);
            y41 volumeIcon;
            // Any volume below 0.01 shows the VolumeOff icon: 0.005 picks it, while exactly 0.01
            // falls to VolumeUp.
            if (volume.k() < 0.01F) {
               volumeIcon = p81.b;
               // The built icon is kept in the static field p81.b, so the path is built only on
               // the first null read and every later invoke reuses it.
               if (volumeIcon == null) {
                  x41 builder = new x41("AutoMirrored.Filled.VolumeOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                  int fillType = ko3.a;
                  f23 fill = new f23(gw.b);
                  ty0 path = wn0.g(16.5F, 12.0F);
                  path.l(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                  path.w(2.21F);
                  path.q(2.45F, 2.45F);
                  path.l(0.03F, -0.2F, 0.05F, -0.41F, 0.05F, -0.63F);
                  path.j();
                  path.r(19.0F, 12.0F);
                  path.l(0.0F, 0.94F, -0.2F, 1.82F, -0.54F, 2.64F);
                  path.q(1.51F, 1.51F);
                  path.k(20.63F, 14.91F, 21.0F, 13.5F, 21.0F, 12.0F);
                  path.l(0.0F, -4.28F, -2.99F, -7.86F, -7.0F, -8.77F);
                  path.w(2.06F);
                  path.l(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
                  path.j();
                  path.r(4.27F, 3.0F);
                  path.p(3.0F, 4.27F);
                  path.p(7.73F, 9.0F);
                  path.p(3.0F, 9.0F);
                  path.w(6.0F);
                  path.o(4.0F);
                  path.q(5.0F, 5.0F);
                  path.w(-6.73F);
                  path.q(4.25F, 4.25F);
                  path.l(-0.67F, 0.52F, -1.42F, 0.93F, -2.25F, 1.18F);
                  path.w(2.06F);
                  path.l(1.38F, -0.31F, 2.63F, -0.95F, 3.69F, -1.81F);
                  path.p(19.73F, 21.0F);
                  path.p(21.0F, 19.73F);
                  path.q(-9.0F, -9.0F);
                  path.p(4.27F, 3.0F);
                  path.j();
                  path.r(12.0F, 4.0F);
                  path.p(9.91F, 6.09F);
                  path.p(12.0F, 8.18F);
                  path.p(12.0F, 4.0F);
                  path.j();
                  x41.a(builder, path.a, 0, fill);
                  volumeIcon = builder.b();
                  p81.b = volumeIcon;
               }
            } else {
               // Same lazy pattern as the muted icon, cached in the static u81.d.
               volumeIcon = u81.d;
               if (volumeIcon == null) {
                  x41 builder = new x41("AutoMirrored.Filled.VolumeUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                  int fillType = ko3.a;
                  f23 fill = new f23(gw.b);
                  ty0 path = new ty0(1);
                  path.r(3.0F, 9.0F);
                  path.w(6.0F);
                  path.o(4.0F);
                  path.q(5.0F, 5.0F);
                  path.p(12.0F, 4.0F);
                  path.p(7.0F, 9.0F);
                  path.p(3.0F, 9.0F);
                  path.j();
                  path.r(16.5F, 12.0F);
                  path.l(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                  path.w(8.05F);
                  path.l(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
                  path.j();
                  path.r(14.0F, 3.23F);
                  path.w(2.06F);
                  path.l(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
                  path.t(-2.11F, 5.85F, -5.0F, 6.71F);
                  path.w(2.06F);
                  path.l(4.01F, -0.91F, 7.0F, -4.49F, 7.0F, -8.77F);
                  path.t(-2.99F, -7.86F, -7.0F, -8.77F);
                  path.j();
                  x41.a(builder, path.a, 0, fill);
                  volumeIcon = builder.b();
                  u81.d = volumeIcon;
               }
            }

            // volume.k() is read again here; the slider value and the icon choice both come from
            // the holder's value during this pass.
            float volumeLevel = volume.k();
            boolean changedAudio = composer.h(audioManager);
            Object onVolumeChange = composer.Q();
            // Rebuilt only when audioManager reports a change; volume and visibleState are
            // captured but not compared.
            if (changedAudio || onVolumeChange == empty) {
               onVolumeChange = new ClickLambda(audioManager, volume, visibleState, 6);
               composer.o0(onVolumeChange);
            }

            // The volume slider is aligned by w4.q with 28 as the third padding argument, while
            // the brightness slider uses w4.o with 28 as the first, so the two are placed apart.
            h7.p(
               volumeIcon,
               volumeLevel,
               (wu0) onVolumeChange,
               kv3.T(boxScope.a(modifier, w4.q), 0.0F, 0.0F, 28.0F, 0.0F, 11),
               composer,
               0
            );
            // The brightness slider exists only when gestures are enabled; the volume slider above
            // appears whenever the sliders are shown.
            if (gesturesEnabled) {
               composer.d0(-1864123334);
               // WbSunny is built once and kept in the static p61.d, following the same pattern as
               // the volume icons.
               y41 sunIcon = p61.d;
               if (sunIcon == null) {
                  x41 builder = new x41("Filled.WbSunny", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = ko3.a;
                  f23 fill = new f23(gw.b);
                  ty0 path = new ty0(1);
                  path.r(6.76F, 4.84F);
                  path.q(-1.8F, -1.79F);
                  path.q(-1.41F, 1.41F);
                  path.q(1.79F, 1.79F);
                  path.q(1.42F, -1.41F);
                  path.j();
                  path.r(4.0F, 10.5F);
                  path.p(1.0F, 10.5F);
                  path.w(2.0F);
                  path.o(3.0F);
                  path.w(-2.0F);
                  path.j();
                  path.r(13.0F, 0.55F);
                  path.o(-2.0F);
                  path.p(11.0F, 3.5F);
                  path.o(2.0F);
                  path.p(13.0F, 0.55F);
                  path.j();
                  path.r(20.45F, 4.46F);
                  path.q(-1.41F, -1.41F);
                  path.q(-1.79F, 1.79F);
                  path.q(1.41F, 1.41F);
                  path.q(1.79F, -1.79F);
                  path.j();
                  path.r(17.24F, 18.16F);
                  path.q(1.79F, 1.8F);
                  path.q(1.41F, -1.41F);
                  path.q(-1.8F, -1.79F);
                  path.q(-1.4F, 1.4F);
                  path.j();
                  path.r(20.0F, 10.5F);
                  path.w(2.0F);
                  path.o(3.0F);
                  path.w(-2.0F);
                  path.o(-3.0F);
                  path.j();
                  path.r(12.0F, 5.5F);
                  path.l(-3.31F, 0.0F, -6.0F, 2.69F, -6.0F, 6.0F);
                  path.t(2.69F, 6.0F, 6.0F, 6.0F);
                  path.t(6.0F, -2.69F, 6.0F, -6.0F);
                  path.t(-2.69F, -6.0F, -6.0F, -6.0F);
                  path.j();
                  path.r(11.0F, 22.45F);
                  path.o(2.0F);
                  path.p(13.0F, 19.5F);
                  path.o(-2.0F);
                  path.w(2.95F);
                  path.j();
                  path.r(3.55F, 18.54F);
                  path.q(1.41F, 1.41F);
                  path.q(1.79F, -1.8F);
                  path.q(-1.41F, -1.41F);
                  path.q(-1.79F, 1.8F);
                  path.j();
                  x41.a(builder, path.a, 0, fill);
                  sunIcon = builder.b();
                  p61.d = sunIcon;
               }

               float brightnessLevel = brightness.k();
               boolean changedActivity = composer.h(activity);
               Object onBrightnessChange = composer.Q();
               // Rebuilt only when activity reports a change; brightness and visibleState are
               // captured without being compared.
               if (changedActivity || onBrightnessChange == empty) {
                  onBrightnessChange = new ClickLambda(activity, brightness, visibleState, 7);
                  composer.o0(onBrightnessChange);
               }

               h7.p(
                  sunIcon,
                  brightnessLevel,
                  (wu0) onBrightnessChange,
                  kv3.T(boxScope.a(modifier, w4.o), 28.0F, 0.0F, 0.0F, 0.0F, 14),
                  composer,
                  0
               );
            } else {
               composer.d0(-1877427387);
            }

            // The first q(false) closes the gesturesEnabled branch and the second closes the
            // slider branch opened with -1864853012.
            composer.q(false);
            composer.q(false);
         }

         // The track-related holders are read outside the controls branch because the picker
         // dialog at the end uses them even when the controls are hidden.
         boolean controlsShown = (Boolean) visibleState.getValue();
         VlcVideoPlayer player = this.player;
         AppSettingsStore store = this.settings;
         a43 audioTracks = this.audioTracks;
         a43 statusMessage = this.statusMessage;
         lz1 trackPicker = this.trackPicker;
         a43 subtitleTracks = this.subtitleTracks;
         if (controlsShown) {
            composer.d0(-1863136294);
            y41 backIcon = o91.L();
            long accent = AppColors.accent;
            // The back button sits at topStart with 16 padding, is clipped by qq2.a, and has a
            // gw.c(0.55F, black) background behind an accent tint.
            qv1 backPadded = kv3.Q(boxScope.a(modifier, topStart), 16.0F);
            pq2 circle = qq2.a;
            qv1 backClipped = y60.t(backPadded, circle);
            long black = gw.b;
            long scrim = gw.c(0.55F, black);
            i11 backgroundShape = h7.m;
            w31.a(
               backIcon,
               null,
               kv3.Q(i42.k(y60.o(backClipped, scrim, backgroundShape), false, null, this.onBack, 15), 10.0F),
               accent,
               composer,
               3120
            );
            // Top-right action row
            qv1 topEndModifier = kv3.Q(boxScope.a(modifier, w4.n), 16.0F);
            // The action row spaces its buttons by 8 and centers them vertically through w4.v.
            jf spacing = new jf(8.0F, new ef(0, (byte) 0));
            hl centerVertically = w4.v;
            wq2 rowPolicy = vq2.a(spacing, centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.T);
            z92 rowLocals = composer.l();
            qv1 rowModifier = kv3.K(composer, topEndModifier);
            composer.h0();
            if (composer.S) {
               composer.k(constructor);
            } else {
               composer.r0();
            }

            y61.G(composer, setMeasurePolicy, rowPolicy);
            y61.G(composer, setDensity, rowLocals);
            wn0.r(rowHash, composer, setHashValue, composer, reusable);
            y61.G(composer, setModifier, rowModifier);
            y41 audioIcon = gl3.z();
            // Both track buttons are rebuilt when player or store changes. The audio button passes
            // audioTracks with variant 1 and the subtitle button passes subtitleTracks with
            // variant 0; both share statusMessage, trackPicker and visibleState.
            boolean changedAudioButton = composer.h(player) | composer.h(store);
            Object onAudio = composer.Q();
            if (changedAudioButton || onAudio == empty) {
               onAudio = new SettingsLambda(player, store, audioTracks, statusMessage, trackPicker, visibleState, 1);
               composer.o0(onAudio);
            }

            h7.m(audioIcon, (uu0) onAudio, composer, 0);
            y41 subtitleIcon = nr1.D();
            boolean changedSubtitleButton = composer.h(player) | composer.h(store);
            Object onSubtitles = composer.Q();
            if (changedSubtitleButton || onSubtitles == empty) {
               onSubtitles = new SettingsLambda(player, store, subtitleTracks, statusMessage, trackPicker, visibleState, 0);
               composer.o0(onSubtitles);
            }

            h7.m(subtitleIcon, (uu0) onSubtitles, composer, 0);
            // The picture-in-picture button appears only when pipSupported is true and activity is
            // non-null; a null activity hides it even when supported.
            if (this.pipSupported && activity != null) {
               composer.d0(523378424);
               y41 pipIcon = y61.r();
               boolean changedPip = composer.h(activity);
               Object onPip = composer.Q();
               if (changedPip || onPip == empty) {
                  onPip = new ActivityLambda(13, activity, visibleState);
                  composer.o0(onPip);
               }

               h7.m(pipIcon, (uu0) onPip, composer, 0);
            } else {
               composer.d0(506990925);
            }

            // Closes whichever picture-in-picture branch ran above.
            composer.q(false);
            lz1 fullscreen = this.fullscreen;
            y41 fullscreenIcon;
            // A true fullscreen value shows the FullscreenExit icon, cached in the static gl3.b0;
            // false uses kv3.A() instead.
            if ((Boolean) fullscreen.getValue()) {
               fullscreenIcon = gl3.b0;
               if (fullscreenIcon == null) {
                  x41 builder = new x41("Filled.FullscreenExit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = ko3.a;
                  f23 fill = new f23(gw.b);
                  ty0 path = new ty0(1);
                  path.r(5.0F, 16.0F);
                  path.o(3.0F);
                  path.w(3.0F);
                  path.o(2.0F);
                  path.w(-5.0F);
                  path.p(5.0F, 14.0F);
                  path.w(2.0F);
                  path.j();
                  path.r(8.0F, 8.0F);
                  path.p(5.0F, 8.0F);
                  path.w(2.0F);
                  path.o(5.0F);
                  path.p(10.0F, 5.0F);
                  path.p(8.0F, 5.0F);
                  path.w(3.0F);
                  path.j();
                  path.r(14.0F, 19.0F);
                  path.o(2.0F);
                  path.w(-3.0F);
                  path.o(3.0F);
                  path.w(-2.0F);
                  path.o(-5.0F);
                  path.w(5.0F);
                  path.j();
                  path.r(16.0F, 8.0F);
                  path.p(16.0F, 5.0F);
                  path.o(-2.0F);
                  path.w(5.0F);
                  path.o(5.0F);
                  path.p(19.0F, 8.0F);
                  path.o(-3.0F);
                  path.j();
                  x41.a(builder, path.a, 0, fill);
                  fullscreenIcon = builder.b();
                  gl3.b0 = fullscreenIcon;
               }
            } else {
               fullscreenIcon = kv3.A();
            }

            boolean changedFullscreen = composer.h(player);
            Object onFullscreen = composer.Q();
            // Rebuilt only on a player change; the fullscreen holder itself is captured but not
            // compared.
            if (changedFullscreen || onFullscreen == empty) {
               onFullscreen = new FullscreenLambda(player, fullscreen, visibleState, 2);
               composer.o0(onFullscreen);
            }

            h7.m(fullscreenIcon, (uu0) onFullscreen, composer, 0);
            // Ends the action row opened with rowPolicy; the title that follows is positioned in
            // the root box again.
            composer.q(true);
            // The title and subtitle go into a two-element array through kv3.I and are joined by
            // yv.s0 with a spaced middle-dot separator.
            String header = yv.s0(kv3.I(new String[]{this.title, this.subtitle}), "  \u00b7  ", null, null, null, 62);
            long contentColor = gw.d;
            ds0 fontFamily = hl3.a;
            at0 fontWeight = at0.r;
            // Size 16 via w51.N, on a gw.c(0.45F, black) background clipped by qq2.a, placed by
            // w4.m with 18 as the second padding argument.
            long titleSize = w51.N(16);
            jc3.b(
               header,
               kv3.R(
                  y60.o(kv3.T(boxScope.a(modifier, w4.m), 0.0F, 18.0F, 0.0F, 0.0F, 13), gw.c(0.45F, black), circle),
                  14.0F,
                  6.0F
               ),
               contentColor,
               titleSize,
               fontWeight,
               fontFamily,
               0L,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               composer,
               14180736,
               0,
               261928
            );
            // Bottom panel with seek bar and playback controls
            qv1 panelModifier = kv3.R(y60.o(uz2.f(boxScope.a(modifier, w4.s), 1.0F), gw.c(0.45F, black), backgroundShape), 16.0F, 12.0F);
            ww columnPolicy = vw.a(columnArrangement, columnAlignment, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            z92 columnLocals = composer.l();
            qv1 columnModifier = kv3.K(composer, panelModifier);
            composer.h0();
            if (composer.S) {
               composer.k(constructor);
            } else {
               composer.r0();
            }

            y61.G(composer, setMeasurePolicy, columnPolicy);
            y61.G(composer, setDensity, columnLocals);
            wn0.r(columnHash, composer, setHashValue, composer, reusable);
            y61.G(composer, setModifier, columnModifier);
            boolean seekable = this.seekable;
            // The seek row is nested inside the panel column and is opened and closed entirely
            // within this branch.
            if (seekable) {
               composer.d0(1450995146);
               wq2 seekRowPolicy = vq2.a(h7.b, centerVertically, composer, 48);
               int seekRowHash = Long.hashCode(composer.T);
               z92 seekRowLocals = composer.l();
               qv1 seekRowModifier = kv3.K(composer, modifier);
               composer.h0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.r0();
               }

               y61.G(composer, setMeasurePolicy, seekRowPolicy);
               y61.G(composer, setDensity, seekRowLocals);
               wn0.r(seekRowHash, composer, setHashValue, composer, reusable);
               y61.G(composer, setModifier, seekRowModifier);
               i82 position = this.position;
               // The left label is h7.F applied to position.k() with no clamp, unlike the duration
               // label on the right.
               jc3.b(
                  h7.F(position.k()),
                  null,
                  contentColor,
                  w51.N(11),
                  null,
                  fontFamily,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  12607872,
                  0,
                  261994
               );
               g82 seekFraction = this.seekFraction;
               float seekValue = seekFraction.k();
               // bf1(1.0F, true) lets the slider take the row's leftover width between the two
               // labels, with 8 passed as padding.
               qv1 sliderModifier = kv3.S(new bf1(1.0F, true), 8.0F, 0.0F, 2);
               g03 sliderDefaults = g03.a;
               // The inactive track is contentColor at 0.25 alpha; the ticks and every disabled
               // color are gw.h, with the 16L fallback applying to each.
               long inactiveTrack = gw.c(0.25F, contentColor);
               long transparent = gw.h;
               zz2 defaultColors = g03.e((mw) composer.j(ow.a));
               // 16L marks an unspecified color, which falls back to the default
               long thumbColor = accent != 16L ? accent : defaultColors.a;
               long activeTrackColor = accent != 16L ? accent : defaultColors.b;
               long activeTickColor = transparent != 16L ? transparent : defaultColors.c;
               long inactiveTrackColor = inactiveTrack == 16L ? defaultColors.d : inactiveTrack;
               long inactiveTickColor = transparent != 16L ? transparent : defaultColors.e;
               long disabledThumbColor = transparent != 16L ? transparent : defaultColors.f;
               long disabledActiveTrackColor = transparent != 16L ? transparent : defaultColors.g;
               long disabledActiveTickColor = transparent != 16L ? transparent : defaultColors.h;
               long disabledInactiveTrackColor = transparent != 16L ? transparent : defaultColors.i;
               long disabledInactiveTickColor = transparent == 16L ? defaultColors.j : transparent;
               zz2 sliderColors = new zz2(
                  thumbColor,
                  activeTrackColor,
                  activeTickColor,
                  inactiveTrackColor,
                  inactiveTickColor,
                  disabledThumbColor,
                  disabledActiveTrackColor,
                  disabledActiveTickColor,
                  disabledInactiveTrackColor,
                  disabledInactiveTickColor
               );
               Object onSeekChange = composer.Q();
               lz1 seeking = this.seeking;
               // The seek-change lambda is created only when the slot holds qz.a, so it keeps the
               // seeking, seekFraction and visibleState objects it was first given.
               if (onSeekChange == empty) {
                  onSeekChange = new ClickLambda(seeking, seekFraction, visibleState, 5);
                  composer.o0(onSeekChange);
               }

               wu0 seekChange = (wu0) onSeekChange;
               boolean changedSeek = composer.h(player);
               Object onSeekFinished = composer.Q();
               i82 duration = this.duration;
               // The seek-finished lambda is rebuilt only when player changes; it also captures
               // seekFraction, seeking, duration and position.
               if (changedSeek || onSeekFinished == empty) {
                  onSeekFinished = new SubtitleLambda(player, seekFraction, seeking, duration, position, 0);
                  composer.o0(onSeekFinished);
               }

               r03.a(seekValue, seekChange, sliderModifier, false, null, (uu0) onSeekFinished, sliderColors, null, composer, 48);
               // A negative duration is clamped before h7.F; for example, -1 is formatted as 0.
               jc3.b(
                  h7.F(Math.max(duration.k(), 0L)),
                  null,
                  contentColor,
                  w51.N(11),
                  null,
                  fontFamily,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  12607872,
                  0,
                  261994
               );
               // Closes the seek row, then adds a spacer of height 4 between it and the transport
               // row.
               composer.q(true);
               m61.f(composer, uz2.h(modifier, 4.0F));
            } else {
               composer.d0(1432517627);
            }

            // Closes the seekable branch; the same seekable flag later gates the rewind and
            // forward buttons.
            composer.q(false);
            qv1 controlsRowModifier = uz2.f(modifier, 1.0F);
            // The transport row uses h7.e arrangement and vertical centering, and passes 1.0F to
            // uz2.f.
            wq2 controlsPolicy = vq2.a(h7.e, centerVertically, composer, 54);
            int controlsHash = Long.hashCode(composer.T);
            z92 controlsLocals = composer.l();
            qv1 controlsModifier = kv3.K(composer, controlsRowModifier);
            composer.h0();
            if (composer.S) {
               composer.k(constructor);
            } else {
               composer.r0();
            }

            y61.G(composer, setMeasurePolicy, controlsPolicy);
            y61.G(composer, setDensity, controlsLocals);
            wn0.r(controlsHash, composer, setHashValue, composer, reusable);
            y61.G(composer, setModifier, controlsModifier);
            uu0 onPrevious = this.onPrevious;
            // A null onPrevious skips the button and its trailing spacer, leaving play/pause as
            // the leading element.
            if (onPrevious != null) {
               composer.d0(307274391);
               y41 previousIcon = m61.B();
               boolean hasPrevious = this.hasPrevious;
               // An unavailable previous track dims the tint to 0.28 alpha: with hasPrevious
               // false, the icon uses gw.c(0.28F, contentColor) and i42.k receives false.
               long previousTint = hasPrevious ? contentColor : gw.c(0.28F, contentColor);
               qv1 previousModifier = y60.t(uz2.l(modifier, 42.0F), circle);
               boolean changedPrevious = composer.f(onPrevious);
               Object previousClick = composer.Q();
               // Rebuilt when onPrevious reports a change; ActionLambda variant 0 also captures
               // visibleState.
               if (changedPrevious || previousClick == empty) {
                  previousClick = new ActionLambda(onPrevious, visibleState, 0);
                  composer.o0(previousClick);
               }

               w31.a(
                  previousIcon,
                  null,
                  kv3.Q(i42.k(previousModifier, hasPrevious, null, (uu0) previousClick, 14), 6.0F),
                  previousTint,
                  composer,
                  48
               );
               // A 10-wide spacer follows the previous button, matched by the 10-wide spacer
               // placed before the next button.
               m61.f(composer, uz2.p(modifier, 10.0F));
            } else {
               composer.d0(286163639);
            }

            composer.q(false);
            // Rewind puts its 18-wide spacer after itself and forward puts one before itself, so
            // play/pause keeps equal gaps when both appear.
            if (seekable) {
               composer.d0(308239328);
               y41 rewindIcon = w71.E();
               qv1 rewindModifier = y60.t(uz2.l(modifier, 42.0F), circle);
               boolean changedRewind = composer.h(player);
               Object rewindClick = composer.Q();
               if (changedRewind || rewindClick == empty) {
                  // PlayerSeekLambda variant 0 is used for rewind and variant 1 for forward; both
                  // are rebuilt only on a player change.
                  rewindClick = new PlayerSeekLambda(player, visibleState, 0);
                  composer.o0(rewindClick);
               }

               w31.a(
                  rewindIcon,
                  null,
                  kv3.Q(i42.k(rewindModifier, false, null, (uu0) rewindClick, 15), 8.0F),
                  contentColor,
                  composer,
                  3120
               );
               m61.f(composer, uz2.p(modifier, 18.0F));
            } else {
               composer.d0(286163639);
            }

            composer.q(false);
            // Play/pause is 52 wide against 42 for the other buttons, with a 0.35-alpha black
            // background, and always calls onPlayPause directly.
            w31.a(
               this.playing ? w51.K() : l81.w(),
               null,
               kv3.Q(
                  i42.k(y60.o(y60.t(uz2.l(modifier, 52.0F), circle), gw.c(0.35F, black), backgroundShape), false, null, this.onPlayPause, 15),
                  10.0F
               ),
               contentColor,
               composer,
               3120
            );
            if (seekable) {
               composer.d0(309802720);
               m61.f(composer, uz2.p(modifier, 18.0F));
               y41 forwardIcon = i42.s();
               qv1 forwardModifier = y60.t(uz2.l(modifier, 42.0F), circle);
               boolean changedForward = composer.h(player);
               Object forwardClick = composer.Q();
               if (changedForward || forwardClick == empty) {
                  forwardClick = new PlayerSeekLambda(player, visibleState, 1);
                  composer.o0(forwardClick);
               }

               w31.a(
                  forwardIcon,
                  null,
                  kv3.Q(i42.k(forwardModifier, false, null, (uu0) forwardClick, 15), 8.0F),
                  contentColor,
                  composer,
                  3120
               );
            } else {
               composer.d0(286163639);
            }

            // Closes the forward-button branch; the next-button branch that follows issues its own
            // closing call in both arms.
            composer.t();
            uu0 onNext = this.onNext;
            if (onNext != null) {
               composer.d0(310705223);
               m61.f(composer, uz2.p(modifier, 10.0F));
               y41 nextIcon = w51.L();
               boolean hasNext = this.hasNext;
               long nextTint = hasNext ? contentColor : gw.c(0.28F, contentColor);
               qv1 nextModifier = y60.t(uz2.l(modifier, 42.0F), circle);
               boolean changedNext = composer.f(onNext);
               Object nextClick = composer.Q();
               if (changedNext || nextClick == empty) {
                  nextClick = new ActionLambda(onNext, visibleState, 1);
                  composer.o0(nextClick);
               }

               w31.a(
                  nextIcon,
                  null,
                  kv3.Q(i42.k(nextModifier, hasNext, null, (uu0) nextClick, 14), 6.0F),
                  nextTint,
                  composer,
                  48
               );
               composer.t();
            } else {
               composer.d0(286163639);
               composer.t();
            }

            // These two closing calls finish the transport row and the bottom panel column, in the
            // reverse of the order they were opened.
            composer.s();
            composer.s();
         } else {
            composer.d0(-1877427387);
         }

         // Closes the controls branch; the status text and the picker below are emitted whether or
         // not the controls are visible.
         composer.t();
         // A non-null status is drawn centered, padded 18 by 10, on a 0.7-alpha black background
         // clipped by qq2.b(12.0F).
         String status = (String) statusMessage.getValue();
         if (status == null) {
            composer.d0(-1851880164);
            composer.t();
         } else {
            composer.d0(-1851880163);
            long contentColor = gw.d;
            ds0 fontFamily = hl3.a;
            at0 fontWeight = at0.r;
            qv1 statusModifier = y60.t(boxScope.a(modifier, centerAlignment), qq2.b(12.0F));
            jc3.b(
               status,
               kv3.R(y60.p(gw.c(0.7F, gw.b), statusModifier), 18.0F, 10.0F),
               contentColor,
               0L,
               fontWeight,
               fontFamily,
               0L,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               composer,
               14156160,
               0,
               261944
            );
            composer.t();
         }

         // Track picker dialog
         SubtitleTrackType pickerType = (SubtitleTrackType) trackPicker.getValue();
         // A null picker type emits nothing; any non-null value opens the dialog regardless of
         // controlsShown.
         if (pickerType == null) {
            composer.d0(-1851105908);
         } else {
            composer.d0(-1851105907);
            SubtitleTrackType audio = SubtitleTrackType.Audio;
            // SubtitleTrackType.Audio lists audioTracks; every other type lists subtitleTracks.
            Iterable tracks = pickerType == audio ? (List) audioTracks.getValue() : (List) subtitleTracks.getValue();
            MediaPlayer mediaPlayer = player.mediaPlayer;
            // Stays -1 when player.mediaPlayer is null. Otherwise it is LibVLC's current audio
            // track for Audio, or its current SPU (subtitle) track for any other type.
            int selectedTrack = -1;
            if (pickerType == audio) {
               if (mediaPlayer != null) {
                  selectedTrack = mediaPlayer.getAudioTrack();
               }
            } else if (mediaPlayer != null) {
               selectedTrack = mediaPlayer.getSpuTrack();
            }

            String heading;
            if (pickerType == audio) {
               heading = store.translate(UiText.audioTrack);
            } else {
               heading = store.translate(UiText.subtitleTrack);
            }

            qv1 scrimModifier = uz2.e(modifier);
            qv1 scrimBackground = y60.p(gw.c(0.55F, gw.b), scrimModifier);
            Object dismissClick = composer.Q();
            // The dismiss handler is built once around trackPicker, using ResetLambda variant 14,
            // and is attached to the full-screen scrim.
            if (dismissClick == empty) {
               dismissClick = new ResetLambda(14, trackPicker);
               composer.o0(dismissClick);
            }

            qv1 scrimClickable = i42.k(scrimBackground, false, null, (uu0) dismissClick, 15);
            wr1 scrimPolicy = ym.c(topStart, false);
            // The scrim and dialog nodes read their hash, locals and creation flag through ot1.q,
            // A() and E() instead of T, l() and S, but the setters still run in the same order.
            int scrimHash = Long.hashCode(ot1.q(composer));
            z92 scrimLocals = composer.A();
            qv1 scrimMaterialized = kv3.K(composer, scrimClickable);
            composer.h0();
            if (composer.E()) {
               composer.k(constructor);
            } else {
               composer.r0();
            }

            y61.G(composer, setMeasurePolicy, scrimPolicy);
            y61.G(composer, setDensity, scrimLocals);
            wn0.r(scrimHash, composer, setHashValue, composer, reusable);
            y61.G(composer, setModifier, scrimMaterialized);
            // The dialog is centered, passes 0.86F to uz2.f where the bottom panel passes 1.0F,
            // and is clipped by qq2.b(16.0F).
            qv1 dialogModifier = y60.t(uz2.f(boxScope.a(modifier, centerAlignment), 0.86F), qq2.b(16.0F));
            qv1 dialogBackground = y60.p(AppColors.surface, dialogModifier);
            Object consumeClick = composer.Q();
            // The dialog surface gets its own NoopLambda click handler, separate from the scrim's
            // dismiss handler around it.
            if (consumeClick == empty) {
               consumeClick = new NoopLambda(14);
               composer.o0(consumeClick);
            }

            // o91.q0 is applied to the padded dialog with the result of o91.f0(composer).
            qv1 dialogContent = o91.q0(kv3.Q(i42.k(dialogBackground, false, null, (uu0) consumeClick, 14), 16.0F), o91.f0(composer));
            ww dialogPolicy = vw.a(columnArrangement, columnAlignment, composer, 0);
            int dialogHash = Long.hashCode(ot1.q(composer));
            z92 dialogLocals = composer.A();
            qv1 dialogMaterialized = kv3.K(composer, dialogContent);
            composer.h0();
            if (composer.E()) {
               composer.k(constructor);
            } else {
               composer.r0();
            }

            y61.G(composer, setMeasurePolicy, dialogPolicy);
            y61.G(composer, setDensity, dialogLocals);
            wn0.r(dialogHash, composer, setHashValue, composer, reusable);
            y61.G(composer, setModifier, dialogMaterialized);
            long accent = AppColors.accent;
            ds0 fontFamily = hl3.a;
            at0 fontWeight = at0.r;
            long headingSize = w51.N(16);
            jc3.b(
               heading,
               kv3.T(modifier, 0.0F, 0.0F, 0.0F, 10.0F, 7),
               accent,
               headingSize,
               fontWeight,
               fontFamily,
               0L,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               composer,
               14180784,
               0,
               261928
            );
            // Opened before the loop and closed by the t() after it, so tracks are emitted inside
            // one pair however many there are, including zero.
            composer.d0(1950256829);
            for (TrackOption track : (Iterable<TrackOption>) tracks) {
               int trackIndex = track.index;
               String label = track.label;
               UiText noSubtitles = UiText.noSubtitles;
               // Labels are rewritten in this order. A negative index always shows the noSubtitles
               // text without the label being examined; a label matching "off" under i53.X also
               // shows that text; and a blank label is replaced by wn0.i(trackIndex,
               // "#").
               if (trackIndex < 0) {
                  label = store.translate(noSubtitles);
               } else if (i53.X(label, "off")) {
                  label = store.translate(noSubtitles);
               } else if (kotlin.text.StringsKt.isBlank(label)) {
                  label = wn0.i(trackIndex, "#");
               }

               // A track is selected when its index equals selectedTrack. For example, with no
               // media player selectedTrack stays -1, so an option with index -1 is drawn as
               // selected.
               boolean selected = trackIndex == selectedTrack;
               String line = wn0.k(selected ? "\u25cf  " : "\u25cb  ", label);
               long lineColor = selected ? AppColors.onAccent : gw.d;
               ds0 lineFont = hl3.a;
               at0 lineWeight = at0.r;
               qv1 lineShape = y60.t(kv3.S(uz2.g(modifier), 0.0F, 4.0F, 1), qq2.b(10.0F));
               // A selected track gets an accent background, an onAccent text color and a filled
               // dot marker; the others get a 0.06-alpha gw.d background and a hollow dot.
               qv1 lineBackground = y60.p(selected ? AppColors.accent : gw.c(0.06F, gw.d), lineShape);
               // Rebuilt when the picker type's ordinal, the player or the track reports a change;
               // the lambda also captures trackPicker and visibleState.
               boolean changedTrack = composer.d(pickerType.ordinal()) | composer.h(player) | composer.f(track);
               Object onSelect = composer.Q();
               if (changedTrack || onSelect == empty) {
                  onSelect = new SubtitleLambda(pickerType, player, track, trackPicker, visibleState);
                  composer.o0(onSelect);
               }

               jc3.b(
                  line,
                  kv3.R(i42.k(lineBackground, false, null, (uu0) onSelect, 15), 14.0F, 12.0F),
                  lineColor,
                  0L,
                  lineWeight,
                  lineFont,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  14155776,
                  0,
                  261944
               );
            }

            composer.t();
            // The cancel label comes from store.translate(UiText.accountCancel) and is aligned
            // through b11 with w4.z.
            String cancel = store.translate(UiText.accountCancel);
            long cancelColor = AppColors.accent;
            ds0 cancelFont = hl3.a;
            at0 cancelWeight = at0.r;
            gl endAlignment = w4.z;
            qv1 cancelModifier = kv3.T(new b11(endAlignment), 0.0F, 8.0F, 0.0F, 0.0F, 13);
            Object cancelClick = composer.Q();
            if (cancelClick == empty) {
               // Cancel uses ResetLambda variant 15 on the same trackPicker, separate from the
               // scrim's variant 14, and is also built only once.
               cancelClick = new ResetLambda(15, trackPicker);
               composer.o0(cancelClick);
            }

            jc3.b(
               cancel,
               kv3.Q(i42.k(cancelModifier, false, null, (uu0) cancelClick, 15), 8.0F),
               cancelColor,
               0L,
               cancelWeight,
               cancelFont,
               0L,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               composer,
               14156160,
               0,
               261944
            );
            // Closes the dialog column and then the scrim box, in the reverse of the order they
            // were opened.
            composer.s();
            composer.s();
         }

         // These final calls close the picker branch and then the root box opened at the top of
         // the body.
         composer.t();
         composer.s();
      } else {
         // Reached only when composer.V returns false; none of the overlay's elements or lambdas
         // are touched on this path.
         composer.Y();
      }

      // Both paths return the same cn3.a value.
      return cn3.a;
   }
}
