/*
 * Renders the live TV screen on the catalogue from XtreamStandInServer, taps a channel, adds it to
 * favourites and checks that both the screen and the favourites store show the change. The server
 * starts before each test and stops after it. The repository loads the whole catalogue before any
 * content is composed.
 */
package unnamed

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.dalretra.app.DalreTraApp
import com.dalretra.app.StandIn
import com.dalretra.app.waitForText
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.XtreamStandInServer

/** The phone's live TV screen (PlayerUiHelpers.LiveTvScreen) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LiveTvScreenTest {
    /**
     * With a StandardTestDispatcher, coroutines are queued and run only as the test rule advances,
     * not eagerly when they are launched.
     */
    private val compose = createComposeRule(StandardTestDispatcher())

    @get:Rule val rules: RuleChain = StandIn.withComposeHost(compose)
    private lateinit var server: XtreamStandInServer

    @Before fun start() {
        // Port 0 lets the system choose a free port, so the test reads the real one back through
        // server.port().
        server = XtreamStandInServer.start(0, Path.of("stubs/server/catalog.json"))
    }

    @After fun stop() = server.stop()

    @Test
    fun liveTvListsChannelsPlaysOneAndTogglesItsFavourite() {
        val container = ApplicationProvider.getApplicationContext<DalreTraApp>().container
        val repository = StandIn.repository(server.port())
        // The catalogue is loaded with blocking before setContent, so the screen has channels at
        // its first composition. The two empty lambdas are callbacks that this test ignores.
        runBlocking { repository.loadAll({}, {}) }
        // The store is kept in a variable so the final assertion reads the same object that was
        // passed to the screen.
        val favorites = container.favoritesStore("p1")
        compose.setContent {
            PlayerUiHelpers.LiveTvScreen(
                repository, container.settingsStore, favorites, container.hiddenCategoriesStore("p1"),
                container.parentalControlStore("p1"), container.playbackProgressStore("p1"), null, null, uu0 { Unit },
                yz.of(currentComposer), 0
            )
        }
        // This waits for a second channel's name, which shows that the list has rendered before
        // anything is tapped.
        compose.waitForText("Harbour Weather")
        compose.onNodeWithText("Stand-in News 24").performClick()
        val add = container.settingsStore.t(UiText.addToFavorites)
        compose.waitForText(add, timeoutMs = 5_000)
        compose.onNodeWithText(add).performClick()
        // fetchSemanticsNodes returns an empty list instead of throwing while the label is
        // missing, so it can be polled here.
        compose.waitUntil(5_000) {
            compose.onAllNodesWithText(container.settingsStore.t(UiText.inFavorites)).fetchSemanticsNodes().isNotEmpty()
        }
        // This checks the store itself as well as the label in the UI.
        assert(favorites.keys.value.contains("live-101"))
    }
}
