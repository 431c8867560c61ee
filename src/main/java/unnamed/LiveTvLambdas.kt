// App lambda classes of PlayerUiHelpers.java, with the modes the code uses: the effects, handlers and restart blocks
// of LiveTvScreen, ChannelBrowser, ChannelList, ChannelRow, NowPlayingPanel and KeyedVideoPlayer/VideoPlayer. The
// classes that R8 shared with library code keep their short names; their library modes are compile-only.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_ENTER
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntOffset
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.dalretra.app.data.local.AppSettingsStore
import com.dalretra.app.data.local.FavoritesStore
import com.dalretra.app.data.local.HiddenCategoriesStore
import com.dalretra.app.data.local.ParentalControlStore
import com.dalretra.app.data.local.PlaybackProgressStore
import com.dalretra.app.data.local.RecentWatch
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.MediaKind
import com.dalretra.app.data.model.XtreamCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs [block] as a LaunchedEffect body that the code hands over as Function2(scope, continuation). */
private fun effect(scope: Any?, completion: Any?, block: suspend CoroutineScope.() -> Unit): Any? =
    block.startCoroutineUninterceptedOrReturn(scope as CoroutineScope, completion as Continuation<Unit>)

/** Restart flags for a composable called again by its scope (the runtime's updateChangedFlags). */
private fun again(changed: Int) = PlayerUiHelpers.updateChangedFlags(changed or 1)

private fun packFloats(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

private fun packInts(x: Int, y: Int) = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)

/** Writes a packed Offset only when it differs, as a real Offset state compares by value. */
private fun setOffset(state: lz1, packed: Long) {
    if ((state.value as o81?)?.a != packed) state.value = o81(packed)
}

/** Arguments shared by the handlers that start a channel (playChannel/switchChannel). */
class Playback(
    val parental: ParentalControlStore, val vm: ContentRepository, val settings: AppSettingsStore,
    val progress: PlaybackProgressStore, val pendingLocked: lz1, val error: lz1, val channel: lz1, val status: lz1
) {
    fun play(channel: Channel, unlocked: Boolean) =
        PlayerUiHelpers.playChannel(parental, vm, settings, progress, pendingLocked, error, this.channel, status, channel, unlocked)
}

// --- LiveTvScreen ---

/**
 * In picture-in-picture the playing channel's bare video fills the window (the surface goes full size by itself), so
 * the full-screen overlay closes; the screen's bars are back when the window returns.
 */
class PipLeavesFullscreenEffect(private val inPip: Boolean, private val channel: lz1, private val fullscreen: lz1, completion: Any?) : kv0 {
    override fun invoke(scope: Any?, completion: Any?) = effect(scope, completion) {
        if (inPip && channel.value != null) fullscreen.value = false
    }
}

/** Mode 3: the player's video surface as movable content (modifier, composer, changed). */
class VideoSurfaceContent(player: tr3, mode: Int) : kotlin.jvm.functions.Function3<Any?, Composer, Int, Unit> {
    private val content = videoSurface(player as VlcVideoPlayer) as kotlin.jvm.functions.Function3<Any?, Composer, Int, Unit>
    override fun invoke(modifier: Any?, composer: Composer, changed: Int) = content.invoke(modifier, composer, changed)
}

/** Mode 2: the player's state reaches the status and error states while the player lives. */
class PlayerStateEffect(private val player: tr3?, private val status: lz1, private val error: lz1, mode: Int) : wu0 {
    override fun invoke(scope: Any?): Any? {
        val vlc = player as VlcVideoPlayer?
        vlc?.onStateChanged = { phase, message ->
            status.value = phase
            error.value = message
        }
        return (scope as DisposableEffectScope).onDispose { vlc?.onStateChanged = null }
    }
}

/** Mode 1 (TV or phone): the live categories, and on a phone the channels, are read when missing. */
class LiveDataLoadEffect(private val isTv: Boolean, private val vm: ContentRepository, completion: Any?, mode: Int) : kv0 {
    override fun invoke(scope: Any?, completion: Any?) = effect(scope, completion) {
        if (vm.categories.value.isEmpty()) vm.loadCategories(0)
        if (!isTv && vm.liveItems.value.isEmpty()) vm.fetchPage(0, null)
    }
}

