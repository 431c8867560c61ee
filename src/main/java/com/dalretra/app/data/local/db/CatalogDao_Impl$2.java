/*
 * Writes one LiveItemEntity into the seven placeholders of an insert-or-replace statement on
 * catalog_live, following the column order in createQuery.
 */
package com.dalretra.app.data.local.db;

import unnamed.cr2;
import unnamed.lk0;

public final class CatalogDao_Impl$2 extends lk0 {
    @Override
    public void bind(cr2 statement, Object entity) {
        bind(statement, (LiveItemEntity) entity);
    }

    public void bind(cr2 statement, LiveItemEntity entity) {
        statement.getClass();
        entity.getClass();
        statement.E(1, entity.getProfileId());
        // The int stream id is widened to long.
        statement.e(2, (long) entity.getStreamId());
        statement.E(3, entity.getCategoryId());
        statement.E(4, entity.getName());
        // iconUrl and epgChannelId may be null, so each takes a separate branch for null instead
        // of the call used for non-null text.
        String iconUrl = entity.getIconUrl();
        if (iconUrl == null) {
            statement.a(5);
        } else {
            statement.E(5, iconUrl);
        }
        String epgChannelId = entity.getEpgChannelId();
        if (epgChannelId == null) {
            statement.a(6);
        } else {
            statement.E(6, epgChannelId);
        }
        // The boolean is stored as 1 for true and 0 for false.
        statement.e(7, (long) (entity.getHasArchive() ? 1 : 0));
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_live` (`profileId`,`streamId`,`categoryId`,`name`,`iconUrl`,`epgChannelId`,`hasArchive`) VALUES (?,?,?,?,?,?,?)";
    }
}
