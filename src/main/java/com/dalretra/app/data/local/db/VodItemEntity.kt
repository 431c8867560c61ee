/*
 * Caches movie entries per profile in Room and converts each row into the shared Channel model
 * with kind MOVIE.
 */
package com.dalretra.app.data.local.db

import androidx.room.Entity
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.MediaKind

/**
 * The composite key allows one row per streamId within each profile.
 */
@Entity(tableName = "catalog_vod", primaryKeys = ["profileId", "streamId"])
data class VodItemEntity(
    val profileId: String,
    val streamId: Int,
    val categoryId: String,
    val name: String,
    val iconUrl: String?,
    val containerExtension: String,
    val addedAtEpoch: Long,
) {
    fun toChannel(): Channel = Channel(
        portalId = streamId,
        kind = MediaKind.MOVIE,
        name = name,
        iconUrl = iconUrl,
        categoryId = categoryId,
        containerExtension = containerExtension,
        addedAtEpoch = addedAtEpoch.takeIf { it > 0L },
    )
}
