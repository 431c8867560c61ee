// Stand-in for R8-renamed names of ChannelUiHelpers.kt, not a library: holders whose members hand
// on to the real Compose and to the app's own composables (in src/main/java/unnamed).
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import com.dalretra.app.data.local.AppSettingsStore
import com.dalretra.app.data.local.DownloadRecord
import com.dalretra.app.data.local.DownloadStatus
import com.dalretra.app.data.local.ParentalControlStore
import com.dalretra.app.data.local.PlaybackProgressStore
import com.dalretra.app.data.model.Channel

object CommonUtils {
    @JvmField val rectangleShape: Shape = RectangleShape
    @JvmField val topArrangement: Arrangement.Vertical = Arrangement.Top
    @JvmField val startArrangement: Arrangement.Horizontal = Arrangement.Start


    /** Closes [resource]; a failure while closing is added to [cause] when there is one (kotlin's closeFinally). */
    fun closeFinally(resource: AutoCloseable?, cause: Throwable?) {
        if (resource == null) return
        if (cause == null) {
            resource.close()
        } else {
            try {
                resource.close()
            } catch (e: Throwable) {
                cause.addSuppressed(e)
            }
        }
    }

    /**
     * vlcPlayerView and the other holders below drop their changed argument, and their defaults
     * argument where they have one, and pass 0 as changed. A compiled composable reads those bits
     * to skip arguments known to be unchanged and to choose default values, so here every argument
     * has to be supplied.
     */
    private val overlay: @Composable (Array<Any?>) -> Unit = { a ->
        VlcPlayerOverlay(
            a[0] as String, a[1] as String?, a[2] as VlcVideoPlayer, a[3] as Boolean, a[4] as String?, a[5] as Boolean,
            a[6] as Boolean, a[7] as () -> Unit, a[8] as () -> Unit, a[9] as Boolean, a[10] as (() -> Unit)?,
            a[11] as (() -> Unit)?, a[12] as Boolean, a[13] as Boolean
        )
    }

    /** VlcPlayerOverlay. */
    fun vlcPlayerView(
        title: String, subtitle: String?, player: VlcVideoPlayer, buffering: Boolean, error: String?, playing: Boolean,
        showsControls: Boolean, onClose: () -> Unit, onTogglePlayback: () -> Unit, isLive: Boolean, onPrevious: (() -> Unit)?,
        onNext: (() -> Unit)?, hasPrevious: Boolean, hasNext: Boolean, composer: Composer, changed: Int, defaults: Int
    ) = (overlay as ComposableLambda)(
        arrayOf(title, subtitle, player, buffering, error, playing, showsControls, onClose, onTogglePlayback, isLive, onPrevious, onNext, hasPrevious, hasNext),
        composer, 0
    )
}

object PosterViews {
    private val content: @Composable (String?, String) -> Unit = { url, name -> SeriesPoster(url, name) }
    fun poster(url: String?, name: String, composer: Composer, changed: Int) =
        (content as ComposableLambda)(url, name, composer, 0)
}

object PinDialogs {
    private val content: @Composable (AppSettingsStore, ParentalControlStore, () -> Unit, () -> Unit) -> Unit =
        { settings, parental, onDismiss, onUnlocked -> ParentalPinGateSheet(settings, parental, onDismiss, onUnlocked) }

    /** ParentalPinGateSheet. */
    fun pinDialog(settings: AppSettingsStore, parental: ParentalControlStore, onDismiss: () -> Unit, onUnlocked: () -> Unit, composer: Composer, changed: Int) =
        (content as ComposableLambda)(settings, parental, onDismiss, onUnlocked, composer, 0)
}

object UiBlocks {
    private val provider: @Composable (Array<ProvidedValue<*>>, Slot) -> Unit =
        { values, content -> CompositionLocalProvider(*values) { content(currentComposer, 0) } }

    /** CompositionLocalProvider. */
    fun provideLocals(values: Array<out ProvidedValue<*>>, content: (Any?, Any?) -> Any?, composer: Composer, changed: Int) =
        (provider as ComposableLambda)(values, content, composer, 0)

    private val content: @Composable (DownloadRecord, AppSettingsStore) -> Unit = { record, settings -> DownloadProgressBar(record, settings) }

    /** DownloadProgressBar with the default modifier. */
    fun downloadStatusRow(record: DownloadRecord, settings: AppSettingsStore, modifier: Any?, composer: Composer, changed: Int, defaults: Int) =
        (content as ComposableLambda)(record, settings, composer, 0)
}

object SupportFunctions {
    private val content: @Composable (Boolean, Channel?, VlcVideoPlayer?, PlaybackProgressStore) -> Unit =
        { active, channel, player, store -> PlaybackProgressRecorder(active, channel, player, store) }

    /** PlaybackProgressRecorder. */
    fun trackProgress(active: Boolean, channel: Channel?, player: VlcVideoPlayer?, store: PlaybackProgressStore, composer: Composer, changed: Int) =
        (content as ComposableLambda)(active, channel, player, store, composer, 0)
}

object UriHelpers {
    fun trailerUri(trailerRef: String): Uri? = parseTrailerUri(trailerRef)
}

/** The when-mapping of DownloadStatus in handleDownloadAction: Queued 1, Downloading 2, Paused 3, Failed 4, Completed 5. */
object DownloadStatusMapping {
    @JvmField val byOrdinal: IntArray = IntArray(DownloadStatus.values().size).also {
        it[DownloadStatus.Queued.ordinal] = 1
        it[DownloadStatus.Downloading.ordinal] = 2
        it[DownloadStatus.Paused.ordinal] = 3
        it[DownloadStatus.Failed.ordinal] = 4
        it[DownloadStatus.Completed.ordinal] = 5
    }
}
