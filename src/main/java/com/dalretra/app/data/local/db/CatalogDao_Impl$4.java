/*
 * Writes one SeriesItemEntity into the twelve placeholders of an insert-or-replace statement on
 * catalog_series, following the column order in createQuery.
 */
package com.dalretra.app.data.local.db;

import unnamed.cr2;
import unnamed.lk0;

public final class CatalogDao_Impl$4 extends lk0 {
    @Override
    public void bind(cr2 statement, Object entity) {
        bind(statement, (SeriesItemEntity) entity);
    }

    public void bind(cr2 statement, SeriesItemEntity entity) {
        statement.getClass();
        entity.getClass();
        statement.E(1, entity.getProfileId());
        // The int series id is widened to long.
        statement.e(2, (long) entity.getSeriesId());
        statement.E(3, entity.getCategoryId());
        statement.E(4, entity.getName());
        // Cover through added (positions 5 to 11) are text fields bound directly, with no null
        // branch.
        statement.E(5, entity.getCover());
        statement.E(6, entity.getPlot());
        statement.E(7, entity.getGenre());
        statement.E(8, entity.getReleaseDate());
        statement.E(9, entity.getRating());
        statement.E(10, entity.getLastModified());
        statement.E(11, entity.getAdded());
        // recencyEpoch is an int widened to long.
        statement.e(12, (long) entity.getRecencyEpoch());
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_series` (`profileId`,`seriesId`,`categoryId`,`name`,`cover`,`plot`,`genre`,`releaseDate`,`rating`,`lastModified`,`added`,`recencyEpoch`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
