package com.dalretra.app.data.local

import android.content.Context
import com.dalretra.app.data.model.Channel
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Runs the downloads of one profile. Records wait in [store] as Queued and are fetched one at a
 * time, oldest first, with OkHttp into the store's file; a file already partly on disk is resumed
 * with a Range request. The foreground service is started while the queue works and stopped when
 * nothing is left. Every change to [store] happens under this object's lock.
 */
class DownloadCoordinator(
    context: Context,
    val store: DownloadsStore,
    private val http: OkHttpClient,
    private val scope: CoroutineScope,
) {
    private val appContext = context.applicationContext
    /** DownloadForegroundService's companion (Kotlin reads the name Companion as its nested class). */
    private val service = DownloadForegroundService.Companion(null)
    private var worker: Job? = null

    fun enqueue(channel: Channel, url: String, posterUrl: String?, seriesName: String? = null) {
        synchronized(this) {
            store.upsert(
                DownloadRecord(
                    id = channel.id,
                    channel = channel,
                    title = channel.name,
                    posterUrl = posterUrl,
                    seriesName = seriesName,
                    sourceUrl = url,
                )
            )
        }
        resumeQueue()
    }

    /** Only a waiting or running download can be paused; a running one stops at its next chunk. */
    fun pause(id: String) = synchronized(this) {
        val status = store.get(id)?.status
        if (status == DownloadStatus.Queued || status == DownloadStatus.Downloading) store.markPaused(id)
    }

    fun resume(id: String) {
        synchronized(this) { store.markQueued(id) }
        resumeQueue()
    }

    /** Removes the record and its file; a running download stops at its next chunk. */
    fun delete(id: String) = synchronized(this) { store.remove(id) }

    /** Starts the service and the worker unless the worker is already running. */
    fun resumeQueue() = synchronized(this) {
        if (worker != null) return@synchronized
        service.start(appContext)
        worker = scope.launch { runQueue() }
    }

    private suspend fun runQueue() {
        while (true) {
            val next = synchronized(this) {
                // The list is newest first, so the last queued record is the oldest.
                val record = store.items.value.lastOrNull { it.status == DownloadStatus.Queued }
                if (record == null) {
                    worker = null
                    service.stop(appContext)
                } else {
                    store.upsert(record.copy(status = DownloadStatus.Downloading))
                }
                record
            } ?: return
            withContext(Dispatchers.IO) { download(next) }
        }
    }

    private fun download(record: DownloadRecord) {
        val file = store.fileFor(record)
        val offset = store.fileLength(record)
        try {
            val request = Request.Builder().url(record.sourceUrl.orEmpty())
                .apply { if (offset > 0) header("Range", "bytes=$offset-") }
                .build()
            http.newCall(request).execute().use { response ->
                // No bytes from the file's end on: paused after its last chunk was written, the whole file is on disk.
                if (response.code == 416 && response.header("Content-Range") == "bytes */$offset") return complete(record.id, offset)
                if (!response.isSuccessful) {
                    // Server errors may pass; any other refusal will not change on a retry.
                    return fail(record.id, "HTTP ${response.code}", response.code >= 500)
                }
                val body = response.body ?: return fail(record.id, "empty body", true)
                // 206 continues the file; a 200 answer sends it whole, so it is written again.
                val append = response.code == 206
                var done = if (append) offset else 0L
                val total = body.contentLength().let { if (it >= 0) done + it else -1L }
                FileOutputStream(file, append).use { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            out.write(buffer, 0, read)
                            done += read
                            synchronized(this) {
                                // Paused or deleted meanwhile: stop and leave the record as it is.
                                if (store.get(record.id)?.status != DownloadStatus.Downloading) return
                                store.updateProgress(record.id, done, total)
                            }
                        }
                    }
                }
                complete(record.id, done)
            }
        } catch (e: IOException) {
            fail(record.id, e.message ?: e.toString(), true)
        } catch (e: IllegalArgumentException) {
            // A URL OkHttp cannot parse.
            fail(record.id, e.message ?: e.toString(), false)
        }
    }

    private fun complete(id: String, bytes: Long) = synchronized(this) {
        val current = store.get(id) ?: return@synchronized
        if (current.status == DownloadStatus.Downloading) {
            store.upsert(current.copy(status = DownloadStatus.Completed, downloadedBytes = bytes, totalBytes = bytes))
        }
    }

    private fun fail(id: String, message: String, retryable: Boolean) = synchronized(this) {
        val current = store.get(id) ?: return@synchronized
        if (current.status == DownloadStatus.Downloading) {
            store.upsert(current.copy(status = DownloadStatus.Failed, errorMessage = message, retryable = retryable))
        }
    }
}
