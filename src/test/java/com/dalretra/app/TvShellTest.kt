/*
 * Robolectric tests on a 960x540 landscape television configuration, covering the app from start
 * to shell. They cover the bootstrap and login form, login by access code or by host, login and
 * sign-up errors, restarting with a saved profile, boot cards including a failing kind, and home
 * row order and D-pad focus. They also cover live, movie and series pages, search, and switching
 * language. Tests build activities, drive the shell through TvShellAction, clicks and key presses,
 * and wait on the main looper. The StandIn server is shared by the whole class.
 */
package com.dalretra.app

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import con.hulkplayerpro.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import android.app.AlertDialog
import com.dalretra.app.data.model.MediaKind
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.ActionHandler
import unnamed.AppContainer
import unnamed.Language
import unnamed.LocalizedStrings
import unnamed.PosterAdapter
import unnamed.ScreenState
import unnamed.SelectionEvent
import unnamed.TvShellAction
import unnamed.TvShellController
import unnamed.UiText

/** The program as a TV: start, login form, login by access code, boot cards, then the shell. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvShellTest {
    /**
     * The server starts once before the first test and stops after the last.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StandIn.start()
        @AfterClass @JvmStatic fun stopServer() = StandIn.stop()
    }

    /**
     * visible is false when the view is missing, not only when it is hidden.
     */
    private fun MainActivity.visible(id: Int) = findViewById<View>(id)?.visibility == View.VISIBLE
    /**
     * Settings are read from the application's container, so translations work before any shell
     * exists.
     */
    private fun MainActivity.tvSettings() = (application as DalreTraApp).container.settingsStore

    @Test
    fun startWithoutProfileShowsBootstrapThenLoginForm() {
        // Only create() runs here, so the bootstrap state can be checked before start and resume
        // restore the session.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        assertTrue(activity.isTvDevice)
        assertTrue(activity.visible(R.id.tv_bootstrap))
        assertEquals(activity.getString(R.string.tv_restoring_session), activity.findViewById<TextView>(R.id.tv_bootstrap_status).text.toString())
        controller.start().resume()
        waitTv { activity.findViewById<View>(R.id.tv_login_form) != null }
        // All six form views must be visible once the form has replaced the bootstrap.
        for (id in listOf(R.id.tv_login_form, R.id.tv_login_code, R.id.tv_login_username, R.id.tv_login_password, R.id.tv_login_start, R.id.tv_login_signup)) {
            assertTrue(activity.visible(id))
        }
    }

    @Test
    fun loginByCodeShowsSpinnerThenBootCardsPendingLoadingDoneThenHome() {
        val activity = startTv()
        activity.logIn("DEMO2024")
        // The spinner shows synchronously as soon as the login starts.
        assertTrue(activity.visible(R.id.tv_login_progress))
        // Task by task, so each state the movie card shows is seen.
        val looper = shadowOf(Looper.getMainLooper())
        val seen = ArrayList<String>()
        val end = System.currentTimeMillis() + 20_000
        // The loop runs one main-looper task at a time so no short-lived card state is skipped.
        while (activity.tvScreen?.bootstrap?.visibility != View.GONE) {
            check(System.currentTimeMillis() < end) { "timed out" }
            looper.runOneTask()
            Thread.sleep(1)
            // Only changes are recorded: loading, loading, loaded is kept as loading, loaded.
            activity.tvScreen?.bootMovies?.stateView?.text?.toString()?.let { if (seen.lastOrNull() != it) seen.add(it) }
        }
        val shell = activity.tvScreen!!
        assertEquals(3, activity.findViewById<LinearLayout>(R.id.tv_boot_cards).childCount)
        val texts = listOf(UiText.bootstrapPreparing, UiText.loading, UiText.bootstrapLoaded).map(shell.settingsStore::translate)
        // dropWhile drops anything before the preparing text; what is left must be exactly
        // preparing, loading, loaded, with no other state in between.
        assertEquals(texts, seen.dropWhile { it != texts[0] })
        assertEquals(ScreenState.Home, shell.currentPage)
        assertTrue(shell.dock.childCount > 0)
        assertNotNull(activity.findViewById(R.id.tv_rows))
    }

    @Test
    fun loginByHostUsernameAndPassword() {
        val activity = startTv()
        // Host and port are typed into the code field, and the saved profile's host is the part
        // before the colon.
        activity.logIn("127.0.0.1:${StandIn.server.port()}")
        waitTv { activity.tvScreen != null }
        assertEquals("127.0.0.1", activity.tvScreen!!.viewModel.activeProfile.value!!.host)
    }

    @Test
    fun loginErrorsShowInTheErrorLineAndTheFormStays() {
        val activity = startTv()
        val settings = activity.tvSettings()
        // Each case gives the code, the password and the expected error, always with the same
        // username.
        for ((code, password, error) in listOf(
            Triple("DEMO2024", "", UiText.errorFillAllFields),
            Triple("DEMO2024", "wrong", UiText.errorLoginFailed),
            Triple("NOSUCHCODE", "demo123", UiText.errorInvalidCode),
        )) {
            activity.logIn(code, "demo", password)
            // The wait ends when the start button is enabled again and the error line shows,
            // meaning the request has returned to the form.
            waitTv { activity.visible(R.id.tv_login_start) && activity.findViewById<Button>(R.id.tv_login_start).isEnabled && activity.visible(R.id.tv_login_error) }
            assertEquals(settings.translate(error), activity.findViewById<TextView>(R.id.tv_login_error).text.toString())
            assertTrue(activity.tvScreen == null && activity.visible(R.id.tv_login_form))
            // Hiding the line by hand makes the next round's wait pass only once that round's own
            // error appears.
            activity.findViewById<TextView>(R.id.tv_login_error).visibility = View.GONE
        }
    }

    @Test
    fun startAgainWithAFieldStillEmptyShowsTheMessageAgain() {
        val activity = startTv()
        activity.logIn("", "", "")
        waitTv { activity.visible(R.id.tv_login_error) }
        activity.logIn("DEMO2024", "", "")
        // The second attempt is checked without waiting, so the message must come back
        // synchronously while a field is still empty.
        assertTrue(activity.visible(R.id.tv_login_error))
        assertEquals(activity.tvSettings().translate(UiText.errorFillAllFields), activity.findViewById<TextView>(R.id.tv_login_error).text.toString())
    }

    @Test
    fun signupShowsTheResolversLinkOrTheUnavailableMessage() {
        val activity = startTv()
        waitTv { activity.findViewById<View>(R.id.tv_login_form) != null }
        activity.findViewById<Button>(R.id.tv_login_signup).performClick()
        waitTv { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val settings = activity.tvSettings()
        // The message is the hint, a newline, then the server's base URL followed by "/signup".
        assertEquals(settings.translate(UiText.signupQrHint) + "\n" + StandIn.server.baseUrl() + "/signup", shadowOf(dialog).message.toString())
        assertEquals(settings.translate(UiText.signupQrClose), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        dialog.dismiss()
        // A resolver that does not answer: the form's error line says sign-up is unavailable.
        System.setProperty("dalretra.resolverBaseUrl", "http://127.0.0.1:1/")
        val app = activity.application as DalreTraApp
        // The container is rebuilt while the property points at the unanswering resolver; the
        // property is set back right after for later containers.
        app.container = AppContainer(app)
        System.setProperty("dalretra.resolverBaseUrl", StandIn.server.baseUrl() + "/")
        val second = startTv()
        waitTv { second.findViewById<View>(R.id.tv_login_form) != null }
        second.findViewById<Button>(R.id.tv_login_signup).performClick()
        waitTv { second.visible(R.id.tv_login_error) }
        // The first activity's settings are reused for the expected text, because both activities
        // share the application.
        assertEquals(settings.translate(UiText.errorSignupUnavailable), second.findViewById<TextView>(R.id.tv_login_error).text.toString())
    }

    @Test
    fun savedProfileStartsIntoTheShellAndStopStartChecksTheSessionAgain() {
        val first = tvShell()
        val app = first.context.application as DalreTraApp
        app.container = AppContainer(app) // a new process: only what was saved is left
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The assertNull runs on every poll, so the login form must never appear while the saved
        // profile starts.
        waitTv {
            assertNull(activity.findViewById(R.id.tv_login_form))
            activity.tvScreen?.bootstrap?.visibility == View.GONE
        }
        val shell = activity.tvScreen!!
        // A full stop and start cycle makes the activity check the session again through
        // resumeJob.
        controller.pause().stop().start().resume()
        val check = activity.resumeJob!!
        waitTv { check.isCompleted }
        // The same shell instance must survive, with the login still connected.
        assertTrue(activity.tvScreen === shell && app.container.loginViewModel.connected.value)
    }

    @Test
    fun bootCardOfAKindTheServerCannotGiveFailsAndHomeStillComes() {
        // The server fails every get_series call; finally clears this so tests that share the
        // server are unaffected.
        StandIn.server.failingAction = "get_series"
        try {
            val shell = tvShell()
            val settings = shell.settingsStore
            // The failed card shows the retry text, while the movies card still reaches loaded.
            assertEquals(settings.translate(UiText.retry), shell.bootSeries.stateView.text.toString())
            assertEquals(settings.translate(UiText.bootstrapLoaded), shell.bootMovies.stateView.text.toString())
            assertEquals(ScreenState.Home, shell.currentPage)
            assertNotNull(shell.context.findViewById(R.id.tv_rows))
        } finally {
            StandIn.server.failingAction = null
        }
    }

    @Test
    fun homeRowsStartWithRecentlyWatchedAfterWatchingAChannel() {
        val shell = tvShell()
        TvShellAction(shell, 19).invoke()
        shell.context.findViewById<RecyclerView>(R.id.tv_content).row(2).performClick()
        val channel = shell.visibleChannels[2]
        // Recents must hold exactly the one channel that was played, index 2.
        waitTv { shell.recentChannels.value == listOf(channel) }
        TvShellAction(shell, 15).invoke()
        val rows = shell.context.findViewById<LinearLayout>(R.id.tv_rows)
        assertEquals(shell.settingsStore.translate(UiText.recentlyWatched), (rows.getChildAt(0) as TextView).text.toString())
        TvShellAction(shell, 19).invoke() // the live page's recently watched category
        shell.context.findViewById<RecyclerView>(R.id.tv_categories).row(2).performClick()
        // Choosing that category narrows visibleChannels to the recent channel alone.
        assertEquals(listOf(channel), shell.visibleChannels)
    }

    @Test
    fun homeLatestRowsAreNewestFirst() {
        val shell = tvShell()
        val rows = shell.context.findViewById<LinearLayout>(R.id.tv_rows)
        // Home's children alternate between a title and its list, so 1 and 3 are the first two
        // lists.
        val movies = rows.getChildAt(1) as RecyclerView
        val series = rows.getChildAt(3) as RecyclerView
        fun titles(list: RecyclerView) = (list.adapter as PosterAdapter).items.map { (it as SelectionEvent).title }
        // These are the four movies in newest-first order.
        assertEquals(listOf("Quiet Harbour", "The Last Relay", "Night Convoy", "Letters to Lisbon"), titles(movies))
        assertEquals("Flatmates", titles(series).last())
    }

    @Test
    fun homeDpadDownAndUpWalkTheRowsAndTheLastRowLeadsToTheDock() {
        val shell = tvShell()
        val activity = shell.context
        val rows = activity.findViewById<LinearLayout>(R.id.tv_rows)
        val movies = rows.getChildAt(1) as RecyclerView
        val series = rows.getChildAt(3) as RecyclerView
        // This waits for the series list to be laid out before focus moves into it.
        series.row(0)
        movies.row(0).requestFocus()
        // This returns the parent of the focused view, i.e. the list that holds the focused
        // poster.
        val focused = { activity.window.decorView.findFocus()!!.parent }
        activity.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(series, focused())
        activity.press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(movies, focused())
        activity.press(KeyEvent.KEYCODE_DPAD_DOWN)
        activity.press(KeyEvent.KEYCODE_DPAD_DOWN)
        // A second DOWN from the series row moves focus into the dock.
        assertEquals(shell.dock, focused())
    }

    @Test
    fun livePageCountsDpadFocusPreviewsTheFocusedChannelAndOkGoesFullScreen() {
        val shell = tvShell()
        TvShellAction(shell, 19).invoke()
        val activity = shell.context
        val categories = activity.findViewById<RecyclerView>(R.id.tv_categories)
        val all = shell.repository.liveItems.value.size
        // The first category's count equals the total number of live items.
        assertEquals("$all", categories.row(0).findViewById<TextView>(R.id.tv_category_count).text.toString())
        // Opening the page puts focus on the first category.
        waitTv { categories.getChildAt(0).hasFocus() }
        val focused = { activity.window.decorView.findFocus() }
        val channels = activity.findViewById<RecyclerView>(R.id.tv_content)
        activity.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(categories.getChildAt(1), focused())
        activity.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        activity.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(channels.getChildAt(1), focused())
        // Focusing the second channel starts its preview in the player host without going
        // fullscreen.
        waitTv { shell.playingChannel == shell.visibleChannels[1] }
        assertTrue(shell.playerHost.visibility == View.VISIBLE && !shell.fullscreenActive)
        activity.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(categories, focused()!!.parent)
        activity.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // This records the focused channel's position so the channel played after OK can be
        // checked against it.
        val row = channels.indexOfChild(focused())
        activity.press(KeyEvent.KEYCODE_DPAD_CENTER) // OK
        assertTrue(shell.fullscreenActive)
        assertEquals(shell.visibleChannels[row], shell.playingChannel)
    }

    @Test
    fun moviesByCategoryPlayAndResume() {
        val shell = tvShell()
        TvShellAction(shell, 20).invoke()
        shell.context.findViewById<RecyclerView>(R.id.tv_categories).row(3).performClick()
        // The fourth category narrows the list to movies whose categoryId is "11".
        assertTrue(shell.visibleChannels.isNotEmpty() && shell.visibleChannels.all { it.categoryId == "11" })
        val movie = shell.visibleChannels[0]
        // Saving 120 s of a 3600 s movie makes the resume button appear on its page.
        shell.progressStore.update(movie, 120.0, 3600.0)
        shell.context.findViewById<RecyclerView>(R.id.tv_content).row(0).performClick()
        val resume = shell.context.findViewById<Button>(R.id.tv_movie_resume)
        assertEquals(View.VISIBLE, resume.visibility)
        resume.performClick()
        assertEquals(movie, shell.playingChannel)
        shell.restoreMiniPlayer()
        shell.context.findViewById<Button>(R.id.tv_movie_play).performClick()
        // Play after restoreMiniPlayer keeps the same movie as playingChannel.
        assertEquals(movie, shell.playingChannel)
    }

    @Test
    fun liveChannelsPlayZapFavouriteAndBack() {
        val shell = tvShell()
        TvShellAction(shell, 19).invoke()
        val categories = shell.context.findViewById<RecyclerView>(R.id.tv_categories)
        // The live page lists four categories.
        assertEquals(4, categories.adapter!!.itemCount)
        shell.context.findViewById<RecyclerView>(R.id.tv_content).row(0).performClick()
        waitTv { shell.playingChannel != null }
        assertEquals("Stand-in News 24", shell.playingChannel!!.name)
        assertEquals(View.VISIBLE, shell.playerHost.visibility)
        // zapByStep returns true when it moved, here to the next visible channel.
        assertTrue(shell.zapByStep(1))
        assertEquals(shell.visibleChannels[1], shell.playingChannel)
        // Action 28 marks the current channel as a favourite, as the next line checks.
        TvShellAction(shell, 28).invoke()
        assertTrue(shell.favoritesStore.isFavorite(shell.currentChannel!!))
        shell.context.onBackPressedDispatcher.onBackPressed()
        // Back leaves fullscreen.
        assertEquals(false, shell.fullscreenActive)
    }

    @Test
    fun movieDetailAndSeriesSeasons() {
        val shell = tvShell()
        TvShellAction(shell, 20).invoke()
        shell.context.findViewById<RecyclerView>(R.id.tv_content).row(0).performClick()
        assertEquals(shell.visibleChannels[0].name, shell.context.findViewById<TextView>(R.id.tv_movie_title).text.toString())
        TvShellAction(shell, 21).invoke()
        shell.context.findViewById<RecyclerView>(R.id.tv_content).row(0).performClick()
        waitTv { shell.context.findViewById<View>(R.id.tv_series_title) != null }
        assertEquals(shell.visibleSeries[0].name, shell.context.findViewById<TextView>(R.id.tv_series_title).text.toString())
        val seasons = shell.context.findViewById<RecyclerView>(R.id.tv_series_seasons)
        val episodes = shell.context.findViewById<RecyclerView>(R.id.tv_series_episodes)
        // The first season's row reads "Season 1".
        assertEquals("Season 1", seasons.row(0).findViewById<TextView>(R.id.tv_season_title).text.toString())
        val first = (episodes.row(0).findViewById<TextView>(R.id.tv_episode_title)).text.toString()
        seasons.row(1).performClick()
        // Choosing the second season rebinds the episode list, so the wait ends when the first
        // episode's title differs.
        waitTv { episodes.getChildAt(0)?.findViewById<TextView>(R.id.tv_episode_title)?.text?.toString() != first }
        episodes.row(0).performClick()
        assertEquals(MediaKind.SERIES, shell.playingChannel!!.kind)

        // The shell's jobs cancelled while a series page waits for its info (the activity goes): the page is not built.
        TvShellAction(shell, 21).invoke()
        shell.context.findViewById<RecyclerView>(R.id.tv_content).row(0).performClick()
        // This idle lets the page start fetching its info before the jobs are cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        shell.cancelJobs()
        // The real-time sleep gives the request time to finish off the main thread, and the next
        // idle runs whatever it posted back.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shell.context.findViewById<View>(R.id.tv_series_title))
    }

    @Test
    fun moviePageShowsTheMoviesInfoAndItsTrailer() {
        val shell = tvShell()
        TvShellAction(shell, 20).invoke()
        shell.context.findViewById<RecyclerView>(R.id.tv_content).row(0).performClick()
        val meta = shell.context.findViewById<TextView>(R.id.tv_movie_meta)
        waitTv { meta.text.isNotEmpty() }
        // The meta line joins genres, year, rating and duration with "  ·  ", then puts the plot
        // on a new line.
        assertEquals("Action, Thriller  ·  2023  ·  7.4  ·  01:42:00\nA courier has one night to carry a signal across a city that has gone dark.", meta.text.toString())
        assertEquals(View.VISIBLE, shell.context.findViewById<View>(R.id.tv_movie_trailer).visibility)
    }

    @Test
    fun searchWithNoMatchSaysNoResults() {
        val shell = tvShell()
        TvShellAction(shell, 18).invoke()
        val empty = shell.context.findViewById<TextView>(R.id.tv_search_empty)
        shell.context.findViewById<EditText>(R.id.tv_search_input).setText("Zebra")
        // The search filters synchronously on setText, so the empty view updates without waiting.
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(shell.settingsStore.translate(UiText.searchNoResults), empty.text.toString())
        shell.context.findViewById<EditText>(R.id.tv_search_input).setText("Relay")
        assertEquals(View.GONE, empty.visibility)
    }

    @Test
    fun searchFindsAMovieAndLanguageChangesTheDock() {
        val shell = tvShell()
        TvShellAction(shell, 18).invoke()
        shell.context.findViewById<EditText>(R.id.tv_search_input).setText("Relay")
        // "Relay" matches exactly one item.
        assertEquals(1, shell.searchResults!!.size)
        ActionHandler(shell, 1).invoke(0)
        assertEquals(Language.Arabic, shell.settingsStore.language.value)
        // The dock's first tab is relabelled in Arabic as soon as the language changes.
        assertEquals(LocalizedStrings.translate(UiText.tabHome, Language.Arabic), (shell.dock.getChildAt(0) as TextView).text.toString())
    }
}
