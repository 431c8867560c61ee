/* Stands in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass, R8-moved
 * (JsonLiteralSerializer). */
package unnamed;

public final class ClassRefs {
    public static kotlin.reflect.KClass<?> forClass(Class<?> type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