/** Picks the first category once: on TV the first real one, on a phone "all" (null). */
class InitialCategoryEffect(private val isTv: Boolean, private val list: List<XtreamCategory>, private val applied: lz1, private val selected: lz1,
          completion: Any?, mode: Int) : kv0 {
    override fun invoke(scope: Any?, completion: Any?) = effect(scope, completion) {
        if (applied.value == true || list.isEmpty()) return@effect
        if (isTv) selected.value = sm.w(list)
        applied.value = true
    }
}

/** Loads the selected live category from the server when it has no rows yet. */
class CategoryLoadEffect(private val isTv: Boolean, private val list: List<XtreamCategory>, private val vm: ContentRepository,
          private val selected: lz1, completion: Any?, mode: Int) : kv0 {
    override fun invoke(scope: Any?, completion: Any?) = effect(scope, completion) {
        val id = selected.value as String? ?: return@effect
        if (id != PlaybackProgressStore.RECENT_CATEGORY_ID && list.any { it.categoryId == id }) {
            LiveCategoryLoader(false, vm, id, false).load()
        }
    }
}

/** The search query follows the typed text after a short pause. */
class SearchDebounceEffect(private val input: lz1, private val query: lz1, completion: Any?, mode: Int) : kv0 {
    override fun invoke(scope: Any?, completion: Any?) = effect(scope, completion) {
        delay(300)
        query.value = input.value
    }
}

/** The recently watched live channels, in watch order. */
class RecentChannelsEffect(private val vm: ContentRepository, private val recents: lz1, private val recentChannels: lz1, completion: Any?,
          mode: Int) : kv0 {
    override fun invoke(scope: Any?, completion: Any?) = effect(scope, completion) {
        val ids = (recents.value as List<RecentWatch>).filter { it.kind == MediaKind.LIVE }.map { it.id }
        recentChannels.value = vm.fetchLiveByIds(ids)
    }
}

/** The channels of the selected category: all, the recently watched ones, or those of one category. */
class CategoryChannelsEffect(private val categoryId: String?, private val isTv: Boolean, private val vm: ContentRepository,
          private val channels: lz1, private val recentChannels: lz1, private val categoryChannels: lz1, completion: Any?) : kv0 {
    override fun invoke(scope: Any?, completion: Any?) = effect(scope, completion) {
        val all = channels.value as List<Channel>
        categoryChannels.value = when (categoryId) {
            null -> all
            PlaybackProgressStore.RECENT_CATEGORY_ID -> recentChannels.value
            else -> all.filter { it.categoryId == categoryId }
        }
    }
}

/** Modes 0 and 2 go to the previous channel, 1 and 3 to the next (switchChannel wraps around). */
class SwitchChannelAction(private val list: List<*>, private val index: Int, private val parental: ParentalControlStore,
          private val fullscreen: lz1, private val resumeFullscreen: lz1, private val vm: ContentRepository,
          private val settings: AppSettingsStore, private val progress: PlaybackProgressStore, private val pendingLocked: lz1,
          private val error: lz1, private val channel: lz1, private val status: lz1, private val mode: Int) : uu0 {
    override fun a(): Any {
        PlayerUiHelpers.switchChannel(list, index, parental, fullscreen, resumeFullscreen, vm, settings, progress,
            pendingLocked, error, channel, status, if (mode % 2 == 0) -1 else 1)
        return kotlin.Unit
    }
}

/** Modes 2 and 3: pause or resume the VLC player. */
class TogglePauseAction(mode: Int, private val player: tr3) : uu0 {
    override fun a(): Any {
        (player as VlcVideoPlayer).togglePause()
        return kotlin.Unit
    }
}

