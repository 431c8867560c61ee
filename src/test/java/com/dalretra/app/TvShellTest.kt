package com.dalretra.app

import android.os.Looper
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
import unnamed.ActionHandler
import unnamed.Language
import unnamed.LocalizedStrings
import unnamed.ScreenState
import unnamed.TvShellAction
import unnamed.TvShellController
import unnamed.UiText

/** The program as a TV: start, login form, login by access code, boot cards, then the shell. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TvShellTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StandIn.start()
        @AfterClass @JvmStatic fun stopServer() = StandIn.stop()
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Runs the main looper, its clock moving on (the shell's delays), until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    private fun MainActivity.visible(id: Int) = findViewById<View>(id)?.visibility == View.VISIBLE

    @Test
    fun startWithoutProfileShowsBootstrapThenLoginForm() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        assertTrue(activity.isTvDevice)
        assertTrue(activity.visible(R.id.tv_bootstrap))
        assertEquals(activity.getString(R.string.tv_restoring_session), activity.findViewById<TextView>(R.id.tv_bootstrap_status).text.toString())
        controller.start().resume()
        waitFor { activity.findViewById<View>(R.id.tv_login_form) != null }
        for (id in listOf(R.id.tv_login_form, R.id.tv_login_code, R.id.tv_login_username, R.id.tv_login_password, R.id.tv_login_start, R.id.tv_login_signup)) {
            assertTrue(activity.visible(id))
        }
    }

    @Test
    fun loginByCodeBuildsShellWithBootCardsThenHome() {
        val activity = start()
        waitFor { activity.findViewById<View>(R.id.tv_login_form) != null }
        activity.findViewById<EditText>(R.id.tv_login_code).setText("DEMO2024")
        activity.findViewById<EditText>(R.id.tv_login_username).setText("demo")
        activity.findViewById<EditText>(R.id.tv_login_password).setText("demo123")
        activity.findViewById<Button>(R.id.tv_login_start).performClick()
        waitFor { activity.tvScreen != null }
        val shell = activity.tvScreen!!
        assertEquals(3, activity.findViewById<LinearLayout>(R.id.tv_boot_cards).childCount)
        waitFor { shell.bootstrap.visibility == View.GONE }
        assertEquals(ScreenState.Home, shell.currentPage)
        assertTrue(shell.dock.childCount > 0)
        assertNotNull(activity.findViewById(R.id.tv_rows))
    }

    /** Logged in by access code, boot finished, Home shown. */
    private fun shell(): TvShellController {
        val activity = start()
        waitFor { activity.findViewById<View>(R.id.tv_login_form) != null || activity.tvScreen != null }
        if (activity.tvScreen == null) {
            activity.findViewById<EditText>(R.id.tv_login_code).setText("DEMO2024")
            activity.findViewById<EditText>(R.id.tv_login_username).setText("demo")
            activity.findViewById<EditText>(R.id.tv_login_password).setText("demo123")
            activity.findViewById<Button>(R.id.tv_login_start).performClick()
        }
        waitFor { activity.tvScreen?.let { it.bootstrap.visibility == View.GONE } == true }
        return activity.tvScreen!!
    }

    private fun RecyclerView.row(i: Int): View {
        waitFor { childCount > i }
        return getChildAt(i)
    }

    @Test
    fun liveChannelsPlayZapFavouriteAndBack() {
        val shell = shell()
        TvShellAction(shell, 19).invoke()
        val categories = shell.context.findViewById<RecyclerView>(R.id.tv_categories)
        assertEquals(3, categories.adapter!!.itemCount)
        shell.context.findViewById<RecyclerView>(R.id.tv_content).row(0).performClick()
        waitFor { shell.playingChannel != null }
        assertEquals("Stand-in News 24", shell.playingChannel!!.name)
        assertEquals(View.VISIBLE, shell.playerHost.visibility)
        assertTrue(shell.zapByStep(1))
        assertEquals(shell.visibleChannels[1], shell.playingChannel)
        TvShellAction(shell, 28).invoke()
        assertTrue(shell.favoritesStore.isFavorite(shell.currentChannel!!))
        shell.context.onBackPressedDispatcher.onBackPressed()
        assertEquals(false, shell.fullscreenActive)
    }

    @Test
    fun movieDetailAndSeriesSeasons() {
        val shell = shell()
        TvShellAction(shell, 20).invoke()
        shell.context.findViewById<RecyclerView>(R.id.tv_content).row(0).performClick()
        assertEquals(shell.visibleChannels[0].name, shell.context.findViewById<TextView>(R.id.tv_movie_title).text.toString())
        TvShellAction(shell, 21).invoke()
        shell.context.findViewById<RecyclerView>(R.id.tv_content).row(0).performClick()
        waitFor { shell.context.findViewById<View>(R.id.tv_series_title) != null }
        assertEquals(shell.visibleSeries[0].name, shell.context.findViewById<TextView>(R.id.tv_series_title).text.toString())
        shell.context.findViewById<RecyclerView>(R.id.tv_series_seasons).row(0)
        shell.context.findViewById<RecyclerView>(R.id.tv_series_episodes).row(0)
    }

    @Test
    fun searchFindsAMovieAndLanguageChangesTheDock() {
        val shell = shell()
        TvShellAction(shell, 18).invoke()
        shell.context.findViewById<EditText>(R.id.tv_search_input).setText("Relay")
        assertEquals(1, shell.searchResults!!.size)
        ActionHandler(shell, 1).invoke(0)
        assertEquals(Language.Arabic, shell.settingsStore.language.value)
        assertEquals(LocalizedStrings.translate(UiText.tabHome, Language.Arabic), (shell.dock.getChildAt(0) as TextView).text.toString())
    }
}
