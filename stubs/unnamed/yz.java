// Stand-in for the R8-renamed Compose Composer (ComposerImpl) of PlayerUiHelpers.java, not a library:
// a wrapper that hands every call on to the real androidx.compose.runtime.Composer.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;

/**
 * The composer as the compiled code calls it. The fields S (inserting) and T (composite key hash) are read
 * directly, so every call refreshes them.
 */
public final class yz {
    public final Composer c;
    public boolean S;
    public long T;

    public yz(Composer c) {
        this.c = c;
        sync();
    }

    /** The runtime hands its own composer to lambdas and restart scopes; the code may also pass a yz on. */
    public static yz of(Object composer) {
        return composer instanceof yz ? (yz) composer : new yz((Composer) composer);
    }

    private void sync() {
        S = c.getInserting();
        T = c.getCompositeKeyHashCode();
    }

    public yz f0(int key) { c.startRestartGroup(key); sync(); return this; }

    public vk2 u() {
        ScopeUpdateScope scope = c.endRestartGroup();
        sync();
        return scope == null ? null : new vk2(scope);
    }

    public void d0(int key) { c.startReplaceGroup(key); sync(); }

    /** end(isNode): a node, else a replace or movable group. */
    public void q(boolean isNode) {
        if (isNode) c.endNode(); else c.endReplaceGroup();
        sync();
    }

    public void t() { q(false); }

    public void s() { q(true); }

    /** The compiled code passes the two arguments of shouldExecute the other way round. */
    public boolean V(int flags, boolean parametersChanged) { boolean r = c.shouldExecute(parametersChanged, flags); sync(); return r; }

    public void Y() { c.skipToGroupEnd(); sync(); }

    /** rememberedValue, with the runtime's empty marker given as qz.a. */
    public Object Q() {
        Object value = c.rememberedValue();
        return value == Composer.Companion.getEmpty() ? qz.a : value;
    }

    public void o0(Object value) { c.updateRememberedValue(value); }

    public boolean f(Object value) { return c.changed(value); }

    public boolean h(Object value) { return c.changedInstance(value); }

    public boolean g(boolean value) { return c.changed(value); }

    public boolean d(int value) { return c.changed(value); }

    public boolean e(long value) { return c.changed(value); }

    /** consume; a LocalRef reads a real local and gives it in the type the code casts to. */
    public Object j(Object local) {
        return local instanceof LocalRef ? ((LocalRef) local).read(c) : c.consume((CompositionLocal) local);
    }

    public z92 l() { return new z92(c.getCurrentCompositionLocalMap()); }

    public z92 A() { return l(); }

    public boolean E() { return c.getInserting(); }

    public void h0() { c.startReusableNode(); sync(); }

    public void k(t00 factory) { c.createNode(factory.f); sync(); }

    public void r0() { c.useNode(); sync(); }

    public void a0() { c.startDefaults(); sync(); }

    public void r() { c.endDefaults(); sync(); }

    public boolean C() { return c.getDefaultsInvalid(); }

    /** startMovableGroup(key, dataKey); the two other arguments are not used. */
    public void Z(int key, int unused, Object dataKey, Object unusedKey) { c.startMovableGroup(key, dataKey); sync(); }

    /** Compile-only: ComposerImpl internals that ActionRunnable's kind 1 (a runtime copy) reads; nothing the app runs reaches it. */
    public rz M;
    public x03 G;
    public int[] o;
    public my1 v;

    public void H(Object content, Object locals, Object parameter, boolean force) { throw new UnsupportedOperationException(); }
}
