/*
 * Holds the movie detail page's callbacks, effect bodies and composable content as small classes,
 * each capturing the page's MutableState holders and services. The flags they share (showPlayer,
 * the PIN sheet flags, showResumeDialog, playbackUrl, playerError) are shared by reference, so a
 * write from one class is seen by every other holder of the same state. A play request goes from
 * the play chip or PinPlaybackAction to handlePlaybackStart, and from the resume dialog's buttons
 * to startPlayback. The URL left in playbackUrl reaches VLC through NativeUrlTask. Each PIN action
 * closes its sheet first, then repeats its chip's call with the final argument true instead of
 * false.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.DownloadDone
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.dalretra.app.data.local.DownloadCoordinator
import com.dalretra.app.data.local.DownloadRecord
import com.dalretra.app.data.local.DownloadStatus
import com.dalretra.app.data.local.FavoritesStore
import com.dalretra.app.data.local.ParentalControlStore
import com.dalretra.app.data.local.PlaybackProgressStore
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.local.AppSettingsStore
import com.dalretra.app.data.model.XtreamVodDetail
import kotlin.coroutines.cancellation.CancellationException

/** Sets a flag of the movie page: mode 2 raises it (the lock PIN sheet), every other mode clears it. */
class StateToggle(private val mode: Int, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // The comparison decides the value, not the current state: calling it twice with mode 2
        // leaves the flag true rather than toggling it back.
        state.value = mode == 2
    }
}

/** Clears a dialog flag (mode 29). */
class DialogDismiss(private val mode: Int, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Writes false whatever the flag held, so repeated calls leave it false.
        state.value = false
    }
}

/** Adds [channel] to the favourites or takes it out (mode 19). */
class FavoriteToggle(private val mode: Int, private val favorites: FavoritesStore, private val channel: Channel) : () -> Unit {
    override fun invoke() = favorites.toggle(channel)
}

/** The watched fraction for the progress bar (mode 23). */
class ProgressSupplier(private val fraction: Double, private val mode: Int) : () -> Any? {
    /**
     * Returns the same Double on every call; the value was fixed when the supplier was built and
     * is not read again from any store.
     */
    override fun invoke(): Any? = fraction
}

/** Stops the VLC player and hides it (mode 2). */
class PlayerCloseAction(private val player: VlcVideoPlayer, private val showPlayer: MutableState<Boolean>, private val mode: Int) : () -> Unit {
    override fun invoke() {
        // The player is stopped before the flag drops, so it does not go on playing once it is no
        // longer requested.
        player.stop()
        showPlayer.value = false
    }
}

/** Pauses or resumes the VLC player (mode 4). */
class PlayerToggleAction(private val mode: Int, private val player: VlcVideoPlayer) : () -> Unit {
    override fun invoke() = player.togglePause()
}

/** After the PIN: locks or unlocks [channel] and closes the sheet (mode 8). */
class PinUnlockAction(
    private val parental: ParentalControlStore,
    private val channel: Channel,
    private val showPin: MutableState<Boolean>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // The lock state is flipped before the sheet closes.
        parental.toggle(channel)
        showPin.value = false
    }
}

/** Saves the native player's position and duration (ms) as seconds for [channel] (mode 2). */
class ProgressSaver(private val store: PlaybackProgressStore, private val channel: Channel, private val mode: Int) : (Any?, Any?) -> Any? {
    override fun invoke(position: Any?, duration: Any?): Any? {
        // Both arguments arrive untyped and must be boxed Longs in milliseconds, or the cast
        // throws. For example, 90500 and 5400000 ms are stored as 90.5 and 5400.0 seconds.
        store.update(channel, (position as Long) / 1000.0, (duration as Long) / 1000.0)
        // Unit is returned because the (Any?, Any?) -> Any? signature needs a result.
        return Unit
    }
}

/** The resume dialog's title (mode 2). */
class DialogTitle(private val settings: AppSettingsStore, private val mode: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the localized title and the composer carry meaning here; every other argument is an
        // unset or zero value.
        Texts.text(
            settings.t(UiText.resumeMovieTitle), null, Color.Unspecified, TextUnit.Unspecified, null, null, 0L, null, 0L, 0, true, 0, 0,
            null, composer, 0, 0, 0
        )
    }
}

