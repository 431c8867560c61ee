// Stand-in for the R8-renamed type of Compose's Composer.Empty (ph), not a library.
package unnamed;

/** The empty-slot marker's type. */
public final class ph {
}
