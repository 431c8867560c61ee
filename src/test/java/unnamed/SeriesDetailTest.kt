/*
 * Drives the series page against XtreamStandInServer. One test lists seasons, switches to season 2
 * and plays an episode. The other uses the favourite and lock controls, resumes a saved episode
 * after the PIN and steps across seasons with the player's transport. The phone size is fixed by
 * Config, so layout-dependent lookups behave the same on every run, such as the 42 dp transport
 * buttons. enterPin settles the UI around each dialog step because the second test stops the main
 * clock while dialogs are open.
 */
package unnamed

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.dalretra.app.DalreTraApp
import com.dalretra.app.StandIn
import com.dalretra.app.settle
import com.dalretra.app.data.local.AppSettingsStore
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.MediaKind
import com.dalretra.app.data.model.XtreamSeries
import com.dalretra.app.waitForText
import com.dalretra.app.waitLooper
import java.nio.file.Path
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.XtreamStandInServer

/** The phone's series page against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SeriesDetailTest {
    private val compose = createComposeRule(StandardTestDispatcher())

    @get:Rule val rules: RuleChain = StandIn.withComposeHost(compose)
    private lateinit var server: XtreamStandInServer

    @Before fun start() {
        server = XtreamStandInServer.start(0, Path.of("stubs/server/catalog.json"))
    }

    @After fun stop() = server.stop()

    private val container get() = ApplicationProvider.getApplicationContext<DalreTraApp>().container


    @Test
    fun seriesDetailShowsSeasonsSwitchesSeasonAndPlaysAnEpisode() {
        val repository = StandIn.repository(server.port())
        val series = XtreamSeries(seriesId = 301, name = "Harbour Precinct", categoryId = "20", rating = "8.2")
        compose.setContent {
            SeriesDetail(
                series, repository, container.settingsStore, container.favoritesStore("p1"),
                container.playbackProgressStore("p1"), container.parentalControlStore("p1"),
                container.downloadCoordinator("p1"), onBack = {}
            )
        }
        // "Low Tide" and "Salt" are present before the season switch, and "Fog Line" and
        // "Breakwater" appear only after it.
        compose.waitForText("Low Tide")
        compose.onNodeWithText("Harbour Precinct").assertIsDisplayed()
        compose.onNodeWithText("Salt").assertIsDisplayed()
        compose.onNodeWithText("Season 2").performClick()
        compose.waitForText("Fog Line", timeoutMs = 5_000)
        compose.onNodeWithText("Breakwater").assertIsDisplayed()
        // An episode plays: the player overlay shows its title beside the row.
        compose.onNodeWithText("Fog Line").performClick()
        // Substring matching is used because the overlay's title may include more text than the
        // row does. A count of two or more means both the row and the overlay show the title.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Fog Line", substring = true).fetchSemanticsNodes().size >= 2 }
    }

    @Test
    fun seriesDetailFavouritesLocksWithPinResumesAnEpisodeAndStepsAcrossSeasons() {
        val repository = StandIn.repository(server.port())
        val settings = container.settingsStore
        val favorites = container.favoritesStore("p1")
        val parental = container.parentalControlStore("p1")
        val progress = container.playbackProgressStore("p1")
        // The saved progress for episode 3002 of series 301 is 600 s out of 2640 s. The page reads
        // it at composition, which is why the resume prompt appears.
        progress.update(Channel(3002, MediaKind.SERIES, "Salt", null, "20", "mp4", seriesId = 301), 600.0, 2640.0)
        val series = XtreamSeries(seriesId = 301, name = "Harbour Precinct", categoryId = "20", rating = "8.2")
        compose.setContent {
            SeriesDetail(series, repository, settings, favorites, progress, parental, container.downloadCoordinator("p1"), onBack = {})
        }
        compose.waitForText("Low Tide")
        // The two icons without a label at the top end: lock, then favourite.
        fun icon(index: Int) = compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and !hasContentDescription("", substring = true))[index]
        icon(1).performClick()
        // Series are stored under the key "series-301", not under their numeric id.
        compose.waitLooper(5_000) { "series-301" in favorites.keys.value }
        compose.mainClock.autoAdvance = false
        icon(0).performClick()
        enterPin(settings)
        // check runs once, with no polling, because the PIN step has already settled the UI. It
        // throws IllegalStateException if the lock is missing.
        check("series-301" in parental.lockedKeys.value)
        // Locked: the episode asks for the PIN, then (600 s saved) offers to resume.
        compose.onNodeWithText("Salt").performClick()
        enterPin(settings)
        compose.onNodeWithText(settings.t(UiText.resumeContinue)).performClick()
        compose.settle()
        compose.mainClock.autoAdvance = true
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Salt", substring = true).fetchSemanticsNodes().size >= 2 }
        // The overlay's transport (42 dp: previous ... next) crosses into season 2 and back.
        val transport = { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.size.width == with(compose.density) { 42.dp.roundToPx() } }.sortedBy { it.boundsInRoot.left } }
        // The matcher compares ids against a fresh transport lookup each time, so it finds the
        // button even after recomposition.
        compose.onNode(SemanticsMatcher("next") { it.id == transport().last().id }).performClick()
        compose.waitForText("Fog Line", substring = true, timeoutMs = 10_000)
        // Stepping back from season 2's first episode should bring back "Salt", so the title count
        // is polled again.
        compose.onNode(SemanticsMatcher("previous") { it.id == transport().first().id }).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Salt", substring = true).fetchSemanticsNodes().size >= 2 }
    }

    private fun enterPin(settings: AppSettingsStore) {
        compose.settle()
        // The dialog-ancestor filter skips any other text field on the page. Replacing, rather
        // than appending, clears anything already typed.
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("0000")
        compose.settle()
        compose.onNodeWithText(settings.t(UiText.parentalConfirm)).performClick()
        compose.settle()
    }

}
