// Stand-in for R8-minified kotlin.Pair (m72): first value a, second value b.
package unnamed;

public final class m72 {
    public final Object a;
    public final Object b;

    public m72(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
