/*
 * Three shared timed specs built once when the class loads: 120 with the standard curve, then 150
 * and 120 with a cubic Bezier whose control points are (0.4, 0) and (0.6, 1).
 */
package unnamed;

public abstract class MotionSpecs {
    public static final TimedSpec shortDurationTweenSpec;
    public static final TimedSpec mediumCurvedTweenSpec;
    public static final TimedSpec shortCurvedTweenSpec;

    static {
        final BezierCurve easingCurve = new BezierCurve(0.4f, 0.0f, 0.6f, 1.0f);
        shortDurationTweenSpec = new TimedSpec(120, 0, EasingCurves.STANDARD);
        mediumCurvedTweenSpec = new TimedSpec(150, 0, easingCurve);
        shortCurvedTweenSpec = new TimedSpec(120, 0, easingCurve);
    }
}
