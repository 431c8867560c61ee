/*
 * Holds server details decoded from JSON, adding a bare host name and a parsed stream format.
 */
package com.dalretra.app.data.remote

import com.dalretra.app.data.model.StreamFormat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResolvedServer(
    val host: String,
    val port: Int,
    @SerialName("https") val useHttps: Boolean = false,
    /** Format stream server ini (bawaan "m3u8"). */
    @SerialName("stream_format") val streamFormatRaw: String = "m3u8",
    @SerialName("website_url") val websiteUrl: String = "",
) {
    /** Host bersih tanpa skema/path/port. */
    val sanitizedHost: String
        get() = host.trim()
            .removePrefix("http://")
            .removePrefix("https://")
            .substringBefore("/")
            .substringBefore(":")

    /**
     * Computed anew through StreamFormat.fromApi on every read.
     */
    val streamFormat: StreamFormat get() = StreamFormat.fromApi(streamFormatRaw)
}
