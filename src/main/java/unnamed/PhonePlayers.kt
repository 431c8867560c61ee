package unnamed

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PictureInPicture
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/** The activity behind [this] context, or null. */
tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/** Whether the device offers picture-in-picture. */
fun supportsPictureInPicture(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

/** Whether the hosting activity is in picture-in-picture now; follows its changes. */
@Composable
fun rememberInPictureInPicture(): Boolean {
    val activity = LocalContext.current.findActivity() as? ComponentActivity
    var inPip by remember(activity) { mutableStateOf(activity?.isInPictureInPictureMode == true) }
    DisposableEffect(activity) {
        val listener = Consumer<PictureInPictureModeChangedInfo> { inPip = it.isInPictureInPictureMode }
        activity?.addOnPictureInPictureModeChangedListener(listener)
        onDispose { activity?.removeOnPictureInPictureModeChangedListener(listener) }
    }
    return inPip
}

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
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
        if (onPrevious != null) PlayerIconButton(Icons.Filled.SkipPrevious, null, onPrevious, Modifier.size(48.dp), hasPrevious)
        if (onTogglePlayback != null && isPlaying != null) {
            PlayerIconButton(if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, null, onTogglePlayback, Modifier.size(56.dp))
        }
        if (onNext != null) PlayerIconButton(Icons.Filled.SkipNext, null, onNext, Modifier.size(48.dp), hasNext)
    }
}

/**
 * Full-screen ExoPlayer for one URL, started at [startPositionMs]; a new URL gets a new player.
 * [onProgress] receives position and duration (ms) when the player is released. [hint] is shown
 * at the bottom.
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
    key(url) {
        val context = LocalContext.current
        val activity = remember(context) { context.findActivity() }
        val supportsPip = remember(context) { supportsPictureInPicture(context) }
        val inPip = rememberInPictureInPicture()
        val player = remember {
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(url))
                prepare()
                if (startPositionMs > 0L) seekTo(startPositionMs)
                playWhenReady = true
            }
        }
        var isPlaying by remember { mutableStateOf(true) }
        val saveProgress by rememberUpdatedState(onProgress)
        DisposableEffect(player) {
            val listener = object : Player.Listener {
                override fun onIsPlayingChanged(playing: Boolean) {
                    isPlaying = playing
                }
            }
            player.addListener(listener)
            onDispose {
                player.removeListener(listener)
                saveProgress(player.currentPosition, player.duration.coerceAtLeast(0L))
                player.release()
            }
        }
        // Leaving the app pauses, except into picture-in-picture.
        LifecycleEventEffect(Lifecycle.Event.ON_STOP) { player.pause() }
        BackHandler(enabled = !inPip, onBack = onClose)

        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black)
                .onBackKey(!inPip, onClose)
        ) {
            AndroidView(
                factory = { PlayerView(it).apply { this.player = player } },
                modifier = Modifier.fillMaxSize(),
                update = { it.useController = !inPip }
            )
            if (!inPip) {
                PlayerIconButton(Icons.AutoMirrored.Filled.ArrowBack, null, onClose, Modifier.align(Alignment.TopStart).padding(16.dp), tint = AppColors.Accent)
                if (supportsPip && activity != null) {
                    PlayerIconButton(
                        Icons.Filled.PictureInPicture,
                        null,
                        { activity.enterPictureInPictureMode(PictureInPictureParams.Builder().build()) },
                        Modifier.align(Alignment.TopEnd).padding(16.dp)
                    )
                }
                if (onPrevious != null || onNext != null) {
                    TransportControls(
                        isPlaying,
                        onPrevious,
                        { if (player.isPlaying) player.pause() else player.play() },
                        onNext,
                        hasPrevious,
                        hasNext,
                        Modifier.align(Alignment.BottomCenter).padding(bottom = 48.dp)
                    )
                }
                Text(
                    hint,
                    modifier = Modifier.align(Alignment.BottomCenter).padding(12.dp),
                    color = Color.White.copy(alpha = 0.7f),
                    fontFamily = AppFontFamily
                )
            }
        }
    }
}

/**
 * Picture-in-picture window actions (previous, play/pause, next): not built yet, so the small
 * window shows none; the in-app controls stay the only ones.
 */
@Composable
fun PipActions(isPlaying: Boolean, hasPrevious: Boolean, hasNext: Boolean, onPrevious: uu0?, onToggle: uu0?, onNext: uu0?) {
}

/** While [enabled], the activity enters picture-in-picture by itself when the user leaves it (API 31+). */
@Composable
fun AutoEnterPip(enabled: Boolean) {
    val activity = LocalContext.current.findActivity()
    DisposableEffect(activity, enabled) {
        if (activity != null && android.os.Build.VERSION.SDK_INT >= 31 && supportsPictureInPicture(activity)) {
            activity.setPictureInPictureParams(PictureInPictureParams.Builder().setAutoEnterEnabled(enabled).build())
        }
        onDispose {}
    }
}

/** Runs [onPause] when the host is paused outside picture-in-picture. */
@Composable
fun OnPauseEffect(onPause: uu0) {
    val inPip = rememberInPictureInPicture()
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { if (!inPip) onPause.a() }
}
