package com.dalretra.app.data.local

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Owns the downloaded media files and their registry. Parameterized by [kind] so each kind gets an
 * independent store (own preference key, own files directory, own StateFlow) with no shared state.
 *
 * Items are kept in memory and persisted with apply(). [items] is a read-only StateFlow.
 */
class DownloadsStore(
    context: Context,
    kind: String,
    private val json: Json,
) {
    private val appContext = context.applicationContext
    /**
     * All kinds share one preferences file and are kept apart only by storageKey.
     */
    private val prefs = appContext.getSharedPreferences("iptv.downloads", Context.MODE_PRIVATE)
    private val storageKey = "iptv.downloads.$kind"
    val directory = File(appContext.filesDir, "downloads/$kind").apply { mkdirs() }

    private val _items = MutableStateFlow<List<DownloadRecord>>(emptyList())
    val items: StateFlow<List<DownloadRecord>> = _items.asStateFlow()

    init {
        load()
        // Load runs first, since reconcile works on the loaded items.
        reconcile()
    }

    private fun load() {
        val raw = prefs.getString(storageKey, null) ?: return
        // Unparseable JSON yields an empty list, and the next persist overwrites the stored value.
        _items.value = runCatching { json.decodeFromString(ListSerializer(DownloadRecord.serializer()), raw) }
            .getOrDefault(emptyList())
    }

    private fun persist() {
        prefs.edit()
            .putString(storageKey, json.encodeToString(ListSerializer(DownloadRecord.serializer()), _items.value))
            .apply()
    }

    /** Called once at startup to fix invariants left by an earlier process. */
    private fun reconcile() {
        var changed = false
        val reconciled = _items.value.map { item ->
            // A Completed record whose file is missing must not stay "ready".
            if (item.status == DownloadStatus.Completed && !fileFor(item).exists()) {
                changed = true
                // This row becomes Failed but is not re-queued in the same pass; it waits for
                // requeueRetryable().
                item.copy(
                    status = DownloadStatus.Failed,
                    retryable = true,
                )
            } else if (item.status == DownloadStatus.Downloading) {
                // A row stuck in Downloading from an interrupted process.
                changed = true
                // The file length replaces the stored byte count, which may lag because progress
                // is persisted only in windows.
                item.copy(
                    status = DownloadStatus.Queued,
                    downloadedBytes = fileLength(item),
                    errorMessage = null,
                )
            } else {
                // A retryable Failed row is queued again.
                if (item.status == DownloadStatus.Failed && item.retryable) {
                    changed = true
                    item.copy(
                        status = DownloadStatus.Queued,
                        downloadedBytes = fileLength(item),
                        errorMessage = null,
                    )
                } else {
                    item
                }
            }
        }
        if (changed) {
            _items.value = reconciled
            persist()
        }
    }

    fun get(id: String): DownloadRecord? = _items.value.find { it.id == id }

    fun fileFor(record: DownloadRecord): File {
        // A blank extension falls back to "mp4", and leading dots are dropped, so ".mkv" becomes
        // "mkv".
        val safeExtension = record.channel.containerExtension.ifBlank { "mp4" }.trimStart('.')
        // Every character outside [a-zA-Z0-9._-] becomes '_', so "a/b:1" maps to "a_b_1".
        val safeId = record.id.replace(Regex("[^a-zA-Z0-9._-]"), "_")
        return File(directory, "$safeId.$safeExtension")
    }

    fun fileLength(record: DownloadRecord): Long {
        val file = fileFor(record)
        // A missing file counts as 0 bytes, so that download starts again from zero.
        return if (file.exists()) file.length() else 0L
    }

    /** Insert-or-replace a record. Always persists. */
    fun upsert(record: DownloadRecord) {
        val current = _items.value.toMutableList()
        val index = current.indexOfFirst { it.id == record.id }
        // New records go first, so the list is newest-first.
        if (index >= 0) current[index] = record else current.add(0, record)
        _items.value = current
        persist()
    }

    /**
     * Progress write. Updated in memory on every call; persisted only when the downloaded size
     * falls within the first 64 KB of each 512 KB interval.
     */
    fun updateProgress(id: String, downloaded: Long, total: Long) {
        // An unknown id is ignored, so a late progress call never recreates a removed record.
        if (get(id) == null) return
        _items.value = _items.value.map {
            // A negative total, such as an unknown length, is stored as 0.
            if (it.id == id) it.copy(downloadedBytes = downloaded, totalBytes = total.takeIf { t -> t >= 0L } ?: 0L)
            else it
        }
        // Example: 1,048,576 % 524,288 = 0 persists; 1,200,000 leaves 151,424, beyond 65,536, so
        // it only updates memory.
        if (downloaded % PERSIST_INTERVAL_BYTES < 65536L) {
            persist()
        }
    }

    fun markQueued(id: String) {
        val record = get(id) ?: return
        upsert(
            record.copy(
                status = DownloadStatus.Queued,
                downloadedBytes = fileLength(record),
                errorMessage = null,
                retryable = true,
            ),
        )
    }

    fun markPaused(id: String) {
        val record = get(id) ?: return
        val downloaded = fileLength(record)
        upsert(
            record.copy(
                status = DownloadStatus.Paused,
                downloadedBytes = downloaded,
                errorMessage = null,
            ),
        )
    }

    fun remove(id: String) {
        val record = get(id)
        if (record != null) {
            // A failed delete is ignored, and the record is removed anyway.
            runCatching { fileFor(record).delete() }
        }
        _items.value = _items.value.filterNot { it.id == id }
        persist()
    }

    /** file:// URI of a completed download whose file exists; null if not ready. */
    fun playbackUrl(id: String): String? {
        val record = get(id) ?: return null
        if (record.status != DownloadStatus.Completed) return null
        val file = fileFor(record)
        // A Completed record whose file has gone yields null.
        return if (file.exists()) Uri.fromFile(file).toString() else null
    }

    /** Re-queues retryable Failed rows. */
    fun requeueRetryable() {
        var changed = false
        val reconciled = _items.value.map { item ->
            if (item.status == DownloadStatus.Failed && item.retryable) {
                changed = true
                item.copy(
                    status = DownloadStatus.Queued,
                    downloadedBytes = fileLength(item),
                    errorMessage = null,
                )
            } else item
        }
        if (changed) {
            _items.value = reconciled
            persist()
        }
    }

    private companion object {
        const val PERSIST_INTERVAL_BYTES = 512 * 1024L
    }
}
