/*
 * Serializable record of one download, holding its channel, display metadata, status, byte
 * progress and error details.
 */
package com.dalretra.app.data.local

import com.dalretra.app.data.model.Channel
import kotlinx.serialization.Serializable

@Serializable
data class DownloadRecord(
    val id: String,
    val channel: Channel,
    val title: String,
    val posterUrl: String? = null,
    val seriesName: String? = null,
    val status: DownloadStatus = DownloadStatus.Queued,
    val downloadedBytes: Long = 0L,
    val totalBytes: Long = 0L,
    val errorMessage: String? = null,
    val retryable: Boolean = true,
    val sourceUrl: String? = null
) {
    /**
     * Progress from 0 to 1, for example 50 of 200 bytes gives 0.25, an unknown total of 0 gives 0,
     * and a byte count above the total is clamped to 1.
     */
    val fraction: Float
        get() {
            if (totalBytes <= 0L) return 0f
            return (downloadedBytes.toFloat() / totalBytes).coerceIn(0f, 1f)
        }
}
