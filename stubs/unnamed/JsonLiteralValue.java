/* Stands in for kotlinx.serialization.json.JsonLiteral (R8-renamed, fields read directly) in
 * JsonLiteralSerializer; compile-only. */
package unnamed;

public final class JsonLiteralValue extends kotlinx.serialization.json.b {
    public final String content;
    public final boolean isString;

    public JsonLiteralValue(String content, boolean isString) {
        this.content = content;
        this.isString = isString;
    }
}
