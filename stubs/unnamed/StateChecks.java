// Stand-in for an R8-renamed library throw helper (media3 IllegalStateException outline); it throws as the original does.
package unnamed;

public final class StateChecks {
    public static void fail() { throw new IllegalStateException(); }
    public static void fail(String message) { throw new IllegalStateException(message); }
}
