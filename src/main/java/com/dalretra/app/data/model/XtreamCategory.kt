/*
 * Describes one category entry read from the JSON keys category_id, category_name and parent_id,
 * each decoded through FlexibleStringSerializerK; any absent key leaves its field as an empty
 * string.
 */
package com.dalretra.app.data.model

import com.dalretra.app.data.remote.FlexibleStringSerializerK
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class XtreamCategory(
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("category_id") val categoryId: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("category_name") val categoryName: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("parent_id") val parentId: String = "",
)
