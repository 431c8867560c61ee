package com.dalretra.app.data.model

import com.dalretra.app.data.remote.FlexibleIntSerializerK
import com.dalretra.app.data.remote.FlexibleStringSerializerK
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A movie as `get_vod_streams` lists it; [added] is the epoch seconds the panel added it. */
@Serializable
data class XtreamVodStream(
    @Serializable(FlexibleIntSerializerK::class)
    @SerialName("stream_id") val streamId: Int,
    @Serializable(FlexibleStringSerializerK::class)
    val name: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("stream_icon") val streamIcon: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("category_id") val categoryId: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("container_extension") val containerExtension: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    val added: String = "",
)
