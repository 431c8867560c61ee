/*
 * Feeds the lenient decoders of the Xtream models JSON whose values differ from the declared field
 * types: strings, numbers, booleans, nulls, objects and arrays. Each lambda wraps one raw fragment
 * in a minimal document and returns the decoded field. One list of inputs and expected outputs
 * then covers many shapes per field.
 */
package com.dalretra.app.data.remote

import com.dalretra.app.data.model.XtreamCategory
import com.dalretra.app.data.model.XtreamSeriesInfo
import com.dalretra.app.data.model.XtreamUserInfo
import com.dalretra.app.data.model.XtreamVodDetail
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The tolerant field decoders, fed with the loose shapes that Xtream panels send. */
class FlexibleSerializersTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun looseFieldShapesDecode() {
        val user = { auth: String -> json.decodeFromString(XtreamUserInfo.serializer(), """{"auth":$auth}""").isAuthenticated }
        // Yes-like strings and nonzero numbers, even 1.5 inside a string, count as authenticated;
        // no, null and an object do not.
        assertEquals(listOf(true, true, true, false, false, false),
            listOf("\"YES\"", "2", "\"1.5\"", "\"no\"", "null", "{}").map(user))

        val season = { n: String -> json.decodeFromString(XtreamSeriesInfo.serializer(), """{"seasons":[{"season_number":$n}]}""").seasons[0].seasonNumber }
        // Numbers inside strings parse, exponents included (1e3 gives 1000), fractions are cut
        // toward zero (42.9 gives 42, -2.7 gives -2), and non-numbers give 0.
        assertEquals(listOf(1000, 42, -2, 0), listOf("\"1e3\"", "42.9", "-2.7", "\"abc\"").map(season))

        val vod = json.decodeFromString(XtreamVodDetail.serializer(), """{"genre":true,"rating":7.25,"cast":["a","b"],"duration":{}}""")
        // A boolean true becomes 1, a number keeps its text, an array gives its first element, and
        // an object gives an empty string.
        assertEquals(listOf("1", "7.25", "a", ""), listOf(vod.genre, vod.rating, vod.cast, vod.duration))
        // A null string field decodes as empty.
        assertEquals("", json.decodeFromString(XtreamCategory.serializer(), """{"category_name":null}""").categoryName)

        val backdrops = { v: String -> json.decodeFromString(XtreamSeriesInfo.serializer(), """{"info":{"backdrop_path":$v}}""").info!!.backdropPath }
        // Strings are kept and blank ones dropped, an object gives url or, when url is empty,
        // cover, and a nested array is skipped.
        assertEquals(listOf("a.jpg", "b.jpg", "c.jpg"), backdrops("""["a.jpg",{"url":"","cover":"b.jpg"}," ",{"url":"c.jpg"},[1]]"""))
        // A single string becomes a one-item list.
        assertEquals(listOf("one.jpg"), backdrops("\"one.jpg\""))
        // An object whose url is not a string gives nothing.
        assertEquals(emptyList<String>(), backdrops("""[{"url":{}}]"""))

        val episodes = { v: String -> json.decodeFromString(XtreamSeriesInfo.serializer(), """{"episodes":$v}""").episodes.mapValues { e -> e.value.map { it.id } } }
        // A list of lists is numbered as seasons from 1, and ids given as numbers or strings both
        // come out as strings.
        assertEquals(mapOf("1" to listOf("7"), "2" to listOf("8")), episodes("""[[{"id":7}],[{"id":"8"}]]"""))
        // A flat list of episodes goes under season 1.
        assertEquals(mapOf("1" to listOf("7", "9")), episodes("""[{"id":7},{"id":9}]"""))
        // In an object, seasons whose value is not a list are dropped.
        assertEquals(mapOf("2" to listOf("8")), episodes("""{"1":"x","2":[{"id":8}]}"""))
        // Both null and an empty list give an empty map.
        assertEquals(emptyMap<String, List<String>>(), episodes("null"))
        assertEquals(emptyMap<String, List<String>>(), episodes("[]"))
    }
}
