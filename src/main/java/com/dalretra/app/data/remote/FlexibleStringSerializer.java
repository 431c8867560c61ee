/*
 * Decodes a string field that may arrive as a string, number, boolean, null or array. It always
 * yields a non-null String and never throws for those shapes. The conversion is one-way: serialize
 * writes the string as given, so a value read from true goes back out as "1".
 */
package com.dalretra.app.data.remote;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElementKt;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class FlexibleStringSerializer implements KSerializer {
    public static final FlexibleStringSerializer INSTANCE = new FlexibleStringSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("FlexibleString", PrimitiveKind.STRING.INSTANCE);
    public static final int $stable = 8;

    private FlexibleStringSerializer() {
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Booleans become "1"/"0", arrays yield their first primitive, null and others become "".
    @Override // kotlinx.serialization.DeserializationStrategy
    public String deserialize(Decoder decoder) {
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder == null) {
            // Outside JSON only a real string can be read.
            return decoder.decodeString();
        }
        JsonElement element = jsonDecoder.decodeJsonElement();
        // Checked before the primitive branch because JSON null is itself a primitive and would
        // otherwise yield its content text.
        if (Intrinsics.areEqual(element, JsonNull.INSTANCE)) {
            return "";
        }
        if (element instanceof JsonPrimitive) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive) element;
            Boolean boolOrNull = JsonElementKt.getBooleanOrNull(jsonPrimitive);
            // getBooleanOrNull reads the content, so the quoted string "true" also becomes "1".
            // Numbers keep their literal text, e.g. 12.50 gives "12.50".
            return boolOrNull != null ? boolOrNull.booleanValue() ? "1" : "0" : jsonPrimitive.getContent();
        }
        // Objects give "".
        if (!(element instanceof JsonArray)) {
            return "";
        }
        // Only the first item is used: ["a","b"] gives "a", and [] or [{…}] gives "".
        Object jsonElement = CollectionsKt.firstOrNull((List) element);
        JsonPrimitive jsonPrimitive2 = jsonElement instanceof JsonPrimitive ? (JsonPrimitive) jsonElement : null;
        String content = jsonPrimitive2 != null ? jsonPrimitive2.getContent() : null;
        return content == null ? "" : content;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (String) value);
    }

    public void serialize(Encoder encoder, String value) {
        encoder.encodeString(value);
    }
}
