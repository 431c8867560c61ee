// Compile-only stand-in for an R8-renamed library internal (Compose UI default measure policy); nothing the app runs reaches it.
package unnamed;

public final class MeasurePolicies {
    public static final LayoutMeasurePolicy defaultPolicy = null;
}
