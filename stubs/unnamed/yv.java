// Stand-in for R8-minified kotlin.collections joinToString (yv.s0); hands on to the real one.
package unnamed;

public final class yv {
    /** joinToString; bits 1-5 of mask leave prefix, postfix, limit, truncated and transform at their defaults. */
    public static String s0(Iterable items, String separator, String prefix, String postfix, Object transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : (kotlin.jvm.functions.Function1) transform);
    }
}
