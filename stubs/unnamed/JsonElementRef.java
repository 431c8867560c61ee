/* Stand-in for the type of an unused local that R8 left in the Flexible* serializers (a reference to the
 * kotlinx.serialization.json.JsonElementKt facade); it carries nothing. */
package unnamed;

public final class JsonElementRef {
}
