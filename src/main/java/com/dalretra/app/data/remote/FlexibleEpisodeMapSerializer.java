/*
 * Decodes the episodes-by-season map from whichever JSON shape arrives and encodes it back as a
 * plain map of season key to episode list. deserialize branches on the element. Null, empty arrays
 * and other primitives give an empty map. An object is read key by key, and an array of arrays is
 * keyed by 1-based position. Any other array becomes the single season "1". Each season list is
 * decoded on its own, and a season that fails is dropped rather than failing the whole map.
 */
package com.dalretra.app.data.remote;

import com.dalretra.app.data.model.XtreamEpisode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.Json;
import unnamed.MapFactory;
import kotlinx.serialization.internal.MapLikeSerializer;
import unnamed.StringEntry;
import kotlinx.serialization.internal.StringSerializer;

public final class FlexibleEpisodeMapSerializer implements KSerializer {
    /**
     * Backs both serialize and the descriptor; it must stay declared above descriptor, which reads
     * it during static initialisation.
     */
    private static final KSerializer mapSerializer = BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.ListSerializer(XtreamEpisode.Companion.serializer()));
    public static final int $stable = 8;
    public static final FlexibleEpisodeMapSerializer INSTANCE = new FlexibleEpisodeMapSerializer();
    private static final SerialDescriptor descriptor = ((MapLikeSerializer) mapSerializer).getDescriptor();

    private FlexibleEpisodeMapSerializer() {
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Accepts a season-keyed object, an array of episode arrays (keyed from "1"), or a single episode array.
    @Override // kotlinx.serialization.DeserializationStrategy
    public Map<String, List<XtreamEpisode>> deserialize(Decoder decoder) {
        Object seasonResult;
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        // Shared empty result for every shape that carries no episodes.
        Map map = MapsKt.emptyMap();
        if (jsonDecoder == null) {
            return map;
        }
        // The decoder's own Json instance is reused so nested decoding keeps the same
        // configuration.
        Json json = jsonDecoder.getJson();
        JsonElement element = jsonDecoder.decodeJsonElement();
        if (Intrinsics.areEqual(element, JsonNull.INSTANCE)) {
            return map;
        }
        if (element instanceof JsonObject) {
            Set<Map.Entry<String, JsonElement>> setEntrySet = ((JsonObject) element).entrySet();
            ArrayList arrayList = new ArrayList();
            Iterator<Map.Entry<String, JsonElement>> it = setEntrySet.iterator();
            while (it.hasNext()) {
                Map.Entry<String, JsonElement> entry = it.next();
                String str = entry.getKey();
                JsonElement jsonElement = entry.getValue();
                // A season that fails to decode becomes null and its key is skipped, e.g.
                // {"1":[…],"2":"x"} yields a map with only "1".
                try {
                    KSerializer serializer = XtreamEpisode.Companion.serializer();
                    seasonResult = (List) json.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(serializer), jsonElement);
                } catch (Throwable th) {
                    seasonResult = ResultKt.createFailure(th);
                }
                if (seasonResult instanceof Result.Failure) {
                    seasonResult = null;
                }
                List list = (List) seasonResult;
                StringEntry stringEntry = list != null ? new StringEntry(str, list) : null;
                if (stringEntry != null) {
                    arrayList.add(stringEntry);
                }
            }
            return MapFactory.toMap(arrayList);
        }
        // Strings, numbers and [] all give the empty map.
        if (!(element instanceof JsonArray) || ((JsonArray) element).isEmpty()) {
            return map;
        }
        // Only the first element decides the shape; later non-array items in such an array fail to
        // decode and are skipped.
        if (CollectionsKt.first((List) element) instanceof JsonArray) {
            Iterable iterable = (Iterable) element;
            ArrayList arrayList2 = new ArrayList();
            int i = 0;
            for (Object obj : iterable) {
                // Keys come from position, not content: [[a],[b]] gives {"1":[a],"2":[b]}; a bad
                // first item leaves only key "2".
                int i2 = i + 1;
                // i goes negative only after int overflow; this guard throws before a wrong key is
                // formed.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                JsonElement jsonElement2 = (JsonElement) obj;
                Object decoded;
                try {
                    KSerializer serializer2 = XtreamEpisode.Companion.serializer();
                    decoded = (List) json.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(serializer2), jsonElement2);
                } catch (Throwable th2) {
                    decoded = ResultKt.createFailure(th2);
                }
                if (decoded instanceof Result.Failure) {
                    decoded = null;
                }
                List list2 = (List) decoded;
                StringEntry stringEntry2 = list2 != null ? new StringEntry(String.valueOf(i2), list2) : null;
                if (stringEntry2 != null) {
                    arrayList2.add(stringEntry2);
                }
                i = i2;
            }
            return MapFactory.toMap(arrayList2);
        }
        // Remaining case is a non-empty array whose first item is not an array, read as the
        // episodes of one season.
        Object result3;
        try {
            KSerializer serializer3 = XtreamEpisode.Companion.serializer();
            result3 = (List) json.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(serializer3), element);
        } catch (Throwable th3) {
            result3 = ResultKt.createFailure(th3);
        }
        // If this single list fails to decode, the result is the empty map rather than a partial
        // one.
        List list3 = (List) (!(result3 instanceof Result.Failure) ? result3 : null);
        if (list3 != null) {
            map = Collections.singletonMap("1", list3);
        }
        return map;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (Map) value);
    }

    public void serialize(Encoder encoder, Map<String, ? extends List<XtreamEpisode>> value) {
        // Always writes a plain object, so the array shapes that deserialize accepts are never
        // produced.
        mapSerializer.serialize(encoder, value);
    }
}
