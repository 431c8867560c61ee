/*
 * Checks that ProfileStore keeps profiles, the active choice and per-profile passwords across
 * instances built over the same context. It also checks that passwords go to the encrypted
 * credential store, not to a plain SharedPreferences file, once an AndroidKeyStore provider is
 * registered. The second test installs FakeAndroidKeyStore as a JVM security provider, so any
 * request for that provider's KeyStore or AES KeyGenerator gets the in-memory classes below. It
 * removes the provider afterwards. The keys live in a companion map shared by all of the
 * provider's instances.
 */
package com.dalretra.app.data.local

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import com.dalretra.app.data.model.PlaylistProfile
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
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

    /**
     * Each profile points at a local host on port 8080 over plain HTTP, with a username built from
     * its id.
     */
    private fun profile(id: String, name: String) =
        PlaylistProfile(id = id, displayName = name, host = "127.0.0.1", port = 8080, useHttps = false, username = "u-$id")

    @Test
    fun profilesAndPasswordsAreKept() {
        val store = ProfileStore(context, CredentialStore(context), json)
        val a = profile("a", "A")
        val b = profile("b", "B")
        store.addOrUpdate(a, "pw-a")
        store.addOrUpdate(b, "pw-b")
        // Adding a profile makes it active, so after a and then b, b is selected.
        assertEquals("b", store.activeProfileId)
        // Re-adding an existing id replaces that entry in place, keeps the list order, makes it
        // active again and overwrites its password.
        store.addOrUpdate(a.copy(displayName = "A2"), "pw-a2")
        assertEquals(listOf("A2", "B"), store.profiles.value.map { it.displayName })
        assertEquals("a", store.activeProfile?.id)
        assertEquals("pw-a2", store.passwordFor(a))

        // A new store over new instances reads the same profiles, selection and passwords.
        val again = ProfileStore(context, CredentialStore(context), json)
        assertEquals(listOf("a", "b"), again.profiles.value.map { it.id })
        assertEquals("a", again.activeProfileId)
        assertEquals("pw-b", again.passwordFor(b))

        // Removing the active profile a selects the remaining b and deletes a's password.
        again.remove(again.activeProfile!!)
        assertEquals("b", again.activeProfileId)
        assertNull(again.passwordFor(a))
        // clearActiveSession leaves nothing selected, and ensureActiveProfile then picks b, the
        // only profile left, and saves that choice for a new store.
        again.clearActiveSession()
        assertNull(again.activeProfileId)
        again.ensureActiveProfile()
        assertEquals("b", ProfileStore(context, CredentialStore(context), json).activeProfileId)
    }

    @Test
    fun passwordsStayOutOfThePlainFileWhileTheEncryptedStoreOpens() {
        // The plain file the store must leave empty, opened with mode 0, which is MODE_PRIVATE.
        val plain = context.getSharedPreferences("iptv.credentials.backup", 0)
        plain.edit().putString("a", "pw-a").commit() // a copy that an earlier save left in the plain file
        // Registering the provider makes the encrypted store usable for this test only.
        Security.addProvider(FakeAndroidKeyStore())
        try {
            val store = ProfileStore(context, CredentialStore(context), json)
            store.addOrUpdate(profile("b", "B"), "pw-b")
            // After one save with the encrypted store open, even the older plain entry for a is
            // gone, not only b's.
            assertEquals(emptyMap<String, Any>(), plain.all)
            val again = ProfileStore(context, CredentialStore(context), json)
            // a's password is still returned, so it was carried over from the plain file instead
            // of being dropped.
            assertEquals(listOf("pw-a", "pw-b"), listOf(again.passwordFor(profile("a", "A")), again.passwordFor(profile("b", "B"))))
        } finally {
            // Removed by name so later tests in the same JVM run without the provider.
            Security.removeProvider("AndroidKeyStore")
        }
    }
}

/** The device's AndroidKeyStore for the JVM: the AES keys that its KeyGenerator makes are kept in memory by alias. */
class FakeAndroidKeyStore : Provider("AndroidKeyStore", 1.0, "AndroidKeyStore for tests") {
    /**
     * Maps the JCA service names to the nested SPI classes, which the provider framework creates
     * from these class names.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * Keys come only from the shared companion map, and there are no certificates, dates or
         * raw-byte entries.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Storing and loading do nothing, since keys exist only in the map.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) = Unit
        /**
         * The alias is taken from a KeyGenParameterSpec, and a spec of any other type fails the
         * cast.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { alias = (params as KeyGenParameterSpec).keystoreAlias }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        /**
         * Makes a 256-bit AES key with the JVM's AES KeyGenerator and keeps it under the alias set
         * by engineInit, which stays empty if no spec was passed.
         */
        override fun engineGenerateKey(): SecretKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().also { keys[alias] = it }
    }

    companion object {
        /**
         * Shared by every Store and Generator instance, and not cleared when the provider is
         * removed.
         */
        val keys = HashMap<String, Key>()
    }
}
