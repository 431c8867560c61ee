/*
 * Runs XtreamApiClient against a local server started before each test from
 * stubs/server/catalog.json, logged in as demo. The tests cover a good login and the two kinds of
 * failure, and catalogue lists per media kind with and without a category filter. They also cover
 * reshaped response bodies and movie and series details. Last, they cover stream URLs, which are
 * built from the profile, the password and a live format read through a lambda on each call, then
 * fetched to show the server returns media.
 */
package com.dalretra.app.data.remote

import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.LiveStreamFormat
import com.dalretra.app.data.model.MediaKind
import com.dalretra.app.data.model.PlaylistProfile
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import server.XtreamStandInServer
import java.nio.file.Path

/** XtreamApiClient against the stand-in Xtream server (account demo / demo123). */
class XtreamApiClientTest {
    private lateinit var server: XtreamStandInServer
    private val http = OkHttpClient()
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Mutable so a test can change the live format that the client reads through its lambda.
     */
    private var liveFormat = LiveStreamFormat.TS

    @Before
    fun start() {
        server = XtreamStandInServer.start(0, Path.of("stubs/server/catalog.json"))
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * The defaults give a working client, and each argument can be swapped for a wrong password, a
     * closed port or a reshaping HTTP client.
     */
    private fun client(password: String = "demo123", port: Int = server.port(), http: OkHttpClient = this.http) =
        XtreamApiClient(
            PlaylistProfile("p", "Stand-in", "127.0.0.1", port, false, "demo"),
            password, http, json, { liveFormat },
        )

    /**
     * Returns the caught exception when it is an E so its fields can be checked, rethrows anything
     * else, and fails the test if nothing is thrown.
     */
    private inline fun <reified E : Throwable> assertThrows(block: () -> Unit): E {
        try {
            block()
        } catch (e: Throwable) {
            if (e is E) return e
            throw e
        }
        fail("no ${E::class.simpleName}")
        // fail is a Java method returning void, so Kotlin still needs a throw here to end the
        // function without a value.
        throw AssertionError()
    }

    @Test
    fun loginAcceptsTheAccountAndRefusesAWrongPasswordOrAnUnreachableHost() = runBlocking {
        val response = client().login()
        assertTrue(response.userInfo.isAuthenticated)
        // The login response echoes the password that was sent.
        assertEquals("demo123", response.userInfo.password)

        assertThrows<XtreamApiError.AuthenticationFailed> { runBlocking { client("wrong").login() } }

        // Starting and stopping a second server leaves a port that nothing listens on.
        val closedPort = XtreamStandInServer.start(0, Path.of("stubs/server/catalog.json")).run { stop(); port() }
        val transport = assertThrows<XtreamApiError.Transport> { runBlocking { client(port = closedPort).login() } }
        // A refused connection is reported as a transport error of kind io.
        assertEquals("io", transport.kind)
    }

    @Test
    fun catalogueListsAllAndByCategory() = runBlocking {
        val api = client()
        assertEquals(listOf("News", "Sports"), api.liveCategories().map { it.categoryName })
        assertEquals(listOf(101, 102, 103, 104, 105), api.liveStreams().map { it.streamId })
        val sports = api.liveStreams("2")
        // A name with an accented letter and an ampersand comes back exactly as listed.
        assertEquals(listOf("Stadium One", "Café Sport & Racing"), sports.map { it.name })
        assertTrue(api.liveStreams("1").first().tvArchive)

        assertEquals(listOf("10", "11"), api.vodCategories().map { it.categoryId })
        assertEquals(4, api.vodStreams().size)
        val drama = api.vodStreams("11")
        // Category 11 holds streams 203 and 204 out of the four VOD streams.
        assertEquals(listOf(203, 204), drama.map { it.streamId })
        assertEquals("mp4", drama.first().containerExtension)

        assertEquals(listOf("Crime", "Comedy"), api.seriesCategories().map { it.categoryName })
        assertEquals(listOf(301, 302, 303), api.series().map { it.id })
        val comedy = api.series("21").single()
        assertEquals("Flatmates", comedy.name)
        // The expected cover URL includes the server's base URL, whose port differs on every run.
        assertEquals(server.baseUrl() + "/img/series-302.png", comedy.coverUrl)
    }

    @Test
    fun tolerantBodiesDecode() = runBlocking {
        // The same answers wrapped in an object, with numbers where the models expect strings.
        val reshaping = http.newBuilder().addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            // Quoted numeric category ids are turned into bare numbers and the body is wrapped in
            // an object under data. The client must unwrap data and accept numeric ids for the
            // checks below to pass.
            val body = response.body!!.string().replace(Regex("\"category_id\":\"(\\d+)\""), "\"category_id\":$1")
            // string() has used up the original body, so a new one with the same content type
            // takes its place.
            response.newBuilder().body("{\"total\":1,\"data\":$body}".toResponseBody(response.body!!.contentType())).build()
        }.build()
        val api = client(http = reshaping)
        val categories = api.liveCategories()
        assertEquals(listOf("1", "2"), categories.map { it.categoryId })
        assertEquals("0", categories.first().parentId)
        assertEquals(listOf("1", "1", "1", "2", "2"), api.liveStreams().map { it.categoryId })
        // Series 301 to 303 fall in categories 20, 21 and 20.
        assertEquals(listOf("20", "21", "20"), api.series().map { it.categoryId })
    }

