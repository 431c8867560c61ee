package com.dalretra.app

import android.os.Looper
import java.nio.file.Path
import org.robolectric.Shadows.shadowOf
import server.XtreamStandInServer

/** The stand-in server for a test class, with the resolver pointed at it before the app starts. */
object StandIn {
    lateinit var server: XtreamStandInServer

    fun start() {
        server = XtreamStandInServer.start(0, Path.of("stubs/server/catalog.json"))
        System.setProperty("dalretra.resolverBaseUrl", server.baseUrl() + "/")
    }

    fun stop() {
        server.stop()
        System.clearProperty("dalretra.resolverBaseUrl")
    }

    /** Runs the main looper until [done] holds (the app's scope runs on it). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
