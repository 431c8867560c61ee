/*
 * Decodes a boolean from loosely typed JSON and always encodes it back as a plain JSON boolean.
 * deserialize tries a real boolean first, then any numeric content, then a small set of truthy
 * words. Every primitive therefore decodes to a value instead of throwing. Non-JSON decoders skip
 * this chain and are read directly.
 */
package com.dalretra.app.data.remote;

import java.util.Locale;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class FlexibleBoolSerializer implements KSerializer {

    public static final int $stable = 8;
    public static final FlexibleBoolSerializer INSTANCE = new FlexibleBoolSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("FlexibleBool", PrimitiveKind.BOOLEAN.INSTANCE);

    private FlexibleBoolSerializer() {
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Accepts JSON booleans, numbers (non-zero is true) and "1"/"true"/"yes" strings.
    @Override // kotlinx.serialization.DeserializationStrategy
    public Boolean deserialize(Decoder decoder) {
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder == null) {
            // Outside JSON there is no element tree to inspect, so the decoder is asked for the
            // value itself.
            return Boolean.valueOf(decoder.decodeBoolean());
        }
        JsonElement element = jsonDecoder.decodeJsonElement();
        JsonPrimitive jsonPrimitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
        if (jsonPrimitive == null) {
            // Objects and arrays are not errors; they decode as false.
            return false;
        }
        // Tried first so that true and false literals never reach number parsing.
        Boolean boolOrNull = JsonElementKt.getBooleanOrNull(jsonPrimitive);
        if (boolOrNull != null) {
            return boolOrNull;
        }
        // Covers numbers and numeric strings alike: 0, "0" and "0.0" give false; 2, "-1" and "1.5"
        // give true.
        Double doubleOrNull = StringsKt.toDoubleOrNull(jsonPrimitive.getContent());
        if (doubleOrNull != null) {
            return Boolean.valueOf(doubleOrNull.doubleValue() != 0.0d);
        }
        // Reached only for non-numeric text, compared in lowercase: "YES" gives true; "no", "" and
        // "on" give false. JSON null is a primitive with content "null", so it also ends here as
        // false.
        Set setOf = SetsKt.setOf(new String[]{"1", "true", "yes"});
        String lowerCase = jsonPrimitive.getContent().toLowerCase(Locale.ROOT);
        return Boolean.valueOf(setOf.contains(lowerCase));
    }

    public void serialize(Encoder encoder, boolean value) {
        // A value read from "yes" or 1 is written back as true, not in its original form.
        encoder.encodeBoolean(value);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, ((Boolean) value).booleanValue());
    }
}
