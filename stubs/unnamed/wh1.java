// Stand-in for the R8-renamed Compose LazyListState (wh1) of PlayerUiHelpers.java, not a library: s is the real state.
// The other fields are internals only the lazy-list copies read (compile-only: nothing the app runs reaches them).
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;

public final class wh1 {
    public final LazyListState s;
    public Object g;
    public qv1 l;
    public qv1 m;
    /** Item animator; its i is the animation modifier. */
    public wh1 n;
    public qv1 i;
    public Object o;
    public Object p;

    public wh1(LazyListState s) {
        this.s = s;
    }
}
