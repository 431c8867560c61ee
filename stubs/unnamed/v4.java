// Compile-only stand-in for an R8-renamed library internal (a material3 composable with two slots and five colours); nothing the app runs reaches it.
package unnamed;

public final class v4 {
    public static void a(ty scope, qv1 modifier, kv0 first, kv0 second, ny2 shape, long color1, long color2, long color3, long color4, long color5, yz composer, int changed) { throw new UnsupportedOperationException(); }
}
