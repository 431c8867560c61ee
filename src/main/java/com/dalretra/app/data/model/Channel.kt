package com.dalretra.app.data.model

import kotlinx.serialization.Serializable

/**
 * One playable item: a live channel, a movie or a series episode. [portalId] is the Xtream stream id (the
 * episode id for an episode), [seriesId] the series an episode belongs to (0 otherwise).
 */
@Serializable
data class Channel(
    val portalId: Int,
    val kind: MediaKind,
    val name: String,
    val iconUrl: String?,
    val categoryId: String,
    val containerExtension: String,
    val epgChannelId: String? = null,
    val hasArchive: Boolean = false,
    val addedAtEpoch: Long? = null,
    val seriesId: Int = 0,
) {
    /** Unique across kinds ("live-12", "movie-12", "episode-12"); series keys use "series-<id>" elsewhere. */
    val id: String
        get() = when (kind) {
            MediaKind.LIVE -> "live-$portalId"
            MediaKind.MOVIE -> "movie-$portalId"
            MediaKind.SERIES -> "episode-$portalId"
        }

    val streamId: Int get() = portalId

    companion object {
        fun fromLive(stream: XtreamLiveStream, ext: String): Channel = Channel(
            portalId = stream.streamId,
            kind = MediaKind.LIVE,
            name = stream.name,
            iconUrl = MediaPosterUrl.make(stream.streamIcon),
            categoryId = stream.categoryId,
            containerExtension = ext,
            epgChannelId = stream.epgChannelId.ifBlank { null },
            hasArchive = stream.tvArchive,
        )

        fun fromEpisode(episode: XtreamEpisode, categoryId: String, seriesId: Int, posterUrl: String?): Channel = Channel(
            portalId = episode.id.toIntOrNull() ?: 0,
            kind = MediaKind.SERIES,
            name = episode.title.ifBlank { "E${episode.episodeNum}" },
            iconUrl = posterUrl,
            categoryId = categoryId,
            containerExtension = episode.containerExtension,
            seriesId = seriesId,
        )
    }
}
