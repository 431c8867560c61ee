/* Stands in for kotlinx.serialization.json.JsonElement as R8 renamed it inside the library package, the type
 * JsonLiteralSerializer decodes; compile-only. */
package kotlinx.serialization.json;

public abstract class b {
}
