// Compile-only stand-in for an R8-renamed library internal (kotlin Function1); nothing the app runs reaches it.
package unnamed;

public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
