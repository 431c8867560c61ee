// Compile-only stand-in for an R8-renamed library internal (media3 TextInformationFrame); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class bc3 extends e41 {
    public bc3(String id, String description, java.util.List values) { throw new UnsupportedOperationException(); }
}
