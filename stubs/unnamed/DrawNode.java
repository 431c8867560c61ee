// Compile-only stand-in for an R8-renamed library internal (Compose DrawModifierNode); nothing the app runs reaches it.
package unnamed;

public interface DrawNode {
    void draw(DelegatingDrawScope scope);
}