/** Hands the VLC player the stream URL once it exists and the player is shown (mode 0). */
class NativeUrlTask(
    private val player: VlcVideoPlayer?,
    private val useVlc: Boolean,
    private val playbackUrl: MutableState<String?>,
    private val showPlayer: MutableState<Boolean>,
    completion: Any?,
    private val mode: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        // The URL is read once into a local, so the null check and the play call see the same
        // value.
        val url = playbackUrl.value
        // With useVlc false, the player hidden or no URL yet, nothing happens, and a null player
        // also skips play; the task does something only when all of these hold.
        if (useVlc && showPlayer.value && url != null) player?.play(url)
    }
}

/** Loads the movie's details into [detail]; a failure leaves its message in [error] (not on cancel). */
class LoadVodDetailTask(
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val environment: ContentRepository,
    private val channel: Channel,
    private val detail: MutableState<XtreamVodDetail?>,
    completion: Any?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        // Setting loading and clearing error before the request means a retry drops the previous
        // failure text while it runs.
        loading.value = true
        error.value = null
        try {
            // Only the info part of the vodInfo response is kept; when the call throws, detail
            // keeps its previous value.
            detail.value = environment.api.vodInfo(channel.streamId).info
        } catch (e: Exception) {
            // Cancellation is rethrown so the effect ends as cancelled; on that path the loading
            // flag below is not reset.
            if (e is CancellationException) throw e
            // A failure with a null message leaves error at null, the same value as no failure.
            error.value = e.message
        }
        // Reached after a success or a caught failure.
        loading.value = false
    }
}

/** Restarts IconChip with the same arguments. */
class ChipRestarter(
    private val icon: ComposableContent,
    private val label: String,
    private val onClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * Or-ing 1 into changed sets the force bit, so Compose reruns the restarted IconChip call
     * instead of skipping it.
     */
    override fun invoke(composer: Composer, force: Int) = IconChip(icon, label, onClick, composer, changed or 1)
}

/** Restarts ChannelDetailContent with the same arguments. */
class DetailRestarter(
    private val channel: Channel,
    private val environment: ContentRepository,
    private val settings: AppSettingsStore,
    private val favorites: FavoritesStore,
    private val progressStore: PlaybackProgressStore,
    private val parental: ParentalControlStore,
    private val coordinator: DownloadCoordinator,
    private val onBack: () -> Unit,
    private val changed: Int,
    private val mode: Int
) : (Composer, Int) -> Unit {
    /**
     * Follows the same restart scheme as ChipRestarter: every captured argument is passed again
     * unchanged, with bit 1 of changed set.
     */
    override fun invoke(composer: Composer, force: Int) = ChannelDetailContent(
        channel, environment, settings, favorites, progressStore, parental, coordinator, onBack, composer, changed or 1
    )
}

/** A 16 dp black icon for the accent circle of an IconChip. */
private fun chipIcon(vector: ImageVector) = ComposableContent(0, { composer: Composer, _: Int ->
    IconViews.icon(vector, null, Modifier.size(16f.dp), Color.Black, composer, 0)
}, true)

/**
 * The movie page's chips: play (through the PIN and the resume prompt), the trailer when the
 * movie has one, and the download chip, whose label follows the download's state.
 */
class ActionButtonsContent(
    private val settings: AppSettingsStore,
    private val isLocked: Boolean,
    private val progressStore: PlaybackProgressStore,
    private val channel: Channel,
    private val coordinator: DownloadCoordinator,
    private val environment: ContentRepository,
    private val record: DownloadRecord?,
    private val trailerUri: Uri?,
    private val context: Context,
    private val trailerRef: String,
    private val showPinForPlay: MutableState<Boolean>,
    private val showResumeDialog: MutableState<Boolean>,
    private val playerError: MutableState<String?>,
    private val playbackUrl: MutableState<String?>,
    private val startPositionMs: MutableState<Long>,
    private val playbackPhase: MutableState<PlaybackPhase>,
    private val showPlayer: MutableState<Boolean>,
    private val showPinForDownload: MutableState<Boolean>
) : (FlowRowScope, Composer, Int) -> Unit {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        // The final false marks a press that has not been through the PIN sheet; PinPlaybackAction
        // repeats this call with true.
        IconChip(chipIcon(Icons.Filled.PlayArrow), settings.t(UiText.play), {
            handlePlaybackStart(
                isLocked, progressStore, channel, showPinForPlay, showResumeDialog, coordinator, environment, settings,
                playerError, playbackUrl, startPositionMs, playbackPhase, showPlayer, false
            )
        }, composer, 0)
        if (trailerUri != null) {
            // A replace group around the optional chip keeps the slot positions of the later chips
            // the same whether or not the trailer chip is shown.
            composer.startReplaceGroup(-1196011435)
            IconChip(chipIcon(Icons.Filled.Movie), settings.t(UiText.trailer), {
                // ACTION_VIEW leaves the choice of app to the system; startActivity throws
                // ActivityNotFoundException when no app can handle the URI.
                context.startActivity(Intent(Intent.ACTION_VIEW, trailerUri))
            }, composer, 0)
            composer.endReplaceGroup()
        }
        // The when has no else, so it covers null and every DownloadStatus. For example, Failed
        // shows the download icon with the resume label, the same as Paused.
        val (vector, label) = when (record?.status) {
            null -> Icons.Filled.Download to UiText.download
            DownloadStatus.Queued, DownloadStatus.Downloading -> Icons.Filled.Pause to UiText.pauseDownload
            DownloadStatus.Paused, DownloadStatus.Failed -> Icons.Filled.Download to UiText.resumeDownload
            DownloadStatus.Completed -> Icons.Filled.DownloadDone to UiText.downloaded
        }
        IconChip(chipIcon(vector), settings.t(label), {
            // As with play, false marks a press outside the PIN sheet; the record passed is the
            // one captured when the chips were composed.
            handleDownloadAction(isLocked, record, coordinator, channel, environment, showPinForDownload, false)
        }, composer, 0)
    }
}

