// Compile-only stand-in for an R8-renamed library internal (Compose UI LayoutDirection); nothing the app runs reaches it.
package unnamed;

public enum LayoutDirectionValue {
    Ltr, Rtl
}
