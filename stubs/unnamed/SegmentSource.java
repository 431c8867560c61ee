// Compile-only stand-in for an R8-renamed library internal (Compose UI TextLayoutResult segments); nothing the app runs reaches it.
package unnamed;

public interface SegmentSource {
    java.util.List segmentsFor(Integer line);
}
