package com.dalretra.app

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.view.InputEvent
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.Button
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.dalretra.app.data.model.LiveStreamFormat
import com.dalretra.app.data.model.PlaylistProfile
import com.dalretra.app.data.remote.XtreamApiClient
import con.hulkplayerpro.app.R
import java.nio.file.Path
import java.time.Duration
import org.junit.rules.RuleChain
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import server.XtreamStandInServer
import unnamed.ContentRepository
import unnamed.TvShellController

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

    /** The catalogue of a profile "p1" (demo / demo123) on a stand-in server at [port]. */
    fun repository(port: Int): ContentRepository {
        val container = ApplicationProvider.getApplicationContext<DalreTraApp>().container
        val profile = PlaylistProfile("p1", "Stand-in", "127.0.0.1", port, false, "demo")
        val api = XtreamApiClient(profile, "demo123", container.okHttpClient, container.json, { LiveStreamFormat.TS })
        return ContentRepository(api, "p1", container.libraryDiskCache, container.catalogDao, false)
    }

    /** [compose] with its host activity, which is not in the app manifest, registered first. */
    fun withComposeHost(compose: ComposeContentTestRule): RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Context>()
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }.around(compose)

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

// TV helpers shared by the TV tests.

/** Starts the program as a TV, which has no touch mode (the D-pad moves the focus). */
fun startTv(): MainActivity {
    InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Runs the main looper, its clock moving on (the shell's delays), until [done] holds. */
fun waitTv(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }
}

/** Fills the login form and presses start. */
fun MainActivity.logIn(code: String, user: String = "demo", password: String = "demo123") {
    waitTv { findViewById<View>(R.id.tv_login_form) != null }
    findViewById<EditText>(R.id.tv_login_code).setText(code)
    findViewById<EditText>(R.id.tv_login_username).setText(user)
    findViewById<EditText>(R.id.tv_login_password).setText(password)
    findViewById<Button>(R.id.tv_login_start).performClick()
}

/** Logged in by access code, boot finished, Home shown. */
fun tvShell(activity: MainActivity = startTv()): TvShellController {
    waitTv { activity.findViewById<View>(R.id.tv_login_form) != null || activity.tvScreen != null }
    if (activity.tvScreen == null) activity.logIn("DEMO2024")
    waitTv { activity.tvScreen?.let { it.bootstrap.visibility == View.GONE } == true }
    return activity.tvScreen!!
}

/** Row [i] once the list has been laid out. */
fun RecyclerView.row(i: Int): View {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    waitTv { childCount > i }
    return getChildAt(i)
}

/**
 * One remote key press (down and up) through the window's ViewRootImpl, which moves the focus on D-pad keys
 * (View.dispatchKeyEvent alone does not); the window gets the focus first, as a TV's window has it.
 */
fun Activity.press(keyCode: Int) {
    val decor = window.decorView
    val root = View::class.java.getMethod("getViewRootImpl").invoke(decor)
    if (!decor.hasWindowFocus()) root.javaClass.getMethod("windowFocusChanged", Boolean::class.javaPrimitiveType).invoke(root, true)
    val dispatch = root.javaClass.getMethod("dispatchInputEvent", InputEvent::class.java)
    for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) dispatch.invoke(root, KeyEvent(action, keyCode))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/**
 * Under the app's window a dialog's Compose root waits for layouts Robolectric never runs while Compose waits for idle
 * (a Choreographer frame the held clock doesn't reach; one asked for mid-layout, which only a draw would run, and
 * Robolectric draws no window): frames run by hand with the test clock held, a pending root laid out again, until quiet.
 */
fun ComposeTestRule.settle() {
    fun pending(view: View): Boolean = if (view is ViewRootForTest) view.hasPendingMeasureOrLayout.also { if (it) view.requestLayout() }
        else view is ViewGroup && (0 until view.childCount).map { pending(view.getChildAt(it)) }.any { it }
    var quiet = 0
    while (quiet < 10) {
        var busy = false
        runOnUiThread { busy = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").map(::pending).any { it } }
        quiet = if (busy) 0 else quiet + 1
        shadowOf(Looper.getMainLooper()).idle()
        mainClock.advanceTimeByFrame()
    }
}

/** The video surfaces (SurfaceView) under [view]. */
fun videoSurfaces(view: View): List<SurfaceView> =
    if (view is SurfaceView) listOf(view) else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { videoSurfaces((view as ViewGroup).getChildAt(it)) }

/** The device's part: [surface] gets its surface, as a display gives a shown SurfaceView one. */
fun createSurface(surface: SurfaceView) =
    shadowOf(surface).fakeSurfaceHolder.let { holder -> holder.callbacks.toList().forEach { it.surfaceCreated(holder) } }

/** Once the video surfaces under [root] are there, each gets its surface. */
fun ComposeTestRule.createSurfaces(root: () -> View) {
    waitLooper(10_000) { videoSurfaces(root()).isNotEmpty() }
    runOnUiThread { videoSurfaces(root()).forEach(::createSurface) }
}

/** Waits until a node shows [text] (or holds it, with [substring]). */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMs: Long = 20_000) =
    waitUntil(timeoutMs) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** waitUntil for state outside Compose: compose's own wait moves only its clock, so the main looper (views, players) runs here too. */
fun ComposeTestRule.waitLooper(timeoutMs: Long = 20_000, done: () -> Boolean) =
    waitUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }
