// App logic of the live TV screen and the native player of PlayerUiHelpers.java that the R8-named lambda classes
// (LiveTvLambdas.kt, and the merged classes o and sn) hand on to.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.dalretra.app.data.local.AppSettingsStore
import com.dalretra.app.data.model.Channel
import kotlinx.coroutines.CoroutineScope

/** Focus of the TV channel browser: the category column or the channel list. */
enum class FocusArea { Categories, Content }

/** The VLC player's video surface, taking the modifier (a qv1) as its parameter. */
fun videoSurface(player: VlcVideoPlayer): @Composable (Any?) -> Unit = { modifier ->
    AndroidView(factory = { player.createSurfaceView(it) }, modifier = qv1.of(modifier as qv1?))
}

/** Mode 1 of sn: plays the selected channel's live stream, or sets the error when it has no address. */
fun startStream(player: tr3?, vm: ContentRepository, settings: AppSettingsStore, channel: lz1, error: lz1):
    suspend CoroutineScope.() -> Unit = block@{
    val selected = channel.value as Channel? ?: return@block
    val vlc = player as VlcVideoPlayer? ?: return@block
    val url = vm.streamUrl(selected)
    if (url == null) error.value = settings.t(UiText.errorStreamURL) else vlc.play(url, true, true)
}

/** Mode 19 of o: the ExoPlayer's playing state reaches isPlaying while the player lives. */
fun observePlaying(scope: DisposableEffectScope, player: ExoPlayer, isPlaying: lz1): Any {
    val listener = object : Player.Listener {
        override fun onIsPlayingChanged(playing: Boolean) {
            isPlaying.value = playing
        }
    }
    player.addListener(listener)
    return scope.onDispose { player.removeListener(listener) }
}
