/*
 * Caches series entries per profile in Room, keeping text metadata as strings plus a numeric
 * recency value, and converts rows back to the series model.
 */
package com.dalretra.app.data.local.db

import androidx.room.Entity
import com.dalretra.app.data.model.XtreamSeries

/**
 * The composite key allows one row per seriesId within each profile.
 */
@Entity(tableName = "catalog_series", primaryKeys = ["profileId", "seriesId"])
data class SeriesItemEntity(
    val profileId: String,
    val seriesId: Int,
    val categoryId: String,
    val name: String,
    val cover: String,
    val plot: String,
    val genre: String,
    val releaseDate: String,
    val rating: String,
    val lastModified: String,
    val added: String,
    val recencyEpoch: Long,
) {
    /**
     * The model receives the raw lastModified and added strings; recencyEpoch and profileId stay
     * in the table only.
     */
    fun toModel(): XtreamSeries = XtreamSeries(
        seriesId = seriesId,
        name = name,
        cover = cover,
        plot = plot,
        genre = genre,
        releaseDate = releaseDate,
        rating = rating,
        categoryId = categoryId,
        lastModified = lastModified,
        added = added,
    )
}
