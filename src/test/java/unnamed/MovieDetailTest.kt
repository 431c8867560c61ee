/*
 * Drives the movie detail page against XtreamStandInServer through three flows. In the first,
 * locked content asks for the PIN before it downloads or plays. In the second, the trailer,
 * favourite and lock controls are used. In the third, a movie that is almost finished plays from
 * the start. Each test seeds the per-profile stores (parental lock, playback progress) before
 * setContent, so the page reads them at its first composition.
 */
package unnamed

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dalretra.app.DalreTraApp
import com.dalretra.app.StandIn
import com.dalretra.app.createSurfaces
import com.dalretra.app.data.local.AppSettingsStore
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.MediaKind
import com.dalretra.app.waitForText
import com.dalretra.app.waitLooper
import java.nio.file.Path
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.XtreamStandInServer

/** The phone's movie page (ChannelDetailContent) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MovieDetailTest {
    private val compose = createComposeRule(StandardTestDispatcher())

    @get:Rule val rules: RuleChain = StandIn.withComposeHost(compose)
    private lateinit var server: XtreamStandInServer

    @Before fun start() {
        server = XtreamStandInServer.start(0, Path.of("stubs/server/catalog.json"))
    }

    @After fun stop() = server.stop()

    /**
     * This getter fetches the application again on each access and returns the container that
     * belongs to the running Robolectric application.
     */
    private val container get() = ApplicationProvider.getApplicationContext<DalreTraApp>().container


    @Test
    fun movieDetailShowsInfoThenDownloadsAndPlaysLockedMovieAfterPin() {
        val repository = StandIn.repository(server.port())
        val settings = container.settingsStore
        val parental = container.parentalControlStore("p1")
        val progress = container.playbackProgressStore("p1")
        // The channel values are repeated in every test: id 201, kind MOVIE and extension "mp4".
        val movie = Channel(201, MediaKind.MOVIE, "The Last Relay", null, "10", "mp4")
        // The lock is applied before composition, so the page opens with the movie already locked.
        parental.toggle(movie)
        progress.update(movie, 600.0, 6120.0)
        val downloads = container.downloadCoordinator("p1")
        compose.setContent {
            ChannelDetailContent(
                movie, repository, settings, container.favoritesStore("p1"), progress, parental,
                downloads, {}, currentComposer, 0
            )
        }
        // The cast list comes from the VOD info, so waiting for it ensures the remaining fields
        // have loaded before they are asserted.
        compose.waitForText("Ana Ruiz, Tom Hale, Mira Osei")
        listOf("The Last Relay", "Action, Thriller", "01:42:00", "7.4").forEach { compose.onNodeWithText(it).assertIsDisplayed() }

        // Locked: the download chip and Play ask for the PIN first; Play then (600 s watched) offers resume or start over.
        compose.onNodeWithText(settings.t(UiText.download)).performClick()
        enterPin(settings)
        // The download is confirmed only when the coordinator's store holds an item with the
        // movie's id. The UI alone is not enough.
        compose.waitLooper(10_000) { downloads.store.items.value.any { it.id == movie.id } }
        compose.onNodeWithText(settings.t(UiText.play)).performClick()
        enterPin(settings)
        compose.onNodeWithText(settings.t(UiText.resumeStartOver)).performClick()
        // The second node with the title appears only once playback shows its own view beside the
        // detail page.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("The Last Relay").fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun movieDetailTogglesFavouriteOpensTrailerAndLocksThenUnlocksWithPin() {
        val repository = StandIn.repository(server.port())
        val settings = container.settingsStore
        val favorites = container.favoritesStore("p1")
        val parental = container.parentalControlStore("p1")
        val movie = Channel(201, MediaKind.MOVIE, "The Last Relay", null, "10", "mp4")
        compose.setContent {
            ChannelDetailContent(
                movie, repository, settings, favorites, container.playbackProgressStore("p1"), parental,
                container.downloadCoordinator("p1"), {}, currentComposer, 0
            )
        }
        // The trailer chip appears only after the VOD info has arrived, hence the longer timeout.
        compose.waitUntil(20_000) { compose.onAllNodesWithText(settings.t(UiText.trailer)).fetchSemanticsNodes().isNotEmpty() }
        // The trailer chip opens the YouTube link of the VOD info's trailer id.
        compose.onNodeWithText(settings.t(UiText.trailer)).performClick()
        // Robolectric records started intents instead of launching them, and nextStartedActivity
        // takes the oldest one from that record.
        val trailer = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        // Comparing a pair checks the action and the URL in a single assertion.
        assertEquals(Intent.ACTION_VIEW to "https://www.youtube.com/watch?v=xs7Tn0aQ3bE", trailer.action to trailer.dataString)
        // The two icons without a label at the top end: lock, then favourite.
        fun icon(index: Int) = compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and !hasContentDescription("", substring = true))[index]
        icon(1).performClick()
        // waitLooper keeps polling the store until the favourite is recorded or 5 000 ms run out.
        compose.waitLooper(5_000) { movie.id in favorites.keys.value }
        icon(0).performClick()
        enterPin(settings)
        // The lock takes effect only after the PIN, so the store is polled after the PIN is
        // entered.
        compose.waitLooper(5_000) { movie.id in parental.lockedKeys.value }
        icon(0).performClick()
        enterPin(settings)
        // Pressing lock again with the PIN removes the key, which completes the round trip.
        compose.waitLooper(5_000) { movie.id !in parental.lockedKeys.value }
    }

    @Test
    fun aNearlyFinishedMovieStartsFromTheBeginningWithoutAsking() {
        val settings = container.settingsStore
        val progress = container.playbackProgressStore("p1")
        val movie = Channel(201, MediaKind.MOVIE, "The Last Relay", null, "10", "mp4")
        // A position of 6000 s out of 6120 s is about 98% watched.
        progress.update(movie, 6000.0, 6120.0)
        // The list is cleared so that the first instance is the player this test starts.
        VlcVideoPlayer.instances.clear()
        compose.setContent {
            ChannelDetailContent(
                movie, StandIn.repository(server.port()), settings, container.favoritesStore("p1"), progress,
                container.parentalControlStore("p1"), container.downloadCoordinator("p1"), {}, currentComposer, 0
            )
        }
        compose.waitForText(settings.t(UiText.play))
        compose.onNodeWithText(settings.t(UiText.play)).performClick()
        // The cast reaches the activity behind the generic compose rule, and its decor view is
        // where the surfaces are created.
        compose.createSurfaces { (compose as AndroidComposeTestRule<*, *>).activity.window.decorView }
        // Playback counts as started once the player reports it is playing past 1000 ms.
        compose.waitLooper { VlcVideoPlayer.instances.firstOrNull()?.mediaPlayer?.let { it.isPlaying && it.time > 1000 } == true }
        assertEquals(0, compose.onAllNodesWithText(settings.t(UiText.resumeStartOver)).fetchSemanticsNodes().size)
        // Resuming would start near 6000 s, which is 6 000 000 ms, so any time under 60 000 ms
        // proves playback began at the start.
        assertTrue(VlcVideoPlayer.instances.first().mediaPlayer!!.time < 60_000)
    }

    /**
     * onNode throws if no node or more than one node can take text, so a single PIN field is
     * expected.
     */
    private fun enterPin(settings: AppSettingsStore) {
        compose.onNode(hasSetTextAction()).performTextInput("0000")
        compose.onNodeWithText(settings.t(UiText.parentalConfirm)).performClick()
    }
}
