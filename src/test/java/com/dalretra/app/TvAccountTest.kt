package com.dalretra.app

import android.app.AlertDialog
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalretra.app.data.model.PlaylistProfile
import com.dalretra.app.data.model.PlayerEngineChoice
import con.hulkplayerpro.app.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppContainer
import unnamed.Language
import unnamed.LocalizedStrings
import unnamed.TvShellAction
import unnamed.TvShellController
import unnamed.UiText

/** The TV user's own things: favourites, hidden categories, parental lock, settings, accounts, crash log. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvAccountTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StandIn.start()
        @AfterClass @JvmStatic fun stopServer() = StandIn.stop()
    }

    private fun TvShellController.list(id: Int) = context.findViewById<RecyclerView>(id)

    /** Opens page [kind] (a dock action) and picks category row [row] (1 = favourites). */
    private fun TvShellController.browse(kind: Int, row: Int = 0) {
        // Dock actions 19, 20 and 21 open the live, movie and series pages; the hidden-categories
        // test pairs them with those category lists.
        TvShellAction(this, kind).invoke()
        list(R.id.tv_categories).row(row).performClick()
    }

    /**
     * This is the most recent dialog Robolectric saw, so a stale dialog is returned if the action
     * did not open a new one.
     */
    private fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /** Presses the latest dialog's positive button (its listener runs from the main looper). */
    private fun confirm() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Without idling the looper, the assertions that follow would run before the button's
        // listener.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [pin] into the latest PIN dialog and confirms. */
    private fun pin(pin: String) {
        (shadowOf(dialog()).view as EditText).setText(pin)
        // The PIN dialog's whole custom view is the EditText, hence the direct cast.
        confirm()
    }

    /** The settings tile whose text starts with [text]. */
    private fun TvShellController.tile(text: UiText): View {
        // Action 17 opens settings, whose tiles are TextViews in tv_rows; the match uses the
        // translated title in the current language, and first() throws if no tile matches.
        TvShellAction(this, 17).invoke()
        val rows = context.findViewById<LinearLayout>(R.id.tv_rows)
        return (0 until rows.childCount).map(rows::getChildAt).first { (it as TextView).text.startsWith(settingsStore.translate(text)) }
    }

    private fun TvShellController.choose(tile: UiText, index: Int) {
        tile(tile).performClick()
        // Every choice these tests make is from a dialog with exactly two items.
        assertEquals(2, shadowOf(dialog()).items.size)
        shadowOf(dialog()).clickOnItem(index)
    }

    @Test
    fun favouritesOfEachKindAreListedAndKeptAfterRestart() {
        val shell = tvShell()
        shell.browse(19)
        // Focusing the first live row selects it as currentChannel, and the preview's favourite
        // button acts on that channel.
        shell.list(R.id.tv_content).row(0).requestFocus()
        shell.context.findViewById<View>(R.id.tv_live_preview_fav).performClick()
        val channel = shell.currentChannel!!
        shell.browse(20)
        // Movies are listed through visibleChannels as well; only series use visibleSeries.
        val movie = shell.visibleChannels[0]
        shell.list(R.id.tv_content).row(0).performClick()
        shell.context.findViewById<View>(R.id.tv_movie_fav).performClick()
        shell.browse(21)
        val series = shell.visibleSeries[0]
        shell.list(R.id.tv_content).row(0).performClick()
        // The series detail view appears asynchronously, so its favourite button is awaited.
        waitTv { shell.context.findViewById<View>(R.id.tv_series_fav) != null }
        shell.context.findViewById<View>(R.id.tv_series_fav).performClick()
        // Row 1 is the favourites category; each kind lists only its own single favourite.
        shell.browse(19, 1)
        assertEquals(listOf(channel), shell.visibleChannels)
        shell.browse(20, 1)
        assertEquals(listOf(movie), shell.visibleChannels)
        shell.browse(21, 1)
        assertEquals(listOf(series), shell.visibleSeries)
        shell.browse(20)
        shell.list(R.id.tv_content).row(0).performClick()
        // Pressing the movie favourite a second time removes it, so the movie favourites list
        // becomes empty.
        shell.context.findViewById<View>(R.id.tv_movie_fav).performClick()
        shell.browse(20, 1)
        assertEquals(emptyList<Any>(), shell.visibleChannels)
        val app = shell.context.application as DalreTraApp
        // A fresh container reads the stores again, so the checks below show that favourites are
        // persisted and not only held in memory.
        app.container = AppContainer(app)
        val again = tvShell()
        assertTrue(again.favoritesStore.isFavorite(channel) && again.favoritesStore.isFavorite(series) && !again.favoritesStore.isFavorite(movie))
    }

    @Test
    fun hiddenCategoriesLeaveTheListsAndComeBack() {
        val shell = tvShell()
        // The dialog lists live, movie and series categories, two of each.
        fun toggleFirstOfEachKind() {
            shell.tile(UiText.settingsHiddenCategories).performClick()
            for (item in listOf(0, 2, 4)) shadowOf(dialog()).clickOnItem(item)
            dialog().dismiss()
        }
        toggleFirstOfEachKind()
        val repo = shell.repository
        for ((kind, categories) in listOf(19 to repo.categories, 20 to repo.movieCategories, 21 to repo.seriesCategories)) {
            val hidden = categories.value[0].categoryId
            shell.browse(kind)
            // Hiding one category drops the category list from four rows to three.
            assertEquals(3, shell.list(R.id.tv_categories).adapter!!.itemCount)
            assertTrue((shell.visibleChannels.map { it.categoryId } + shell.visibleSeries.map { it.categoryId }).isNotEmpty())
            // Live and movie pages are checked through visibleChannels and the series page through
            // visibleSeries; none may show the hidden category id.
            assertFalse(kind != 21 && shell.visibleChannels.any { it.categoryId == hidden } || kind == 21 && shell.visibleSeries.any { it.categoryId == hidden })
        }
        // Toggling the same items again un-hides them, so each list is back to four rows.
        toggleFirstOfEachKind()
        for (kind in listOf(19, 20, 21)) {
            shell.browse(kind)
            assertEquals(4, shell.list(R.id.tv_categories).adapter!!.itemCount)
        }
    }

    @Test
    fun parentalLockAsksThePinAndPinChangeIsChecked() {
        val shell = tvShell()
        val wrong = shell.settingsStore.translate(UiText.parentalWrongPin)
        shell.browse(19)
        shell.list(R.id.tv_content).row(0).requestFocus()
        val channel = shell.currentChannel!!
        // Locking asks for the PIN, and 0000 is accepted until the PIN change at the end.
        shell.context.findViewById<View>(R.id.tv_live_preview_lock).performClick()
        pin("0000")
        assertTrue(shell.parentalStore.isLocked(channel))
        shell.hidePlayer()
        shell.list(R.id.tv_content).row(0).performClick()
        // A wrong PIN shows the wrong-PIN toast and does not open the fullscreen player.
        pin("1111")
        assertEquals(wrong, ShadowToast.getTextOfLatestToast())
        assertFalse(shell.fullscreenActive)
        shell.list(R.id.tv_content).row(0).performClick()
        pin("0000")
        // With the right PIN the locked channel plays fullscreen.
        assertTrue(shell.fullscreenActive && shell.playingChannel == channel)
        shell.restoreMiniPlayer()
        // The series lock asks the PIN too; a locked series opens only with it.
        shell.browse(21)
        val series = shell.visibleSeries[0]
        shell.list(R.id.tv_content).row(0).performClick()
        waitTv { shell.context.findViewById<View>(R.id.tv_series_lock) != null }
        shell.context.findViewById<View>(R.id.tv_series_lock).performClick()
        // The lock takes effect only once the PIN is entered.
        assertFalse(shell.parentalStore.isLocked(series))
        pin("0000")
        assertTrue(shell.parentalStore.isLocked(series))
        shell.browse(21)
        shell.list(R.id.tv_content).row(0).performClick()
        // A locked series does not open its detail until the PIN is given.
        assertNull(shell.context.findViewById(R.id.tv_series_title))
        pin("0000")
        waitTv { shell.context.findViewById<View>(R.id.tv_series_title) != null }
        // Change PIN: current, new, confirm.
        for ((fields, message) in listOf(
            listOf("1111", "1234", "1234") to UiText.parentalWrongPin,
            listOf("0000", "12", "12") to UiText.parentalPinLength,
            listOf("0000", "1234", "4321") to UiText.parentalPinMismatch,
            listOf("0000", "1234", "1234") to UiText.parentalPinSaved,
        )) {
            shell.tile(UiText.settingsParental).performClick()
            // The dialog's view holds three EditTexts in the order current, new and confirm; the
            // cases cover a wrong current PIN, a new PIN that is too short, a mismatched
            // confirmation, and finally success, which leaves 1234 as the PIN.
            val box = shadowOf(dialog()).view as LinearLayout
            fields.forEachIndexed { i, text -> (box.getChildAt(i) as EditText).setText(text) }
            confirm()
            assertEquals(shell.settingsStore.translate(message), ShadowToast.getTextOfLatestToast())
        }
        assertTrue(shell.parentalStore.verify("1234"))
    }

    @Test
    fun settingsLanguageStreamFormatPlayerOptionsAndExit() {
        val shell = tvShell()
        val live = shell.repository.liveItems.value[0]
        // Stream-format item 1 gives .m3u8 URLs and item 0 gives .ts URLs for the same live item.
        shell.choose(UiText.settingsStreamFormat, 1)
        assertTrue(shell.streamSource.urlFor(live)!!.endsWith(".m3u8"))
        shell.choose(UiText.settingsStreamFormat, 0)
        assertTrue(shell.streamSource.urlFor(live)!!.endsWith(".ts"))
        // Item 1 turns auto-play and auto-hide off and selects the native player engine.
        shell.choose(UiText.settingsTileAutoPlay, 1)
        shell.choose(UiText.settingsTileHideControls, 1)
        shell.choose(UiText.settingsPlayer, 1)
        assertTrue(!shell.settingsStore.autoPlayNextEpisode && !shell.settingsStore.autoHideControls)
        assertEquals(PlayerEngineChoice.NATIVE, shell.settingsStore.playerEngine)
        // Item 0 is Arabic and item 1 is English, so this picks whichever language is not current.
        val other = if (shell.settingsStore.language.value == Language.English) 0 else 1
        shell.choose(UiText.settingsLanguage, other)
        val language = shell.settingsStore.language.value
        assertEquals(if (other == 0) Language.Arabic else Language.English, language)
        // Arabic switches the window to right-to-left layout, and English switches it back to
        // left-to-right.
        assertEquals(if (other == 0) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR, shell.context.window.decorView.layoutDirection)
        // Dock child 6 is the settings tab, whose label is re-translated immediately.
        assertEquals(LocalizedStrings.translate(UiText.tabSettings, language), (shell.dock.getChildAt(6) as TextView).text.toString())
        shell.tile(UiText.exitAppTitle).performClick()
        // The first item of the exit dialog finishes the activity.
        shadowOf(dialog()).clickOnItem(0)
        assertTrue(shell.context.isFinishing)
    }

    @Test
    fun aSettingsChoiceKeepsTheFocusOnItsTile() {
        val shell = tvShell()
        for (tile in listOf(UiText.settingsTileAutoPlay, UiText.settingsPlayer, UiText.settingsStreamFormat, UiText.settingsTileHideControls)) {
            shell.choose(tile, 0)
            // After each choice the focus returns to the tile that opened the dialog.
            val focused = shell.context.window.decorView.findFocus() as TextView
            assertTrue(focused.text.startsWith(shell.settingsStore.translate(tile)))
        }
    }

    @Test
    fun accountPageShowsStatusExpiryAndConnections() {
        val shell = tvShell()
        // Action 16 opens the account page; its first row ends with the status, expiry and
        // connection lines.
        TvShellAction(shell, 16).invoke()
        val text = (shell.context.findViewById<LinearLayout>(R.id.tv_rows).getChildAt(0) as TextView).text.toString()
        // The expiry is formatted as yyyy-MM-dd in the JVM's default time zone and compared with
        // the page text.
        val expiry = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(1924992000_000L))
        val t = shell.settingsStore::translate
        assertTrue(text, text.endsWith("\n${t(UiText.accountStatus)}: Active\n${t(UiText.accountExpiration)}: $expiry\n${t(UiText.accountConnections)}: 0 / 1"))
    }

    @Test
    fun accountSwitchesToAnotherSavedProfileAndLogsOut() {
        // The controller is kept because the switch replaces the activity; controller.get() then
        // returns the new instance, which the wait detects.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val shell = tvShell(controller.get())
        val host = "127.0.0.1:${StandIn.server.port()}"
        // The second profile uses the host form and gets its id from
        // PlaylistProfile.stableId(host, "demo").
        val other = PlaylistProfile(PlaylistProfile.stableId(host, "demo"), host, "127.0.0.1", StandIn.server.port(), false, "demo")
        shell.viewModel.profileStore.addOrUpdate(other, "demo123")
        TvShellAction(shell, 16).invoke()
        val rows = shell.context.findViewById<LinearLayout>(R.id.tv_rows)
        (0 until rows.childCount).map(rows::getChildAt).first { (it as TextView).text.contains(host) }.performClick()
        waitTv { controller.get() !== shell.context && controller.get().tvScreen?.bootstrap?.visibility == View.GONE }
        val switched = controller.get().tvScreen!!
        assertEquals(other.id, switched.viewModel.activeProfile.value!!.id)
        // Action 1, once confirmed, logs out: the login form returns and there is no TV screen.
        TvShellAction(switched, 1).invoke()
        confirm()
        waitTv { controller.get().findViewById<View>(R.id.tv_login_form) != null }
        assertNull(controller.get().tvScreen)
    }

    @Test
    fun crashLogKeepsUncaughtAndKeyCrashesAndCallsThePreviousHandler() {
        val before = Thread.getDefaultUncaughtExceptionHandler()
        var previous: Throwable? = null
        // The recording handler is installed before the app starts, so that the app's own handler
        // has it as the previous handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> previous = e }
        try {
            val activity = startTv()
            val boom = IllegalStateException("boom")
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), boom)
            // The app's handler passes the exception on to the handler that was installed before
            // it.
            assertSame(boom, previous)
            waitTv { activity.findViewById<View>(R.id.tv_login_form) != null }
            val code = activity.findViewById<EditText>(R.id.tv_login_code)
            code.requestFocus()
            code.setOnKeyListener { _, _, _ -> throw IllegalStateException("key boom") }
            // The key listener throws, yet dispatchKeyEvent still returns true, and the exception
            // is written to crash.log in the files directory with a key-crash prefix.
            assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)))
            val log = File(activity.filesDir, "crash.log").readText()
            assertTrue(log.contains("IllegalStateException: boom") && log.contains("key-crash IllegalStateException: key boom"))
        } finally {
            // The original handler is restored even if an assertion fails, so later tests are not
            // affected.
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}
