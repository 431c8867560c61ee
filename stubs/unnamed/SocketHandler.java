// Compile-only stand-in for an R8-renamed library internal (OkHttp SocketAdapter); nothing the app runs reaches it.
package unnamed;

public interface SocketHandler {
}