/** Opens the channel the screen was started with, then tells the caller. */
class InitialChannelEffect(private val initial: Channel?, private val onOpened: uu0?, resumeFullscreen: lz1, parental: ParentalControlStore,
          vm: ContentRepository, settings: AppSettingsStore, progress: PlaybackProgressStore, pendingLocked: lz1, error: lz1,
          channel: lz1, status: lz1, fullscreen: lz1, completion: Any?) : kv0 {
    private val playback = Playback(parental, vm, settings, progress, pendingLocked, error, channel, status)
    override fun invoke(scope: Any?, completion: Any?) = effect(scope, completion) {
        val channel = initial ?: return@effect
        playback.play(channel, false)
        onOpened?.a()
    }
}

/**
 * Back: leaves fullscreen, else closes the player, else goes back. Mode 0 is the back handler, mode 1 the back key
 * (true: handled); the five-argument form is the top bar's back button.
 */
class BackAction(private val fullscreen: lz1, private val player: tr3?, private val onBack: uu0, private val channel: lz1,
          private val resumeFullscreen: lz1, private val mode: Int) : uu0 {
    constructor(player: tr3?, onBack: uu0, channel: lz1, fullscreen: lz1, resumeFullscreen: lz1) :
        this(fullscreen, player, onBack, channel, resumeFullscreen, 0)

    override fun a(): Any {
        when {
            fullscreen.value == true -> fullscreen.value = false
            channel.value != null -> PlayerUiHelpers.closePlayer(player, uu0 { kotlin.Unit }, channel, fullscreen, resumeFullscreen)
            else -> onBack.a()
        }
        return if (mode == 1) true else kotlin.Unit
    }
}

/** Mode 7 records the root's place, 8 the search text, 4 the selected category; 5 gives the panel's offset. */
class nb(private val mode: Int, private val state: lz1) : wu0 {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            7 -> (value as LayoutCoordinates).positionInRoot().let { setOffset(state, packFloats(it.x, it.y)) }
            5 -> {
                val packed = (state.value as o81).a
                return IntOffset(Float.fromBits((packed ushr 32).toInt()).toInt(), Float.fromBits(packed.toInt()).toInt())
            }
            else -> state.value = value
        }
        return kotlin.Unit
    }
}

/**
 * Mode 19 toggles the favourites filter, 20 shows the lock prompt, 21 leaves fullscreen, 22 hides the lock prompt,
 * 23 moves the TV focus to the categories. Mode 18 (the lazy list's content) is library code no job reaches.
 */
class i3(private val mode: Int, private val state: lz1) : uu0 {
    override fun a(): Any {
        when (mode) {
            19 -> state.value = state.value != true
            20 -> state.value = true
            21, 22 -> state.value = false
            23 -> state.value = FocusArea.Categories
            else -> throw UnsupportedOperationException()
        }
        return kotlin.Unit
    }
}

/**
 * Mode 0 reloads the live data (the selected category, or all); the four-argument form is the TV category focused in
 * the column (null for "all", else the selected one on a phone).
 */
class gm1 private constructor(private val scope: a50?, private val isTv: Boolean, private val vm: ContentRepository?,
                              private val selected: lz1?, private val focus: h82?, private val categories: List<XtreamCategory>?,
                              private val selectedId: String?) : uu0 {
    constructor(scope: a50, isTv: Boolean, vm: ContentRepository, selected: lz1, mode: Int) :
        this(scope, isTv, vm, selected, null, null, null)

    constructor(isTv: Boolean, focus: h82, categories: List<XtreamCategory>, selectedId: String?) :
        this(null, isTv, null, null, focus, categories, selectedId)

    override fun a(): Any? {
        if (focus != null) {
            if (!isTv) return selectedId
            return categories!!.getOrNull(focus.intValue - 1)?.categoryId
        }
        val id = selected!!.value as String?
        scope!!.launch { reloadLive(vm!!, id) }
        return kotlin.Unit
    }
}

/** Fetches the live data again: one category, or every kind when "all" or the recent list is shown. */
suspend fun reloadLive(vm: ContentRepository, categoryId: String?) {
    vm.errors.value = null
    if (categoryId != null && categoryId != PlaybackProgressStore.RECENT_CATEGORY_ID) {
        LiveCategoryLoader(true, vm, categoryId, false).load()
    } else {
        vm.loadAll({}, {})
    }
}

