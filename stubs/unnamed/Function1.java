// Compile-only stand-in for an R8-renamed library internal (kotlin Function1 as R8 renamed it); nothing the app runs reaches it.
package unnamed;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
