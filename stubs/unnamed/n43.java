// Compile-only stand-in for an R8-renamed library internal (Compose sticky-header placement); nothing the app runs reaches it (PlayerUiHelpers.java lazy-list copies).
package unnamed;

public final class n43 {
    public static wf2 a;
}
