package unnamed

import com.dalretra.app.data.local.db.toLiveEntity
import com.dalretra.app.data.model.Channel
import java.util.concurrent.CancellationException

/** Per-category on-demand sync for Live TV. */
class LiveCategoryLoader(
    private val loadCache: Boolean,
    private val contentRepository: ContentRepository,
    private val categoryId: String,
    private val silent: Boolean,
) {

    /**
     * Unless [loadCache] is set, a category that already has rows in the database only gets
     * its count updated; otherwise its streams are fetched again. If [silent], the loading and
     * error state is left untouched.
     */
    suspend fun load() {
        val dao = contentRepository.dao
        val playlistId = contentRepository.playlistId
        // Rows already stored for this category are reused unless loadCache forces a refetch. Only
        // the category count is refreshed, and loading and error state are not touched.
        if (!loadCache) {
            val cached = dao.liveCount(playlistId, categoryId)
            if (cached > 0) {
                dao.setCategoryCount(playlistId, 0, categoryId, dao.liveCount(playlistId, categoryId))
                contentRepository.refresh(0, signalReady = false)
                return
            }
        }
        // Another load for this category is already running. Returning before the try keeps
        // finally from clearing that load's marker.
        if (!contentRepository.loadingCategories.add(categoryId)) return
        if (!silent) contentRepository.loading.value = true
        try {
            // Categories are stored before the streams when none are known yet.
            if (contentRepository.categories.value.isEmpty()) {
                contentRepository.storeCategories(0, contentRepository.api.liveCategories())
            }
            val items = contentRepository.api.liveStreams(categoryId)
                .map { Channel.fromLive(it, "ts").toLiveEntity(playlistId) }
            dao.replaceLiveCategory(playlistId, categoryId, items)
            contentRepository.refresh(0, signalReady = !silent)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (e: Exception) {
            if (!silent) {
                contentRepository.errors.value =
                    "تعذّر تحميل البيانات. تحقق من الإنترنت ثم أعد المحاولة."
            }
        } finally {
            // The marker is always cleared, even after a failure, so a later call can retry.
            contentRepository.loadingCategories.remove(categoryId)
            if (!silent) contentRepository.loading.value = false
        }
    }
}
