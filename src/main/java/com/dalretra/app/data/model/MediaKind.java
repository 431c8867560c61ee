/*
 * Enumerates the three catalogue media kinds and supplies their kotlinx.serialization serializer.
 * Companion.serializer reads a lazy delegate whose value comes from createSerializer. That value
 * is an EnumSerializer over values(), tagged with the class's fully qualified name.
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
public enum MediaKind {
    LIVE,
    MOVIE,
    SERIES;

    public static final Companion Companion = new Companion(null);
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
            return (KSerializer) MediaKind.$cachedSerializer$delegate.getValue();
        }

        public final KSerializer serializer() {
            return getCachedSerializer();
        }
    }

    private static final KSerializer buildSerializer() {
        MediaKind[] kindArrValues = values();
        // Entries are encoded and matched by name under this serial name, so renaming a constant
        // or this string changes how stored or sent values decode.
        return new EnumSerializer("com.dalretra.app.data.model.MediaKind", kindArrValues);
    }

    // Builds the serializer held by the cached delegate.
    public static KSerializer createSerializer() {
        return buildSerializer();
    }
}
