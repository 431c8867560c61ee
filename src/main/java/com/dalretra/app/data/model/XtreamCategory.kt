package com.dalretra.app.data.model

import com.dalretra.app.data.remote.FlexibleStringSerializerK as FlexibleStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so a category missing any of these keys still decodes.
 */
@Serializable
data class XtreamCategory(
    @Serializable(FlexibleStringSerializer::class)
    @SerialName("category_id") val categoryId: String = "",
    @Serializable(FlexibleStringSerializer::class)
    @SerialName("category_name") val categoryName: String = "",
    @Serializable(FlexibleStringSerializer::class)
    @SerialName("parent_id") val parentId: String = "",
)
