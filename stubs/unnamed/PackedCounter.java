// Compile-only stand-in for an R8-renamed library internal (a kotlinx.coroutines atomic counter); nothing the app runs reaches it.
package unnamed;

public final class PackedCounter extends java.util.concurrent.atomic.AtomicInteger {
}
