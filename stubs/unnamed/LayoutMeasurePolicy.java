// Compile-only stand-in for an R8-renamed library internal (Compose MeasurePolicy); nothing the app runs reaches it.
package unnamed;

public interface LayoutMeasurePolicy {
    int minIntrinsicWidth(Object scope, java.util.List measurables, int height);

    int maxIntrinsicWidth(Object scope, java.util.List measurables, int height);

    int minIntrinsicHeight(Object scope, java.util.List measurables, int width);

    int maxIntrinsicHeight(Object scope, java.util.List measurables, int width);

    Object measure(Object scope, java.util.List measurables, long constraints);
}
