/* Stands in for kotlinx.serialization.json's Decoder.asJsonDecoder() and Encoder.asJsonEncoder(), R8-moved,
 * with JsonDecoder.decodeJsonElement() renamed u() (JsonLiteralSerializer); compile-only. */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonEncoder;

public final class JsonCodecs {
    /** kotlinx.serialization.json.JsonDecoder as R8 renamed it. */
    public interface JsonInput {
        kotlinx.serialization.json.b u();
    }

    public static JsonInput asJsonDecoder(Decoder decoder) {
        throw new UnsupportedOperationException();
    }

    public static JsonEncoder asJsonEncoder(Encoder encoder) {
        return JsonElementSerializersKt.asJsonEncoder(encoder);
    }
}
