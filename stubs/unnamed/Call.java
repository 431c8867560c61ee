// Compile-only stand-in for an R8-renamed library internal (a call); nothing the app runs reaches it.
package unnamed;

public interface Call {
    Object execute() throws Exception;
}
