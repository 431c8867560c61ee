// Compile-only stand-in for an R8-renamed library internal (Compose runtime MutableState); nothing the app runs reaches it.
package unnamed;

public interface MutableValueState {
    Object getValue();
    void setValue(Object value);
}
