// Stand-in for the R8-renamed material3 SliderDefaults (g03) of PlayerOverlay.java, not a library: e gives the real
// default slider colours of a colour scheme.
package unnamed;

import androidx.compose.material3.SliderDefaults;

/** a SliderDefaults; e its default colours for a scheme. */
public final class g03 {
    public static final g03 a = new g03();

    public static zz2 e(mw scheme) {
        return zz2.of(SliderDefaults.INSTANCE.getDefaultSliderColors$material3(scheme.s));
    }
}
