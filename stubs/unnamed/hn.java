// Compile-only stand-in for an R8-renamed library internal (media3 MetadataUtil data types); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public final class hn {
    public static byte[] a;
}
