// Compile-only stand-in for an R8-renamed library internal (kotlin Function2); nothing the app runs reaches it.
package unnamed;

public interface kv0 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
