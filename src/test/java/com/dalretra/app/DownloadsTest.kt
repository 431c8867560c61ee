/*
 * Robolectric tests that drive one profile's download coordinator against the server held by
 * StandIn, which is started once for the class and stopped after it. The first test walks a
 * download through queued, paused, resumed, completed and deleted. It checks that the foreground
 * service starts and shows its notification, that the file is finished by appending to bytes
 * already on disk, and that the service stops once the queue is empty. The second test covers a
 * resume when the whole file is already on disk. The third covers a server that is no longer
 * running, which must fail with a retryable status.
 */
package com.dalretra.app

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.dalretra.app.data.local.DownloadForegroundService
import com.dalretra.app.data.local.DownloadStatus
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.MediaKind
import java.nio.file.Path
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.XtreamStandInServer

/** Downloads of one profile through the app's coordinator and foreground service. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StandIn.start()
        @AfterClass @JvmStatic fun stopServer() = StandIn.stop()
    }

    private val app: DalreTraApp = ApplicationProvider.getApplicationContext()
    /**
     * Id 201 matches the file name in the request URLs the tests build.
     */
    private val movie = Channel(201, MediaKind.MOVIE, "The Last Relay", null, "10", "mp4")

    @Test
    fun movieIsQueuedPausedResumedCompletedAndDeleted() {
        val coordinator = app.container.downloadCoordinator("p1")
        val store = coordinator.store
        // Enqueueing sets the status to Queued at once and asks the app to start the foreground
        // service, which Robolectric records instead of running.
        coordinator.enqueue(movie, StandIn.server.baseUrl() + "/movie/demo/demo123/201.mp4", null)
        assertEquals(DownloadStatus.Queued, store.get(movie.id)!!.status)
        // nextStartedService takes the recorded intent, which is reused below to build and start
        // the service by hand.
        val started = shadowOf(app).nextStartedService
        assertEquals(DownloadForegroundService::class.java.name, started.component!!.className)

        coordinator.pause(movie.id)
        assertEquals(DownloadStatus.Paused, store.get(movie.id)!!.status)
        // Bytes already on disk are kept: the rest comes with a Range request.
        val file = store.fileFor(store.get(movie.id)!!)
        // 1000 zero bytes are written as a partial file, and resume must count them as already
        // downloaded.
        file.writeBytes(ByteArray(1000))
        coordinator.resume(movie.id)
        assertEquals(1000L, store.get(movie.id)!!.downloadedBytes)

        // The service shows its notification and, for the active profile, resumes the queue.
        app.container.activeProfileId = "p1"
        // The service is built from the recorded intent; onStartCommand must return 1, which is
        // Service.START_STICKY.
        val service = Robolectric.buildService(DownloadForegroundService::class.java, started).create().get()
        assertEquals(1, service.onStartCommand(started, 0, 1))
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Downloading…", shadowOf(notification).contentText)
        // The transfer finishes asynchronously, so the test waits on the stored status.
        StandIn.waitFor { store.get(movie.id)!!.status == DownloadStatus.Completed }

        val sample = Path.of("stubs/server/media/sample.mp4").toFile().readBytes()
        val done = store.get(movie.id)!!
        assertEquals(sample.size.toLong(), done.totalBytes)
        assertEquals(1f, done.fraction)
        val bytes = file.readBytes()
        // The first 1000 bytes must still be the zeros written earlier, and the rest must match
        // the sample from offset 1000, so the download appended to the file rather than starting
        // over.
        assertArrayEquals(ByteArray(1000), bytes.copyOfRange(0, 1000))
        assertArrayEquals(sample.copyOfRange(1000, sample.size), bytes.copyOfRange(1000, bytes.size))
        // A completed entry is played from its local file URI.
        assertEquals(Uri.fromFile(file).toString(), store.playbackUrl(movie.id))
        // The queue is empty: the service is stopped.
        StandIn.waitFor { shadowOf(app).nextStoppedService != null }

        // Deleting must remove both the store entry and the file on disk.
        coordinator.delete(movie.id)
        assertNull(store.get(movie.id))
        assertFalse(file.exists())
    }

    @Test
    fun aDownloadPausedAfterItsLastChunkCompletesOnResume() {
        val coordinator = app.container.downloadCoordinator("p1")
        val store = coordinator.store
        coordinator.enqueue(movie, StandIn.server.baseUrl() + "/movie/demo/demo123/201.mp4", null)
        // After pausing, the test waits for the service to stop before writing to the file.
        coordinator.pause(movie.id)
        StandIn.waitFor { shadowOf(app).nextStoppedService != null }
        // The last chunk was written before the pause was seen: the whole file is on disk.
        val sample = Path.of("stubs/server/media/sample.mp4").toFile().readBytes()
        // Writing the full sample puts the resume point at the end of the content, and resume must
        // still reach Completed with downloadedBytes equal to the sample size.
        store.fileFor(store.get(movie.id)!!).writeBytes(sample)
        coordinator.resume(movie.id)
        StandIn.waitFor { store.get(movie.id)!!.status == DownloadStatus.Completed }
        assertEquals(sample.size.toLong(), store.get(movie.id)!!.downloadedBytes)
    }

    @Test
    fun unreachableUrlFailsRetryably() {
        // Starting and then stopping a server leaves a base URL where nothing is listening.
        val gone = XtreamStandInServer.start(0, Path.of("stubs/server/catalog.json"))
        gone.stop()
        val coordinator = app.container.downloadCoordinator("p1")
        coordinator.enqueue(movie, gone.baseUrl() + "/movie/demo/demo123/201.mp4", null)
        StandIn.waitFor { coordinator.store.get(movie.id)!!.status == DownloadStatus.Failed }
        // The failure must be flagged retryable.
        assertTrue(coordinator.store.get(movie.id)!!.retryable)
    }
}
