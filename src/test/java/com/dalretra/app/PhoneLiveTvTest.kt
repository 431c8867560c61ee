/*
 * Runs the phone app from MainActivity against the StandIn server, which runs for the whole class,
 * and checks live TV: category counts, search and filters, load errors, the now-playing panel, the
 * parental PIN, picture-in-picture and the native player. logIn starts every test; tests that play
 * a channel then call awaitPlaying, which keeps creating the new video surfaces that Robolectric's
 * fake holder would never create and waits until no indeterminate spinner is left. Buttons without
 * text are found by their size in pixels (22 dp and 48 dp) and, for the 48 dp ones, by their left
 * edge. Tests that change shared state, the server's failing action or the picture-in-picture
 * system feature, reset it in a finally block.
 */
package com.dalretra.app

import android.content.Intent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.dalretra.app.data.model.PlayerEngineChoice
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ActivityTracker
import unnamed.PIP_CONTROL
import unnamed.pipAction
import unnamed.UiText

/** The phone's live TV, its now-playing panel, picture-in-picture and the native player, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PhoneLiveTvTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StandIn.start()
        @AfterClass @JvmStatic fun stopServer() = StandIn.stop()
    }

    private val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())
    /**
     * The rule is kept in a private field and exposed to JUnit through this property, so the test
     * code uses compose directly.
     */
    @get:Rule val rule = compose
    private val container get() = (compose.activity.application as DalreTraApp).container
    private val settings get() = container.settingsStore
    private fun t(key: UiText) = settings.t(key)

    /**
     * True when at least one node has exactly this text; it does not wait.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    /**
     * waitLooper keeps the main looper running while it polls done, for 20 s unless told
     * otherwise.
     */
    private fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean) = compose.waitLooper(timeoutMs, done)
    /**
     * Category rows merge their name and channel count into one clickable node, so matching both
     * texts picks out one row.
     */
    private fun rowMatcher(name: String, count: String) = hasText(name) and hasText(count) and hasClickAction()
    private fun row(name: String, count: String) = compose.onNode(rowMatcher(name, count))
    /** The now-playing panel's close button, and the inline video's close button while the video sits in the panel. */
    private fun roundButtons() = with(compose.density) { 22.dp.roundToPx() }.let { size ->
        compose.onAllNodes(hasClickAction() and SemanticsMatcher("22 dp") { it.size.width == size }).fetchSemanticsNodes().size
    }
    /** The now-playing panel's close button (the round 22 dp one). */
    private fun closePanel() = with(compose.density) { 22.dp.roundToPx() }.let { close ->
        compose.onAllNodes(hasClickAction() and SemanticsMatcher("22 dp") { it.size.width == close }).onFirst().performClick()
    }
    /**
     * Matches an indeterminate progress indicator, the loading spinner.
     */
    private val spinner = SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate)

    /** Logs in by access code; the catalogue syncs and live TV shows. */
    private fun logIn(until: String = "Stand-in News 24") {
        waitFor { shown("Start") }
        compose.onNodeWithText("Host, Dns, URL").performTextInput("DEMO2024")
        compose.onNodeWithText("Username").performTextInput("demo")
        compose.onNodeWithText("Password").performTextInput("demo123")
        compose.onNodeWithText("Start").performClick()
        // The first channel name showing means the catalogue has synced; the error test waits for
        // the retry label instead.
        waitFor(30_000) { shown(until) }
    }

    /**
     * Remembers the surfaces already created, so each SurfaceView gets createSurface only once:
     * add returns false for one already in the set, and filter drops it.
     */
    private val surfaces = mutableSetOf<SurfaceView>()

    /** The device creates each new video surface (Robolectric's surface holder is a fake). */
    private fun createSurfaces() = videoSurfaces(compose.activity.window.decorView).filter(surfaces::add).forEach(::createSurface)

    /** The channel playing in the panel: its name shows twice (list and panel) and the VLC stand-in reports playing. */
    private fun awaitPlaying(name: String) {
        // The name shows twice once the panel has opened: once in the list and once in the panel.
        waitFor { compose.onAllNodesWithText(name).fetchSemanticsNodes().size == 2 }
        // Each poll creates the surfaces attached since the last poll, since playback cannot start
        // until its surface exists.
        waitFor { createSurfaces(); compose.onAllNodes(spinner).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun liveTvCategoriesWithCountsSearchFavouritesFilterAndRecentlyWatched() {
        logIn()
        // All counts 5, the sum of News (3) and Sports (2); nothing has been watched yet, so
        // recently watched shows 0.
        row(t(UiText.all), "5").assertIsDisplayed()
        row("News", "3").assertIsDisplayed()
        row("Sports", "2").assertIsDisplayed()
        row(t(UiText.recentlyWatched), "0").assertIsDisplayed()

        // Selecting Sports hides Harbour Weather, a channel outside that category.
        compose.onNodeWithText("Sports").performClick()
        waitFor { !shown("Harbour Weather") }
        compose.onNodeWithText("Stadium One").assertIsDisplayed()
        // onNode needs exactly one match, so the search field is the only text field on the
        // screen.
        compose.onNode(hasSetTextAction()).performTextInput("racing")
        // "racing" keeps Café Sport & Racing and drops Stadium One.
        waitFor { !shown("Stadium One") }
        compose.onNodeWithText("Café Sport & Racing").assertIsDisplayed()
        compose.onNode(hasSetTextAction()).performTextClearance()
        waitFor { shown("Stadium One") }

        // The first click turns the favourites filter on and, with nothing favourited, the list is
        // empty; the second click turns it off.
        compose.onNodeWithContentDescription(t(UiText.favorites)).performClick()
        waitFor { shown(t(UiText.emptyChannels)) }
        compose.onNodeWithContentDescription(t(UiText.favorites)).performClick()
        compose.onNodeWithText(t(UiText.recentlyWatched)).performClick()
        waitFor { shown(t(UiText.emptyRecentlyWatched)) }

        compose.onNodeWithText(t(UiText.all)).performClick()
        compose.onNodeWithText("Morning Talk").performClick()
        // Opening a channel records it, so the recently watched count goes from 0 to 1.
        waitFor { compose.onAllNodes(rowMatcher(t(UiText.recentlyWatched), "1")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun liveTvLoadErrorOffersRetryAndRefreshKeepsTheList() {
        // Every get_live_streams request fails, so login ends on the retry screen; the finally
        // block resets it, since the server is shared by the class's later tests.
        StandIn.server.failingAction = "get_live_streams"
        try {
            logIn(until = t(UiText.retry))
            StandIn.server.failingAction = null
            compose.onNodeWithText(t(UiText.retry)).performClick()
            // The sync object exists only after a login, hence the !!.
            val catalog = container.loginViewModel.librarySync!!
            // Waiting for loading to end as well keeps the refresh below from overlapping the
            // retry.
            waitFor { shown("Stand-in News 24") && !catalog.loading.value }

            // A failed refresh with channels on screen keeps them.
            StandIn.server.failingAction = "get_live_streams"
            compose.onNodeWithContentDescription(t(UiText.refresh)).performClick()
            // The refresh has failed once an error is set and loading is over.
            waitFor { catalog.errors.value != null && !catalog.loading.value }
            compose.onNodeWithText("Stand-in News 24").assertIsDisplayed()
        } finally {
            StandIn.server.failingAction = null
        }
    }

    @Test
    fun nowPlayingPanelPlaysTogglesFavouriteAndCloses() {
        logIn()
        compose.onNodeWithText("Harbour Weather").performClick()
        awaitPlaying("Harbour Weather")
        compose.onNodeWithText(t(UiText.addToFavorites)).performClick()
        // The button's label changes to the in-favourites text once the toggle is saved.
        waitFor { shown(t(UiText.inFavorites)) }
        compose.onNodeWithText(t(UiText.parentalLockChannel)).assertIsDisplayed()

        closePanel()
        // Closing the panel leaves the name only in the list.
        waitFor { compose.onAllNodesWithText("Harbour Weather").fetchSemanticsNodes().size == 1 }
    }


    @Test
    fun aLockedChannelAsksForThePinFirst() {
        logIn()
        compose.onNodeWithText("Harbour Weather").performClick()
        awaitPlaying("Harbour Weather")
        fun enterPin(pin: String) {
            compose.settle()
            // The ancestor check picks the PIN field in the dialog and not the search field behind
            // it; replacement overwrites whatever an earlier attempt typed.
            compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement(pin)
            compose.settle()
            compose.onNodeWithText(t(UiText.parentalConfirm)).performClick()
            compose.settle()
        }
        // The main clock is stopped while the PIN dialog is driven and started again once it has
        // been answered.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText(t(UiText.parentalLockChannel)).performClick()
        // The channel is locked with 0000, the PIN used again below to open it.
        enterPin("0000")
        compose.mainClock.autoAdvance = true
        // The lock button now reads unlock, so the channel is locked.
        waitFor { shown(t(UiText.parentalUnlockChannel)) }
        closePanel()
        waitFor { compose.onAllNodesWithText("Harbour Weather").fetchSemanticsNodes().size == 1 }

        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Harbour Weather").performClick()
        enterPin("1234")
        // A wrong PIN shows the error and the channel does not open: its name shows only in the
        // list.
        check(shown(t(UiText.parentalWrongPin)) && compose.onAllNodesWithText("Harbour Weather").fetchSemanticsNodes().size == 1)
        // The same dialog takes a second attempt; 0000 opens the channel.
        enterPin("0000")
        compose.mainClock.autoAdvance = true
        awaitPlaying("Harbour Weather")
    }

    @Test
    fun pictureInPictureShowsTheBareVideoWhoseNextActionZapsAndTheControlsComeBack() {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Without this feature the activity would not enter picture-in-picture.
        packages.setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        logIn()
        compose.onNodeWithText("Stadium One").performClick()
        awaitPlaying("Stadium One")
        // Two 22 dp buttons: the panel's close and the inline video's close.
        waitFor { roundButtons() == 2 }
        val activity = compose.activity
        // Calls the mode change the system would deliver, on the UI thread.
        fun pip(on: Boolean) = compose.runOnUiThread { activity.onPictureInPictureModeChanged(on, activity.resources.configuration) }
        pip(true)
        try {
            // In picture-in-picture the video is bare, so its close button goes and only the
            // panel's 22 dp button is left.
            waitFor { ActivityTracker.stateFlow.value == true && roundButtons() == 1 }
            // The window's "next" button (a broadcast to the app) plays the next channel.
            activity.sendBroadcast(Intent(pipAction(activity)).setPackage(activity.packageName).putExtra(PIP_CONTROL, 2))
            // The channel after Stadium One in the list is Café Sport & Racing.
            awaitPlaying("Café Sport & Racing")
        } finally {
            pip(false)
            packages.setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, false) // the feature outlives the test
        }
        // Leaving picture-in-picture brings back the video's close button and the search field.
        waitFor { ActivityTracker.stateFlow.value == false && roundButtons() == 2 }
        compose.onNode(hasSetTextAction()).assertIsDisplayed()
    }

    @Test
    fun aPlayingChannelCountsAsAnActivePlayerForPictureInPictureUntilReleased() {
        logIn()
        compose.onNodeWithText("Harbour Weather").performClick()
        awaitPlaying("Harbour Weather")
        // What onUserLeaveHint reads before Android 12 to enter picture-in-picture.
        check(ActivityTracker.activeCount.get() > 0)
        closePanel()
        // Closing the panel releases the player, and the count falls to zero.
        waitFor { ActivityTracker.activeCount.get() == 0 }
    }

    /** The native player (ExoPlayer in its PlayerView). */
    private fun nativePlayer(): Player? {
        // Searches the view tree depth first and returns the first PlayerView, or null when none
        // is attached.
        fun find(view: View): PlayerView? = view as? PlayerView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(compose.activity.window.decorView)?.player
    }
    /** The stream the native player has open. */
    private fun nativeUrl() = nativePlayer()?.currentMediaItem?.localConfiguration?.uri?.toString()

    @Test
    fun nativePlayerOpensAMovieBackSavesProgressAndEpisodesGoToPreviousAndNext() {
        logIn()
        // The engine is set straight in the settings store; the last test chooses it on the
        // settings page.
        settings.setPlayerEngine(PlayerEngineChoice.NATIVE)
        compose.onNodeWithText("Movies").performClick()
        waitFor { shown("Night Convoy") }
        compose.onNodeWithText("Night Convoy").performClick()
        waitFor { shown(t(UiText.play)) }
        compose.onNodeWithText(t(UiText.play)).performClick()
        // The hint shows the native player is on screen, and the URL shows it opened movie 202.
        waitFor { shown(t(UiText.nativePlayerHint)) && nativeUrl()?.endsWith("/202.mkv") == true }
        // Only a known duration and a position past 0 are saved, so the movie has to be playing.
        waitFor { nativePlayer()!!.let { it.duration > 1_000 && it.currentPosition > 0 } }
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor { !shown(t(UiText.nativePlayerHint)) }
        // The back press saves the progress in the store for this playlist's id.
        waitFor { container.playbackProgressStore(container.loginViewModel.librarySync!!.playlistId).items.value.isNotEmpty() }

        // An episode in the middle of the series: next, then previous (the 48 dp round buttons, previous left).
        compose.onNodeWithText("Series").performClick()
        waitFor { shown("Harbour Precinct") }
        compose.onNodeWithText("Harbour Precinct").performClick()
        waitFor { shown("Salt") }
        compose.onNodeWithText("Salt").performClick()
        // Salt opens stream 3002, so there are episodes on both sides.
        waitFor { nativeUrl()?.endsWith("/3002.mp4") == true }
        val size = with(compose.density) { 48.dp.roundToPx() }
        // The 48 dp buttons are sorted by their left edge: the leftmost is previous and the
        // rightmost next; the chosen node is found again by its id to click it.
        fun step(next: Boolean) = compose.onAllNodes(hasClickAction() and SemanticsMatcher("48 dp") { it.size.width == size })
            .fetchSemanticsNodes().sortedBy { it.boundsInRoot.left }.let { if (next) it.last() else it.first() }
            .let { node -> compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick() }
        step(next = true)
        // Next goes from 3002 to 3003, and previous goes back to 3002.
        waitFor { nativeUrl()?.endsWith("/3003.mp4") == true }
        step(next = false)
        waitFor { nativeUrl()?.endsWith("/3002.mp4") == true }
    }

    @Test
    fun theSettingsPageChoosesTheNativePlayerForAMovieThenVlcAgain() {
        logIn()
        fun playMovieWith(player: UiText) {
            compose.onNodeWithText(t(UiText.tabSettings)).performClick()
            // The player is picked on the settings page by its label.
            compose.onNodeWithText(t(player)).performClick()
            compose.onNodeWithText(t(UiText.settingsTitle)).performClick()
            compose.onNodeWithText("Movies").performClick()
            waitFor { shown("Night Convoy") }
            compose.onNodeWithText("Night Convoy").performClick()
            waitFor { shown(t(UiText.play)) }
            compose.onNodeWithText(t(UiText.play)).performClick()
        }
        playMovieWith(UiText.playerNative)
        waitFor { shown(t(UiText.nativePlayerHint)) && nativeUrl()?.endsWith("/202.mkv") == true }
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor { !shown(t(UiText.nativePlayerHint)) }
        playMovieWith(UiText.playerVLC)
        // The VLC overlay shows the title over the page's own.
        waitFor { compose.onAllNodesWithText("Night Convoy").fetchSemanticsNodes().size == 2 }
        // Under VLC the native hint is absent and no PlayerView has a player.
        check(!shown(t(UiText.nativePlayerHint)) && nativeUrl() == null)
    }
}
