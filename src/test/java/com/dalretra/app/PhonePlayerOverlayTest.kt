package com.dalretra.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.VlcVideoPlayer

/** The phone's full-screen VLC overlay (PlayerOverlay) over a live channel, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PhonePlayerOverlayTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StandIn.start()
        @AfterClass @JvmStatic fun stopServer() = StandIn.stop()
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    private fun clickables(widthDp: Int? = null): List<SemanticsNode> {
        val px = widthDp?.let { with(compose.density) { it.dp.roundToPx() } }
        return compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { px == null || it.size.width == px }.sortedBy { it.boundsInRoot.left }
    }

    private fun tap(node: SemanticsNode) = compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()

    /** Logs in, plays the first live channel and opens it full screen; returns the player. */
    private fun openFullScreen(): VlcVideoPlayer {
        VlcVideoPlayer.instances.clear() // players that earlier tests' activities left behind
        compose.waitForText("Start")
        compose.onNodeWithText("Host, Dns, URL").performTextClearance()
        compose.onNodeWithText("Host, Dns, URL").performTextInput("DEMO2024")
        compose.onNodeWithText("Username").performTextInput("demo")
        compose.onNodeWithText("Password").performTextInput("demo123")
        compose.onNodeWithText("Start").performClick()
        compose.waitForText("Stand-in News 24")
        compose.onNodeWithText("Stand-in News 24").performClick()
        // The inline video is the widest clickable without text: a tap opens it full screen.
        compose.waitLooper(10_000) { VlcVideoPlayer.instances.isNotEmpty() }
        compose.waitForIdle()
        tap(clickables().filter { SemanticsProperties.Text !in it.config }.maxBy { it.size.width })
        compose.waitForText("Stand-in News 24  \u00b7  LIVE")
        // The display's part: the shown video surfaces get theirs.
        videoSurfaces(compose.activity.window.decorView).forEach(::createSurface)
        val player = VlcVideoPlayer.instances.first()
        // The player's delayed tasks need the main looper's clock to move. Its tracks are known once the stream has answered.
        waitTv { player.mediaPlayer?.isPlaying == true && player.audioTracks.isNotEmpty() }
        return player
    }

    @Test
    fun liveChannelFullScreenShowsOverlayTogglesPlaybackAndZapsToNext() {
        val player = openFullScreen()
        // Transport row: previous, rewind, play/pause (52 dp), forward, next.
        tap(clickables(52).single())
        waitTv { player.mediaPlayer?.isPlaying == false }
        tap(clickables(42).last())
        compose.waitForText("Harbour Weather  \u00b7  LIVE")
    }

    @Test
    fun afterFullScreenTheChannelGoesOnInThePanelWhereATappedChannelPlaysAtOnce() {
        val player = openFullScreen()
        val shown = videoSurfaces(compose.activity.window.decorView)
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Stand-in News 24  \u00b7  LIVE").fetchSemanticsNodes().isEmpty() }
        // The display takes the surface of the overlay that left the window; the video goes back to the panel's.
        val (panel, overlay) = shown.partition { it.isAttachedToWindow }.let { (kept, gone) -> kept.single() to gone.single() }
        shadowOf(overlay).fakeSurfaceHolder.let { holder -> holder.callbacks.toList().forEach { it.surfaceDestroyed(holder) } }
        check(player.attachedSurface === panel)
        val started = player.playToken
        // The row's click (at this width the panel lies over the list, where a finger would land on it).
        compose.onNodeWithText("Harbour Weather").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitLooper { player.playToken > started && player.mediaPlayer?.isPlaying == true }
    }

    @Test
    fun trackPickerSetsTheChosenTrackAndATapTogglesTheControls() {
        val player = openFullScreen()
        val mediaPlayer = player.mediaPlayer!!
        // Back at the top start; the action row at the top end: audio, subtitles, fullscreen (no picture-in-picture here).
        val (audio, subtitles) = clickables(44).filter { it.boundsInRoot.top < 200 }.takeLast(3)
        tap(audio)
        compose.waitForText("\u25cf  Track 1")
        compose.onNodeWithText("\u25cb  Track 2").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("\u25cb  Track 2").fetchSemanticsNodes().isEmpty() }
        assertEquals(2, mediaPlayer.audioTrack)
        tap(subtitles)
        compose.waitForText("\u25cb  English")
        assertEquals(2, compose.onAllNodesWithText("\u25cf  No subtitles").fetchSemanticsNodes().size)
        compose.onNodeWithText("\u25cb  English").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("\u25cb  English").fetchSemanticsNodes().isEmpty() }
        assertEquals(3, mediaPlayer.spuTrack)
        // A tap on the video hides the controls and the title; another shows them again.
        compose.onRoot().performTouchInput { click(center) }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Stand-in News 24  \u00b7  LIVE").fetchSemanticsNodes().isEmpty() }
        compose.onRoot().performTouchInput { click(center) }
        compose.waitForText("Stand-in News 24  \u00b7  LIVE")
    }
}
