// Compile-only stand-in for an R8-renamed library internal (Compose foundation TextFieldValue); nothing the app runs reaches it.
package unnamed;

public final class FieldValue {
}