    @Test
    fun movieAndSeriesInfo() = runBlocking {
        val api = client()
        val movie = api.vodInfo(201).info!!
        assertEquals(server.baseUrl() + "/img/backdrop-201.png", movie.backdropUrl)
        assertEquals(server.baseUrl() + "/img/movie-201.png", movie.posterUrl)
        assertEquals("xs7Tn0aQ3bE", movie.trailerRef)
        assertEquals("01:42:00", movie.duration)
        assertEquals("Ana Ruiz, Tom Hale, Mira Osei", movie.cast)

        val series = api.seriesInfo(301)
        assertEquals(listOf(1, 2), series.seasons.map { it.seasonNumber })
        assertEquals(listOf(server.baseUrl() + "/img/backdrop-301.png"), series.info!!.backdropPath)
        assertEquals("hP4rT9kQ2mZ", series.info!!.trailerRef)
        assertEquals(setOf("1", "2"), series.episodes.keys)
        // Episodes are keyed by season number as a string, and this is the second episode of
        // season 2.
        val finale = series.episodes.getValue("2")[1]
        assertEquals(listOf("3004", "2", "Breakwater", "mkv"),
            listOf(finale.id, finale.episodeNum.toString(), finale.title, finale.containerExtension))
    }

    @Test
    fun streamUrlsServeTheMedia() = runBlocking {
        val api = client()
        val base = server.baseUrl()
        // fromLive is given the ts extension, but the URL's extension follows liveFormat, which is
        // read when streamUrl is called.
        val live = Channel.fromLive(api.liveStreams("1").first(), "ts")
        assertEquals("$base/live/demo/demo123/101.ts", api.streamUrl(live))
        // Only the first 4096 bytes are read because a live stream never ends, and more than 1000
        // bytes shows media is served.
        assertTrue(fetch(api.streamUrl(live)!!, 4096).size > 1000)
        liveFormat = LiveStreamFormat.M3U8
        assertEquals("$base/live/demo/demo123/101.m3u8", api.streamUrl(live))
        // In M3U8 mode the server answers with a playlist that starts with #EXTM3U.
        assertTrue(String(fetch(api.streamUrl(live)!!)).startsWith("#EXTM3U"))

        val movie = Channel(202, MediaKind.MOVIE, "Night Convoy", null, "10", "mkv")
        // Movie URLs use the /movie/ path and the channel's own mkv extension.
        assertEquals("$base/movie/demo/demo123/202.mkv", api.streamUrl(movie))
        assertTrue(fetch(api.streamUrl(movie)!!).size > 1000)

        // Season 1 of series 303 has exactly one episode, and its id 3021 and ts extension form
        // the /series/ URL.
        val episode = Channel.fromEpisode(api.seriesInfo(303).episodes.getValue("1").single(), "20", 303, null)
        assertEquals("$base/series/demo/demo123/3021.ts", api.streamUrl(episode))
        assertTrue(fetch(api.streamUrl(episode)!!).size > 1000)
    }

    /** The body, or its first [limit] bytes (a live channel's has no end). */
    private fun fetch(url: String, limit: Int = Int.MAX_VALUE): ByteArray =
        http.newCall(Request.Builder().url(url).build()).execute().use { response ->
            assertEquals(200, response.code)
            // readNBytes stops at the limit or at the end of the stream, so the default limit
            // reads the whole body.
            response.body!!.byteStream().readNBytes(limit)
        }
}
