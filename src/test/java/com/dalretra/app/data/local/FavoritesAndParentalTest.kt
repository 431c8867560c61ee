/*
 * Checks three stores keyed by a profile id string: favourites, parental locks with a PIN, and
 * categories hidden per media kind. Each test writes through one instance and then builds new
 * instances for the same profile and for another one. Passing therefore needs every change to be
 * persisted and stored data to be split by profile id. Series are keyed as series- plus their id,
 * apart from channel ids.
 */
package com.dalretra.app.data.local

import android.content.Context
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.MediaKind
import com.dalretra.app.data.model.XtreamCategory
import com.dalretra.app.data.model.XtreamSeries
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FavoritesAndParentalTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val channel = Channel(portalId = 7, kind = MediaKind.LIVE, name = "News", iconUrl = null, categoryId = "1", containerExtension = "ts")
    private val series = XtreamSeries(seriesId = 7, name = "Show", cover = "", plot = "", genre = "", releaseDate = "", rating = "", categoryId = "2", lastModified = "", added = "")

    @Test
    fun favouritesPerProfile() {
        val favorites = FavoritesStore(context, "p1")
        favorites.toggle(channel)
        favorites.toggleSeries(series)
        assertTrue(favorites.isFavorite(channel) && favorites.isFavorite(series))
        // The series is stored under series-7 next to the channel's own id, so keys holds both
        // kinds in one set.
        assertEquals(setOf(channel.id, "series-7"), favorites.keys.value)

        val again = FavoritesStore(context, "p1")
        assertTrue(again.isFavorite(channel) && again.isFavorite(series))
        // Profile p2 sees none of p1's favourites.
        assertFalse(FavoritesStore(context, "p2").isFavorite(channel))
        again.toggle(channel)
        assertFalse(FavoritesStore(context, "p1").isFavorite(channel))
    }

    @Test
    fun parentalLocksAndPin() {
        val parental = ParentalControlStore(context, "p1")
        // With no PIN set yet, 0000 verifies.
        assertTrue(parental.verify("0000"))
        parental.setPin("4321")
        assertTrue(parental.verify("4321"))
        assertFalse(parental.verify("0000"))

        parental.toggle(channel)
        // toggleLock takes a raw key, so a lock built by hand as series- plus the id is matched by
        // isLocked(series).
        parental.toggleLock("series-" + series.id)
        assertTrue(parental.isLocked(channel) && parental.isLocked(series))
        val again = ParentalControlStore(context, "p1")
        assertEquals(setOf(channel.id, "series-7"), again.lockedKeys.value)
        // A p2 store reads the PIN set under p1, so the PIN is shared across profiles while the
        // locks stay per profile.
        assertEquals("4321", ParentalControlStore(context, "p2").pin)
        assertFalse(ParentalControlStore(context, "p2").isLocked(channel))
        again.toggle(series)
        assertFalse(ParentalControlStore(context, "p1").isLocked(series))
    }

    @Test
    fun hiddenCategoriesPerKind() {
        val hidden = HiddenCategoriesStore(context, "p1")
        val categories = listOf(XtreamCategory("1", "News"), XtreamCategory("2", "Sport"))
        // A category is hidden for one kind only: category 1 hidden for LIVE stays visible for
        // MOVIE.
        hidden.toggle("1", MediaKind.LIVE)
        assertTrue(hidden.isHidden("1", MediaKind.LIVE))
        assertFalse(hidden.isHidden("1", MediaKind.MOVIE))
        assertEquals(listOf("2"), HiddenCategoriesStore(context, "p1").visible(categories, MediaKind.LIVE).map { it.categoryId })
        assertEquals(2, hidden.visible(categories, MediaKind.MOVIE).size)
        hidden.toggle("1", MediaKind.LIVE)
        // A second toggle unhides it, and the empty set is what a new store reads.
        assertEquals(emptySet<String>(), HiddenCategoriesStore(context, "p1").hiddenKeys.value)
    }
}
