/*
 * Helpers shared by the phone's player screens: finding the hosting activity, checking and
 * observing picture-in-picture, a round icon button and a transport row built from it, a wrapper
 * around the keyed native player, and the picture-in-picture window's buttons. PipActions ties a
 * broadcast receiver to the activity while it is composed and publishes three remote actions whose
 * pending intents carry a control index in the PIP_CONTROL extra; the receiver picks the matching
 * callback from the newest list it was given. AutoEnterPip and OnPauseEffect set how the activity
 * behaves when the user leaves it, and OnPauseEffect uses rememberInPictureInPicture so a pause
 * inside picture-in-picture is ignored.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.app.PictureInPictureParams
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.dalretra.app.DalreTraApp

/** The activity behind [this] context, or null. */
tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/** Whether the device offers picture-in-picture. */
fun supportsPictureInPicture(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

/** Whether the activity is in picture-in-picture now (ActivityTracker.stateFlow, which MainActivity keeps). */
@Composable
fun rememberInPictureInPicture(): Boolean = ActivityTracker.stateFlow.collectAsState().value == true

/** A round translucent icon button of the player screens. */
@Composable
fun PlayerIconButton(
    icon: ImageVector,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color = Color.White
) {
    // Clip comes before background so the translucent fill is round, and padding comes after
    // clickable so the whole padded circle takes taps; a disabled button ignores taps and its tint
    // drops to 28% alpha.
    Icon(
        imageVector = icon,
        contentDescription = contentDescription,
        modifier = modifier
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(10.dp),
        tint = if (enabled) tint else tint.copy(alpha = 0.28f)
    )
}

/** Previous, play/pause and next in a row; a missing callback hides its own button. */
@Composable
fun TransportControls(
    isPlaying: Boolean?,
    onPrevious: (() -> Unit)?,
    onTogglePlayback: (() -> Unit)?,
    onNext: (() -> Unit)?,
    hasPrevious: Boolean,
    hasNext: Boolean,
    modifier: Modifier = Modifier
) {
    // The play/pause button is 56dp and the skip buttons are 48dp, spaced 24dp apart and centred
    // vertically.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
        // A skip button is shown whenever its callback exists, but is disabled when hasPrevious
        // (or hasNext) is false.
        if (onPrevious != null) PlayerIconButton(Icons.Filled.SkipPrevious, null, onPrevious, Modifier.size(48.dp), hasPrevious)
        // Play/pause needs both a callback and a known state; a null isPlaying hides it, since the
        // icon cannot be chosen.
        if (onTogglePlayback != null && isPlaying != null) {
            // The icon shows the action a tap performs: Pause while playing, PlayArrow otherwise.
            PlayerIconButton(if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, null, onTogglePlayback, Modifier.size(56.dp))
        }
        if (onNext != null) PlayerIconButton(Icons.Filled.SkipNext, null, onNext, Modifier.size(48.dp), hasNext)
    }
}

/**
 * Full-screen ExoPlayer for one URL (PlayerUiHelpers.KeyedVideoPlayer), started at [startPositionMs]; a new URL gets a
 * new player. [onProgress] receives position and duration (ms) when the player is released. [hint] is shown at the bottom.
 */
@Composable
fun NativePlayerScreen(
    url: String,
    startPositionMs: Long,
    hint: String,
    onClose: () -> Unit,
    onProgress: (Long, Long) -> Unit,
    onPrevious: (() -> Unit)? = null,
    onNext: (() -> Unit)? = null,
    hasPrevious: Boolean = false,
    hasNext: Boolean = false
) {
    // The Kotlin lambdas are wrapped in the interfaces KeyedVideoPlayer takes; a null onPrevious
    // or onNext stays null, which TransportControls treats as a hidden button.
    PlayerUiHelpers.KeyedVideoPlayer(
        url, startPositionMs, hint, uu0 { onClose() }, object : kv0 {
            // Both values arrive untyped and are cast, so the player must report them as Long.
            override fun invoke(position: Any?, duration: Any?) = onProgress(position as Long, duration as Long)
        }, onPrevious?.let { uu0 { it() } }, onNext?.let { uu0 { it() } }, hasPrevious, hasNext, yz(currentComposer), 0, 0
    )
}

