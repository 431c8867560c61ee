/*
 * Moves a movable content group from another slot table into the writer's current position. The
 * arguments are read from slots 0 to 3.
 */
package unnamed;

import java.util.List;

public final class MovableContentOp extends r52 {
    public static final MovableContentOp DEFAULT_INSTANCE = new MovableContentOp(0, 4, 1);

    public MovableContentOp(int first, int second, int third) {
        super(first, second, third);
    }

    @Override // unnamed.r52
    public final void a(vu arguments, af applier, b13 writer, fn2 observers, s52 context) {
        ow1 from = (ow1) arguments.e(2);
        ow1 to = (ow1) arguments.e(3);
        j00 parent = (j00) arguments.e(1);
        nw1 state = (nw1) arguments.e(0);
        // Uses the state in slot 0 if present; otherwise the parent resolves it from the source
        // reference, and if that also fails the op reports the problem and stops.
        if (state == null) {
            state = parent.p(from);
            if (state == null) {
                zz.b("Could not resolve state for movable content");
                v80.h();
                return;
            }
        }
        y03 table = state.a;
        if (writer.n > 0 || writer.t(writer.t + 1) != 1) {
            zz.a("Check failed");
        }
        // The writer's t, i and j fields are saved because a, Q and d move them, and they are put
        // back after the copy.
        int previousT = writer.t;
        int previousI = writer.i;
        int previousJ = writer.j;
        writer.a(1);
        writer.Q();
        writer.d();
        b13 sourceWriter = table.e();
        List moved;
        try {
            moved = p61.y(sourceWriter, 2, writer, false, true, true);
        } catch (Throwable th) {
            // On failure the source writer is closed with false before rethrowing; on success it
            // is closed with true.
            sourceWriter.e(false);
            throw th;
        }
        sourceWriter.e(true);
        writer.j();
        writer.i();
        writer.t = previousT;
        writer.i = previousI;
        writer.j = previousJ;
        // Hands the moved entries to u41.f together with the destination reference's c field.
        u41.f(writer, moved, to.c);
    }
}
