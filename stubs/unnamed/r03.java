// Stand-in for the R8-renamed material3 Slider (r03) of PlayerOverlay.java, not a library: hands on to the real Slider
// (ComposeJavaBridge.kt). The boolean and the two Object slots (value range, interaction source) keep the library's defaults.
package unnamed;

public final class r03 {
    public static void a(float value, wu0 onValueChange, qv1 modifier, boolean flag, Object valueRange, uu0 onValueChangeFinished,
            zz2 colors, Object interactionSource, yz composer, int changed) {
        ComposeJavaBridgeKt.sliderLeaf(value, onValueChange, modifier, onValueChangeFinished, colors, composer.c, 0);
    }
}
