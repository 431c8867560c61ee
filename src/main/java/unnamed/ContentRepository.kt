package unnamed

import com.dalretra.app.data.local.LibraryDiskCache
import com.dalretra.app.data.local.LibraryDiskSnapshot
import com.dalretra.app.data.local.db.CatalogDao
import com.dalretra.app.data.local.db.CategoryEntity
import com.dalretra.app.data.local.db.SeriesItemEntity
import com.dalretra.app.data.local.db.VodItemEntity
import com.dalretra.app.data.local.db.toLiveEntity
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.MediaKind
import com.dalretra.app.data.model.XtreamCategory
import com.dalretra.app.data.model.XtreamSeries
import com.dalretra.app.data.model.XtreamSeriesInfo
import com.dalretra.app.data.remote.XtreamApiClient
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The catalogue of one logged-in profile (MainActivity's library syncer): live channels, movies
 * and series with their categories, kept in the Room catalogue and in a disk snapshot and shown as
 * state flows. Kinds are MediaKind ordinals: 0 live, 1 movies, 2 series.
 */
class ContentRepository(
    @JvmField val api: XtreamApiClient,
    @JvmField val playlistId: String,
    private val cache: LibraryDiskCache,
    @JvmField val dao: CatalogDao,
    val isTv: Boolean,
) {
    private val _categories = MutableStateFlow<List<XtreamCategory>>(emptyList())
    /** Live categories. */
    val categories = _categories.asStateFlow()
    private val _movieCategories = MutableStateFlow<List<XtreamCategory>>(emptyList())
    val movieCategories = _movieCategories.asStateFlow()
    private val _seriesCategories = MutableStateFlow<List<XtreamCategory>>(emptyList())
    val seriesCategories = _seriesCategories.asStateFlow()
    private val _liveItems = MutableStateFlow<List<Channel>>(emptyList())
    val liveItems = _liveItems.asStateFlow()
    private val _movieItems = MutableStateFlow<List<Channel>>(emptyList())
    val movieItems = _movieItems.asStateFlow()
    private val _seriesItems = MutableStateFlow<List<XtreamSeries>>(emptyList())
    val seriesItems = _seriesItems.asStateFlow()
    private val _liveError = MutableStateFlow<String?>(null)
    val liveError = _liveError.asStateFlow()
    private val _movieError = MutableStateFlow<String?>(null)
    val movieError = _movieError.asStateFlow()
    private val _seriesError = MutableStateFlow<String?>(null)
    val seriesError = _seriesError.asStateFlow()
    /** Live channels per category id, as stored with the categories. */
    private val _categoryCounts = MutableStateFlow<Map<String, Int>>(emptyMap())
    val categoryCounts = _categoryCounts.asStateFlow()
    private val _liveTotal = MutableStateFlow(0)
    val liveTotal = _liveTotal.asStateFlow()
    private val _ready = MutableStateFlow(false)
    /** True once a full load or a restore has given the screens a catalogue to show. */
    val ready: StateFlow<Boolean> = _ready.asStateFlow()
    val isReady: Boolean get() = _ready.value

    /** Error text of the last live load (full or on-demand), for the live screen. */
    val errors: MutableStateFlow<String?> = _liveError
    val loading = MutableStateFlow(false)
    /** Live categories whose streams are being fetched (LiveCategoryLoader). */
    val loadingCategories: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Set once the catalogue was ready. */
    @Volatile @JvmField var wasReady = false

    private fun markReady() {
        wasReady = true
        _ready.value = true
    }

    /** Restores the stored catalogue right after a login: the disk snapshot, else the Room rows. */
    suspend fun sync() {
        if (!loadSnapshot()) {
            for (kind in 0..2) refresh(kind, signalReady = false)
        }
        if (isCatalogReady()) markReady()
    }

    /** True when some kind has items to show. */
    fun isCatalogReady(): Boolean =
        _liveItems.value.isNotEmpty() || _movieItems.value.isNotEmpty() || _seriesItems.value.isNotEmpty()

    suspend fun awaitReady() {
        _ready.first { it }
    }

    /**
     * Fetches live, movies and series from the server into Room, calling [onLoading] and [onDone]
     * around each kind, then writes the disk snapshot. A kind that fails keeps what Room held and
     * gets its error set. True when every kind came fresh from the server.
     */
    suspend fun loadAll(onLoading: (MediaKind) -> Unit, onDone: (MediaKind) -> Unit): Boolean {
        var fresh = true
        loading.value = true
        try {
            for (kind in listOf(MediaKind.LIVE, MediaKind.MOVIE, MediaKind.SERIES)) {
                onLoading(kind)
                val error = errorFlow(kind.ordinal)
                try {
                    fetchKind(kind)
                    error.value = null
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (e: Exception) {
                    fresh = false
                    error.value = e.message ?: e.toString()
                }
                refresh(kind.ordinal, signalReady = false)
                onDone(kind)
            }
            cache.save(snapshot(), playlistId)
            markReady()
        } finally {
            loading.value = false
        }
        return fresh
    }

    private suspend fun fetchKind(kind: MediaKind) {
        when (kind) {
            MediaKind.LIVE -> {
                val categories = api.liveCategories()
                val rows = api.liveStreams().map { Channel.fromLive(it, "ts").toLiveEntity(playlistId) }
                storeCategories(0, categories)
                dao.clearLive(playlistId)
                for ((categoryId, items) in rows.groupBy { it.categoryId }) dao.replaceLiveCategory(playlistId, categoryId, items)
            }
            MediaKind.MOVIE -> {
                val categories = api.vodCategories()
                val rows = api.vodStreams().map {
                    VodItemEntity(playlistId, it.streamId, it.categoryId, it.name, it.streamIcon.ifBlank { null },
                        it.containerExtension, it.added.toLongOrNull() ?: 0L)
                }
                storeCategories(1, categories)
                dao.clearVod(playlistId)
                for ((categoryId, items) in rows.groupBy { it.categoryId }) dao.replaceVodCategory(playlistId, categoryId, items)
            }
            MediaKind.SERIES -> {
                val categories = api.seriesCategories()
                val rows = api.series().map {
                    SeriesItemEntity(playlistId, it.seriesId, it.categoryId, it.name, it.cover, it.plot, it.genre,
                        it.releaseDate, it.rating, it.lastModified, it.added,
                        it.lastModified.toLongOrNull() ?: it.added.toLongOrNull() ?: 0L)
                }
                storeCategories(2, categories)
                dao.clearSeries(playlistId)
                for ((categoryId, items) in rows.groupBy { it.categoryId }) dao.replaceSeriesCategory(playlistId, categoryId, items)
            }
        }
    }

    /** Replaces the stored categories of [kind] in server order, then shows them. */
    suspend fun storeCategories(kind: Int, categories: List<XtreamCategory>) {
        dao.clearCategories(playlistId, kind)
        dao.upsertCategories(categories.mapIndexed { index, category ->
            CategoryEntity(playlistId, kind, category.categoryId, category.categoryName, index, 0)
        })
        loadCategories(kind)
    }

    /** Reads one kind again from Room; [signalReady] marks the catalogue ready for the screens. */
    suspend fun refresh(kind: Int, signalReady: Boolean) {
        loadCategories(kind)
        fetchPage(kind, null)
        if (signalReady) markReady()
    }

    suspend fun loadCategories(kind: Int) {
        val rows = dao.categories(playlistId, kind)
        categoryFlow(kind).value = rows.map { it.toModel() }
        if (kind == 0) _categoryCounts.value = rows.associate { it.categoryId to it.itemCount }
    }

    /** Reads the items of [kind] from Room, at most [limit] of them (all when null). */
    suspend fun fetchPage(kind: Int, limit: Int?) {
        val max = limit ?: -1
        when (kind) {
            0 -> {
                _liveItems.value = dao.liveAll(playlistId, max).map { it.toChannel() }
                _liveTotal.value = dao.liveTotalCount(playlistId)
            }
            1 -> _movieItems.value = dao.vodAll(playlistId, max).map { it.toChannel() }
            else -> _seriesItems.value = dao.seriesAll(playlistId, max).map { it.toModel() }
        }
    }

    /** Shows the disk snapshot of this profile; false when there is none. */
    suspend fun loadSnapshot(): Boolean {
        val snapshot = withContext(Dispatchers.IO) { cache.load(playlistId) } ?: return false
        _categories.value = snapshot.liveCategories
        _liveItems.value = snapshot.liveChannels
        _movieCategories.value = snapshot.vodCategories
        _movieItems.value = snapshot.vodChannels
        _seriesCategories.value = snapshot.seriesCategories
        _seriesItems.value = snapshot.seriesList
        _liveTotal.value = snapshot.liveChannels.size
        _categoryCounts.value = snapshot.liveChannels.groupingBy { it.categoryId }.eachCount()
        return true
    }

    private fun snapshot() = LibraryDiskSnapshot(
        liveCategories = _categories.value,
        liveChannels = _liveItems.value,
        vodCategories = _movieCategories.value,
        vodChannels = _movieItems.value,
        seriesCategories = _seriesCategories.value,
        seriesList = _seriesItems.value,
    )

    private fun categoryFlow(kind: Int) = when (kind) {
        0 -> _categories
        1 -> _movieCategories
        else -> _seriesCategories
    }

    private fun errorFlow(kind: Int) = when (kind) {
        0 -> _liveError
        1 -> _movieError
        else -> _seriesError
    }

    /** Name of a category of [kind], or "" when it is not known. */
    fun categoryName(categoryId: String, kind: MediaKind): String =
        categoryFlow(kind.ordinal).value.firstOrNull { it.categoryId == categoryId }?.categoryName ?: ""

    /** Live channels by Channel.id ("live-12"), in the order of [ids]; unknown ids are left out. */
    suspend fun fetchLiveByIds(ids: List<String>): List<Channel> {
        val found = dao.liveByStreamIds(playlistId, ids.mapNotNull { it.removePrefix("live-").toIntOrNull() })
            .map { it.toChannel() }.associateBy { it.id }
        return ids.mapNotNull { found[it] }
    }

    /** Movies by Channel.id ("movie-12"), in the order of [ids]. */
    suspend fun fetchMoviesByIds(ids: List<String>): List<Channel> {
        val found = dao.vodByStreamIds(playlistId, ids.mapNotNull { it.removePrefix("movie-").toIntOrNull() })
            .map { it.toChannel() }.associateBy { it.id }
        return ids.mapNotNull { found[it] }
    }

    /** Series by their recent-watch key ("series-12"), in the order of [ids]. */
    suspend fun fetchSeriesByIds(ids: List<String>): List<XtreamSeries> {
        val found = dao.seriesByIds(playlistId, ids.mapNotNull { it.removePrefix("series-").toIntOrNull() })
            .map { it.toModel() }.associateBy { "series-${it.id}" }
        return ids.mapNotNull { found[it] }
    }

    suspend fun loadSeriesInfo(seriesId: Int): XtreamSeriesInfo = api.seriesInfo(seriesId)

    fun streamUrl(channel: Channel): String? = api.streamUrl(channel)
}
