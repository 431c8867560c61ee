// Stand-in for the R8-renamed player type of PlayerUiHelpers.java (tr3), not a library: the app's VlcVideoPlayer
// implements it (w = stop).
package unnamed;

public interface tr3 {
    void w();
}
