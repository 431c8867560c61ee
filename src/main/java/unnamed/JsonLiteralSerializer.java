/*
 * Serializes kotlinx.serialization JsonLiteral values through the shared INSTANCE, described as a
 * STRING primitive. Decoding reads a whole JSON element and rejects anything that is not a
 * literal. Encoding keeps quoted literals as strings and otherwise tries, in order, a signed long,
 * an unsigned long, a double and a strict boolean, writing the first that parses and falling back
 * to a string.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ULongSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.internal.JsonExceptionsKt;

public final class JsonLiteralSerializer implements KSerializer {
    public static final JsonLiteralSerializer INSTANCE = new JsonLiteralSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // asJsonDecoder requires a JSON decoder, so this serializer works only with the JSON
        // format.
        JsonElement element = JsonElementSerializersKt.asJsonDecoder(decoder).decodeJsonElement();
        // Any element other than a JsonLiteral is rejected with offset -1, and its class is
        // named in the message.
        if (!(element instanceof JsonLiteral)) {
            throw JsonExceptionsKt.JsonDecodingException(-1, "Unexpected JSON element, expected JsonLiteral, had " + Reflection.getOrCreateKotlinClass(element.getClass()), element.toString());
        }
        return (JsonLiteral) element;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonLiteral value = (JsonLiteral) obj;
        value.getClass();
        String stringContent = value.getContent();
        // Called only for its check that the encoder belongs to the JSON format; the returned
        // encoder is not used.
        JsonElementSerializersKt.asJsonEncoder(encoder);
        // A quoted literal such as "12" is written as a string even though its content would parse
        // as a number.
        if (value.isString()) {
            encoder.encodeString(stringContent);
            return;
        }
        // Unquoted 42 parses here and is written with encodeLong.
        Number longValue = StringsKt.toLongOrNull(stringContent);
        if (longValue != null) {
            encoder.encodeLong(longValue.longValue());
            return;
        }
        // Content that toLongOrNull rejects, such as a value above Long.MAX_VALUE, is tried as an
        // unsigned long, and its raw long bits are written through the inline ULong descriptor.
        UnsignedLongValue uLongOrNull = UnsignedLongValue.parseUnsignedLong(stringContent);
        if (uLongOrNull != null) {
            long data = uLongOrNull.data;
            encoder.encodeInline(ULongSerializer.INSTANCE.getDescriptor()).encodeLong(data);
            return;
        }
        // Unquoted 1.5 fails both integer parses and is written with encodeDouble.
        Number doubleValue = StringsKt.toDoubleOrNull(stringContent);
        if (doubleValue != null) {
            encoder.encodeDouble(doubleValue.doubleValue());
            return;
        }
        // Only exact lowercase true and false count as booleans; content such as True is written
        // as a string.
        Boolean booleanStrictOrNull = stringContent.equals("true") ? Boolean.TRUE : stringContent.equals("false") ? Boolean.FALSE : null;
        if (booleanStrictOrNull != null) {
            encoder.encodeBoolean(booleanStrictOrNull.booleanValue());
        } else {
            encoder.encodeString(stringContent);
        }
    }
}
