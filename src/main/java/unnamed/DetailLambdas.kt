package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import com.dalretra.app.data.local.FavoritesStore
import com.dalretra.app.data.local.ParentalControlStore
import com.dalretra.app.data.local.PlaybackProgressStore
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.local.AppSettingsStore
import com.dalretra.app.data.model.XtreamVodDetail
import kotlin.coroutines.cancellation.CancellationException

/** The movie page's player-state effect is ConfigLambda (kind 3). */
typealias PlayerListenerEffect = ConfigLambda

/** Sets a flag of the movie page: mode 2 raises it (the lock PIN sheet), every other mode clears it. */
class StateToggle(private val mode: Int, private val state: MutableValue<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = mode == 2
    }
}

/** Clears a dialog flag (mode 29). */
class DialogDismiss(private val mode: Int, private val state: MutableValue<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}

/** Adds [channel] to the favourites or takes it out (mode 19). */
class FavoriteToggle(private val mode: Int, private val favorites: FavoritesStore, private val channel: Channel) : () -> Unit {
    override fun invoke() = favorites.toggle(channel)
}

/** The watched fraction for the progress bar (mode 23). */
class ProgressSupplier(private val fraction: Double, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? = fraction
}

/** Stops the VLC player and hides it (mode 2). */
class PlayerCloseAction(private val player: VlcVideoPlayer, private val showPlayer: MutableValue<Boolean>, private val mode: Int) : () -> Unit {
    override fun invoke() {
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
    private val showPin: MutableValue<Boolean>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        parental.toggle(channel)
        showPin.value = false
    }
}

/** Saves the native player's position and duration (ms) as seconds for [channel] (mode 2). */
class ProgressSaver(private val store: PlaybackProgressStore, private val channel: Channel, private val mode: Int) : (Any?, Any?) -> Any? {
    override fun invoke(position: Any?, duration: Any?): Any? {
        store.update(channel, (position as Long) / 1000.0, (duration as Long) / 1000.0)
        return Unit
    }
}

/** The resume dialog's title (mode 2). */
class DialogTitle(private val settings: AppSettingsStore, private val mode: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Texts.text(
        settings.t(StringKey.resumeMovieTitle), null, Color.Unspecified, TextUnit.Unspecified, null, null, 0L, null, 0L, 0, true, 0, 0,
        null, composer, 0, 0, 0
    )
}

/** Hands the VLC player the stream URL once it exists and the player is shown (mode 0). */
class NativeUrlTask(
    private val player: VlcVideoPlayer?,
    private val useVlc: Boolean,
    private val playbackUrl: MutableValue<String?>,
    private val showPlayer: MutableValue<Boolean>,
    completion: Any?,
    private val mode: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val url = playbackUrl.value
        if (useVlc && showPlayer.value && url != null) player?.play(url)
    }
}

/** Seeks once to the saved start on the first Playing state, then clears the target (mode 2). */
class PlaybackStateTask(
    private val player: VlcVideoPlayer?,
    private val showPlayer: MutableValue<Boolean>,
    private val startPositionMs: MutableValue<Long>,
    private val phase: MutableValue<PlaybackPhase>,
    completion: Any?,
    private val mode: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        if (showPlayer.value && phase.value == PlaybackPhase.Playing && startPositionMs.value > 0L && player != null) {
            player.seekTo(startPositionMs.value)
            startPositionMs.value = 0L
        }
    }
}

/** The movie page's catalogue: the repository, whose api resolves stream URLs and movie details. */
typealias DetailEnvironment = ContentRepository

/** Loads the movie's details into [detail]; a failure leaves its message in [error] (not on cancel). */
class LoadVodDetailTask(
    private val loading: MutableValue<Boolean>,
    private val error: MutableValue<String?>,
    private val environment: DetailEnvironment,
    private val channel: Channel,
    private val detail: MutableValue<XtreamVodDetail?>,
    completion: Any?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        loading.value = true
        error.value = null
        try {
            detail.value = environment.api.vodInfo(channel.streamId).info
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            error.value = e.message
        }
        loading.value = false
    }
}
