/*
 * Lists the five states a download record can be in, which other code compares against, for
 * example when deciding whether to resume a queue, and supplies kotlinx.serialization serializers
 * for the enum. Companion.serializer returns one lazily created serializer that is reused, while
 * createSerializer builds a fresh EnumSerializer, named by the enum's fully qualified class name,
 * on every call.
 */
package com.dalretra.app.data.local;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumSerializer;

import unnamed.SerializableMarker;

@SerializableMarker
public enum DownloadStatus {
    Queued,
    Downloading,
    Paused,
    Completed,
    Failed;

    /**
     * Built once from values() during class initialization; getEntries always returns this same
     * list.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

    private static final KSerializer buildSerializer() {
        DownloadStatus[] values = DownloadStatus.values();
        values.getClass();
        return new EnumSerializer("com.dalretra.app.data.local.DownloadStatus", values);
    }

    public static KSerializer createSerializer() {
        return buildSerializer();
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        private final KSerializer getCachedSerializer() {
            return (KSerializer) DownloadStatus.cachedSerializerDelegate.getValue();
        }

        public final KSerializer serializer() {
            return getCachedSerializer();
        }
    }
}
