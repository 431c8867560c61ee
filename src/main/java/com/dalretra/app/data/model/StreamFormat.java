/*
 * Lists the stream container types the API reports, each with the file extension used for it.
 * fromApi turns the API's format string into an entry. A kotlinx serializer is built lazily, in
 * the same way as MediaKind's. Unlike LiveStreamFormat.current, which falls back to TS, unknown
 * input here falls back to HLS.
 */
package com.dalretra.app.data.model;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.internal.EnumSerializer;
import kotlin.enums.EnumEntriesKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.Serializable;

@Serializable
public enum StreamFormat {
    /**
     * HLS's extension is "m3u8", not its constant name, so code building file names must use
     * getFileExtension.
     */
    HLS("m3u8"),
    TS("ts");

    public static final Companion Companion = new Companion(null);
    private final String fileExtension;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Lazy holder for the serializer; getCachedSerializer reads it with getValue, and
     * createSerializer supplies the value.
     */
    private static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final KSerializer getCachedSerializer() {
            return (KSerializer) StreamFormat.$cachedSerializer$delegate.getValue();
        }

        // Anything other than "ts" is treated as HLS.
        public final StreamFormat fromApi(String str) {
            // The match ignores case, so "TS" and "ts" give TS, while null, "" or "m3u8" give HLS.
            return str != null && str.equalsIgnoreCase("ts") ? StreamFormat.TS : StreamFormat.HLS;
        }

        public final KSerializer serializer() {
            return getCachedSerializer();
        }
    }

    StreamFormat(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public final String getFileExtension() {
        return this.fileExtension;
    }

    public static StreamFormat fromApi(String str) {
        return Companion.fromApi(str);
    }

    private static final KSerializer buildSerializer() {
        StreamFormat[] streamFormatArrValues = values();
        // Entries are encoded by name under this serial name, so renaming HLS or TS changes what
        // decodes.
        return new EnumSerializer("com.dalretra.app.data.model.StreamFormat", streamFormatArrValues);
    }

    // Builds the serializer held by the cached delegate.
    public static KSerializer createSerializer() {
        return buildSerializer();
    }
}
