/*
 * Two shared animation specs built once when the class loads: a spring from SpringParams(1) and a
 * tween with linear easing.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final SpecWrapper defaultSpring;
    public static final SpecWrapper defaultTween;

    static {
        SpringParams defaultParams = new SpringParams(1);
        defaultSpring = new SpecWrapper(0, defaultParams);

        EasingPreset linear = EasingPreset.LINEAR;
        defaultTween = new SpecWrapper(0, linear);
    }
}
