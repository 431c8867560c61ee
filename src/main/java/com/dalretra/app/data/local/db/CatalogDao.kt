/*
 * Room data access for a per-profile catalog of movies, live channels and series, plus their
 * categories, with every query filtered by the profileId column. Writes are mostly whole-profile
 * clears or per-category replaces. A replace runs in one transaction: it deletes a category's
 * rows, inserts the new ones and writes the row count onto the matching catalog_categories row.
 * Reads come as rowid- or name-ordered pages, lookups by id or category, counts, word-prefix name
 * searches and newest-first lists. Counts are either computed from the item tables or read back
 * from the stored itemCount. Category rows must exist before a replace, because the count is
 * written by UPDATE.
 */
package com.dalretra.app.data.local.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface CatalogDao {
    /**
     * Clears only the item table, so catalog_categories rows and their stored itemCount stay.
     * categoryCount can then disagree with vodCount until the counts are rewritten.
     */
    @Query("DELETE FROM catalog_vod WHERE profileId = :playlistId")
    suspend fun clearVod(playlistId: String)

    @Query("DELETE FROM catalog_live WHERE profileId = :playlistId")
    suspend fun clearLive(playlistId: String)

    @Query("DELETE FROM catalog_series WHERE profileId = :playlistId")
    suspend fun clearSeries(playlistId: String)

    /**
     * The type value selects the kind column; the replace methods below use 0 for live, 1 for VOD
     * and 2 for series.
     */
    @Query("DELETE FROM catalog_categories WHERE profileId = :playlistId AND kind = :type")
    suspend fun clearCategories(playlistId: String, type: Int)

    /**
     * Each id in categoryIds is bound as its own parameter, and an empty list matches no rows.
     * Item rows in those categories are not deleted here.
     */
    @Query(
        "DELETE FROM catalog_categories WHERE profileId = :playlistId AND kind = :type" +
            " AND categoryId IN (:categoryIds)"
    )
    suspend fun deleteCategories(playlistId: String, type: Int, categoryIds: List<String>)

    /**
     * Leaves the category's stored itemCount untouched; replaceVodCategory pairs this delete with
     * setCategoryCount.
     */
    @Query("DELETE FROM catalog_vod WHERE profileId = :playlistId AND categoryId = :categoryId")
    suspend fun deleteVodCategory(playlistId: String, categoryId: String)

    @Query("DELETE FROM catalog_live WHERE profileId = :playlistId AND categoryId = :categoryId")
    suspend fun deleteLiveCategory(playlistId: String, categoryId: String)

    @Query("DELETE FROM catalog_series WHERE profileId = :playlistId AND categoryId = :categoryId")
    suspend fun deleteSeriesCategory(playlistId: String, categoryId: String)

    /**
     * REPLACE resolves a key conflict by removing the old row and inserting the new one, so a
     * re-sent item overwrites the stored one instead of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVod(items: List<VodItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLive(items: List<LiveItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSeries(items: List<SeriesItemEntity>)

    /**
     * REPLACE writes the whole row, so re-upserting a category also overwrites the itemCount set
     * by setCategoryCount with whatever the entity carries. Run it before the replace methods, not
     * after.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertCategories(items: List<CategoryEntity>)

    /**
     * Deleting first removes rows that left the category. An empty list skips the insert but still
     * records a count of 0, so the stored count matches the table. Each replace is one transaction,
     * so a failed or cancelled insert keeps the old rows and readers never see the category empty.
     */
    @Transaction
    suspend fun replaceVodCategory(playlistId: String, categoryId: String, items: List<VodItemEntity>) {
        deleteVodCategory(playlistId, categoryId)
        if (items.isNotEmpty()) insertVod(items)
        setCategoryCount(playlistId, 1, categoryId, items.size)
    }

    @Transaction
    suspend fun replaceLiveCategory(playlistId: String, categoryId: String, items: List<LiveItemEntity>) {
        deleteLiveCategory(playlistId, categoryId)
        if (items.isNotEmpty()) insertLive(items)
        // Kind 0 here must match the kind stored on live category rows, or the UPDATE finds no row
        // and the count is not recorded.
        setCategoryCount(playlistId, 0, categoryId, items.size)
    }

    @Transaction
    suspend fun replaceSeriesCategory(
        playlistId: String,
        categoryId: String,
        items: List<SeriesItemEntity>
    ) {
        deleteSeriesCategory(playlistId, categoryId)
        if (items.isNotEmpty()) insertSeries(items)
        setCategoryCount(playlistId, 2, categoryId, items.size)
    }

    @Query("SELECT COUNT(*) FROM catalog_vod WHERE profileId = :playlistId")
    suspend fun vodTotalCount(playlistId: String): Int

    /**
     * Offset paging in rowid order. With limit 50 the third page uses offset 100 and returns rows
     * 101 to 150. Rows inserted or deleted between calls shift later pages.
     */
    @Query(
        "SELECT * FROM catalog_vod WHERE profileId = :playlistId" +
            " ORDER BY rowid LIMIT :limit OFFSET :offset"
    )
    suspend fun vodPage(
        playlistId: String,
        limit: Int,
        offset: Int
    ): List<VodItemEntity>

    /**
     * Returns the first limit rows in rowid order; SQLite treats a negative limit as no upper
     * bound.
     */
    @Query("SELECT * FROM catalog_vod WHERE profileId = :playlistId ORDER BY rowid LIMIT :limit")
    suspend fun vodAll(playlistId: String, limit: Int): List<VodItemEntity>

    /**
     * Result order does not follow streamIds, ids with no row are simply absent, and repeated ids
     * do not repeat rows.
     */
    @Query("SELECT * FROM catalog_vod WHERE profileId = :playlistId AND streamId IN (:streamIds)")
    suspend fun vodByStreamIds(playlistId: String, streamIds: List<Int>): List<VodItemEntity>

    @Query(
        "SELECT * FROM catalog_vod WHERE profileId = :playlistId" +
            " AND categoryId = :categoryId ORDER BY rowid"
    )
    suspend fun vodInCategory(
        playlistId: String,
        categoryId: String
    ): List<VodItemEntity>

    /**
     * Counts the rows actually stored, unlike categoryCount, which reads the value last written by
     * setCategoryCount.
     */
    @Query(
        "SELECT COUNT(*) FROM catalog_vod WHERE profileId = :playlistId" +
            " AND categoryId = :categoryId"
    )
    suspend fun vodCount(playlistId: String, categoryId: String): Int

    @Query(
        "SELECT itemCount FROM catalog_categories WHERE profileId = :playlistId" +
            " AND kind = :contentType AND categoryId = :categoryId LIMIT 1"
    )
    suspend fun categoryCount(
        playlistId: String,
        contentType: Int,
        categoryId: String
    ): Int

    /**
     * The count is kept on the category row, so a category that is not stored yet keeps no
     * count.
     */
    @Query(
        "UPDATE catalog_categories SET itemCount = :count WHERE profileId = :playlistId" +
            " AND kind = :contentType AND categoryId = :categoryId"
    )
    suspend fun setCategoryCount(
        playlistId: String,
        contentType: Int,
        categoryId: String,
        count: Int
    )

    /**
     * Matches names that start with prefix, or that contain a space followed by suffix. With both
     * set to bat, Batman and The Batman match but Acrobat does not. Rows matching exact sort
     * first, and order inside each group is not defined. SQLite LIKE ignores ASCII case, and any %
     * or _ in the arguments acts as a wildcard.
     */
    @Query(
        "SELECT * FROM catalog_vod" +
            " WHERE profileId = :playlistId" +
            " AND (name LIKE :prefix || '%' OR name LIKE '% ' || :suffix || '%')" +
            " ORDER BY CASE WHEN name LIKE :exact THEN 0 ELSE 1 END" +
            " LIMIT :limit"
    )
    suspend fun searchVodLike(
        playlistId: String,
        prefix: String,
        suffix: String,
        exact: String,
        limit: Int
    ): List<VodItemEntity>

    @Query(
        "SELECT * FROM catalog_vod" +
            " WHERE profileId = :playlistId" +
            " AND (name LIKE :prefix || '%' OR name LIKE '% ' || :suffix || '%')" +
            " AND categoryId = :categoryId" +
            " ORDER BY CASE WHEN name LIKE :exact THEN 0 ELSE 1 END LIMIT :limit"
    )
    /**
     * Same matching and ranking as searchVodLike, narrowed to one category before the limit is
     * applied.
     */
    suspend fun searchVodLikeInCategory(
        playlistId: String,
        categoryId: String,
        prefix: String,
        suffix: String,
        exact: String,
        limit: Int
    ): List<VodItemEntity>

    /**
     * Live-table counterpart of searchVodLike, with the same word-prefix rule and exact-match
     * ranking.
     */
    @Query(
        "SELECT * FROM catalog_live" +
            " WHERE profileId = :playlistId AND (name LIKE :prefix || '%' OR name LIKE '% ' || :suffix || '%')" +
            " ORDER BY CASE WHEN name LIKE :exact THEN 0 ELSE 1 END" +
            " LIMIT :limit"
    )
    suspend fun searchLiveLike(
        playlistId: String,
        prefix: String,
        suffix: String,
        exact: String,
        limit: Int
    ): List<LiveItemEntity>

    @Query(
        "SELECT * FROM catalog_live" +
            " WHERE profileId = :playlistId AND (name LIKE :prefix || '%' OR name LIKE '% ' || :suffix || '%')" +
            " AND categoryId = :categoryId" +
            " ORDER BY CASE WHEN name LIKE :exact THEN 0 ELSE 1 END LIMIT :limit"
    )
    suspend fun searchLiveLikeInCategory(
        playlistId: String,
        categoryId: String,
        prefix: String,
        suffix: String,
        exact: String,
        limit: Int
    ): List<LiveItemEntity>

    /**
     * Series-table counterpart of searchVodLike; limit caps the combined exact and partial
     * matches.
     */
    @Query(
        "SELECT * FROM catalog_series" +
            " WHERE profileId = :playlistId AND (name LIKE :prefix || '%' OR name LIKE '% ' || :suffix || '%')" +
            " ORDER BY CASE WHEN name LIKE :exact THEN 0 ELSE 1 END" +
            " LIMIT :limit"
    )
    suspend fun searchSeriesLike(
        playlistId: String,
        prefix: String,
        suffix: String,
        exact: String,
        limit: Int
    ): List<SeriesItemEntity>

    @Query(
        "SELECT * FROM catalog_series" +
            " WHERE profileId = :playlistId AND (name LIKE :prefix || '%' OR name LIKE '% ' || :suffix || '%')" +
            " AND categoryId = :categoryId" +
            " ORDER BY CASE WHEN name LIKE :exact THEN 0 ELSE 1 END LIMIT :limit"
    )
    suspend fun searchSeriesLikeInCategory(
        playlistId: String,
        categoryId: String,
        prefix: String,
        suffix: String,
        exact: String,
        limit: Int
    ): List<SeriesItemEntity>

    /**
     * Categories named '-' sort ahead of all others, then by name ignoring case, giving for
     * example '-', 'action', 'Drama', 'news'.
     */
    @Query(
        "SELECT * FROM catalog_categories WHERE profileId = :playlistId AND kind = :contentType" +
            " ORDER BY CASE WHEN categoryName = '-' THEN 0 ELSE 1 END, categoryName COLLATE NOCASE"
    )
    suspend fun categories(playlistId: String, contentType: Int): List<CategoryEntity>

    @Query("SELECT COUNT(*) FROM catalog_live WHERE profileId = :playlistId")
    suspend fun liveTotalCount(playlistId: String): Int

    /**
     * Sorted by name, unlike vodPage, so live pages are alphabetical while livePageByCategoryOrder
     * follows rowid order.
     */
    @Query(
        "SELECT * FROM catalog_live WHERE profileId = :playlistId" +
            " ORDER BY name LIMIT :limit OFFSET :offset"
    )
    suspend fun livePage(
        playlistId: String,
        limit: Int,
        offset: Int
    ): List<LiveItemEntity>

    /**
     * Same offset paging as livePage but by rowid instead of name, so pages follow stored row
     * order rather than alphabetical order.
     */
    @Query(
        "SELECT * FROM catalog_live WHERE profileId = :playlistId" +
            " ORDER BY rowid LIMIT :limit OFFSET :offset"
    )
    suspend fun livePageByCategoryOrder(
        playlistId: String,
        limit: Int,
        offset: Int
    ): List<LiveItemEntity>

    @Query(
        "SELECT * FROM catalog_live WHERE profileId = :playlistId" +
            " ORDER BY rowid LIMIT :limit"
    )
    suspend fun liveAll(playlistId: String, limit: Int): List<LiveItemEntity>

    @Query(
        "SELECT * FROM catalog_live WHERE profileId = :playlistId AND streamId IN (:streamIds)"
    )
    suspend fun liveByStreamIds(playlistId: String, streamIds: List<Int>): List<LiveItemEntity>

    /**
     * Name order here, whereas vodInCategory returns rows in rowid order.
     */
    @Query(
        "SELECT * FROM catalog_live WHERE profileId = :playlistId" +
            " AND categoryId = :categoryId ORDER BY name"
    )
    suspend fun liveInCategory(
        playlistId: String,
        categoryId: String
    ): List<LiveItemEntity>

    @Query(
        "SELECT COUNT(*) FROM catalog_live WHERE profileId = :playlistId" +
            " AND categoryId = :categoryId"
    )
    suspend fun liveCount(
        playlistId: String,
        categoryId: String
    ): Int

    /**
     * Returns every live row for the profile with no limit and no defined order.
     */
    @Query("SELECT * FROM catalog_live WHERE profileId = :playlistId")
    suspend fun liveAllRows(playlistId: String): List<LiveItemEntity>

    @Query("SELECT COUNT(*) FROM catalog_series WHERE profileId = :playlistId")
    suspend fun seriesTotalCount(playlistId: String): Int

    @Query(
        "SELECT * FROM catalog_series WHERE profileId = :playlistId" +
            " ORDER BY name LIMIT :limit OFFSET :offset"
    )
    suspend fun seriesPage(
        playlistId: String,
        limit: Int,
        offset: Int
    ): List<SeriesItemEntity>

    @Query(
        "SELECT * FROM catalog_series WHERE profileId = :playlistId" +
            " ORDER BY rowid LIMIT :limit"
    )
    suspend fun seriesAll(
        playlistId: String,
        limit: Int
    ): List<SeriesItemEntity>

    /**
     * Looks up by seriesId rather than streamId; ordering and missing ids behave as in
     * vodByStreamIds.
     */
    @Query("SELECT * FROM catalog_series WHERE profileId = :playlistId AND seriesId IN (:seriesIds)")
    suspend fun seriesByIds(playlistId: String, seriesIds: List<Int>): List<SeriesItemEntity>

    @Query(
        "SELECT * FROM catalog_series WHERE profileId = :playlistId" +
            " AND categoryId = :categoryId ORDER BY name"
    )
    suspend fun seriesInCategory(
        playlistId: String,
        categoryId: String
    ): List<SeriesItemEntity>

    @Query(
        "SELECT COUNT(*) FROM catalog_series WHERE profileId = :playlistId" +
            " AND categoryId = :categoryId"
    )
    suspend fun seriesCount(
        playlistId: String,
        categoryId: String
    ): Int

    /**
     * Unbounded like liveAllRows, so the whole series table for the profile is loaded at once.
     */
    @Query("SELECT * FROM catalog_series WHERE profileId = :playlistId")
    suspend fun seriesAllRows(playlistId: String): List<SeriesItemEntity>

    /**
     * Newest first: movies by addedAtEpoch, series by recencyEpoch.
     */
    @Query("SELECT * FROM catalog_vod WHERE profileId = :playlistId ORDER BY addedAtEpoch DESC LIMIT :limit")
    suspend fun recentVod(playlistId: String, limit: Int): List<VodItemEntity>

    /**
     * Ties on recencyEpoch have no defined order, so which tied rows fall inside limit can vary
     * between calls.
     */
    @Query("SELECT * FROM catalog_series WHERE profileId = :playlistId ORDER BY recencyEpoch DESC LIMIT :limit")
    suspend fun recentSeries(playlistId: String, limit: Int): List<SeriesItemEntity>
}
