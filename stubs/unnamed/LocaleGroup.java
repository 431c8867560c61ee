// Compile-only stand-in for an R8-renamed library internal (Compose LocaleList); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class LocaleGroup {
    public LocaleGroup(java.util.List locales) { throw new UnsupportedOperationException(); }
}
