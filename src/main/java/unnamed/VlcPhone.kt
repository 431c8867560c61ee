package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

/** A VLC player while [enabled], released when it is no longer wanted; null otherwise. */
@Composable
fun rememberVlcPlayer(enabled: Boolean): VlcVideoPlayer? {
    val context = LocalContext.current
    val player = remember(enabled) { if (enabled) VlcVideoPlayer(context).also { it.startAsync() } else null }
    DisposableEffect(player) { onDispose { player?.release() } }
    return player
}

/** Plays a non-live [url] from the start. */
fun VlcVideoPlayer.play(url: String) = play(url, false, true)

/** The player's state listener (its mediaSource) as a Kotlin function. */
var VlcVideoPlayer.onStateChanged: ((PlaybackPhase, String?) -> Unit)?
    get() = mediaSource?.let { source -> { phase: PlaybackPhase, error: String? -> source.onStateChanged(phase, error) } }
    set(value) {
        mediaSource = value?.let { MediaSource { phase, error -> it(phase, error) } }
    }

/** Pauses a playing stream, resumes a paused one. */
fun VlcVideoPlayer.togglePause() {
    executor.execute {
        val mp = mediaPlayer ?: return@execute
        if (mp.isPlaying) mp.pause() else mp.play()
    }
}

/** Full-screen VLC video with title, spinner, error text and transport controls. */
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
    BackHandler(onBack = onClose)
    Box(Modifier.fillMaxSize().background(Color.Black).onBackKey(true, onClose)) {
        AndroidView(factory = { player.createSurfaceView(it) }, modifier = Modifier.fillMaxSize())
        if (isBuffering) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppColors.Accent, strokeWidth = 2.dp)
        }
        if (errorMessage != null) {
            Text(errorMessage, Modifier.align(Alignment.Center).padding(24.dp), color = Color.White, fontFamily = AppFontFamily)
        }
        if (showsControls) {
            Row(Modifier.align(Alignment.TopStart).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                PlayerIconButton(Icons.AutoMirrored.Filled.ArrowBack, null, onClose, tint = AppColors.Accent)
                Column(Modifier.padding(start = 12.dp)) {
                    Text(
                        title,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFontFamily,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // On live channels the subtitle is the live label, drawn as a red badge.
                    if (!subtitle.isNullOrBlank()) {
                        Text(
                            subtitle,
                            if (isLive) Modifier.clip(RoundedCornerShape(4.dp)).background(Color(0xFFE53935)).padding(horizontal = 6.dp, vertical = 2.dp) else Modifier,
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = if (isLive) FontWeight.Bold else FontWeight.Normal,
                            fontFamily = AppFontFamily
                        )
                    }
                }
            }
            TransportControls(
                isPlaying,
                onPrevious,
                onTogglePlayback,
                onNext,
                hasPrevious,
                hasNext,
                Modifier.align(Alignment.BottomCenter).padding(bottom = 32.dp)
            )
        }
    }
}
