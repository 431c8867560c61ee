// Stand-in for the R8-renamed Compose Composer.Companion (qz), not a library: a holds the empty-slot marker that
// yz.Q gives for the runtime's Composer.Empty.
package unnamed;

public final class qz {
    public static final ph a = new ph();
}