/** Mode 0: retry after a load error. */
class RetryLoadAction(private val scope: a50, private val isTv: Boolean, private val vm: ContentRepository, mode: Int) : uu0 {
    override fun a(): Any {
        scope.launch { reloadLive(vm, null) }
        return kotlin.Unit
    }
}

/** Mode 0: the channel count shown for a category (the recent list counts its channels). */
class CategoryCount(private val recentChannels: lz1, private val counts: lz1, mode: Int) : wu0 {
    override fun invoke(categoryId: Any?): Any =
        if (categoryId == PlaybackProgressStore.RECENT_CATEGORY_ID) (recentChannels.value as List<*>).size
        else (counts.value as Map<String, Int>)[categoryId] ?: 0
}

/** A tap on a channel plays it (a locked one asks for the PIN first). */
class ChannelClickAction(parental: ParentalControlStore, vm: ContentRepository, settings: AppSettingsStore, progress: PlaybackProgressStore,
          pendingLocked: lz1, error: lz1, channel: lz1, status: lz1) : wu0 {
    private val playback = Playback(parental, vm, settings, progress, pendingLocked, error, channel, status)
    override fun invoke(channel: Any?): Any {
        playback.play(channel as Channel, false)
        return kotlin.Unit
    }
}

/** Modes 3 and 4: close the player and the panel. */
class ClosePlayerAction(private val player: tr3?, private val channel: lz1, private val fullscreen: lz1, mode: Int) : uu0 {
    override fun a(): Any {
        player?.w()
        channel.value = null
        fullscreen.value = false
        return kotlin.Unit
    }
}

/** Modes 2, 3 and 4 open fullscreen unless the player shows an error; mode 5 dismisses the PIN prompt. */
class j30(private val a: lz1, private val b: lz1, private val mode: Int) : uu0 {
    override fun a(): Any {
        if (mode == 5) {
            a.value = null
            b.value = false
        } else if (a.value == null) {
            b.value = true
        }
        return kotlin.Unit
    }
}

/** Mode 17: adds or removes the playing channel from the favourites. */
class PlayingFavoriteToggle(mode: Int, private val favorites: FavoritesStore, private val channel: lz1) : uu0 {
    override fun a(): Any {
        (channel.value as Channel?)?.let { favorites.toggle(it) }
        return kotlin.Unit
    }
}

/** Where the panel's video box sits, relative to the screen's root, and its size. */
class VideoBoxPlacement(private val rootPosition: lz1, private val panelPosition: lz1, private val panelSize: lz1) : kv0 {
    override fun invoke(position: Any?, size: Any?): Any {
        val root = (rootPosition.value as o81).a
        val at = (position as o81).a
        val x = Float.fromBits((at ushr 32).toInt()) - Float.fromBits((root ushr 32).toInt())
        val y = Float.fromBits(at.toInt()) - Float.fromBits(root.toInt())
        setOffset(panelPosition, packFloats(x, y))
        if ((panelSize.value as y81).a != (size as y81).a) panelSize.value = size
        return kotlin.Unit
    }
}

/** After the PIN: plays the pending channel unlocked and restores fullscreen. */
class LockedChannelUnlock(private val pendingLocked: lz1, parental: ParentalControlStore, vm: ContentRepository, settings: AppSettingsStore,
          progress: PlaybackProgressStore, error: lz1, channel: lz1, status: lz1, private val resumeFullscreen: lz1,
          private val fullscreen: lz1) : uu0 {
    private val playback = Playback(parental, vm, settings, progress, pendingLocked, error, channel, status)
    override fun a(): Any {
        val channel = pendingLocked.value as Channel?
        pendingLocked.value = null
        if (channel != null) playback.play(channel, true)
        fullscreen.value = resumeFullscreen.value == true
        resumeFullscreen.value = false
        return kotlin.Unit
    }
}

