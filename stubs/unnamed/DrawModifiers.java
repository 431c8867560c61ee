// Compile-only stand-in for an R8-renamed library internal (Compose UI alpha modifier); nothing the app runs reaches it.
package unnamed;

public final class DrawModifiers {
    public static UiModifier alpha(UiModifier modifier, float alpha) { throw new UnsupportedOperationException(); }
}
