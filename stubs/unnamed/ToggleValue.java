// Compile-only stand-in for an R8-renamed library internal (a two-valued Compose state); nothing the app runs reaches it.
package unnamed;

public final class ToggleValue {
    public boolean selected;
    public Object primary;
    public Object secondary;
}
