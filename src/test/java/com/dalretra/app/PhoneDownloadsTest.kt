/*
 * Drives the phone UI through MainActivity against the StandIn server, which the companion starts
 * once before the class's tests and stops after them. Each test logs in by access code with open,
 * starts downloads from a movie or series page, then checks the records in the active profile's
 * download store: status, byte count against the sample media file on disk, and the file path.
 * Three of the four tests end in playsFromTheFile, which waits until a VLC player is playing the
 * store's playback URL for the record.
 */
package com.dalretra.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import com.dalretra.app.data.local.DownloadForegroundService
import com.dalretra.app.data.local.DownloadStatus
import java.nio.file.Path
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.UiText
import unnamed.VlcVideoPlayer

/** Downloads from the phone's movie and series pages, from the program's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PhoneDownloadsTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StandIn.start()
        @AfterClass @JvmStatic fun stopServer() = StandIn.stop()
    }

    /**
     * Coroutine effects of the composition run on a StandardTestDispatcher, so the tests wait with
     * waitForText and waitLooper rather than expecting work to finish at once.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())
    private val app get() = compose.activity.application as DalreTraApp
    /**
     * Labels are resolved through the settings store, so the tests find buttons by whatever text
     * the current language gives them rather than by fixed English words.
     */
    private fun t(key: UiText) = app.container.settingsStore.t(key)

    /** Logs in by code and opens [tab]'s entry [name]. */
    private fun open(tab: UiText, name: String) {
        compose.waitForText("Start")
        // Each field is cleared before typing so that any text already in it is replaced instead
        // of appended to.
        for ((field, value) in listOf("Host, Dns, URL" to "DEMO2024", "Username" to "demo", "Password" to "demo123")) {
            compose.onNodeWithText(field).performTextClearance()
            compose.onNodeWithText(field).performTextInput(value)
        }
        compose.onNodeWithText("Start").performClick()
        // The movies tab label is the sign that login and the catalogue load have finished,
        // whichever tab is opened next.
        compose.waitForText(t(UiText.tabMovies))
        compose.onNodeWithText(t(tab)).performClick()
        compose.waitForText(name)
        compose.onNodeWithText(name).performClick()
    }

    /**
     * A getter, so it is looked up again on each read; the !! throws if no profile is active, so
     * it may only be read after open has logged in.
     */
    private val store get() = app.container.downloadCoordinator(app.container.profileRepository.activeProfileId!!).store
    /**
     * Expected sizes come from the server's media files, read relative to the working directory;
     * sample("mkv") is the length of stubs/server/media/sample.mkv.
     */
    private val sample = { ext: String -> Path.of("stubs/server/media/sample.$ext").toFile().length() }

    /** The device creates the player's video surface; the VLC player then plays the download's file. */
    private fun playsFromTheFile(id: String) {
        compose.createSurfaces { compose.activity.window.decorView }
        // Several VLC players can exist at once, so any one of them playing this record's URL is
        // enough.
        compose.waitLooper(10_000) {
            VlcVideoPlayer.instances.any { it.mediaUrl == store.playbackUrl(id) && it.mediaPlayer?.isPlaying == true }
        }
    }

    @Test
    fun movieDownloadCompletesAndPlaysFromTheFile() {
        open(UiText.tabMovies, "Night Convoy")
        compose.waitForText("Leo Brandt, Sara Quint")
        compose.onNodeWithText(t(UiText.download)).performClick()
        // Under Robolectric startService only records the intent and does not run the service, so
        // the test takes that intent and builds the service itself.
        val started = shadowOf(app).nextStartedService
        assertEquals(DownloadForegroundService::class.java.name, started.component!!.className)
        // The service finds the session's profile (the profile store's active one) and shows its notification.
        val service = Robolectric.buildService(DownloadForegroundService::class.java, started).create().get()
        // The start command must answer 1, the value of Service.START_STICKY.
        assertEquals(1, service.onStartCommand(started, 0, 1))
        assertEquals("Downloading…", shadowOf(shadowOf(service).lastForegroundNotification).contentText)
        // The chip follows the record: the whole body (its Content-Length) is on disk.
        compose.waitForText(t(UiText.downloaded))
        val record = store.get("movie-202")!!
        assertEquals(DownloadStatus.Completed, record.status)
        // totalBytes must equal the whole sample file, so a partly written body fails here.
        assertEquals(sample("mkv"), record.totalBytes)
        compose.onNodeWithText(t(UiText.play)).performClick()
        playsFromTheFile("movie-202")
    }

    @Test
    fun episodeDownloadCompletesAndPlaysFromTheFile() {
        open(UiText.tabSeries, "Harbour Precinct")
        compose.waitForText("Low Tide")
        // The first Download button belongs to the first episode, Low Tide, whose record id is
        // episode-3001.
        compose.onAllNodesWithText(t(UiText.download))[0].performClick()
        // Waits by record status, not by UI text, for up to 20 s.
        compose.waitLooper(20_000) { store.get("episode-3001")?.status == DownloadStatus.Completed }
        assertEquals(sample("mp4"), store.get("episode-3001")!!.totalBytes)
        // The row's own click: at this width its centre may lie on the download button, wide until the row shows the download done.
        compose.onNodeWithText("Low Tide").performSemanticsAction(SemanticsActions.OnClick)
        playsFromTheFile("episode-3001")
    }

    @Test
    fun failedDownloadIsCancelledAndCompletedOneDeleted() {
        open(UiText.tabSeries, "Harbour Precinct")
        compose.waitForText("Low Tide")
        // Salt's file cannot be written (a directory stands in its place): its download fails.
        val blocked = java.io.File(store.directory, "episode-3002.mp4").apply { mkdirs() }
        // The second Download button is Salt's, episode-3002, the download that meets the blocking
        // directory.
        compose.onAllNodesWithText(t(UiText.download))[1].performClick()
        // Only part of the shown error text is matched, the system's message for writing to a
        // directory.
        compose.waitForText("Is a directory", substring = true)
        // Index 0 is still Low Tide's button, since the failed row no longer shows Download.
        compose.onAllNodesWithText(t(UiText.download))[0].performClick()
        // The row turns from cancel to delete once its download completes.
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription(t(UiText.deleteDownload)).fetchSemanticsNodes().isNotEmpty() }
        // The file path is taken now, while the record exists, so the file can be checked after
        // the record is deleted.
        val file = store.fileFor(store.get("episode-3001")!!)

        // Each of these lookups needs exactly one match: one cancel (the failed row) and one
        // delete (the completed row).
        compose.onNodeWithContentDescription(t(UiText.cancelDownload)).performClick()
        compose.onNodeWithContentDescription(t(UiText.deleteDownload)).performClick()
        // Both records have to leave the store: the cancelled failure and the deleted completed
        // one.
        compose.waitLooper(5_000) { store.items.value.isEmpty() }
        // Deleting removes the completed file, and cancelling the failure also removes the
        // directory in its file's place.
        assertFalse(file.exists() || blocked.exists())
        // Both episode rows are back to their Download buttons, so 2 are found.
        assertEquals(2, compose.onAllNodesWithText(t(UiText.download)).fetchSemanticsNodes().size)
    }

    @Test
    fun downloadsTabListsTheDownloadsPlaysTheMovieFromItsFileAndDeletesThem() {
        open(UiText.tabSeries, "Harbour Precinct")
        compose.waitForText("Low Tide")
        // The episode download is not awaited, so it runs while the movie download is started as
        // well.
        compose.onAllNodesWithText(t(UiText.download))[0].performClick()
        compose.onNodeWithText(t(UiText.tabMovies)).performClick()
        compose.waitForText("Night Convoy")
        compose.onNodeWithText("Night Convoy").performClick()
        compose.waitForText("Leo Brandt, Sara Quint")
        compose.onNodeWithText(t(UiText.download)).performClick()
        // Done once both records, the episode and the movie, are Completed.
        compose.waitLooper(20_000) { store.items.value.count { it.status == DownloadStatus.Completed } == 2 }
        val file = store.fileFor(store.get("movie-202")!!)

        // Newest first: the movie, then the episode under its series' name.
        compose.onNodeWithText(t(UiText.tabDownloads)).performClick()
        // The episode's entry is found by its series' name.
        compose.waitForText("Harbour Precinct")
        compose.onNodeWithText("Night Convoy").performClick()
        playsFromTheFile("movie-202")
        // Back leaves the player and returns to the downloads tab.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        // Newest first, so index 0 is the movie's delete button.
        compose.onAllNodesWithContentDescription(t(UiText.deleteDownload))[0].performClick()
        compose.waitLooper(5_000) { !file.exists() }
        // The episode remains after the movie's deletion, so its delete button is now the only
        // one.
        compose.onNodeWithText("Low Tide").assertExists()
        compose.onNodeWithContentDescription(t(UiText.deleteDownload)).performClick()
        // With nothing left, the tab shows its empty message and its hint.
        compose.waitForText(t(UiText.downloadsEmpty))
        compose.onNodeWithText(t(UiText.downloadsEmptyHint)).assertExists()
    }
}
