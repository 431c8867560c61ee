// Compile-only stand-in for an R8-renamed library internal (androidx.collection ObjectFloatMap); nothing the app runs reaches it.
package unnamed;

public class c4 {
    public Object b, c;
}
