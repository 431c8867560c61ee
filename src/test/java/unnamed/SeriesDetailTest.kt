package unnamed

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.dalretra.app.DalreTraApp
import com.dalretra.app.StandIn
import com.dalretra.app.data.model.LiveStreamFormat
import com.dalretra.app.data.model.PlaylistProfile
import com.dalretra.app.data.model.XtreamSeries
import com.dalretra.app.data.remote.XtreamApiClient
import java.nio.file.Path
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
    private val compose = createComposeRule()

    @get:Rule val rules: RuleChain = StandIn.withComposeHost(compose)
    private lateinit var server: XtreamStandInServer

    @Before fun start() {
        server = XtreamStandInServer.start(0, Path.of("stubs/server/catalog.json"))
    }

    @After fun stop() = server.stop()

    @Test
    fun seriesDetailShowsSeasonsSwitchesSeasonAndPlaysAnEpisode() {
        val container = ApplicationProvider.getApplicationContext<DalreTraApp>().container
        val profile = PlaylistProfile("p1", "Stand-in", "127.0.0.1", server.port(), false, "demo")
        val api = XtreamApiClient(profile, "demo123", container.okHttpClient, container.json, { LiveStreamFormat.TS })
        val repository = ContentRepository(api, "p1", container.libraryDiskCache, container.catalogDao, false)
        val series = XtreamSeries(seriesId = 301, name = "Harbour Precinct", categoryId = "20", rating = "8.2")
        compose.setContent {
            SeriesDetail(
                series, repository, container.settingsStore, container.favoritesStore("p1"),
                container.playbackProgressStore("p1"), container.parentalControlStore("p1"),
                container.downloadCoordinator("p1"), onBack = {}
            )
        }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Low Tide").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Harbour Precinct").assertIsDisplayed()
        compose.onNodeWithText("Salt").assertIsDisplayed()
        compose.onNodeWithText("Season 2").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Fog Line").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Breakwater").assertIsDisplayed()
        // An episode plays: the player overlay shows its title beside the row.
        compose.onNodeWithText("Fog Line").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Fog Line", substring = true).fetchSemanticsNodes().size >= 2 }
    }
}
