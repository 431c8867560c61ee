/*
 * Robolectric tests that drive MainActivity on a television configuration from login into the
 * player. They cover playback of live channels, movies and episodes, transport controls, track
 * pickers, zapping keys, chrome auto-hide, playback errors, the stall watchdog, and saved
 * positions. Each test gets a fresh activity from shell(), which logs in, waits for boot to finish
 * and creates the video surface. The TvShellController extensions read views, send keys and wait.
 * waitFor alternates between advancing the main looper's clock and sleeping in real time, so work
 * on other threads can catch up between clock steps.
 */
package com.dalretra.app

import android.app.AlertDialog
import android.os.Looper
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import con.hulkplayerpro.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import unnamed.TvShellAction
import unnamed.TvShellController
import unnamed.UiText

/** The TV player from the program's start against the stand-in streams: play, controls, zapping, chrome, errors, resume. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TvPlayerTest {
    /**
     * The StandIn server is shared by every test in the class: it starts once before the first
     * test and stops after the last.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StandIn.start()
        @AfterClass @JvmStatic fun stopServer() = StandIn.stop()
    }

    /**
     * Each shell() call sets this, and the resume test uses it to pause, stop and restart that
     * same activity.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** Runs the main looper in short clock steps (the reader thread of the stand-in player keeps real time) until [done]. */
    private fun waitFor(step: Long = 50, done: () -> Boolean) {
        // The deadline is wall-clock time, not looper time, so a condition that never comes true
        // fails with "timed out" from check instead of looping forever.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass moves the scheduler clock by step ms and runs the tasks that fall due;
            // with step 500, forty passes cover 20 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(10)
        }
    }

    /** Logged in by access code, boot done; the device creates the player's video surface. */
    private fun shell(): TvShellController {
        // setup() takes the activity through create, start and resume before the login form is
        // awaited.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor { activity.findViewById<View>(R.id.tv_login_form) != null }
        activity.findViewById<EditText>(R.id.tv_login_code).setText("DEMO2024")
        activity.findViewById<EditText>(R.id.tv_login_username).setText("demo")
        activity.findViewById<EditText>(R.id.tv_login_password).setText("demo123")
        activity.findViewById<Button>(R.id.tv_login_start).performClick()
        // Before login tvScreen is null, so the let yields null and == true keeps the wait going
        // until the shell exists and its bootstrap view is GONE.
        waitFor { activity.tvScreen?.let { it.bootstrap.visibility == View.GONE } == true }
        val shell = activity.tvScreen!!
        // The cast expects the surface container's first child to be a SurfaceView and throws
        // ClassCastException otherwise.
        createSurface(shell.playerSurface.getChildAt(0) as SurfaceView)
        return shell
    }

    private fun TvShellController.click(id: Int) = context.findViewById<View>(id).performClick()
    /**
     * Only ACTION_DOWN is dispatched, with no matching key-up.
     */
    private fun TvShellController.key(code: Int) = context.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
    private fun TvShellController.text(id: Int) = context.findViewById<TextView>(id).text.toString()
    /**
     * Waits until the list has laid out more than i children and returns the i-th child view; this
     * is the on-screen child, not the adapter position. A missing list counts as 0 children.
     */
    private fun TvShellController.row(list: Int, i: Int): View {
        waitFor { (context.findViewById<RecyclerView>(list)?.childCount ?: 0) > i }
        return context.findViewById<RecyclerView>(list).getChildAt(i)
    }
    /**
     * The status is null whenever the status line is hidden, so waiting for null means waiting for
     * the status to clear.
     */
    private val TvShellController.status get() = if (playerStatus.visibility == View.VISIBLE) playerStatus.text.toString() else null
    /**
     * Strings are translated in the current language, so assertions still hold if the language
     * setting changes.
     */
    private fun TvShellController.t(id: UiText) = settingsStore.translate(id)
    private val TvShellController.timeMs get() = playerController!!.mediaPlayer!!.time

    /** Status shows loading, then goes while the stand-in plays; the time label moves. */
    private fun TvShellController.awaitPlaying() {
        // This must run right after playback is asked for, because the loading text is asserted at
        // once, before any waiting.
        assertEquals(t(UiText.loading), status)
        waitFor { status == null && playerController!!.mediaPlayer!!.isPlaying }
        // A changing time label shows that the position is advancing, not just that isPlaying is
        // set.
        val start = text(R.id.tv_player_time)
        waitFor { text(R.id.tv_player_time) != start }
    }

    private fun TvShellController.openMovie(i: Int) {
        // The row click that follows lands on a movie page, which the later tv_movie_play clicks
        // depend on.
        TvShellAction(this, 20).invoke()
        row(R.id.tv_content, i).performClick()
    }

    @Test
    fun playLiveMovieAndEpisode() {
        val shell = shell()
        TvShellAction(shell, 19).invoke()
        shell.row(R.id.tv_content, 0).performClick()
        // The title is set synchronously by the click, before any playback has started.
        assertEquals("Stand-in News 24", shell.text(R.id.tv_player_title))
        shell.awaitPlaying()
        shell.click(R.id.tv_player_close)
        shell.openMovie(0)
        // Another page: the live preview has stopped and the player is back full size behind the page, no box left.
        assertEquals(listOf(-1, -1, 0f), shell.playerHost.let { listOf(it.layoutParams.width, it.layoutParams.height, it.translationX) })
        shell.click(R.id.tv_movie_play)
        // After a movie page opens, visibleChannels holds that page's movies, so index 0 is the
        // movie just opened.
        assertEquals(shell.visibleChannels[0].name, shell.text(R.id.tv_player_title))
        shell.awaitPlaying()
        // The duration label uses h:mm:ss for the movie's length.
        assertEquals("1:42:00", shell.text(R.id.tv_player_duration))
        shell.click(R.id.tv_player_close)
        TvShellAction(shell, 21).invoke()
        shell.row(R.id.tv_content, 0).performClick()
        shell.row(R.id.tv_series_episodes, 0).performClick()
        // Episode titles are built as the series name, " · ", then the episode name.
        assertTrue(shell.text(R.id.tv_player_title).startsWith(shell.visibleSeries[0].name + " · "))
        shell.awaitPlaying()
        shell.click(R.id.tv_player_next)
        // Next moves to another episode, and the title is rebuilt from whatever playingChannel now
        // is.
        assertEquals("${shell.visibleSeries[0].name} · ${shell.playingChannel!!.name}", shell.text(R.id.tv_player_title))
    }

    @Test
    fun controls() {
        val shell = shell()
        // Auto-hide is turned off so the buttons stay usable across the long waits.
        shell.settingsStore.autoHideControls = false
        shell.openMovie(0)
        shell.click(R.id.tv_movie_play)
        shell.awaitPlaying()
        val mp = shell.playerController!!.mediaPlayer!!
        // The play button toggles, so the first click pauses and the second resumes.
        shell.click(R.id.tv_player_play)
        waitFor { !mp.isPlaying }
        shell.click(R.id.tv_player_play)
        waitFor { mp.isPlaying }
        var before = shell.timeMs
        shell.click(R.id.tv_player_fwd30)
        waitFor { shell.timeMs >= before + 30_000 }
        before = shell.timeMs
        shell.click(R.id.tv_player_rew30)
        // Only 25 s are required because playback keeps running between reading before and the
        // seek landing: from 40 s the seek goes to about 10 s, and a few more seconds of play
        // still stay under 15 s.
        waitFor { shell.timeMs <= before - 25_000 }
        before = shell.timeMs
        shell.playerSeek.requestFocus()
        // DPAD_RIGHT on the focused seek bar moves a movie forward by at least 10 s.
        shell.key(KeyEvent.KEYCODE_DPAD_RIGHT)
        waitFor { shell.timeMs >= before + 10_000 }
        shell.click(R.id.tv_player_fill)
        // Fill switches the controller to scaled and reports the change in the status line.
        assertTrue(shell.playerController!!.scaled)
        assertEquals(shell.t(UiText.expandScreen), shell.status)
        shell.click(R.id.tv_player_next)
        // Next and previous step through visibleChannels, here the movie list.
        assertEquals(shell.visibleChannels[1], shell.playingChannel)
        shell.click(R.id.tv_player_prev)
        assertEquals(shell.visibleChannels[0], shell.playingChannel)
        shell.click(R.id.tv_player_close)
        // Close leaves fullscreen, and playback then stops.
        assertFalse(shell.fullscreenActive)
        waitFor { !mp.isPlaying }
    }

    @Test
    fun trackPickersShowEachTrackOnceAndMarkTheCurrentOne() {
        val shell = shell()
        shell.openMovie(0)
        shell.click(R.id.tv_movie_play)
        shell.awaitPlaying()
        val mp = shell.playerController!!.mediaPlayer!!
        // pick opens a picker, checks its labels in order (so no track appears twice), reads the
        // marked position, then clicks choose.
        fun pick(id: Int, labels: List<String>, choose: Int): Int {
            shell.click(id)
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            assertEquals(labels, (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
            return list.checkedItemPosition.also { list.performItemClick(null, choose, 0) }
        }
        // Both pickers first mark position 0.
        assertEquals(0, pick(R.id.tv_player_audio, listOf("Track 1", "Track 2"), 1))
        assertEquals(0, pick(R.id.tv_player_subs, listOf("off", "English"), 1))
        // These are the media player's own track values rather than list positions, so the later
        // reopenings show that the dialog marks what the player has actually selected.
        waitFor { mp.audioTrack == 2 && mp.spuTrack == 3 }
        // After choosing, reopening each picker marks position 1.
        assertEquals(1, pick(R.id.tv_player_audio, listOf("Track 1", "Track 2"), 1))
        assertEquals(1, pick(R.id.tv_player_subs, listOf("off", "English"), 1))
    }

    @Test
    fun theSeekBarDoesNotSeekALiveChannel() {
        val shell = shell()
        shell.settingsStore.autoHideControls = false
        TvShellAction(shell, 19).invoke()
        shell.row(R.id.tv_content, 0).performClick()
        shell.awaitPlaying()
        shell.playerSeek.requestFocus()
        // On a movie this key seeks forward by at least 10 s (see controls); a live channel must
        // ignore it.
        shell.key(KeyEvent.KEYCODE_DPAD_RIGHT)
        // The player's worker has run what the key asked of it.
        shell.playerController!!.executor.submit {}.get()
        assertTrue(shell.timeMs < 20_000)
    }

    @Test
    fun anEpisodeThatEndsPlaysTheNextWithAutoPlayUntilTheLast() {
        val shell = shell()
        // Auto-play has to be on before playback for the end of an episode to start the next one.
        shell.settingsStore.autoPlayNextEpisode = true
        TvShellAction(shell, 21).invoke()
        shell.row(R.id.tv_content, 0).performClick()
        shell.row(R.id.tv_series_episodes, 0).performClick()
        shell.awaitPlaying()
        val first = shell.playingChannel!!
        // Jumping to 99.9% of the length makes the episode end without playing it through.
        shell.seekToFraction(0.999f)
        waitFor { shell.playingChannel != first }
        // The title's part after " · " follows the new episode.
        assertEquals(shell.playingChannel!!.name, shell.text(R.id.tv_player_title).substringAfter(" · "))
        waitFor { shell.status == null && shell.playerController!!.mediaPlayer!!.isPlaying }
        // Back past the first (the button wraps) to the series' last episode: its end ends the series.
        shell.click(R.id.tv_player_prev)
        shell.click(R.id.tv_player_prev)
        // After two presses from the second episode, this is the series' last episode.
        val last = shell.playingChannel!!
        waitFor { shell.status == null && shell.playerController!!.mediaPlayer!!.isPlaying }
        shell.seekToFraction(0.999f)
        waitFor { !shell.playerController!!.mediaPlayer!!.isPlaying }
        // The extra second lets any end handling on the main looper run before the test checks
        // that nothing moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(last, shell.playingChannel)
        assertNotEquals(first, last)
        // The ended episode stays ended: 16 s on, the stall watchdog has not played it again.
        val player = shell.playerController!!
        val generation = player.requestGeneration
        val reconnectTime = player.lastReconnectTime
        // 16 s is the same stall span the reconnect test waits for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertEquals(generation, player.requestGeneration)
        assertEquals(reconnectTime, player.lastReconnectTime)
    }

    @Test
    fun continueWatchingLeadsHomeAndResumesAtTheSavedPosition() {
        val shell = shell()
        val movie = shell.repository.movieItems.value[0]
        // This saves 120 s of an 1800 s movie, so resuming should start at 120 s.
        shell.progressStore.update(movie, 120.0, 1800.0)
        TvShellAction(shell, 15).invoke()
        val rows = shell.context.findViewById<android.widget.LinearLayout>(R.id.tv_rows)
        // Home's first child is the continue-watching title and the second is its list.
        assertEquals(shell.t(UiText.continueTitle), (rows.getChildAt(0) as TextView).text.toString())
        (rows.getChildAt(1) as RecyclerView).row(0).performClick()
        assertEquals(movie, shell.playingChannel)
        // 120_000 ms is the 120 s saved above.
        waitFor { shell.status == null && shell.timeMs >= 120_000 }
    }

    @Test
    fun zappingAndChrome() {
        val shell = shell()
        TvShellAction(shell, 19).invoke()
        shell.row(R.id.tv_content, 0).performClick()
        val channels = shell.visibleChannels
        // Starting a channel from the list shows the chrome.
        assertEquals(View.VISIBLE, shell.playerChrome.visibility)
        shell.key(KeyEvent.KEYCODE_CHANNEL_UP)
        shell.key(KeyEvent.KEYCODE_MEDIA_NEXT)
        // CHANNEL_UP and MEDIA_NEXT each step forward once: 0 → 1 → 2.
        assertEquals(channels[2], shell.playingChannel)
        shell.key(KeyEvent.KEYCODE_CHANNEL_DOWN)
        assertEquals(channels[1], shell.playingChannel)
        shell.key(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
        shell.key(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
        // From index 1, two previous steps go 1 → 0 and then wrap to the last channel.
        assertEquals(channels.last(), shell.playingChannel)
        // The 500 ms step lets auto-hide be reached in fewer looper passes.
        waitFor(500) { shell.playerChrome.visibility == View.GONE }
        shell.key(KeyEvent.KEYCODE_DPAD_UP)
        // With the chrome hidden, DPAD_UP zaps forward, so the last channel wraps to index 0.
        assertEquals(channels[0], shell.playingChannel)
        waitFor(500) { shell.playerChrome.visibility == View.GONE }
        shell.key(KeyEvent.KEYCODE_DPAD_LEFT)
        // With the chrome hidden, DPAD_LEFT zaps back from 0 and wraps to the last channel.
        assertEquals(channels.last(), shell.playingChannel)
        waitFor(500) { shell.playerChrome.visibility == View.GONE }
        shell.key(KeyEvent.KEYCODE_DPAD_CENTER)
        // With the chrome hidden, DPAD_CENTER brings the chrome back without zapping.
        assertEquals(channels.last(), shell.playingChannel)
        assertEquals(View.VISIBLE, shell.playerChrome.visibility)
        shell.settingsStore.autoHideControls = false
        shell.key(KeyEvent.KEYCODE_DPAD_CENTER)
        // With auto-hide off, 10 s of clock leaves the chrome up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(View.VISIBLE, shell.playerChrome.visibility)
    }

    @Test
    fun refusedStreamShowsErrorAndStallReconnects() {
        val shell = shell()
        TvShellAction(shell, 19).invoke()
        // This is a copy of the first channel that differs only in portalId, and its stream ends
        // in the playback-failed status.
        shell.playChannel(shell.visibleChannels[0].copy(portalId = 999))
        waitFor { shell.status == shell.t(UiText.errorPlaybackFailed) }
        shell.click(R.id.tv_player_close)
        shell.openMovie(1)
        shell.click(R.id.tv_movie_play)
        shell.awaitPlaying()
        val player = shell.playerController!!
        // No time change for 16 s of the clock: the watchdog plays the source again.
        val generation = player.requestGeneration
        // A 16 000 ms step advances the clock past the stall span in one pass; a nonzero reconnect
        // time shows the watchdog fired.
        waitFor(16_000) { player.lastReconnectTime > 0 }
        // Each new play request raises requestGeneration.
        assertTrue(player.requestGeneration > generation)
        waitFor { shell.status == null && player.mediaPlayer!!.isPlaying }
    }

    @Test
    fun leavingAMovieSavesItsPositionForResumeAndHome() {
        val shell = shell()
        shell.openMovie(0)
        val movie = shell.visibleChannels[0]
        shell.click(R.id.tv_movie_play)
        shell.awaitPlaying()
        shell.click(R.id.tv_player_fwd30)
        waitFor { shell.timeMs >= 30_000 }
        shell.click(R.id.tv_player_close)
        // Closing the player saves progress; the !! fails the test if nothing was saved.
        val saved = shell.progressStore.progress(movie)!!.positionSeconds
        assertTrue(saved >= 30.0)
        assertEquals(View.VISIBLE, shell.context.findViewById<View>(R.id.tv_movie_resume).visibility)
        shell.click(R.id.tv_movie_resume)
        // Resume may land up to 1 s before the saved position: if 31.4 s was saved, the wait ends
        // at 30 400 ms or later.
        waitFor { shell.status == null && shell.timeMs >= saved * 1000 - 1000 }
        // Leaving the app pauses; coming back keeps the shell and the player.
        controller.pause().stop()
        // Stopping the activity pauses playback.
        waitFor { !shell.playerController!!.mediaPlayer!!.isPlaying }
        controller.restart().start().resume()
        // Coming back starts resumeJob, and the checks below run only after it has completed.
        waitFor { controller.get().resumeJob?.isCompleted == true }
        assertEquals(shell, controller.get().tvScreen)
        assertEquals(movie, shell.playingChannel)
        // Playback stays paused after returning, so the play button has to resume it.
        shell.click(R.id.tv_player_play)
        waitFor { shell.playerController!!.mediaPlayer!!.isPlaying }
        shell.click(R.id.tv_player_close)
        TvShellAction(shell, 15).invoke()
        val rows = shell.context.findViewById<android.widget.LinearLayout>(R.id.tv_rows)
        assertEquals(shell.t(UiText.continueTitle), (rows.getChildAt(0) as TextView).text.toString())
        // The closed movie heads the continue-watching list, and home shows a non-empty row for
        // it.
        assertEquals(movie.id, shell.progressStore.continueWatchingList.value.first().id)
        assertNotEquals(0, (rows.getChildAt(1) as RecyclerView).adapter!!.itemCount)
    }
}
