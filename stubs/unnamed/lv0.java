// Stand-in for the R8-renamed composable Function3 (lv0) of PlayerUiHelpers.java, not a library: content called as
// b(parameter, composer, changed).
package unnamed;

public interface lv0 {
    void b(Object parameter, yz composer, int changed);
}
