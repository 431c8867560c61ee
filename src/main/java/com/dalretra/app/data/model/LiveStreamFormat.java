/*
 * Defines the two live-stream container choices, each carrying the file extension that is stored
 * as the user's setting. Companion.current reads the saved extension from the "iptv.settings"
 * shared preferences and maps it back to an entry, so a value persisted as getFileExtension
 * round-trips to the same constant.
 */
package com.dalretra.app.data.model;

import android.content.Context;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public enum LiveStreamFormat {
    TS("ts"),
    M3U8("m3u8");

    /**
     * Same key string that current reads, so writers of the setting and current stay in agreement.
     */
    public static final String STORAGE_KEY = "iptv.settings.liveStreamFormat";
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String fileExtension;

    LiveStreamFormat(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getFileExtension() {
        return this.fileExtension;
    }

    public static LiveStreamFormat current(Context context) {
        return Companion.current(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Reads the stored extension and falls back to TS when nothing matches.
        public final LiveStreamFormat current(Context context) {
            Object obj = null;
            // A missing key yields null, which equals no entry's extension, so the loop finds
            // nothing.
            String string = context.getSharedPreferences("iptv.settings", Context.MODE_PRIVATE).getString(STORAGE_KEY, null);
            Iterator it = LiveStreamFormat.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                // The comparison is exact and case-sensitive, so a stored "m3u8" gives M3U8 while
                // "M3U8" matches nothing.
                if (Intrinsics.areEqual(((LiveStreamFormat) next).getFileExtension(), string)) {
                    obj = next;
                    break;
                }
            }
            LiveStreamFormat liveStreamFormat = (LiveStreamFormat) obj;
            return liveStreamFormat == null ? TS : liveStreamFormat;
        }
    }
}
