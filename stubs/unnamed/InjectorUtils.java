// Compile-only stand-in for an R8-renamed library internal (an R8-merged singleton); nothing the app runs reaches it.
package unnamed;

public class InjectorUtils {
    public static InjectorUtils indexed;
}
