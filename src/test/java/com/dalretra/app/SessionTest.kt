package com.dalretra.app

import androidx.test.core.app.ApplicationProvider
import com.dalretra.app.data.local.PlaybackProgressStore
import com.dalretra.app.data.local.db.CatalogDao
import com.dalretra.app.data.model.StreamFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Language
import unnamed.LiveCategoryLoader
import unnamed.LoginViewModel
import unnamed.LocalizedStrings
import unnamed.UiText
import unnamed.collectRecentWatches

/** The session from the application's start: login, catalogue, restart, profiles, logout. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * The server starts before any test, and StandIn.start sets the resolver base-URL property
     * before the app reads it.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StandIn.start()
        @AfterClass @JvmStatic fun stopServer() = StandIn.stop()
    }

    private val app: DalreTraApp = ApplicationProvider.getApplicationContext()

    /**
     * The view model loads its saved session on the main looper, so reading its state before this
     * wait would see the initial values; waitFor fails after 20 seconds.
     */
    private fun started(): LoginViewModel {
        val vm = app.container.loginViewModel
        StandIn.waitFor { !vm.isLoading.value }
        return vm
    }

    private fun LoginViewModel.loginByCode() = runBlocking { login("DEMO2024", "demo", "demo123") }

    @Test
    fun firstStartHasNoSession() {
        // On a first start there is no saved profile, so no connection, no error and no sync
        // repository.
        val vm = started()
        assertFalse(vm.connected.value)
        assertNull(vm.errorMessage.value)
        assertNull(vm.librarySync)
    }

    @Test
    fun accessCodeLoginSyncsCatalogueAndRestartRestoresIt() {
        val vm = started()
        assertTrue(vm.loginByCode())
        assertTrue(vm.connected.value)
        val profile = vm.profileStore.getActiveProfile()!!
        assertEquals("127.0.0.1", profile.host)
        assertEquals(StandIn.server.port(), profile.port)
        assertEquals(StreamFormat.TS, profile.streamFormat)
        // The password is not on the profile; it is read back through the store.
        assertEquals("demo123", vm.profileStore.passwordFor(profile))

        val repo = vm.librarySync!!
        // Logging in does not load the catalogue; it is ready only after loadAll.
        assertFalse(repo.isCatalogReady())
        val done = mutableListOf<String>()
        // The second callback runs once per finished section, so the list records the order of the
        // sections.
        assertTrue(runBlocking { repo.loadAll({}, { done += it.name }) })
        assertEquals(listOf("LIVE", "MOVIE", "SERIES"), done)
        assertEquals(5, repo.liveItems.value.size)
        assertEquals(listOf("News", "Sports"), repo.categories.value.map { it.categoryName })
        assertTrue(repo.movieItems.value.isNotEmpty() && repo.seriesItems.value.isNotEmpty())
        // Counts are keyed by category id as a string: category "1" holds three items.
        assertEquals(3, repo.categoryCounts.value["1"])

        // A new process: the saved profile logs in by itself and the stored catalogue is shown.
        app.onCreate()
        // The rebuilt container has a new view model, so started() waits again, this time for its
        // automatic login.
        val restored = started()
        assertTrue(restored.connected.value)
        assertEquals(profile.id, restored.activeProfile.value?.id)
        assertTrue(restored.librarySync!!.isCatalogReady())
        assertEquals(repo.liveItems.value, restored.librarySync!!.liveItems.value)
    }

    @Test
    fun liveCategoryRefreshAndRecentRows() {
        val vm = started()
        assertTrue(vm.loginByCode())
        val repo = vm.librarySync!!
        val dao: CatalogDao = repo.dao
        runBlocking {
            // After this load, only category "2" is in the flow (two items), while the category
            // list still holds both categories.
            LiveCategoryLoader(false, repo, "2", false).load()
            assertEquals(2, dao.liveCount(repo.playlistId, "2"))
            assertEquals(listOf("News", "Sports"), repo.categories.value.map { it.categoryName })
            assertEquals(2, repo.liveItems.value.size)
            assertFalse(repo.loading.value)
            assertTrue(repo.isReady)

            val progress = PlaybackProgressStore(app, repo.playlistId, app.container.json)
            val (first, second) = repo.liveItems.value
            progress.markWatched(first)
            // The sleep makes the second mark later than the first; the expected rows put the
            // later one first.
            Thread.sleep(5)
            progress.markWatched(second)
            val rows = MutableStateFlow<List<Any>>(emptyList())
            // The recents are passed as a snapshot, and the rows are written into the given flow.
            collectRecentWatches(repo, MutableStateFlow(progress.recents.value), rows, 0)
            assertEquals(listOf(second, first), rows.value)
        }
    }

    @Test
    fun hostLoginAndItsErrors() {
        val vm = started()
        val settings = vm.settingsStore
        // Errors are compared with their Arabic translations, so this also shows that messages
        // follow the chosen language.
        settings.setLanguage(Language.Arabic)
        val host = "127.0.0.1:${StandIn.server.port()}"
        fun text(id: UiText) = LocalizedStrings.translate(id, Language.Arabic)

        assertFalse(runBlocking { vm.login(host, "demo", "wrong") })
        assertEquals(text(UiText.errorLoginFailed), vm.errorMessage.value)
        // A blank username counts as empty and gives the fill-all-fields error rather than a
        // server error.
        assertFalse(runBlocking { vm.login(host, " ", "demo123") })
        assertEquals(text(UiText.errorFillAllFields), vm.errorMessage.value)
        assertFalse(runBlocking { vm.login("NOSUCHCODE", "demo", "demo123") })
        assertEquals(text(UiText.errorInvalidCode), vm.errorMessage.value)
        // None of the three failures saves a profile.
        assertNull(vm.profileStore.getActiveProfile())

        assertTrue(runBlocking { vm.login(host, "demo", "demo123") })
        assertTrue(vm.connected.value)
        assertNull(vm.errorMessage.value)
        assertEquals(StandIn.server.port(), vm.activeProfile.value?.port)
        assertEquals(StandIn.server.baseUrl() + "/signup", runBlocking { vm.signupUrl() })
    }

    @Test
    fun switchProfileThenLogOut() {
        val vm = started()
        assertTrue(vm.loginByCode())
        val first = vm.profileStore.getActiveProfile()!!
        // A host login with the same user makes a second profile, separate from the one made by
        // the code login.
        assertTrue(runBlocking { vm.login("127.0.0.1:${StandIn.server.port()}", "demo", "demo123") })
        assertEquals(2, vm.profileStore.getProfiles().value.size)
        assertNotNull(first)

        // Switching back updates the live flow, the stored active id and the sync repository's
        // playlist together.
        runBlocking { vm.loginWithProfile(first) }
        assertTrue(vm.connected.value)
        assertEquals(first.id, vm.activeProfile.value?.id)
        assertEquals(first.id, vm.profileStore.getActiveProfileId())
        assertEquals(first.id, vm.librarySync?.playlistId)

        // Logout clears the session and the repository but keeps both saved profiles.
        vm.logout()
        assertFalse(vm.connected.value)
        assertNull(vm.librarySync)
        assertNull(vm.profileStore.getActiveProfile())
        assertEquals(2, vm.profileStore.getProfiles().value.size)
    }
}
