// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for an R8-renamed enum of seven sections (MediaKindMapping, a switch-map artefact).
package unnamed;

public enum SectionType {
    ;
    public static final SectionTypeCompanion Companion = new SectionTypeCompanion();
}
