// App lambda classes of PlayerOverlay.java (the phone's full-screen VLC overlay) under their R8 names, with the kinds
// the code uses: gestures, level and seek sliders, track buttons and picker, transport and picture-in-picture.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.app.PictureInPictureParams
import android.media.AudioManager
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import com.dalretra.app.data.local.AppSettingsStore
import kotlin.math.abs
import kotlin.math.roundToInt

/** Seek step of the rewind and forward buttons, as on the TV player. */
private const val SEEK_STEP_MS = 30_000L

private fun setVolume(audioManager: AudioManager?, volume: g82, level: Float) {
    val value = level.coerceIn(0f, 1f)
    audioManager?.let {
        val max = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        it.setStreamVolume(AudioManager.STREAM_MUSIC, (value * max).roundToInt(), 0)
    }
    volume.floatValue = value
}

private fun setBrightness(activity: Activity?, brightness: g82, level: Float) {
    val value = level.coerceIn(0.01f, 1f)
    activity?.window?.let { window -> window.attributes = window.attributes.also { it.screenBrightness = value } }
    brightness.floatValue = value
}

/**
 * The overlay's touch layer: a tap shows or hides the controls; while [gesturesEnabled], a vertical drag on the right
 * half sets the volume and on the left half the brightness, with the sliders shown during the drag.
 */
class PlayerPointerLambda(
    private val gesturesEnabled: Boolean,
    private val volumeState: lz1,
    private val brightnessState: lz1,
    private val audioManager: AudioManager?,
    private val volume: g82,
    private val activity: Activity?,
    private val brightness: g82,
    private val slidersVisible: lz1,
    private val controlsVisible: lz1
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = awaitEachGesture {
        val down = awaitFirstDown()
        val volumeSide = down.position.x > size.width / 2
        var level = ((if (volumeSide) volumeState else brightnessState).value as Float)
        var travel = 0f
        var dragging = false
        while (true) {
            val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
            if (!change.pressed) break
            val dy = change.positionChange().y
            travel += dy
            if (gesturesEnabled && !dragging && abs(travel) > viewConfiguration.touchSlop) {
                dragging = true
                slidersVisible.value = true
            }
            if (dragging) {
                change.consume()
                level -= dy / size.height
                if (volumeSide) setVolume(audioManager, volume, level) else setBrightness(activity, brightness, level)
            }
        }
        if (dragging) slidersVisible.value = false else controlsVisible.value = !(controlsVisible.value as Boolean)
    }
}

/** Slider changes: 5 the seek bar while dragging, 6 the volume, 7 the brightness. */
class ClickLambda(private val a: Any?, private val b: Any?, private val controls: lz1, private val kind: Int) : wu0 {
    override fun invoke(p1: Any?): Any {
        val level = p1 as Float
        when (kind) {
            5 -> {
                (a as lz1).value = true
                (b as g82).floatValue = level
            }
            6 -> setVolume(a as AudioManager?, b as g82, level)
            else -> setBrightness(a as Activity?, b as g82, level)
        }
        return Unit
    }
}

/**
 * The audio (1) and subtitle (0) buttons: load the player's tracks into [tracks]; none shows a status, else the picker
 * opens for that list.
 */
class SettingsLambda(
    private val player: VlcVideoPlayer,
    private val store: AppSettingsStore,
    private val tracks: a43,
    private val status: a43,
    private val picker: lz1,
    private val controls: lz1,
    private val kind: Int
) : uu0 {
    override fun a(): Any {
        val audio = kind == 1
        val list = if (audio) player.audioTracks else player.subtitleTracks
        (tracks as lz1).value = list
        if (list.isEmpty()) {
            (status as lz1).value = store.translate(if (audio) UiText.audioTrack else UiText.noSubtitles)
        } else {
            picker.value = if (audio) SubtitleTrackType.Audio else SubtitleTrackType.Subtitle
        }
        return Unit
    }
}

/** Kind 13: enters picture-in-picture and hides the controls, so the small window shows the video alone. */
class ActivityLambda(private val kind: Int, private val activity: Activity, private val controls: lz1) : uu0 {
    override fun a(): Any {
        controls.value = false
        activity.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        return Unit
    }
}

/** Kind 2: toggles [fullscreen], the video filling the screen (scaled) or fitting in it. */
class FullscreenLambda(private val player: VlcVideoPlayer, private val fullscreen: lz1, private val controls: lz1, private val kind: Int) : uu0 {
    override fun a(): Any {
        val filled = !(fullscreen.value as Boolean)
        fullscreen.value = filled
        player.setScaled(filled)
        return Unit
    }
}

/**
 * Kind 0 (player, seekFraction, seeking, duration, position): the seek bar was released, the player goes to that
 * fraction of the duration. The five-argument form (type, player, track, picker, controls): the chosen track is set
 * on the player and the picker closes.
 */
class SubtitleLambda(private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val e: Any?, private val kind: Int) : uu0 {
    constructor(type: SubtitleTrackType, player: VlcVideoPlayer, track: TrackOption, picker: lz1, controls: lz1) :
        this(type, player, track, picker, controls, 1)

    override fun a(): Any {
        if (kind == 0) {
            val target = ((b as g82).floatValue * (d as i82).longValue).toLong()
            (a as VlcVideoPlayer).restoreTime(target)
            (e as i82).longValue = target
            (c as lz1).value = false
        } else {
            val track = c as TrackOption
            (b as VlcVideoPlayer).mediaPlayer?.let { if (a == SubtitleTrackType.Audio) it.setAudioTrack(track.index) else it.setSpuTrack(track.index) }
            (d as lz1).value = null
        }
        return Unit
    }
}

/** Previous (0) and next (1): runs the screen's callback. */
class ActionLambda(private val action: uu0, private val controls: lz1, private val kind: Int) : uu0 {
    override fun a(): Any? = action.a()
}

/** Rewind (0) and forward (1) by [SEEK_STEP_MS]. */
class PlayerSeekLambda(private val player: VlcVideoPlayer, private val controls: lz1, private val kind: Int) : uu0 {
    override fun a(): Any {
        player.seekTo(if (kind == 0) -SEEK_STEP_MS else SEEK_STEP_MS)
        return Unit
    }
}

/** Kinds 14 (scrim) and 15 (cancel): closes the track picker. */
class ResetLambda(private val kind: Int, private val picker: lz1) : uu0 {
    override fun a(): Any {
        picker.value = null
        return Unit
    }
}

/** Kind 14: takes the clicks on the picker's panel, so they do not reach the scrim behind it. */
class NoopLambda(private val kind: Int) : uu0 {
    override fun a(): Any = Unit
}
