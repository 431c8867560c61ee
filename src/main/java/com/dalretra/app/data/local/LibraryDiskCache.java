/*
 * Keeps library catalog snapshots as JSON files in a "LibraryCatalogs" folder under the app cache
 * directory, with two files per profile: <profileId>.json for the full catalog and
 * <profileId>.home.json for the home snapshot. Full-catalog saves are queued on a single-thread
 * executor, so they run off the caller's thread and in submission order. Home saves encode and
 * write on the caller's thread. Both loaders return null when the file is missing or cannot be
 * read or decoded, and write failures are ignored.
 */
package com.dalretra.app.data.local;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.serialization.json.Json;

/**
 * Disk cache for library catalog snapshots, stored per key as JSON files.
 */
public final class LibraryDiskCache {

    private final Json json;
    private final File folder;
    private final ExecutorService saveExecutor;

    /**
     * Deletes both files for the profile; delete results are ignored, so missing files are not an
     * error.
     */
    public final void clear(String profileId) {
        profileId.getClass();
        new File(this.folder, profileId + ".json").delete();
        new File(this.folder, profileId + ".home.json").delete();
    }

    /**
     * Removes only the full catalog and leaves the home snapshot for loadHome.
     */
    public final void dropFullCatalog(String profileId) {
        profileId.getClass();
        new File(this.folder, profileId + ".json").delete();
    }

    public final void save(LibraryDiskSnapshot snapshot, String profileId) {
        snapshot.getClass();
        profileId.getClass();
        File file = new File(this.folder, profileId + ".json");
        // The file is chosen on the calling thread and the runnable holding this cache, the file
        // and the snapshot is queued, so save returns before anything is written.
        this.saveExecutor.execute(() -> saveToFile(this, file, snapshot));
    }

    public final void saveHome(LibraryDiskSnapshot snapshot, String profileId) {
        snapshot.getClass();
        profileId.getClass();
        final File file = new File(this.folder, profileId + ".home.json");
        // Runs on the caller's thread, so the encode and the write block whoever calls saveHome.
        try {
            String str = this.json.encodeToString(LibraryDiskSnapshot.Companion.serializer(), snapshot);
            FilesKt.writeText(file, str, Charsets.UTF_8);
        } catch (Throwable ignored) {
            // Non-fatal.
        }
    }

    public final LibraryDiskSnapshot load(String profileId) {
        profileId.getClass();
        final File file = new File(this.folder, profileId + ".json");
        Object failureObj;
        if (!file.exists()) {
            return null;
        }
        try {
            String str = FilesKt.readText(file, Charsets.UTF_8);
            // A read or decode exception becomes a Result.Failure, which the return maps to null,
            // so a corrupt file looks the same as a missing one.
            failureObj = this.json.decodeFromString(LibraryDiskSnapshot.Companion.serializer(), str);
        } catch (Throwable ex) {
            failureObj = ResultKt.createFailure(ex);
        }
        return (LibraryDiskSnapshot) (!(failureObj instanceof Result.Failure) ? failureObj : null);
    }

    public final LibraryDiskSnapshot loadHome(String profileId) {
        profileId.getClass();
        final File file = new File(this.folder, profileId + ".home.json");
        Object failureObj;
        if (!file.exists()) {
            return null;
        }
        try {
            String str = FilesKt.readText(file, Charsets.UTF_8);
            failureObj = this.json.decodeFromString(LibraryDiskSnapshot.Companion.serializer(), str);
        } catch (Throwable ex) {
            failureObj = ResultKt.createFailure(ex);
        }
        return (LibraryDiskSnapshot) (!(failureObj instanceof Result.Failure) ? failureObj : null);
    }

    public LibraryDiskCache(Context context, Json json) {
        context.getClass();
        json.getClass();
        this.json = json;
        File contextCache = context.getApplicationContext().getCacheDir();
        File folder = new File(contextCache, "LibraryCatalogs");
        folder.mkdirs();
        this.folder = folder;
        // One worker thread means queued saves never overlap, so two saves for the same profile
        // finish in the order they were submitted.
        this.saveExecutor = Executors.newSingleThreadExecutor(LibraryDiskCache::newSaveThread);
    }

    public static Thread newSaveThread(Runnable runnable) {
        return createSaveThread(runnable);
    }

    /**
     * Encodes the snapshot with the cache's Json and writes it to the given file, dropping
     * any failure.
     */
    public static void saveToFile(LibraryDiskCache cache, File file, LibraryDiskSnapshot snapshot) {
        writeSnapshot(cache, file, snapshot);
    }

    private static final void writeSnapshot(LibraryDiskCache cache, File file, LibraryDiskSnapshot snapshot) {
        try {
            FilesKt.writeText(file, cache.json.encodeToString(LibraryDiskSnapshot.Companion.serializer(), snapshot), Charsets.UTF_8);
        } catch (Throwable ignored) {
            // Non-fatal.
        }
    }

    // Daemon thread for the background save executor
    private static final Thread createSaveThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "catalog-save");
        // As a daemon, a pending save does not keep the process alive.
        thread.setDaemon(true);
        return thread;
    }

    public static final int $stable = 8;
}
