// Compile-only stand-in for an R8-renamed library internal (a Compose foundation layout metrics snapshot); nothing the app runs reaches it.
package unnamed;

public final class MetricsSnapshot {
}
