package unnamed;

/**
 * Measures a packed long value against a gc0 source and returns a float.
 */
public interface ValueMeasurer {
    float measure(long value, gc0 source);
}
