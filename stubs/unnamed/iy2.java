// Compile-only stand-in for an R8-renamed library internal (Compose ShaderBrush); nothing the app runs reaches it (TextStyles.java).
package unnamed;

public abstract class iy2 extends wo {
}
