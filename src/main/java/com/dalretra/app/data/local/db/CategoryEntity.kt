/*
 * Room row for one catalog category, keyed by profile, numeric kind and category id, convertible
 * to the category model.
 */
package com.dalretra.app.data.local.db

import androidx.room.Entity
import com.dalretra.app.data.model.XtreamCategory

@Entity(tableName = "catalog_categories", primaryKeys = ["profileId", "kind", "categoryId"])
data class CategoryEntity(
    val profileId: String,
    val kind: Int,
    val categoryId: String,
    val categoryName: String,
    val sortIndex: Int,
    val itemCount: Int,
) {
    /**
     * Only id and name reach the model; kind, sortIndex and itemCount stay in the table.
     */
    fun toModel(): XtreamCategory = XtreamCategory(categoryId, categoryName)
}
