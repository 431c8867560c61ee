/*
 * Starts MainActivity as a phone against the StandIn server, which runs for the whole class, and
 * checks the way from login to the main tabs. The compose rule is wrapped in a RuleChain whose
 * outer rule runs before the activity launches: for the saved-profile test it opens a local socket
 * that never answers and saves a profile pointing at it, so the app starts by trying that login.
 * The other tests log in through the login helper, which clears and fills the three fields and
 * presses Start, and then follow the screens by their texts.
 */
package com.dalretra.app

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runners.model.Statement
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.test.core.app.ApplicationProvider
import com.dalretra.app.data.model.PlaylistProfile
import java.net.InetAddress
import java.net.ServerSocket

/** The program as a phone: the Compose root (PlayerUiHelpers.PlaylistContent) from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class PhoneRootTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StandIn.start()
        @AfterClass @JvmStatic fun stopServer() = StandIn.stop()
    }

    /**
     * Kept private because the RuleChain below applies it; on its own as a rule it would launch
     * the activity before the profile is saved.
     */
    private val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())
    /**
     * Set only for the saved-profile test, so the close in the finally block skips every other
     * test.
     */
    private var silentServer: ServerSocket? = null

    /** For the start with a saved profile, the profile (on a server that never answers) is saved before the activity starts. */
    @get:Rule val rules: RuleChain = RuleChain.outerRule { base, description ->
        object : Statement() {
            override fun evaluate() {
                // Only tests whose names start with this prefix get the saved profile.
                if (description.methodName.startsWith("phoneStartWithSavedProfile")) {
                    // Port 0 picks a free port on the loopback address; the socket never accepts,
                    // so a login attempt connects and then waits for a reply that never comes.
                    val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).also { silentServer = it }
                    val profile = PlaylistProfile("p1", "Silent", "127.0.0.1", server.localPort, false, "demo")
                    // Saved through the application's container before the activity starts, so the
                    // app finds the profile at launch.
                    ApplicationProvider.getApplicationContext<DalreTraApp>().container.loginViewModel.profileStore.addOrUpdate(profile, "demo123")
                }
                // The socket is closed even when the test fails.
                try { base.evaluate() } finally { silentServer?.close() }
            }
        }
    }.around(compose)

    @Test
    fun phoneStartWithSavedProfileShowsLoadingThenLoginScreen() {
        val spinner = SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate)
        // At launch with a saved profile the app shows a spinner instead of the login form.
        compose.onNode(spinner).assertExists()
        compose.onAllNodesWithText("Start").assertCountEquals(0)
        // The login attempt ends at the client's read timeout (a candidate or two) or the 25 s limit.
        compose.waitForText("Start", timeoutMs = 40_000)
        for (label in listOf("Welcome", "Host, Dns, URL", "Username", "Password", "Start")) {
            compose.onNodeWithText(label).assertIsDisplayed()
        }
    }

    /**
     * Every field is cleared first, so repeated attempts in one test do not add to the earlier
     * text.
     */
    private fun login(code: String, username: String, password: String) {
        compose.onNodeWithText("Host, Dns, URL").performTextClearance()
        compose.onNodeWithText("Host, Dns, URL").performTextInput(code)
        compose.onNodeWithText("Username").performTextClearance()
        compose.onNodeWithText("Username").performTextInput(username)
        compose.onNodeWithText("Password").performTextClearance()
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onNodeWithText("Start").performClick()
    }

    @Test
    fun loginErrorsThenLoginByHostShowsMainScreen() {
        compose.waitForText("Start")
        // An empty password is refused before any request, with the fill-in-all-fields message.
        login("DEMO2024", "demo", "")
        compose.waitForText("Please fill in all fields.")
        login("DEMO2024", "demo", "wrong")
        compose.waitForText("Login failed. Check your username and password.")
        // An unknown access code gets its own message, separate from the wrong password.
        login("NOPE9999", "demo", "demo123")
        compose.waitForText("Invalid code.")
        login("127.0.0.1:" + StandIn.server.port(), "demo", "demo123")
        compose.waitForText("Series")
        compose.onNodeWithText("Movies").assertIsDisplayed()
    }

    @Test
    fun loginByCodeSyncsCatalogueThenTabsReachLiveMoviesWithDetailSeriesAndSettings() {
        compose.waitForText("Start")
        login("DEMO2024", "demo", "demo123")
        compose.waitForText("Stand-in News 24")
        compose.onNodeWithText("Harbour Weather").assertIsDisplayed()
        compose.onNodeWithText("Movies").performClick()
        compose.waitForText("Night Convoy")
        compose.onNodeWithText("Night Convoy").performClick()
        compose.waitForText("Leo Brandt, Sara Quint")
        compose.onNodeWithText("Series").performClick()
        compose.waitForText("Harbour Precinct")
        // Opening Settings, then Clear data, then Clear cache confirms with the cache-cleared
        // message.
        compose.onNodeWithText("Settings").performClick()
        compose.onNodeWithText("Clear data").performClick()
        compose.onNodeWithText("Clear cache").performClick()
        compose.waitForText("Cache cleared")
        // A second click on Settings brings back the live list.
        compose.onNodeWithText("Settings").performClick()
        compose.waitForText("Stand-in News 24")
    }

    @Test
    fun aTapOnTheMoviePageKeepsItAndBackLeavesIt() {
        val plot = "Three trucks, one border and a cargo nobody will name."
        compose.waitForText("Start")
        login("DEMO2024", "demo", "demo123")
        compose.waitForText("Movies")
        compose.onNodeWithText("Movies").performClick()
        compose.waitForText("Night Convoy")
        compose.onNodeWithText("Night Convoy").performClick()
        compose.waitForText(plot)
        // A tap on the plot text must leave the movie page open.
        compose.onNodeWithText(plot).performClick()
        compose.onNodeWithText(plot).assertIsDisplayed()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        // Back closes the page, and the movie list with the title is shown again.
        compose.waitUntil { compose.onAllNodesWithText(plot).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Night Convoy").assertIsDisplayed()
    }
}
