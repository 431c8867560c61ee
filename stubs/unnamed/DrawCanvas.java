// Compile-only stand-in for an R8-renamed library internal (Compose Canvas); nothing the app runs reaches it.
package unnamed;

public interface DrawCanvas {
    void save();

    void restore();

    void drawRect(float left, float top, float right, float bottom, Object paint);

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, Object paint);
}
