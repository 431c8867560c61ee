// Compile-only stand-in for an R8-renamed library internal (AndroidX Insets); nothing the app runs reaches it.
package unnamed;

public final class InsetValues {
    public static final InsetValues empty = null;
    public int left;
    public int top;
    public int right;
    public int bottom;
}
