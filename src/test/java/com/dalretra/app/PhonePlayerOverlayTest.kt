package com.dalretra.app

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.dp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun clickables(widthDp: Int? = null): List<SemanticsNode> {
        val px = widthDp?.let { with(compose.density) { it.dp.roundToPx() } }
        return compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { px == null || it.size.width == px }.sortedBy { it.boundsInRoot.left }
    }

    private fun click(node: SemanticsNode) = compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()

    /** Logs in, plays the first live channel and opens it full screen; returns the player. */
    private fun openFullScreen(): VlcVideoPlayer {
        waitForText("Start")
        compose.onNodeWithText("Host, Dns, URL").performTextClearance()
        compose.onNodeWithText("Host, Dns, URL").performTextInput("DEMO2024")
        compose.onNodeWithText("Username").performTextInput("demo")
        compose.onNodeWithText("Password").performTextInput("demo123")
        compose.onNodeWithText("Start").performClick()
        waitForText("Stand-in News 24")
        compose.onNodeWithText("Stand-in News 24").performClick()
        // The inline video is the widest clickable without text: a tap opens it full screen.
        compose.waitUntil(10_000) { VlcVideoPlayer.instances.isNotEmpty() }
        compose.waitForIdle()
        click(clickables().filter { SemanticsProperties.Text !in it.config }.maxBy { it.size.width })
        waitForText("Stand-in News 24  \u00b7  LIVE")
        val player = VlcVideoPlayer.instances.first()
        compose.waitUntil(20_000) { player.mediaPlayer?.isPlaying == true }
        return player
    }

    @Test
    fun liveChannelFullScreenShowsOverlayTogglesPlaybackAndZapsToNext() {
        val player = openFullScreen()
        // Transport row: previous, rewind, play/pause (52 dp), forward, next.
        click(clickables(52).single())
        compose.waitUntil(5_000) { player.mediaPlayer?.isPlaying == false }
        click(clickables(42).last())
        waitForText("Harbour Weather  \u00b7  LIVE")
    }

    @Test
    fun trackPickerListsTheTracksAndSetsTheChosenOne() {
        val player = openFullScreen()
        val mediaPlayer = player.mediaPlayer!!
        // Back at the top start; the action row at the top end: audio, subtitles, fullscreen (no picture-in-picture here).
        val (audio, subtitles) = clickables(44).filter { it.boundsInRoot.top < 200 }.takeLast(3)
        click(audio)
        waitForText("\u25cf  Track 1")
        compose.onNodeWithText("\u25cb  Track 2").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("\u25cb  Track 2").fetchSemanticsNodes().isEmpty() }
        assertEquals(2, mediaPlayer.audioTrack)
        click(subtitles)
        waitForText("\u25cb  English")
        assertEquals(2, compose.onAllNodesWithText("\u25cf  No subtitles").fetchSemanticsNodes().size)
        compose.onNodeWithText("\u25cb  English").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("\u25cb  English").fetchSemanticsNodes().isEmpty() }
        assertEquals(3, mediaPlayer.spuTrack)
    }
}
