/*
 * Writes one VodItemEntity into the seven placeholders of an insert-or-replace statement on
 * catalog_vod, following the column order in createQuery.
 */
package com.dalretra.app.data.local.db;

import unnamed.cr2;
import unnamed.lk0;

public final class CatalogDao_Impl$3 extends lk0 {
    @Override
    public void bind(cr2 statement, Object entity) {
        bind(statement, (VodItemEntity) entity);
    }

    public void bind(cr2 statement, VodItemEntity entity) {
        statement.getClass();
        entity.getClass();
        statement.E(1, entity.getProfileId());
        statement.e(2, (long) entity.getStreamId());
        statement.E(3, entity.getCategoryId());
        statement.E(4, entity.getName());
        // Only iconUrl has a null branch; containerExtension is bound directly.
        String iconUrl = entity.getIconUrl();
        if (iconUrl == null) {
            statement.a(5);
        } else {
            statement.E(5, iconUrl);
        }
        statement.E(6, entity.getContainerExtension());
        // addedAtEpoch is passed without a cast, unlike the widened int stream id.
        statement.e(7, entity.getAddedAtEpoch());
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `catalog_vod` (`profileId`,`streamId`,`categoryId`,`name`,`iconUrl`,`containerExtension`,`addedAtEpoch`) VALUES (?,?,?,?,?,?,?)";
    }
}