/** The broadcast of the picture-in-picture window's buttons; [PIP_CONTROL] is 0 previous, 1 play/pause, 2 next. */
fun pipAction(context: Context) = context.packageName + ".PIP_CONTROL"
/**
 * Key of the int extra that selects the button; the receiver reads it with -1 as the default.
 */
const val PIP_CONTROL = "control"

/**
 * The picture-in-picture window's buttons (previous, play/pause, next): the activity's window actions, each a
 * broadcast that reaches the current callback while this is composed.
 */
@Composable
fun PipActions(isPlaying: Boolean, hasPrevious: Boolean, hasNext: Boolean, onPrevious: uu0?, onToggle: uu0?, onNext: uu0?) {
    // Without an activity there is nothing to register or configure, so the composable does
    // nothing.
    val activity = LocalContext.current.findActivity() ?: return
    // The receiver is registered once per activity, yet rememberUpdatedState lets it read the
    // latest callbacks; list positions 0, 1 and 2 must match the control numbers used in the
    // actions below.
    val handlers by rememberUpdatedState(listOf(onPrevious, onToggle, onNext))
    DisposableEffect(activity) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A missing extra (-1), an index outside 0..2 or a null callback gives null, so
                // such a broadcast is ignored.
                handlers.getOrNull(intent.getIntExtra(PIP_CONTROL, -1))?.a()
            }
        }
        // The receiver is not exported, and the intents below name this package, so only the app's
        // own broadcasts reach it.
        ContextCompat.registerReceiver(activity, receiver, IntentFilter(pipAction(activity)), ContextCompat.RECEIVER_NOT_EXPORTED)
        // Unregistering on dispose, or when the activity changes, stops an old receiver from
        // calling stale callbacks.
        onDispose { activity.unregisterReceiver(receiver) }
    }
    // Restarts whenever the playing state or skip availability changes, so the window's buttons
    // follow the player.
    LaunchedEffect(activity, isPlaying, hasPrevious, hasNext) {
        // On devices without picture-in-picture no params are set at all.
        if (!supportsPictureInPicture(activity)) return@LaunchedEffect
        // The settings store is taken from the application's container only to translate the
        // button labels.
        val settings = (activity.application as DalreTraApp).container.settingsStore
        fun action(icon: Int, title: UiText, control: Int, enabled: Boolean): RemoteAction {
            val intent = Intent(pipAction(activity)).setPackage(activity.packageName).putExtra(PIP_CONTROL, control)
            val label = settings.t(title)
            // The translated label serves as both title and content description.
            return RemoteAction(Icon.createWithResource(activity, icon), label, label,
                PendingIntent.getBroadcast(activity, control, intent, PendingIntent.FLAG_IMMUTABLE)).apply { isEnabled = enabled }
        }
        // Order in the window is previous, play/pause, next; the middle action swaps icon and
        // label with isPlaying but is always enabled.
        activity.setPictureInPictureParams(PictureInPictureParams.Builder().setActions(listOf(
            action(android.R.drawable.ic_media_previous, UiText.pipPrevious, 0, hasPrevious),
            if (isPlaying) action(android.R.drawable.ic_media_pause, UiText.pipPause, 1, true)
            else action(android.R.drawable.ic_media_play, UiText.pipPlay, 1, true),
            action(android.R.drawable.ic_media_next, UiText.pipNext, 2, hasNext)
        )).build())
    }
}

/** While [enabled], the activity enters picture-in-picture by itself when the user leaves it (API 31+). */
@Composable
fun AutoEnterPip(enabled: Boolean) {
    val activity = LocalContext.current.findActivity()
    DisposableEffect(activity, enabled) {
        // Automatic entry needs API 31, so older devices and devices without picture-in-picture
        // are left untouched.
        if (activity != null && android.os.Build.VERSION.SDK_INT >= 31 && supportsPictureInPicture(activity)) {
            activity.setPictureInPictureParams(PictureInPictureParams.Builder().setAutoEnterEnabled(enabled).build())
        }
        // Nothing is undone on dispose; the activity keeps the auto-enter value it was last given.
        onDispose {}
    }
}

/** Runs [onPause] when the host is paused outside picture-in-picture. */
@Composable
fun OnPauseEffect(onPause: uu0) {
    val inPip = rememberInPictureInPicture()
    // In picture-in-picture the activity is paused while still visible, so onPause is skipped
    // there and playback continues in the small window.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { if (!inPip) onPause.a() }
}
