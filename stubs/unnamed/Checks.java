// Stand-in for an R8-renamed library helper (media3 Assertions); it checks as the original does.
package unnamed;

public final class Checks {
    public static void checkState(boolean expression) { if (!expression) throw new IllegalStateException(); }

    public static void requireSuccess(boolean expression) { if (!expression) throw new IllegalStateException(); }
}
