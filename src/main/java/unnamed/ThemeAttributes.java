/*
 * Holds a fixed, ordered array of twelve integer ids as one constant.
 */
package unnamed;

public abstract class ThemeAttributes {
    public static final int[] attrs = {16842948, 16842987, 16842993, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903093, 2130903117, 2130903139, 2130903150};
}
