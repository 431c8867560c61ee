// Stand-in for the R8-renamed Compose Orientation (z52) of PlayerUiHelpers.java, not a library.
package unnamed;

public enum z52 {
    Vertical, Horizontal
}
