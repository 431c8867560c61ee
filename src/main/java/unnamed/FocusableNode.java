/*
 * Focus-aware node that delegates to a pr0 focus child, wired to onFocusStateChange. I() swaps the
 * yg1 job it holds when the focus state's b() is true.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

public final class FocusableNode extends tb0 implements u22, q00 {

    public final pr0 focusNode;

    public yg1 job;

    public FocusableNode() {
        pr0 targetNode = new pr0(0, new mr0(2, this, FocusableNode.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, 0), 9);
        L0(targetNode);
        this.focusNode = targetNode;
    }

    @Override
    public final void I() {
        Ref.ObjectRef holder = new Ref.ObjectRef();
        // w71.L fills holder.element through the j6 callback, and the value read back may be null.
        w71.L(this, new j6(4, holder, this));
        yg1 current = (yg1) holder.element;
        // When Q0().b() holds, the previous job gets b() and the new one gets a() before it is
        // stored, and a null replaces the stored job. Otherwise job stays as it was.
        if (this.focusNode.Q0().b()) {
            yg1 previous = this.job;
            if (previous != null) {
                previous.b();
            }
            if (current != null) {
                current.a();
            }
            this.job = current;
        }
    }
}
