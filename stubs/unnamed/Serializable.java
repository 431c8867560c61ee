/* Stand-in for the kotlinx.serialization.Serializable marker left on the Java enums. It is kept a no-op
 * annotation: the serialization plugin then gives those enums its own enum serializer. */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Serializable {
}
