/*
 * Decodes an integer from loosely typed JSON. Numeric primitives and numeric strings are parsed as
 * doubles and truncated, and unparseable content becomes 0 instead of throwing. Encoding always
 * writes a plain JSON int. Non-JSON decoders use their own decodeInt.
 */
package com.dalretra.app.data.remote;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class FlexibleIntSerializer implements KSerializer {
    public static final FlexibleIntSerializer INSTANCE = new FlexibleIntSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("FlexibleInt", PrimitiveKind.INT.INSTANCE);
    public static final int $stable = 8;

    private FlexibleIntSerializer() {
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Accepts numbers and numeric strings, truncating fractions; anything else becomes 0.
    @Override // kotlinx.serialization.DeserializationStrategy
    public Integer deserialize(Decoder decoder) {
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder == null) {
            return Integer.valueOf(decoder.decodeInt());
        }
        JsonElement element = jsonDecoder.decodeJsonElement();
        JsonPrimitive jsonPrimitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
        // Objects and arrays are not primitives, so they return 0 before any parsing.
        if (jsonPrimitive == null) {
            return 0;
        }
        // Parsing as a double first handles 42, "42", 42.9 and "1e3" alike, giving 42, 42, 42 and
        // 1000.
        Double doubleOrNull = StringsKt.toDoubleOrNull(jsonPrimitive.getContent());
        if (doubleOrNull != null) {
            // The narrowing cast truncates toward zero, so -2.7 gives -2, and clamps out-of-range
            // values, so 1e12 gives Integer.MAX_VALUE.
            return Integer.valueOf((int) doubleOrNull.doubleValue());
        }
        Integer intOrNull = StringsKt.toIntOrNull(jsonPrimitive.getContent());
        if (intOrNull != null) {
            return intOrNull;
        }
        Double doubleOrNull2 = StringsKt.toDoubleOrNull(jsonPrimitive.getContent());
        // Non-numeric content such as true, "abc" or JSON null (content "null") ends here as 0.
        return Integer.valueOf(doubleOrNull2 != null ? (int) doubleOrNull2.doubleValue() : 0);
    }

    public void serialize(Encoder encoder, int value) {
        // A value read from the string "12" is written back as the number 12.
        encoder.encodeInt(value);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        // Accepts any Number; a Long is narrowed by intValue before encoding.
        serialize(encoder, ((Number) value).intValue());
    }
}
