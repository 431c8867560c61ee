/*
 * Tests PlaybackProgressStore for one account key. It covers resume positions, which a new
 * instance reads back once the debounced write has run, and the continue-watching list. It also
 * checks the recents list, which puts the newest first and caps each kind. Instances for different
 * account keys share no data.
 */
package com.dalretra.app.data.local

import android.content.Context
import android.os.Looper
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.MediaKind
import java.time.Duration
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaybackProgressStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Builds a MOVIE channel whose portalId is the given id, so repeated calls with one id name
     * the same entry.
     */
    private fun movie(id: Int) =
        Channel(portalId = id, kind = MediaKind.MOVIE, name = "M$id", iconUrl = null, categoryId = "1", containerExtension = "mp4")

    @Test
    fun progressIsSavedAndReadBackForResume() {
        val store = PlaybackProgressStore(context, "acct", json)
        store.save(movie(1), 600.0, 6000.0)
        store.update(movie(2), 5.0, 6000.0)
        // Of these three calls items keeps two, and continueWatchingList holds only movie 1, so
        // neither the 5 s position nor the LIVE channel qualifies for resume.
        store.update(Channel(portalId = 3, kind = MediaKind.LIVE, name = "L", iconUrl = null, categoryId = "1", containerExtension = "ts"), 50.0, 100.0)
        assertEquals(600.0, store.progress(movie(1))!!.positionSeconds, 0.0)
        assertEquals(listOf(movie(1).id), store.continueWatchingList.value.map { it.id })
        assertEquals(2, store.items.value.size)

        // The write is debounced on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val again = PlaybackProgressStore(context, "acct", json)
        // 600 of 6000 seconds gives fractionComplete 0.1, and looking up by id finds the same
        // entry as looking up by channel.
        assertEquals(0.1, again.progress(movie(1).id)!!.fractionComplete, 1e-9)
        again.remove(movie(1).id)
        assertNull(again.progress(movie(1)))
        // A different account key starts empty.
        assertTrue(PlaybackProgressStore(context, "other", json).items.value.isEmpty())
    }

    @Test
    fun recentsAreNewestFirstAndLimited() {
        val store = PlaybackProgressStore(context, "acct", json)
        val movies = (1..45).map { movie(it) }
        movies.forEach { store.markWatched(it) }
        // Watching movie 1 again moves it to the front instead of adding a second entry.
        store.markWatched(movies[0])
        store.markWatchedSeries(9)
        val recent = store.recentChannels(MediaKind.MOVIE, movies)
        // 45 movies plus a repeat leave 40 entries, ordered 1, then 45 down to 7, so movies 2 to 6
        // fall off the end.
        assertEquals(40, recent.size)
        assertEquals(listOf(1, 45, 44), recent.take(3).map { it.streamId })
        assertEquals(listOf("series-9"), store.recents.value.filter { it.kind == MediaKind.SERIES }.map { it.id })
        // A new instance reads 41 recents, the 40 movies and the one series, so the cap of 40
        // counts within a kind.
        assertEquals(41, PlaybackProgressStore(context, "acct", json).recents.value.size)
    }
}
