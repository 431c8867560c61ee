/* Stand-in for kotlinx.serialization.json.JsonElementKt as FlexibleStringListSerializer calls it: jsonPrimitive
 * (the real getJsonPrimitive), and expect, the library's private "Element is not a ..." throw. */
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonElementKt {
    private JsonElementKt() {
    }

    public static JsonPrimitive jsonPrimitive(JsonElement element) {
        return kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(element);
    }

    public static Void expect(JsonElement element, String type) {
        throw new IllegalArgumentException("Element " + element.getClass() + " is not a " + type);
    }
}
