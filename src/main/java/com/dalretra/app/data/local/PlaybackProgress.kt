package com.dalretra.app.data.local

import com.dalretra.app.data.model.Channel
import kotlinx.serialization.Serializable

/** Resume position for a playable item. */
@Serializable
data class PlaybackProgress(
    val channel: Channel,
    val positionSeconds: Double,
    val durationSeconds: Double,
    /** Epoch time of the last update */
    val updatedAtEpoch: Long,
) {
    val id: String get() = channel.id
    /**
     * Non-positive duration gives 0.0; overshoot clamps, so 130 of 100 seconds reads 1.0.
     */
    val fractionComplete: Double
        get() = if (durationSeconds > 0.0) (positionSeconds / durationSeconds).coerceIn(0.0, 1.0) else 0.0
    /**
     * Strictly above, so 92 of 100 seconds does not count.
     */
    val isNearlyFinished: Boolean get() = fractionComplete > 0.92
}
