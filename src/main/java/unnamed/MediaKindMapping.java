/*
 * Builds, once at class load, an array that maps each MediaKind ordinal to a small case number:
 * LIVE to 1, MOVIE to 2, SERIES to 3, and any other kind to 0.
 */
package unnamed;

import com.dalretra.app.data.model.MediaKind;

// Ordinal lookup tables for switching over enum values
public abstract class MediaKindMapping {
    public static final int[] mediaKindIndex;

    static {
        // Fills slots 0 to 6 with 1 to 7, which needs SectionType to have at least seven
        // constants.
        int[] sectionIndex = new int[SectionType.values().length];
        try {
            sectionIndex[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SectionTypeCompanion companion = SectionType.Companion;
            sectionIndex[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SectionTypeCompanion companion = SectionType.Companion;
            sectionIndex[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SectionTypeCompanion companion = SectionType.Companion;
            sectionIndex[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SectionTypeCompanion companion = SectionType.Companion;
            sectionIndex[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SectionTypeCompanion companion = SectionType.Companion;
            sectionIndex[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SectionTypeCompanion companion = SectionType.Companion;
            sectionIndex[6] = 7;
        } catch (NoSuchFieldError e) {}
        int[] kindIndex = new int[MediaKind.values().length];
        // Each store sits in its own try, so a constant absent at run time raises NoSuchFieldError
        // and leaves only its own slot at 0, without failing the class initializer or the other
        // stores.
        try {
            kindIndex[MediaKind.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindIndex[MediaKind.MOVIE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindIndex[MediaKind.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        mediaKindIndex = kindIndex;
    }
}
