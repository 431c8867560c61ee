// Compile-only stand-in for an R8-renamed library internal (a material3 control colours holder); nothing the app runs reaches it.
package unnamed;

public final class ContentStyle {
}
