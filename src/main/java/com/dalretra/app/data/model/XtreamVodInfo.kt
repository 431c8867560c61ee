package com.dalretra.app.data.model

import com.dalretra.app.data.remote.FlexibleStringSerializerK
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The answer of `get_vod_info`; the movie page reads its `info` block. */
@Serializable
data class XtreamVodInfo(
    val info: XtreamVodDetail? = null,
)

/** A movie's details as the movie page shows them (`backdrop_path` may be a list: its first entry is kept). */
@Serializable
data class XtreamVodDetail(
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("backdrop_path") val backdropUrl: String? = null,
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("movie_image") val posterUrl: String? = null,
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("youtube_trailer") val trailerRef: String? = null,
    @Serializable(FlexibleStringSerializerK::class)
    val genre: String? = null,
    @Serializable(FlexibleStringSerializerK::class)
    val duration: String? = null,
    @Serializable(FlexibleStringSerializerK::class)
    val rating: String? = null,
    @Serializable(FlexibleStringSerializerK::class)
    val plot: String? = null,
    @Serializable(FlexibleStringSerializerK::class)
    val cast: String? = null,
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("releasedate") val releaseDate: String? = null,
)
