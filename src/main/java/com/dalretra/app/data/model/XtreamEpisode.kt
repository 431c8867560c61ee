package com.dalretra.app.data.model

import com.dalretra.app.data.remote.FlexibleIntSerializerK
import com.dalretra.app.data.remote.FlexibleStringSerializerK
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One episode of `get_series_info`; [id] is the stream id of its URL. */
@Serializable
data class XtreamEpisode(
    @Serializable(FlexibleStringSerializerK::class)
    val id: String = "",
    @Serializable(FlexibleIntSerializerK::class)
    @SerialName("episode_num") val episodeNum: Int = 0,
    @Serializable(FlexibleStringSerializerK::class)
    val title: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("container_extension") val containerExtension: String = "",
)
