// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for the media3 analytics media-period list (a Guava ImmutableList) (PositionUpdateTask).
package unnamed;

public interface MediaItemList extends java.util.List<Object> {
}
