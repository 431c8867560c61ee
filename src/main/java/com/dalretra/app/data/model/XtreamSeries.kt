/*
 * Decodes one series from the `get_series` list. Only `series_id` is required, and every text
 * field defaults to empty, so a missing key still decodes. [id] and [coverUrl] are getters with no
 * backing field, so kotlinx.serialization does not read or write them.
 */
package com.dalretra.app.data.model

import com.dalretra.app.data.remote.FlexibleIntSerializerK
import com.dalretra.app.data.remote.FlexibleStringSerializerK
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A series as `get_series` lists it. */
@Serializable
data class XtreamSeries(
    @Serializable(FlexibleIntSerializerK::class)
    @SerialName("series_id") val seriesId: Int,
    @Serializable(FlexibleStringSerializerK::class)
    val name: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    val cover: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    val plot: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    val genre: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    val releaseDate: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    val rating: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("category_id") val categoryId: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("last_modified") val lastModified: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    val added: String = "",
) {
    /**
     * Alias of [seriesId].
     */
    val id: Int get() = seriesId

    /**
     * Passes [cover] to MediaPosterUrl.make on each read; the nullable type comes from that call.
     */
    val coverUrl: String? get() = MediaPosterUrl.make(cover)
}