/** A text button of the resume dialog: mode 0 resumes from the saved position, mode 1 starts over. */
class ResumeDialogContent(
    private val mode: Int,
    private val environment: ContentRepository,
    private val showResumeDialog: MutableState<Boolean>,
    private val playerError: MutableState<String?>,
    private val playbackUrl: MutableState<String?>,
    private val startPositionMs: MutableState<Long>,
    private val playbackPhase: MutableState<PlaybackPhase>,
    private val showPlayer: MutableState<Boolean>,
    private val settings: AppSettingsStore,
    private val coordinator: DownloadCoordinator,
    private val progressStore: PlaybackProgressStore,
    private val channel: Channel
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Mode 0 picks the continue label; any other mode picks the start-over label.
        val label = settings.t(if (mode == 0) UiText.resumeContinue else UiText.resumeStartOver)
        (dialogButton as ComposableLambda)(label, {
            showResumeDialog.value = false
            // The last argument is true only for mode 1, the start-over button; mode 0 passes
            // false and resumes from the saved position.
            startPlayback(
                coordinator, channel, environment, progressStore, settings, playerError, playbackUrl, startPositionMs,
                playbackPhase, showPlayer, mode == 1
            )
        }, composer, 0)
    }

    private companion object {
        /**
         * Kept in the companion so one lambda instance serves every button. It is invoked through
         * the ComposableLambda cast with the label, the click handler, the composer and 0.
         */
        val dialogButton: @Composable (String, () -> Unit) -> Unit = { label, onClick -> TextButton(onClick) { Text(label) } }
    }
}

/** After the PIN: closes the sheet and starts playback as if unlocked. */
class PinPlaybackAction(
    private val showPin: MutableState<Boolean>,
    private val isLocked: Boolean,
    private val progressStore: PlaybackProgressStore,
    private val channel: Channel,
    private val showResumeDialog: MutableState<Boolean>,
    private val coordinator: DownloadCoordinator,
    private val environment: ContentRepository,
    private val settings: AppSettingsStore,
    private val playerError: MutableState<String?>,
    private val playbackUrl: MutableState<String?>,
    private val startPositionMs: MutableState<Long>,
    private val playbackPhase: MutableState<PlaybackPhase>,
    private val showPlayer: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showPin.value = false
        // showPin fills the slot the play chip uses for showPinForPlay, and true replaces the
        // chip's false.
        handlePlaybackStart(
            isLocked, progressStore, channel, showPin, showResumeDialog, coordinator, environment, settings, playerError,
            playbackUrl, startPositionMs, playbackPhase, showPlayer, true
        )
    }
}

/** After the PIN: closes the sheet and runs the download chip's action as if unlocked. */
class PinDownloadAction(
    private val showPin: MutableState<Boolean>,
    private val isLocked: Boolean,
    private val record: DownloadRecord?,
    private val coordinator: DownloadCoordinator,
    private val channel: Channel,
    private val environment: ContentRepository
) : () -> Unit {
    override fun invoke() {
        showPin.value = false
        // showPin takes the place of showPinForDownload, and true replaces the chip's false, so
        // the same download handler runs with the PIN step marked as done.
        handleDownloadAction(isLocked, record, coordinator, channel, environment, showPin, true)
    }
}
