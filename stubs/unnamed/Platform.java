// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for media3 Util (SDK_INT) as R8 renamed it (AudioFocusManager).
package unnamed;

public final class Platform {
    public static int sdkInt = android.os.Build.VERSION.SDK_INT;
}
