// Compile-only stand-in for an R8-renamed library internal (AndroidX WindowInsetsCompat holder); nothing the app runs reaches it.
package unnamed;

public final class InsetsState {
    public Insets insets;

    /** WindowInsetsCompat's queries. */
    public interface Insets {
        InsetValues getInsets(int typeMask);
        boolean isVisible(int typeMask);
    }
}
