/*
 * Caches live channels per profile in a Room table and rebuilds the shared Channel model from each
 * row.
 */
package com.dalretra.app.data.local.db

import androidx.room.Entity
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.MediaKind

/**
 * The composite key lets the same streamId exist once per profile.
 */
@Entity(tableName = "catalog_live", primaryKeys = ["profileId", "streamId"])
data class LiveItemEntity(
    val profileId: String,
    val streamId: Int,
    val categoryId: String,
    val name: String,
    val iconUrl: String?,
    val epgChannelId: String?,
    val hasArchive: Boolean,
) {
    /**
     * The table stores no extension, so every live row maps to kind LIVE with a fixed "ts"
     * extension.
     */
    fun toChannel(): Channel = Channel(
        portalId = streamId,
        kind = MediaKind.LIVE,
        name = name,
        iconUrl = iconUrl,
        categoryId = categoryId,
        containerExtension = "ts",
        epgChannelId = epgChannelId,
        hasArchive = hasArchive,
    )
}
