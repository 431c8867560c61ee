/*
 * Starts a local Xtream server on a free port from stubs/server/catalog.json before each test,
 * points CodeResolverClient at it over Retrofit with a kotlinx JSON converter, and stops it after
 * the test. The tests check that a code resolves to the server's host, port, scheme and stream
 * format. They also check that unknown or blank codes fail with ResolveError.InvalidCode and that
 * the signup link is fetched.
 */
package com.dalretra.app.data.remote

import com.dalretra.app.data.model.StreamFormat
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.XtreamStandInServer
import java.nio.file.Path

/** CodeResolverClient over Retrofit against the stand-in resolver (codes DEMO2024 and DEMOHLS). */
class CodeResolverClientTest {
    private lateinit var server: XtreamStandInServer
    private lateinit var client: CodeResolverClient

    @Before
    fun start() {
        server = XtreamStandInServer.start(0, Path.of("stubs/server/catalog.json"))
        val json = Json { ignoreUnknownKeys = true }
        val retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl() + "/")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
        client = CodeResolverClient(retrofit.create(CodeResolverApi::class.java))
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Returns the error resolve threw, or null if it succeeded, so the tests can compare the
     * thrown object itself.
     */
    private fun refusal(code: String): Throwable? = runCatching { runBlocking { client.resolve(code) } }.exceptionOrNull()

    @Test
    fun resolvesACodeAndRefusesUnknownAndEmptyCodes() = runBlocking {
        // Spaces around the code are ignored.
        val resolved = client.resolve("  DEMO2024 ")
        assertEquals("127.0.0.1", resolved.sanitizedHost)
        assertEquals(server.port(), resolved.port)
        assertFalse(resolved.useHttps)
        // DEMO2024 resolves to TS and DEMOHLS to HLS, so the format comes from the resolved code.
        assertEquals(StreamFormat.TS, resolved.streamFormat)
        assertEquals(StreamFormat.HLS, client.resolve("DEMOHLS").streamFormat)

        // assertSame works because InvalidCode is one shared object, and a blank code is refused
        // the same way as an unknown one.
        assertSame(ResolveError.InvalidCode, refusal("NOSUCHCODE"))
        assertSame(ResolveError.InvalidCode, refusal("   "))
    }

    @Test
    fun fetchesTheSignupLink() = runBlocking {
        assertEquals(server.baseUrl() + "/signup", client.fetchSignupUrl())
    }
}
