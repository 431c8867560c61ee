// Stand-in for the R8-renamed material3 Text (jc3), not a library: hands on to the real Text (ComposeJavaBridge.kt).
package unnamed;

/** Text in the R8 shape (fontStyle, textDecoration and onTextLayout dropped). */
public final class jc3 {
    public static void b(String text, qv1 modifier, long color, long fontSize, at0 weight, ds0 family, long letterSpacing,
            e93 align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, yz composer,
            int changed, int changed1, int defaults) {
        ComposeJavaBridgeKt.textLeaf(text, modifier, color, fontSize, weight, family, letterSpacing, align, lineHeight, overflow, softWrap,
                maxLines, minLines, defaults, composer.c, 0, 0);
    }
}
