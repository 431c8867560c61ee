/*
 * Compose pieces for phone video playback on VlcVideoPlayer. rememberVlcPlayer creates and starts
 * a player only while enabled, and releases it when the composition drops it or when enabled
 * changes, keeping ActivityTracker's count in step. The extension functions wrap player calls: a
 * default play, the state listener as a lambda, and a pause toggle run on the player's executor.
 * VlcPlayerOverlay holds the overlay's state, polls playback position every half second and clears
 * status messages after two seconds, then hands everything to PlayerOverlay. LevelSlider and
 * OverlayIconButton are small controls for such overlays.
 */
package unnamed

import android.media.AudioManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dalretra.app.DalreTraApp
import kotlinx.coroutines.delay

/** A VLC player while [enabled], released when it is no longer wanted; null otherwise. ActivityTracker counts it while it lives. */
@Composable
fun rememberVlcPlayer(enabled: Boolean): VlcVideoPlayer? {
    val context = LocalContext.current
    // Keyed on enabled, so turning it off and on again builds a fresh player; startAsync is called
    // once for each player created.
    val player = remember(enabled) { if (enabled) VlcVideoPlayer(context).also { it.startAsync() } else null }
    // Keyed on the player instance, so an old player is released and uncounted when it is
    // replaced; a null player touches neither the count nor release.
    DisposableEffect(player) {
        if (player != null) ActivityTracker.activeCount.incrementAndGet()
        onDispose { if (player != null) { player.release(); ActivityTracker.activeCount.decrementAndGet() } }
    }
    return player
}

/** Plays a non-live [url] from the start. */
fun VlcVideoPlayer.play(url: String) = play(url, false, true)

/** The player's state listener (its mediaSource) as a Kotlin function. */
var VlcVideoPlayer.onStateChanged: ((PlaybackPhase, String?) -> Unit)?
    get() = mediaSource?.let { source -> { phase: PlaybackPhase, error: String? -> source.onStateChanged(phase, error) } }
    set(value) {
        // Setting null clears mediaSource; any other function is wrapped in a MediaSource that
        // forwards phase and error. Reading back yields a new lambda around the stored source, not
        // the function that was set.
        mediaSource = value?.let { MediaSource { phase, error -> it(phase, error) } }
    }

/** Pauses a playing stream, resumes a paused one. */
fun VlcVideoPlayer.togglePause() {
    // The check and the call run later on the player's executor, not on the caller's thread; if
    // there is no media player yet, nothing happens.
    executor.execute {
        val mp = mediaPlayer ?: return@execute
        if (mp.isPlaying) mp.pause() else mp.play()
    }
}

/**
 * Full-screen VLC video; PlayerOverlay draws the title, spinner, error text, level sliders, track picker and transport
 * controls over it, from the states remembered here. [showsControls] lets the drag gestures set volume and brightness.
 */
