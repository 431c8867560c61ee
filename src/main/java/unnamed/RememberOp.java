/*
 * Reads a value from argument slot 0 and a kv0 from slot 1 and passes both to applier.o.
 */
package unnamed;

public final class RememberOp extends r52 {
    public static final RememberOp DEFAULT_INSTANCE = new RememberOp(0, 2, 1);

    public RememberOp(int first, int second, int third) {
        super(first, second, third);
    }

    @Override // unnamed.r52
    public final void a(vu arguments, af applier, b13 writer, fn2 observers, s52 context) {
        Object value = arguments.e(0);
        applier.o((kv0) arguments.e(1), value);
    }
}