/** Mode 5: after the PIN, locks or unlocks the playing channel. Mode 4 is lazy-list library code no job reaches. */
class h3(private val a: Any?, private val b: Any?, private val c: Any?, private val mode: Int) : uu0 {
    override fun a(): Any {
        if (mode != 5) throw UnsupportedOperationException()
        (c as lz1).value?.let { (a as ParentalControlStore).toggle(it as Channel) }
        (b as lz1).value = false
        return kotlin.Unit
    }
}

/** Composes LiveTvScreen again. */
class LiveTvScreenRestarter(private val vm: ContentRepository, private val settings: AppSettingsStore, private val favorites: FavoritesStore,
          private val hidden: HiddenCategoriesStore, private val parental: ParentalControlStore,
          private val progress: PlaybackProgressStore, private val initial: Channel?, private val onOpened: uu0?,
          private val onBack: uu0, private val changed: Int) : kv0 {
    override fun invoke(composer: Any?, unused: Any?): Any {
        PlayerUiHelpers.LiveTvScreen(vm, settings, favorites, hidden, parental, progress, initial, onOpened, onBack,
            yz.of(composer), again(changed))
        return kotlin.Unit
    }
}

// --- ChannelList, ChannelRow, NowPlayingPanel ---

/** Mode 2: on TV the list follows the focused channel. Mode 28 (z) and the others are library code. */
class v(private val isTv: Boolean, private val focus: h82, private val listState: wh1, private val channels: List<*>,
        completion: Any?, mode: Int) : kv0 {
    override fun invoke(scope: Any?, completion: Any?) = effect(scope, completion) {
        if (!isTv) return@effect
        snapshotFlow { focus.intValue }.collect { if (it in channels.indices) listState.s.animateScrollToItem(it) }
    }
}

/** The list's items: one ChannelRow per channel. */
class ChannelListItems(private val channels: List<Channel>, private val playingId: String?, private val favoriteKeys: Set<String>,
          private val isTv: Boolean, private val onFocusCategories: uu0, private val focus: h82, private val onClick: wu0) : wu0 {
    override fun invoke(scope: Any?): Any {
        (scope as LazyListScope).items(channels.size) { index ->
            val channel = channels[index]
            PlayerUiHelpers.ChannelRow(index, channel.name, channel.iconUrl, channel.id == playingId,
                favoriteKeys.contains(channel.id), isTv, uu0 { isTv && focus.intValue == index },
                uu0 { onClick.invoke(channel); kotlin.Unit }, yz.of(currentComposer), 0)
        }
        return kotlin.Unit
    }
}

/** Composes ChannelList again (both modes). */
class ChannelListRestarter(private val channels: List<*>, private val playingId: String?, private val favoriteKeys: Set<*>,
          private val emptyText: String, private val showLoading: Boolean, private val onClick: wu0, private val isTv: Boolean,
          private val focus: h82, private val onFocusCategories: uu0, private val modifier: qv1, private val changed: Int,
          mode: Int) : kv0 {
    override fun invoke(composer: Any?, unused: Any?): Any {
        PlayerUiHelpers.ChannelList(channels, playingId, favoriteKeys, emptyText, showLoading, onClick, isTv, focus,
            onFocusCategories, modifier, yz.of(composer), again(changed))
        return kotlin.Unit
    }
}

/** Composes ChannelRow again. */
class ChannelRowRestarter(private val index: Int, private val name: String, private val logoUrl: String?, private val selected: Boolean,
          private val favorite: Boolean, private val isTv: Boolean, private val isFocused: uu0, private val onClick: uu0,
          private val changed: Int) : kv0 {
    override fun invoke(composer: Any?, unused: Any?): Any {
        PlayerUiHelpers.ChannelRow(index, name, logoUrl, selected, favorite, isTv, isFocused, onClick, yz.of(composer),
            again(changed))
        return kotlin.Unit
    }
}

/**
 * Mode 21: the panel's video box reports its place in the root and its size (onGloballyPositioned). Mode 26: the
 * ExoPlayer view of VideoPlayer. Mode 28 is kotlinx.serialization code no job reaches.
 */
