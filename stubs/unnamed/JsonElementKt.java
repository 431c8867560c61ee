/* Stand-in for kotlinx.serialization.json.JsonElementKt as the Flexible* serializers call it: getBooleanOrNull,
 * jsonPrimitive (the real getJsonPrimitive), and expect, the library's private "Element is not a ..." throw. */
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonElementKt {
    public static final JsonElementRef jsonElementRef = new JsonElementRef();

    private JsonElementKt() {
    }

    public static Boolean getBooleanOrNull(JsonPrimitive primitive) {
        return kotlinx.serialization.json.JsonElementKt.getBooleanOrNull(primitive);
    }

    public static JsonPrimitive jsonPrimitive(JsonElement element) {
        return kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(element);
    }

    public static Void expect(JsonElement element, String type) {
        throw new IllegalArgumentException("Element " + element.getClass() + " is not a " + type);
    }
}
