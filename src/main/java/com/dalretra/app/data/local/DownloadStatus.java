/*
 * Lists the five states a download record can be in, which other code compares against, for
 * example when deciding whether to resume a queue, and supplies kotlinx.serialization serializers
 * for the enum. Companion.serializer returns one lazily created serializer that is reused, while
 * serializer2 builds a fresh EnumValuesSerializer, named by the enum's fully qualified class name,
 * on every call.
 */
package com.dalretra.app.data.local;

import kotlinx.serialization.KSerializer;

import unnamed.ConstructorMarker;
import unnamed.EnumEntryList;
import unnamed.EnumValuesSerializer;
import unnamed.FactoryLambda;
import unnamed.KotlinHelpers;
import unnamed.LazyInitMode;
import unnamed.LazyRef;
import unnamed.SerializableMarker;
import unnamed.SettingsScreensKt;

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
    private static final EnumEntryList ENTRIES = KotlinHelpers.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private static final LazyRef cachedSerializerDelegate = SettingsScreensKt.createAnimationSpec(LazyInitMode.PUBLICATION, (FactoryLambda) new FactoryLambda(8));

    private static final KSerializer buildSerializer() {
        DownloadStatus[] values = DownloadStatus.values();
        values.getClass();
        return new EnumValuesSerializer("com.dalretra.app.data.local.DownloadStatus", values);
    }

    public static KSerializer serializer2() {
        return buildSerializer();
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public static final class Companion {

        public Companion(ConstructorMarker marker) {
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
