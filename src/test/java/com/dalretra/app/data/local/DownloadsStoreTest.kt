/*
 * Drives one DownloadsStore record for profile p1 through progress, pause, queue, completion and
 * removal. At several points it builds a fresh store over the same context and profile, so each
 * passing check shows the state was written out and not only held in memory.
 */
package com.dalretra.app.data.local

import android.content.Context
import android.net.Uri
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.MediaKind
import java.io.File
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadsStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun downloadRecordsGoThroughTheirStates() {
        val store = DownloadsStore(context, "p1", json)
        val channel = Channel(portalId = 5, kind = MediaKind.MOVIE, name = "Film", iconUrl = null, categoryId = "1", containerExtension = "mkv")
        val record = DownloadRecord(id = channel.id, channel = channel, title = "Film", sourceUrl = "http://127.0.0.1/movie/5.mkv")
        store.upsert(record)
        store.updateProgress(record.id, 512L * 1024, 2048L * 1024)
        // 512 KiB reported out of 2048 KiB gives a fraction of 0.25.
        assertEquals(0.25f, store.get(record.id)!!.fraction)

        val file = store.fileFor(record)
        file.writeBytes(ByteArray(100))
        store.markPaused(record.id)
        // The expected 100 is the length of the file just written, not the 512 KiB reported
        // earlier, so pausing takes downloadedBytes from the partial file on disk.
        assertEquals(DownloadStatus.Paused to 100L, store.get(record.id)!!.let { it.status to it.downloadedBytes })
        store.markQueued(record.id)
        assertEquals(DownloadStatus.Queued, DownloadsStore(context, "p1", json).get(record.id)!!.status)
        // A queued record gives no playback URL, and only after the Completed status is upserted
        // does playbackUrl return one.
        assertNull(store.playbackUrl(record.id))

        store.upsert(store.get(record.id)!!.copy(status = DownloadStatus.Completed))
        // The URL is parsed back to a path, and both sides are made canonical so the comparison
        // does not depend on how the files directory path is spelled.
        assertEquals(file.canonicalFile, File(Uri.parse(store.playbackUrl(record.id)).path!!).canonicalFile)
        assertEquals(listOf(record.id), DownloadsStore(context, "p1", json).items.value.map { it.id })

        store.remove(record.id)
        assertFalse(file.exists())
        // remove deletes the file and the stored record together.
        assertEquals(emptyList<DownloadRecord>(), DownloadsStore(context, "p1", json).items.value)
    }
}
