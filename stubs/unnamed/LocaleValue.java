// Compile-only stand-in for an R8-renamed library internal (Compose Locale); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class LocaleValue {
    public LocaleValue(java.util.Locale locale) { throw new UnsupportedOperationException(); }
}
