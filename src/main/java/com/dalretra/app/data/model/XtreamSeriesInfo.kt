/*
 * Decodes the `get_series_info` answer in three parts: the season list, the optional `info` detail
 * block and the episodes grouped by season key. Each part has a default (empty list, null, empty
 * map), so an answer without it still decodes. The episode map is read with
 * FlexibleEpisodeMapSerializerK and the backdrop list with FlexibleStringListSerializerK.
 * Channel.fromEpisode then turns each XtreamEpisode into a playable Channel.
 */
package com.dalretra.app.data.model

import com.dalretra.app.data.remote.FlexibleEpisodeMapSerializerK
import com.dalretra.app.data.remote.FlexibleIntSerializerK
import com.dalretra.app.data.remote.FlexibleStringListSerializerK
import com.dalretra.app.data.remote.FlexibleStringSerializerK
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The answer of `get_series_info`: seasons, the series overview and the episodes by season key. */
@Serializable
data class XtreamSeriesInfo(
    val seasons: List<XtreamSeason> = emptyList(),
    val info: XtreamSeriesDetail? = null,
    @Serializable(FlexibleEpisodeMapSerializerK::class)
    val episodes: Map<String, List<XtreamEpisode>> = emptyMap(),
)

/**
 * One entry of `seasons`: a missing `season_number` decodes as 0, and a missing name decodes as
 * empty.
 */
@Serializable
data class XtreamSeason(
    @Serializable(FlexibleIntSerializerK::class)
    @SerialName("season_number") val seasonNumber: Int = 0,
    @Serializable(FlexibleStringSerializerK::class)
    val name: String = "",
)

/** The `info` block of `get_series_info`. */
@Serializable
data class XtreamSeriesDetail(
    @Serializable(FlexibleStringListSerializerK::class)
    @SerialName("backdrop_path") val backdropPath: List<String> = emptyList(),
    @Serializable(FlexibleStringSerializerK::class)
    val cover: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    val genre: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    val plot: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    val cast: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("youtube_trailer") val trailerRef: String = "",
)
