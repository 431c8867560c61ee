// Compile-only stand-in for an R8-renamed library internal (Compose text savers: restoreFn or restore of each); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class Savers {
    public static Saver spanStyleSaver;
    public static Saver annotationListSaver;
    public static Saver sizeValueSaver;
    public static Saver offsetSaver;
    public static Saver linkStylesSaver;
    public static Saver annotationSaver;
    public static Saver unitTypeSaver;
    public static Saver localeSaver;
    public static Saver lineAlignmentSaver;
    public static Saver lineTrimSaver;
    public static Saver lineModeSaver;

    /** One saver. */
    public static final class Saver {
        public Object restoreFn;
        public UnaryFunction restore;
    }
}
