/*
 * Decodes a list of image URL strings from varied JSON. A primitive gives a one-item list, or an
 * empty list if its content is empty. An array is scanned item by item and keeps non-blank string
 * contents. For an object item it keeps the "url" field, or else the "cover" field. Any failure
 * during the scan discards the whole list and returns empty. Encoding writes the list as one
 * comma-joined string.
 */
package com.dalretra.app.data.remote;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.Result;
import kotlin.ResultKt;
import kotlinx.serialization.json.JsonDecoder;
import unnamed.JsonElementKt;
import unnamed.ListUtils;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class FlexibleStringListSerializer implements KSerializer {
    public static final FlexibleStringListSerializer INSTANCE = new FlexibleStringListSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("FlexibleStringList", PrimitiveKind.STRING.INSTANCE);
    public static final int $stable = 8;

    private FlexibleStringListSerializer() {
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Accepts a single string or an array of strings / objects carrying "url" or "cover".
    @Override // kotlinx.serialization.DeserializationStrategy
    public List<String> deserialize(Decoder decoder) {
        Object result;
        String urlStr;
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        List emptyList = CollectionsKt.emptyList();
        if (jsonDecoder == null) {
            // Non-JSON decoders are not read and always yield an empty list.
            return emptyList;
        }
        JsonElement element = jsonDecoder.decodeJsonElement();
        if (element instanceof JsonPrimitive) {
            String content = ((JsonPrimitive) element).getContent();
            // Only an empty string is rejected here; whitespace-only content is kept, whereas
            // array items drop blank values.
            if (content.length() != 0) {
                return CollectionsKt.listOf(content);
            }
            return emptyList;
        }
        // The scan runs inside try/catch so that one malformed item turns the whole result into an
        // empty list instead of throwing.
        try {
            JsonArray jsonArray = element instanceof JsonArray ? (JsonArray) element : null;
            if (jsonArray == null) {
                // A top-level object is not an array; expect does not return, and the catch below
                // yields an empty list.
                JsonElementKt.expect(element, "JsonArray");
                throw null;
            }
            ArrayList arrayList = new ArrayList();
            for (JsonElement jsonElement : jsonArray) {
                if (jsonElement instanceof JsonPrimitive) {
                    // Numbers and booleans are kept as their literal text.
                    urlStr = ((JsonPrimitive) jsonElement).getContent();
                    if (StringsKt.isBlank(urlStr)) {
                        urlStr = null;
                    }
                } else if (jsonElement instanceof JsonObject) {
                    urlStr = null;
                    // url wins over cover, and a blank url falls back to cover:
                    // {"url":"","cover":"c.jpg"} gives "c.jpg".
                    JsonElement jsonElement2 = (JsonElement) ((JsonObject) jsonElement).get("url");
                    if (jsonElement2 != null) {
                        // If url holds an object or array, jsonPrimitive throws, which empties the
                        // whole result through the catch.
                        urlStr = JsonElementKt.jsonPrimitive(jsonElement2).getContent();
                        if (urlStr != null && StringsKt.isBlank(urlStr)) {
                            urlStr = null;
                        }
                    }
                    if (urlStr == null) {
                        JsonElement jsonElement3 = (JsonElement) ((JsonObject) jsonElement).get("cover");
                        if (jsonElement3 == null || (urlStr = JsonElementKt.jsonPrimitive(jsonElement3).getContent()) == null || StringsKt.isBlank(urlStr)) {
                            urlStr = null;
                        }
                    }
                } else {
                    // Nested arrays are skipped silently rather than failing the list.
                    urlStr = null;
                }
                if (urlStr != null) {
                    arrayList.add(urlStr);
                }
            }
            result = arrayList;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Example: ["a.jpg", {"cover":"b.jpg"}, " "] gives ["a.jpg","b.jpg"].
        return (List) (!(result instanceof Result.Failure) ? result : emptyList);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (List) value);
    }

    public void serialize(Encoder encoder, List<String> value) {
        // ["a","b"] is written as "a,b"; decoding that string gives the one-item list ["a,b"], so
        // a round trip does not restore the list.
        encoder.encodeString(ListUtils.joinToString$default(value, ",", null, null, null, 62));
    }
}
