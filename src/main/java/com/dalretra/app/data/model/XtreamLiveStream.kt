package com.dalretra.app.data.model

import com.dalretra.app.data.remote.FlexibleBoolSerializerK
import com.dalretra.app.data.remote.FlexibleIntSerializerK
import com.dalretra.app.data.remote.FlexibleStringSerializerK
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A live channel as `get_live_streams` lists it. */
@Serializable
data class XtreamLiveStream(
    @Serializable(FlexibleIntSerializerK::class)
    @SerialName("stream_id") val streamId: Int,
    @Serializable(FlexibleStringSerializerK::class)
    val name: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("stream_icon") val streamIcon: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("epg_channel_id") val epgChannelId: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("category_id") val categoryId: String = "",
    @Serializable(FlexibleBoolSerializerK::class)
    @SerialName("tv_archive") val tvArchive: Boolean = false,
)
