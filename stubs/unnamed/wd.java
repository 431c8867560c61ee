// Compile-only stand-in for an R8-renamed library internal (media3 ApicFrame); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class wd extends e41 {
    public wd(String mimeType, String description, int pictureType, byte[] pictureData) { throw new UnsupportedOperationException(); }
}
