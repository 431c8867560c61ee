// Stand-in for R8-renamed names (ta2): g is a compile-only picture-in-picture internal (nothing the app runs reaches it); d is the app's check whether the device offers picture-in-picture.
package unnamed;

public final class ta2 {
    public static boolean g() { throw new UnsupportedOperationException(); }

    public static boolean d(android.content.Context context) {
        return PhonePlayersKt.supportsPictureInPicture(context);
    }
}
