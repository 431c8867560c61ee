// Compile-only stand-in for an R8-renamed library internal (Compose TextUnitType); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public final class jd3 {
}