class z(private val a: Any?, private val mode: Int) : wu0 {
    override fun invoke(value: Any?): Any? = when (mode) {
        21 -> {
            val coordinates = value as LayoutCoordinates
            val at = coordinates.positionInRoot()
            (a as kv0).invoke(o81(packFloats(at.x, at.y)), y81(packInts(coordinates.size.width, coordinates.size.height)))
        }
        26 -> PlayerView(value as Context).apply { player = a as ExoPlayer }
        else -> throw UnsupportedOperationException()
    }
}

/** Composes NowPlayingPanel again. */
class NowPlayingPanelRestarter(private val channel: Channel, private val buffering: Boolean, private val error: String?,
          private val favoriteLabel: String, private val lockLabel: String, private val locked: Boolean,
          private val onClose: uu0, private val onVideoClick: uu0, private val onToggleFavorite: uu0,
          private val onToggleLock: uu0, private val onVideoPlaced: kv0, private val changed: Int) : kv0 {
    override fun invoke(composer: Any?, unused: Any?): Any {
        PlayerUiHelpers.NowPlayingPanel(channel, buffering, error, favoriteLabel, lockLabel, locked, onClose, onVideoClick,
            onToggleFavorite, onToggleLock, onVideoPlaced, yz.of(composer), again(changed))
        return kotlin.Unit
    }
}

// --- ChannelBrowser ---

/** Mode 1: a new category puts the channel focus back on the first channel. */
class ChannelFocusResetEffect(private val focus: h82, completion: Any?, mode: Int) : kv0 {
    override fun invoke(scope: Any?, completion: Any?) = effect(scope, completion) { focus.intValue = 0 }
}

/** On TV the browser takes the key focus. */
class BrowserFocusEffect(private val isTv: Boolean, private val requester: gr0, completion: Any?, mode: Int) : kv0 {
    override fun invoke(scope: Any?, completion: Any?) = effect(scope, completion) {
        if (isTv) requester.r.requestFocus()
    }
}

/** On TV the category focus starts on the selected category. */
class CategoryFocusEffect(private val isTv: Boolean, private val focus: h82, private val categories: List<XtreamCategory>,
          private val selectedId: String?, private val onSelect: wu0, completion: Any?) : kv0 {
    override fun invoke(scope: Any?, completion: Any?) = effect(scope, completion) {
        if (isTv) focus.intValue = sm.Z(selectedId, categories)
    }
}

/**
 * Mode 1: the TV D-pad. In the categories, up/down move the focus (0 is "all") and right or OK go to the channels;
 * in the channels, up/down move, left goes back to the categories and OK plays.
 */
class BrowserKeyHandler(private val area: lz1, private val categories: List<XtreamCategory>, private val categoryFocus: h82,
         private val channels: List<Channel>, private val channelFocus: h82, private val onChannelClick: wu0, mode: Int) : wu0 {
    override fun invoke(event: Any?): Any {
        val key = event as KeyEvent
        if (key.type != KeyEventType.KeyDown) return false
        val inCategories = area.value == FocusArea.Categories
        when {
            key.key == Key.DirectionUp || key.key == Key.DirectionDown -> {
                val step = if (key.key == Key.DirectionUp) -1 else 1
                if (inCategories) categoryFocus.intValue = (categoryFocus.intValue + step).coerceIn(0, categories.size)
                else channelFocus.intValue = (channelFocus.intValue + step).coerceIn(0, maxOf(0, channels.size - 1))
            }
            key.key == Key.DirectionLeft && !inCategories -> area.value = FocusArea.Categories
            key.key == Key.DirectionRight && inCategories -> area.value = FocusArea.Content
            key.key.nativeKeyCode == KEYCODE_DPAD_CENTER || key.key.nativeKeyCode == KEYCODE_ENTER ->
                if (inCategories) area.value = FocusArea.Content
                else channels.getOrNull(channelFocus.intValue)?.let { onChannelClick.invoke(it) }
            else -> return false
        }
        return true
    }
}

/** Mode 0: on TV, moving on from the categories focuses the channel list. */
class FocusChannelsAction(private val isTv: Boolean, private val area: lz1, mode: Int) : uu0 {
    override fun a(): Any {
        if (isTv) area.value = FocusArea.Content
        return kotlin.Unit
    }
}

