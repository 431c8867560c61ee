// Stand-in for an R8-renamed library throw helper (kotlin error/IllegalStateException outline); it throws as the original does.
package unnamed;

public final class Errors {
    public static IllegalStateException illegalState(String message) { throw new IllegalStateException(message); }
}
