/*
 * Writes one CategoryEntity into the six placeholders of an insert-or-replace statement on
 * catalog_categories, so a row that conflicts on a unique key is overwritten.
 */
package com.dalretra.app.data.local.db;

import unnamed.cr2;
import unnamed.lk0;

public final class CatalogDao_Impl$1 extends lk0 {
    @Override
    public void bind(cr2 statement, Object entity) {
        // Casts the untyped entity and delegates to the typed overload.
        bind(statement, (CategoryEntity) entity);
    }

    public void bind(cr2 statement, CategoryEntity entity) {
        statement.getClass();
        entity.getClass();
        // Indexes are 1-based and follow the column order in createQuery.
        statement.E(1, entity.getProfileId());
        // The int fields kind, sortIndex and itemCount are widened to long.
        statement.e(2, (long) entity.getKind());
        statement.E(3, entity.getCategoryId());
        statement.E(4, entity.getCategoryName());
        statement.e(5, (long) entity.getSortIndex());
        statement.e(6, (long) entity.getItemCount());
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_categories` (`profileId`,`kind`,`categoryId`,`categoryName`,`sortIndex`,`itemCount`) VALUES (?,?,?,?,?,?)";
    }
}
