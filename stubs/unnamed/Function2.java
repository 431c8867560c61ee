// Compile-only stand-in for an R8-renamed library internal (kotlin Function2 as R8 renamed it); nothing the app runs reaches it.
package unnamed;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
