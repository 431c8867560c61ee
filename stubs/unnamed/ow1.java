// Compile-only stand-in for an R8-renamed library internal (Compose MovableContentStateReference); nothing the app runs reaches it.
package unnamed;

public class ow1 {
    public Object c;
    public Object a;
    public Object g;
    public Object b;
}
