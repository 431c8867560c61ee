// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for the companion object of SectionType (MediaKindMapping, a switch-map artefact).
package unnamed;

public final class SectionTypeCompanion {
}
