// Compile-only stand-in for an R8-renamed library internal (Compose TextForegroundStyle: a alpha, b color, c brush); nothing the app runs reaches it (TextStyles.java).
package unnamed;

public interface yb3 {
    float a();

    long b();

    wo c();
}
