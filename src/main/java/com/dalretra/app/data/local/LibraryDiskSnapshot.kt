package com.dalretra.app.data.local

import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.XtreamCategory
import com.dalretra.app.data.model.XtreamSeries
import kotlinx.serialization.Serializable

/** Serializable snapshot of the library lists, stored on disk. */
@Serializable
data class LibraryDiskSnapshot(
    val liveCategories: List<XtreamCategory> = emptyList(),
    val liveChannels: List<Channel> = emptyList(),
    val vodCategories: List<XtreamCategory> = emptyList(),
    val vodChannels: List<Channel> = emptyList(),
    val seriesCategories: List<XtreamCategory> = emptyList(),
    val seriesList: List<XtreamSeries> = emptyList(),
    val recentMovies: List<Channel> = emptyList(),
    val recentSeries: List<XtreamSeries> = emptyList(),
    val savedAtEpoch: Long = System.currentTimeMillis(),
)