/** Composes ChannelBrowser again. */
class ChannelBrowserRestarter(private val isTv: Boolean, private val categories: List<*>, private val selectedId: String?,
          private val totalCount: Int, private val allLabel: String, private val countFor: wu0, private val onSelect: wu0,
          private val channels: List<*>, private val showLoading: Boolean, private val playingId: String?,
          private val favoriteKeys: Set<*>, private val emptyText: String, private val onClick: wu0,
          private val modifier: qv1, private val changed: Int) : kv0 {
    override fun invoke(composer: Any?, unused: Any?): Any {
        PlayerUiHelpers.ChannelBrowser(isTv, categories, selectedId, totalCount, allLabel, countFor, onSelect, channels,
            showLoading, playingId, favoriteKeys, emptyText, onClick, modifier, yz.of(composer), again(changed))
        return kotlin.Unit
    }
}

// --- KeyedVideoPlayer / VideoPlayer ---

/** Composes KeyedVideoPlayer (with its defaults mask) or VideoPlayer again. */
class VideoPlayerRestarter(private val url: String, private val startMs: Long, private val hint: String, private val onClose: uu0,
          private val onRelease: kv0, private val onPrevious: uu0?, private val onNext: uu0?, private val hasPrevious: Boolean,
          private val hasNext: Boolean, private val changed: Int, private val defaults: Int?) : kv0 {
    constructor(url: String, startMs: Long, hint: String, onClose: uu0, onRelease: kv0, onPrevious: uu0?, onNext: uu0?,
                hasPrevious: Boolean, hasNext: Boolean, changed: Int) :
        this(url, startMs, hint, onClose, onRelease, onPrevious, onNext, hasPrevious, hasNext, changed, null)

    override fun invoke(composer: Any?, unused: Any?): Any {
        if (defaults != null) {
            PlayerUiHelpers.KeyedVideoPlayer(url, startMs, hint, onClose, onRelease, onPrevious, onNext, hasPrevious, hasNext,
                yz.of(composer), again(changed), defaults)
        } else {
            PlayerUiHelpers.VideoPlayer(url, startMs, hint, onClose, onRelease, onPrevious, onNext, hasPrevious, hasNext,
                yz.of(composer), again(changed))
        }
        return kotlin.Unit
    }
}

/** Mode 0 pauses or resumes the ExoPlayer; mode 1 pauses it (the host went to the background). */
class ExoPlayPauseAction(private val player: ExoPlayer, private val mode: Int) : uu0 {
    override fun a(): Any {
        if (mode == 0 && !player.isPlaying) player.play() else player.pause()
        return kotlin.Unit
    }
}

/** Mode 6: when the screen goes, the position and duration are saved and the player is released (ActivityTracker counts it no more). */
class PlayerReleaseEffect(private val owner: Any?, private val activity: Activity?, private val player: ExoPlayer, private val onRelease: kv0,
          mode: Int) : wu0 {
    override fun invoke(scope: Any?): Any = (scope as DisposableEffectScope).onDispose {
        onRelease.invoke(player.currentPosition, player.duration)
        player.release()
        ActivityTracker.activeCount.decrementAndGet()
    }
}

/** In picture-in-picture the player keeps playing. */
class PipPlayEffect(private val inPip: Boolean, private val player: ExoPlayer, completion: Any?) : kv0 {
    override fun invoke(scope: Any?, completion: Any?) = effect(scope, completion) {
        if (inPip) player.play()
    }
}

/** The player view shows its own controls only outside picture-in-picture. */
class PlayerViewUpdate(private val inPip: Boolean) : wu0 {
    override fun invoke(view: Any?): Any {
        (view as PlayerView).useController = !inPip
        return kotlin.Unit
    }
}

/** Mode 24: enters picture-in-picture. */
class EnterPipAction(private val activity: Activity, mode: Int) : uu0 {
    override fun a(): Any {
        activity.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        return kotlin.Unit
    }
}
