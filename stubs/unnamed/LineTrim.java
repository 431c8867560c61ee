// Compile-only stand-in for an R8-renamed library internal (Compose LineHeightStyle.Trim); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class LineTrim {
    public int mode;
}
