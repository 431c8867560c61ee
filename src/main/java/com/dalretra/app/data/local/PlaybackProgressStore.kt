/*
 * Keeps per-account resume positions and a per-kind "recently watched" history in
 * SharedPreferences, exposing both through StateFlows. Progress entries are keyed by channel id,
 * loaded at construction, changed by update, save and remove, and then rebuilt into a filtered,
 * newest-first continue-watching list before a debounced write. Recents are written at once on
 * each mark, capped per kind, and seeded from stored progress when none exist. Every change
 * assigns a new map or list to the flows rather than mutating the current one.
 */
package com.dalretra.app.data.local

import android.content.Context
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.MediaKind
import com.dalretra.app.data.model.MediaPosterUrl
import com.dalretra.app.data.model.XtreamSeries
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Resume position + local "Recently watched" history (persisted per account key).
 */
class PlaybackProgressStore(
    context: Context,
    accountId: String,
    private val json: Json,
) {
    /**
     * Both histories share one preferences file, and the account id inside each key keeps accounts
     * apart.
     */
    private val prefs = context.applicationContext.getSharedPreferences(
        "iptv.continueWatching",
        Context.MODE_PRIVATE,
    )
    private val storageKey = "iptv.continueWatching.$accountId"
    private val recentsKey = "iptv.recentlyWatched.$accountId"
    /**
     * Debounced writes are launched here on the main dispatcher, and persistJob holds the pending
     * one so a newer change can cancel it.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private var persistJob: Job? = null

    private val _items = MutableStateFlow<Map<String, PlaybackProgress>>(emptyMap())
    val items: StateFlow<Map<String, PlaybackProgress>> = _items.asStateFlow()

    private val _continueWatchingList = MutableStateFlow<List<PlaybackProgress>>(emptyList())
    val continueWatchingList: StateFlow<List<PlaybackProgress>> =
        _continueWatchingList.asStateFlow()

    private val _recents = MutableStateFlow<List<RecentWatch>>(emptyList())
    val recents: StateFlow<List<RecentWatch>> = _recents.asStateFlow()

    /**
     * Progress must be loaded before seeding, because seeding reads _items to build recents.
     */
    init {
        load()
        loadRecents()
        if (_recents.value.isEmpty()) seedRecentsFromProgress()
    }

    private fun load() {
        val raw = prefs.getString(storageKey, null) ?: return
        // Missing or undecodable JSON returns early and leaves the map empty instead of throwing
        // from the constructor.
        val decoded = runCatching {
            json.decodeFromString(
                MapSerializer(String.serializer(), PlaybackProgress.serializer()),
                raw,
            )
        }.getOrNull() ?: return
        _items.value = decoded
        rebuild()
    }

    private fun loadRecents() {
        val raw = prefs.getString(recentsKey, null) ?: return
        // A decode failure yields an empty list, which makes init fall back to seeding from
        // progress.
        _recents.value = runCatching {
            json.decodeFromString(
                ListSerializer(RecentWatch.serializer()),
                raw,
            )
        }.getOrDefault(emptyList())
    }

    private fun persist() {
        prefs.edit()
            .putString(
                storageKey,
                json.encodeToString(
                    MapSerializer(String.serializer(), PlaybackProgress.serializer()),
                    _items.value,
                ),
            )
            .apply()
    }

    private fun persistRecents() {
        prefs.edit()
            .putString(
                recentsKey,
                json.encodeToString(ListSerializer(RecentWatch.serializer()), _recents.value),
            )
            .apply()
    }

    /**
     * A movie at 8 s is left out and one at 11 s is kept unless isNearlyFinished; live entries are
     * never listed.
     */
    private fun rebuild() {
        _continueWatchingList.value = _items.value.values
            .filter { entry ->
                entry.channel.kind != MediaKind.LIVE &&
                    !entry.isNearlyFinished &&
                    entry.positionSeconds > 10.0
            }
            .sortedByDescending { it.updatedAtEpoch }
    }

    /**
     * Series map to "series-<seriesId>", so all episodes of one series share a single recent
     * entry. A non-positive seriesId gives null, and no watch is recorded.
     */
    private fun recentId(channel: Channel): String? = when (channel.kind) {
        MediaKind.SERIES -> channel.seriesId.takeIf { it > 0 }?.let { "series-$it" }
        else -> channel.id
    }

    private fun recentIds(kind: MediaKind): List<String> =
        _recents.value
            .filter { it.kind == kind }
            .sortedByDescending { it.updatedAtEpoch }
            .map { it.id }

    /**
     * Any earlier copy of this id and kind is dropped first, so re-watching moves it to the front.
     * With 40 movies stored, a new movie goes first, the first 39 existing movies follow, and the
     * oldest falls off. Other kinds are kept unchanged.
     */
    private fun rememberWatch(id: String, kind: MediaKind) {
        val now = System.currentTimeMillis()
        val next = _recents.value
            .filterNot { it.id == id && it.kind == kind }
        val sameKind = next.filter { it.kind == kind }
        val other = next.filter { it.kind != kind }
        _recents.value = buildList {
            add(RecentWatch(id = id, kind = kind, updatedAtEpoch = now))
            addAll(sameKind.take(MAX_RECENTS_PER_KIND - 1))
            addAll(other)
        }
        persistRecents()
    }

    /**
     * Each call cancels the pending write and restarts the 1500 ms delay, so a burst of progress
     * updates leads to one write after it stops.
     */
    private fun schedulePersist() {
        persistJob?.cancel()
        persistJob = scope.launch {
            delay(1500)
            persist()
        }
    }

    /**
     * Sorting newest first before distinctBy keeps only the latest timestamp per kind and id. For
     * example, several episodes of one series collapse into their most recent watch, and then each
     * kind is cut to 40.
     */
    private fun seedRecentsFromProgress() {
        val seeded = _items.value.values
            .sortedByDescending { it.updatedAtEpoch }
            .mapNotNull { entry ->
                val id = recentId(entry.channel) ?: return@mapNotNull null
                RecentWatch(
                    id = id,
                    kind = entry.channel.kind,
                    updatedAtEpoch = entry.updatedAtEpoch,
                )
            }
            .distinctBy { it.kind to it.id }
            .groupBy { it.kind }
            .values
            .flatMap { it.take(MAX_RECENTS_PER_KIND) }
        if (seeded.isEmpty()) return
        _recents.value = seeded
        persistRecents()
    }

    fun markWatched(channel: Channel) {
        val id = recentId(channel) ?: return
        rememberWatch(id, channel.kind)
    }

    fun markWatchedSeries(seriesId: Int) {
        if (seriesId <= 0) return
        rememberWatch("series-$seriesId", MediaKind.SERIES)
    }

    /**
     * The result follows recency order, and ids without a matching channel in the given list are
     * skipped.
     */
    fun recentChannels(kind: MediaKind, channels: List<Channel>): List<Channel> {
        val byId = channels.associateBy { it.id }
        return recentIds(kind).mapNotNull { byId[it] }
    }

    fun recentSeries(series: List<XtreamSeries>): List<XtreamSeries> {
        val byId = series.associateBy { "series-${it.id}" }
        return recentIds(MediaKind.SERIES).mapNotNull { byId[it] }
    }

    fun progress(channelId: String): PlaybackProgress? = _items.value[channelId]

    fun progress(channel: Channel): PlaybackProgress? = _items.value[channel.id]

    /**
     * Removing an absent id still rebuilds the list and schedules a write.
     */
    fun remove(channelId: String) {
        val next = _items.value.toMutableMap().apply { remove(channelId) }
        _items.value = next
        rebuild()
        schedulePersist()
    }

    fun save(channel: Channel, positionSeconds: Double, durationSeconds: Double) = update(channel, positionSeconds, durationSeconds)

    fun update(channel: Channel, positionSeconds: Double, durationSeconds: Double) {
        // Live media, durations of 1 s or less, and non-positive positions are never stored.
        if (channel.kind == MediaKind.LIVE || durationSeconds <= 1.0 || positionSeconds <= 0.0) return
        val previous = _items.value[channel.id]
        // Near-duplicate report: stored 100.0 of 3600 and new 101.5 of 3600 differ by under 2.5 s,
        // so the entry and its timestamp stay as they were.
        if (previous != null &&
            kotlin.math.abs(previous.positionSeconds - positionSeconds) < 2.5 &&
            kotlin.math.abs(previous.durationSeconds - durationSeconds) < 1.0
        ) {
            val channelPoster = channel.iconUrl?.takeIf { MediaPosterUrl.isUsable(it) }
            val storedPoster = previous.channel.iconUrl?.takeIf { MediaPosterUrl.isUsable(it) }
            // Here the stored entry changes only to add a usable poster it lacked.
            if (channelPoster != null && storedPoster == null) {
                val next = _items.value.toMutableMap()
                next[channel.id] = previous.copy(
                    channel = previous.channel.copy(iconUrl = channelPoster),
                )
                _items.value = next
                rebuild()
                schedulePersist()
            }
            return
        }
        // The new channel's usable poster wins; otherwise the previous usable poster is carried
        // over, so an update without an icon does not lose it.
        val posterUrl = channel.iconUrl?.takeIf { MediaPosterUrl.isUsable(it) }
            ?: previous?.channel?.iconUrl?.takeIf { MediaPosterUrl.isUsable(it) }
        val enriched = when {
            posterUrl != null && channel.iconUrl != posterUrl ->
                channel.copy(iconUrl = posterUrl)
            else -> channel
        }
        val next = _items.value.toMutableMap()
        next[channel.id] = PlaybackProgress(
            channel = enriched,
            positionSeconds = positionSeconds,
            durationSeconds = durationSeconds,
            updatedAtEpoch = System.currentTimeMillis(),
        )
        _items.value = next
        rebuild()
        schedulePersist()
    }

    companion object {
        /**
         * Caps recents per media kind, both when seeding and in rememberWatch.
         */
        private const val MAX_RECENTS_PER_KIND = 40
        const val RECENT_CATEGORY_ID = "recently-watched"
    }
}
