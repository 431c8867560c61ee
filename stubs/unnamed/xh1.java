// Stand-in for the R8-renamed Compose rememberLazyListState (xh1.a) of PlayerUiHelpers.java, not a library.
package unnamed;

public final class xh1 {
    public static wh1 a(yz composer) {
        return LazyListsKt.rememberListState(composer.c, 0);
    }
}
