/*
 * Runs the catalogue DAO against a database from CatalogDatabase's companion, with category, live,
 * VOD and series tables keyed by profile id. It fills rows for p1 and p2 and checks ordering,
 * counts, lookup by id, recency and text search. It then replaces a category's rows, once with
 * input that throws, and finally clears p1 while p2's rows stay.
 */
package com.dalretra.app.data.local.db

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CatalogDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The helpers set the profile, id, category and name, plus the VOD added time and series
     * recency that the recency queries sort on.
     */
    private fun live(p: String, id: Int, cat: String, name: String) = LiveItemEntity(p, id, cat, name, null, null, false)
    private fun vod(p: String, id: Int, cat: String, name: String, added: Long = 0L) = VodItemEntity(p, id, cat, name, null, "mp4", added)
    private fun series(p: String, id: Int, cat: String, name: String, recency: Long = 0L) =
        SeriesItemEntity(p, id, cat, name, "", "", "", "", "", "", "", recency)

    @Test
    fun catalogueIsStoredQueriedReplacedAndCleared() = runBlocking {
        val db = CatalogDatabase.Companion(null).create(context)
        val dao = db.dao()
        // The second field is the kind index also passed to categories, categoryCount and
        // clearCategories: 0 for the live rows, 1 for VOD and 2 for series here.
        dao.upsertCategories(listOf(
            CategoryEntity("p1", 0, "1", "News", 0, 0), CategoryEntity("p1", 0, "-", "-", 1, 0),
            CategoryEntity("p1", 1, "1", "Films", 0, 0), CategoryEntity("p1", 2, "1", "Shows", 0, 0),
        ))
        dao.replaceLiveCategory("p1", "1", listOf(live("p1", 2, "1", "b"), live("p1", 1, "1", "a")))
        // insertLive adds rows outside any replace, one in category 9 and one for p2, which is
        // still there after p1 is cleared.
        dao.insertLive(listOf(live("p1", 3, "9", "c"), live("p2", 1, "1", "other")))
        dao.replaceVodCategory("p1", "1", listOf(vod("p1", 10, "1", "Old", 1L), vod("p1", 11, "1", "New", 2L)))
        dao.replaceSeriesCategory("p1", "1", listOf(series("p1", 20, "1", "S", 5L)))

        assertEquals(listOf("-", "News"), dao.categories("p1", 0).map { it.categoryName })
        // Rows come back sorted by name, not in the order they were inserted.
        assertEquals(listOf("a", "b"), dao.liveInCategory("p1", "1").map { it.name })
        // The unknown id 99 is skipped, and the ids are sorted first so the check does not depend
        // on the order the query returns them.
        assertEquals(listOf(1, 3), dao.liveByStreamIds("p1", listOf(1, 3, 99)).map { it.streamId }.sorted())
        assertEquals(listOf(2, 2, 1), listOf(dao.liveCount("p1", "1"), dao.vodCount("p1", "1"), dao.seriesCount("p1", "1")))
        // The stored count for live category 1 matches the two rows written by
        // replaceLiveCategory.
        assertEquals(2, dao.categoryCount("p1", 0, "1"))
        // Newest first by added value: New (2) comes before Old (1).
        assertEquals(listOf("New", "Old"), dao.recentVod("p1", 5).map { it.name })
        assertEquals("S", dao.seriesByIds("p1", listOf(20)).single().toModel().name)
        // One term fills all three pattern arguments, and ne matches New but not Old, since SQLite
        // LIKE ignores ASCII case.
        assertEquals(listOf(11), dao.searchVodLike("p1", "ne", "ne", "ne", 10).map { it.streamId })

        // Replacing removes both earlier rows of the category and sets its count to 1.
        dao.replaceVodCategory("p1", "1", listOf(vod("p1", 12, "1", "Only")))
        assertEquals(listOf(12), dao.vodInCategory("p1", "1").map { it.streamId })
        assertEquals(1, dao.categoryCount("p1", 1, "1"))
        // A replace whose insert fails keeps the category's rows and count as they were.
        val failing = object : AbstractList<VodItemEntity>() {
            override val size = 1
            override fun get(index: Int): VodItemEntity = throw IllegalStateException("insert failed")
        }
        assertThrows(IllegalStateException::class.java) { runBlocking { dao.replaceVodCategory("p1", "1", failing) } }
        assertEquals(listOf(12), dao.vodInCategory("p1", "1").map { it.streamId })
        assertEquals(1, dao.categoryCount("p1", 1, "1"))

        dao.clearLive("p1"); dao.clearVod("p1"); dao.clearSeries("p1")
        (0..2).forEach { dao.clearCategories("p1", it) }
        assertEquals(listOf(0, 0, 0), listOf(dao.liveTotalCount("p1"), dao.vodTotalCount("p1"), dao.seriesTotalCount("p1")))
        // p2's live row is untouched by clearing p1.
        assertEquals(1, dao.liveTotalCount("p2"))
        db.close()
    }
}
