package com.dalretra.app.data.local

import android.content.Context
import com.dalretra.app.data.model.PlaylistProfile
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }

    private fun profile(id: String, name: String) =
        PlaylistProfile(id = id, displayName = name, host = "127.0.0.1", port = 8080, useHttps = false, username = "u-$id")

    @Test
    fun profilesAndPasswordsAreKept() {
        val store = ProfileStore(context, CredentialStore(context), json)
        val a = profile("a", "A")
        val b = profile("b", "B")
        store.addOrUpdate(a, "pw-a")
        store.addOrUpdate(b, "pw-b")
        assertEquals("b", store.activeProfileId)
        store.addOrUpdate(a.copy(displayName = "A2"), "pw-a2")
        assertEquals(listOf("A2", "B"), store.profiles.value.map { it.displayName })
        assertEquals("a", store.activeProfile?.id)
        assertEquals("pw-a2", store.passwordFor(a))

        // A new store over new instances reads the same profiles, selection and passwords.
        val again = ProfileStore(context, CredentialStore(context), json)
        assertEquals(listOf("a", "b"), again.profiles.value.map { it.id })
        assertEquals("a", again.activeProfileId)
        assertEquals("pw-b", again.passwordFor(b))

        again.remove(again.activeProfile!!)
        assertEquals("b", again.activeProfileId)
        assertNull(again.passwordFor(a))
        again.clearActiveSession()
        assertNull(again.activeProfileId)
        again.ensureActiveProfile()
        assertEquals("b", ProfileStore(context, CredentialStore(context), json).activeProfileId)
    }
}
