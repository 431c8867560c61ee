// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for kotlin Function0 as R8 renamed it (DismissAction).
package unnamed;

public interface NullaryFunction extends kotlin.jvm.functions.Function0<Object> {
}
