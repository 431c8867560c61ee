/*
 * Declares a pair of float mappings, forward and inverse.
 */
package unnamed;

public interface FloatMapper {
    float forward(float f);

    float inverse(float f);
}
