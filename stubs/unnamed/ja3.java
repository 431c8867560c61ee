// Compile-only stand-in for an R8-renamed library internal (an unknown library coroutine's owner/source, PlaybackSyncCoroutine kind 4); nothing the app runs reaches it.
package unnamed;

public interface ja3 {
}
