// Compile-only stand-in for an R8-renamed library internal (an OkHttp socket adapter factory); nothing the app runs reaches it.
package unnamed;

public final class vm {
    public static Object a;
}