@Composable
fun VlcPlayerOverlay(
    title: String,
    subtitle: String?,
    player: VlcVideoPlayer,
    isBuffering: Boolean,
    errorMessage: String?,
    isPlaying: Boolean,
    showsControls: Boolean,
    onClose: () -> Unit,
    onTogglePlayback: () -> Unit,
    isLive: Boolean,
    onPrevious: (() -> Unit)?,
    onNext: (() -> Unit)?,
    hasPrevious: Boolean,
    hasNext: Boolean
) {
    val context = LocalContext.current
    val activity = remember(context) { context.findActivity() }
    val audioManager = remember(context) { context.getSystemService(AudioManager::class.java) }
    val settings = remember(context) { (context.applicationContext as DalreTraApp).container.settingsStore }
    // Picture-in-picture is offered only when there is an activity and it supports it.
    val pipSupported = remember(activity) { activity != null && supportsPictureInPicture(activity) }
    val volume = remember {
        // Starts at the music stream's volume as a fraction of its maximum, so 6 of 15 gives 0.4;
        // coerceAtLeast(1) avoids dividing by zero, and without an AudioManager the value starts
        // at 1.
        g82(audioManager?.let { it.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / it.getStreamMaxVolume(AudioManager.STREAM_MUSIC).coerceAtLeast(1) } ?: 1f)
    }
    // A negative screenBrightness means the window follows the system setting, so 0.5 is used
    // then, and also when there is no activity or window.
    val brightness = remember { g82(activity?.window?.attributes?.screenBrightness?.takeIf { it >= 0f } ?: 0.5f) }
    val slidersVisible = remember { l81.I(false) }
    val controlsVisible = remember { l81.I(true) }
    val audioTracks = remember { l81.I(emptyList<TrackOption>()) }
    val statusMessage = remember { l81.I(null) }
    val trackPicker = remember { l81.I(null) }
    val subtitleTracks = remember { l81.I(emptyList<TrackOption>()) }
    val fullscreen = remember { l81.I(false) }
    val position = remember { i82(0L) }
    val seekFraction = remember { g82(0f) }
    val seeking = remember { l81.I(false) }
    val duration = remember { i82(0L) }
    // Position and duration follow the player, except while the seek bar is held.
    LaunchedEffect(player) {
        while (true) {
            // Skipping the update here keeps a dragged thumb from jumping back to the playing
            // position.
            if (seeking.value != true) {
                val progress = player.progress
                position.longValue = progress.first
                duration.longValue = progress.second
                // A duration of 0 gives fraction 0 instead of dividing by zero; otherwise 30000 of
                // 120000 gives 0.25.
                seekFraction.floatValue = if (duration.longValue > 0L) position.longValue.toFloat() / duration.longValue else 0f
            }
            // The loop ends only when the effect is cancelled, that is, when player changes or the
            // overlay leaves the composition.
            delay(500)
        }
    }
    // A status line stays for two seconds.
    LaunchedEffect(statusMessage.value) {
        // Because the effect is keyed on the message, a new message restarts the wait, and
        // resetting it to null restarts the effect, which then does nothing.
        if (statusMessage.value != null) {
            delay(2000)
            statusMessage.value = null
        }
    }
    // System back closes the player, like the back key handled on the Box.
    BackHandler(onBack = onClose)
    Box(Modifier.fillMaxSize().background(Color.Black).onBackKey(true, onClose)) {
        // The factory runs only when the view is first created, so the surface comes from the
        // player passed at that point.
        AndroidView(factory = { player.createSurfaceView(it) }, modifier = Modifier.fillMaxSize())
        BoxWithConstraints(Modifier.fillMaxSize()) {
            @Suppress("INVISIBLE_REFERENCE") val packed = constraints.value
            // All overlay state goes in as positional arguments, so their order must match
            // PlayerOverlay's parameters. Seeking is allowed as !isLive, and the previous and next
            // callbacks stay null when none are given.
            PlayerOverlay(
                `in`(DensityRef(LocalDensity.current), packed, maxHeight.value), showsControls, audioManager, activity, isBuffering,
                errorMessage, uu0 { onClose() }, title, subtitle, brightness, volume, slidersVisible, controlsVisible, player, settings,
                pipSupported, audioTracks, statusMessage, trackPicker, subtitleTracks, fullscreen, !isLive, position, seekFraction,
                seeking, duration, onPrevious?.let { uu0 { it() } }, hasPrevious, isPlaying, uu0 { onTogglePlayback() },
                onNext?.let { uu0 { it() } }, hasNext
            ).invoke(yz(currentComposer), 0)
        }
    }
}

/** The overlay's round translucent icon button. */
@Composable
fun OverlayIconButton(icon: ImageVector, onClick: () -> Unit) {
    PlayerIconButton(icon, null, onClick)
}

/** A vertical level (0 to 1) under its icon; a drag along the bar sets it. */
@Composable
fun LevelSlider(icon: ImageVector, value: Float, onChange: (Float) -> Unit, modifier: Modifier) {
    // rememberUpdatedState lets the pointerInput block, which is keyed on Unit and never restarts,
    // always call the latest onChange.
    val change by rememberUpdatedState(onChange)
    Column(
        modifier.clip(RoundedCornerShape(20.dp)).background(Color.Black.copy(alpha = 0.45f)).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(icon, null, Modifier.size(20.dp), tint = Color.White)
        Box(
            Modifier.padding(top = 8.dp).width(6.dp).height(140.dp).clip(CircleShape).background(Color.White.copy(alpha = 0.25f))
                .pointerInput(Unit) {
                    // The finger's height within the bar maps to a level with the top as 1: y of
                    // 35 in a height of 140 gives 1 - 0.25 = 0.75, and drags past either end clamp
                    // to 0 or 1.
                    detectVerticalDragGestures { drag, _ -> change((1f - drag.position.y / size.height).coerceIn(0f, 1f)) }
                },
            contentAlignment = Alignment.BottomCenter
        ) {
            // The fill grows up from the bottom by the clamped value, so out-of-range input still
            // draws inside the bar.
            Box(Modifier.fillMaxWidth().fillMaxHeight(value.coerceIn(0f, 1f)).background(AppColors.Accent))
        }
    }
}
