/*
 * Three stages declared in the order Initial, Main, Final, which fixes their ordinals.
 */
package unnamed;

public enum Stage {
    Initial,
    Main,
    Final
}
