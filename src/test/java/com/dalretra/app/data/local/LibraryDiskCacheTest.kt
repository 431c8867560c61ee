/*
 * Exercises the two snapshot slots that LibraryDiskCache keeps per profile. The home snapshot is
 * written and read back at once. The full catalogue snapshot only becomes readable some time after
 * save returns. The checks show the slots are independent, that dropping the full catalogue leaves
 * home in place, and that clear removes home too.
 */
package com.dalretra.app.data.local

import android.content.Context
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.MediaKind
import com.dalretra.app.data.model.XtreamCategory
import com.dalretra.app.data.model.XtreamSeries
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibraryDiskCacheTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun snapshotIsWrittenAndReadBack() {
        val cache = LibraryDiskCache(context, Json { ignoreUnknownKeys = true })
        val snapshot = LibraryDiskSnapshot(
            liveCategories = listOf(XtreamCategory("1", "News")),
            liveChannels = listOf(Channel(portalId = 1, kind = MediaKind.LIVE, name = "One", iconUrl = null, categoryId = "1", containerExtension = "ts")),
            seriesList = listOf(XtreamSeries(seriesId = 3, name = "Show", cover = "", plot = "", genre = "", releaseDate = "", rating = "", categoryId = "1", lastModified = "", added = "")),
            savedAtEpoch = 1_000L,
        )
        cache.saveHome(snapshot, "p1")
        assertEquals(snapshot, cache.loadHome("p1"))
        // saveHome does not fill the full slot, so load still finds nothing.
        assertNull(cache.load("p1"))

        cache.save(snapshot, "p1")
        var full: LibraryDiskSnapshot? = null
        // save returns before its data can be read, so the read is polled up to 100 times with 20
        // ms between tries, about two seconds in all, before the assertion fails.
        for (i in 0 until 100) {
            full = cache.load("p1") ?: run { Thread.sleep(20); null }
            if (full != null) break
        }
        assertEquals(snapshot, full)
        cache.dropFullCatalog("p1")
        assertNull(cache.load("p1"))
        assertEquals(snapshot, cache.loadHome("p1"))
        // clear also removes the home snapshot that dropFullCatalog left.
        cache.clear("p1")
        assertNull(cache.loadHome("p1"))
    }
}
