/*
 * Holds one server profile's connection settings and derives from them the addresses and
 * identifiers used to reach it. baseUrl builds the address, loginCandidates copies the profile
 * across schemes and default ports and keeps one copy per distinct baseUrl, and stableId turns
 * host plus username into a repeatable UUID string.
 */
package com.dalretra.app.data.model

import kotlinx.serialization.Serializable
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID

@Serializable
data class PlaylistProfile(
    val id: String,
    var displayName: String,
    var host: String,
    var port: Int,
    var useHttps: Boolean,
    var username: String,
    var streamFormat: StreamFormat = StreamFormat.HLS,
    var createdAtEpoch: Long = System.currentTimeMillis(),
) {
    val baseUrl: String?
        get() {
            if (host.isBlank()) return null
            val scheme = if (useHttps) "https" else "http"
            val defaultPort = if (useHttps) 443 else 80
            return if (port > 0 && port != defaultPort) {
                "$scheme://$host:$port"
            } else {
                "$scheme://$host"
            }
        }

    // Variants of this profile with other schemes and default ports, one per distinct base URL.
    fun loginCandidates(): List<PlaylistProfile> {
        val out = mutableListOf<PlaylistProfile>()
        val seen = LinkedHashSet<String>()

        fun add(profile: PlaylistProfile) {
            val key = profile.baseUrl ?: return
            if (seen.add(key)) out += profile
        }

        add(this)
        add(copy(useHttps = !useHttps))
        add(copy(useHttps = false))
        add(copy(useHttps = true))
        add(copy(useHttps = false, port = 80))
        add(copy(useHttps = true, port = 443))
        return out
    }

    companion object {
        // Deterministic version-5-style UUID from the SHA-256 of "host|username".
        fun stableId(host: String, username: String): String {
            val normalized = "${host.lowercase(Locale.ROOT)}|${username.lowercase(Locale.ROOT)}"
            val digest = MessageDigest.getInstance("SHA-256").digest(normalized.toByteArray(Charsets.UTF_8))
            val bytes = digest.copyOf(16)
            // Sets the version nibble to 5 and, on the next line, the variant bits to binary 10.
            bytes[6] = ((bytes[6].toInt() and 0x0f) or 0x50).toByte()
            bytes[8] = ((bytes[8].toInt() and 0x3f) or 0x80).toByte()
            return uuidFromBytes(bytes)
        }

        private fun uuidFromBytes(bytes: ByteArray): String {
            val buffer = ByteBuffer.wrap(bytes)
            val high = buffer.long
            val low = buffer.long
            return UUID(high, low).toString()
        }
    }
}
