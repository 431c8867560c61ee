/*
 * Fetches full items for the recent watches of one media kind. Ordinal 0 means live, 1 means movie
 * and any other value means series. The ids of matching entries, in source order, are fetched by
 * that kind and the result replaces target's value.
 */
package unnamed

import com.dalretra.app.data.local.RecentWatch
import com.dalretra.app.data.model.MediaKind
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun collectRecentWatches(
    repository: ContentRepository,
    source: MutableStateFlow<List<RecentWatch>>,
    target: MutableStateFlow<List<Any>>,
    filterOrdinal: Int
) {
    val kind = when (filterOrdinal) {
        0 -> MediaKind.LIVE
        1 -> MediaKind.MOVIE
        else -> MediaKind.SERIES
    }
    val ids = ArrayList<RecentWatch>().apply {
        for (element in source.value) {
            if (element.kind == kind) {
                add(element)
            }
        }
    }.map { it.id }
    val fetched = when (filterOrdinal) {
        0 -> repository.fetchLiveByIds(ids)
        1 -> repository.fetchMoviesByIds(ids)
        else -> repository.fetchSeriesByIds(ids)
    }
    target.value = fetched
}
