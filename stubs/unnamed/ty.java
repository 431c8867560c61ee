// Stand-in for the R8-renamed type of movableContentOf's result (ty), not a library: holds the real movable content.
package unnamed;

import kotlin.jvm.functions.Function3;

/** Movable content taking one parameter. */
public final class ty implements lv0 {
    public final Function3 f;

    public ty(Function3 f) {
        this.f = f;
    }

    @Override
    public void b(Object parameter, yz composer, int changed) {
        f.invoke(parameter, composer.c, changed);
    }
}
