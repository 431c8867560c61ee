/*
 * Adapts one of two kinds of target object to the eb2 interface, and kind decides how every
 * override casts and forwards the call. Kind 0 treats the target as an mp1, and any other kind
 * treats it as a t6 whose density, layout direction and root supply the answers. Method a does
 * more than cast and forward. For kind 0 it resolves an alignment line's position, either through
 * the line's own function or by climbing a chain of mp1 nodes until one has a recorded value. It
 * then converts that value into the starting node's coordinates.
 */
package unnamed;

public final class IntrinsicMeasureWrapper extends eb2 {
    public final int kind;
    public final Object target;

    public IntrinsicMeasureWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public float a(g11 alignmentLine) {
        // Kind 0 resolves the line here, and every other kind falls back to the inherited
        // behaviour.
        switch (this.kind) {
            case 0:
                kv0 function2 = alignmentLine.a;
                float value = Float.NaN;
                // When the line carries its own function, that function is called with NaN and its
                // result is returned, so the node chain is never consulted.
                if (function2 != null) {
                    value = ((Number) function2.invoke(this, Float.NaN)).floatValue();
                } else {
                    mp1 owner = (mp1) this.target;
                    // When flag u is set, no lookup happens and NaN is returned.
                    if (!owner.u) {
                        mp1 current = owner;
                        while (true) {
                            c4 lines = current.w;
                            int index;
                            float position;
                            // A node may hold parallel arrays in lines.b and lines.c, and wf.q0
                            // finds the line's index in the first. A negative index or missing
                            // arrays mean this node has no recorded position.
                            if (lines != null && (index = wf.q0((g11[]) lines.b, alignmentLine)) >= 0) {
                                position = ((float[]) lines.c)[index];
                            } else {
                                position = Float.NaN;
                            }
                            if (!Float.isNaN(position)) {
                                // On a hit, the line is first registered on the found node through
                                // p0. Then the value is converted from that node's layout into the
                                // owner's layout with u.
                                current.p0(owner.A0(), alignmentLine);
                                td1 currentLayout = current.v0();
                                td1 ownerLayout = owner.v0();
                                if (alignmentLine.b == 0) {
                                    // The packed long keeps the found position in its low 32 bits
                                    // and half the width in its high 32 bits, taken from the high
                                    // half of M(). A width of 100 gives 50.0f. The answer is read
                                    // from the low 32 bits of u's result.
                                    long halfWidth = Float.floatToRawIntBits((int) (currentLayout.M() >> 32) / 2.0f);
                                    return Float.intBitsToFloat((int) (ownerLayout.u(currentLayout,
                                            (Float.floatToRawIntBits(position) & 4294967295L) | (halfWidth << 32))
                                            & 4294967295L));
                                }
                                // In the other branch the roles swap. The position goes in the
                                // high 32 bits and half the height, from M()'s low half, goes in
                                // the low 32 bits, so the answer comes from the high 32 bits.
                                float halfHeight = (int) (currentLayout.M() & 4294967295L) / 2.0f;
                                return Float.intBitsToFloat((int) (ownerLayout.u(currentLayout,
                                        ((long) Float.floatToRawIntBits(position) << 32)
                                        | (Float.floatToRawIntBits(halfHeight) & 4294967295L)) >> 32));
                            }
                            // The search climbs through C0. A node with no next node still gets
                            // the line registered through p0, and then NaN is returned.
                            mp1 next = current.C0();
                            if (next == null) {
                                current.p0(owner.A0(), alignmentLine);
                                return value;
                            }
                            current = next;
                        }
                    }
                }
                return value;
            default:
                return super.a(alignmentLine);
        }
    }

    @Override
    public final float b() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((mp1) obj).b();
            default:
                return ((t6) obj).getDensity().b();
        }
    }

    @Override
    public final ud1 d() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((mp1) obj).getLayoutDirection();
            default:
                return ((t6) obj).getLayoutDirection();
        }
    }

    @Override
    public final int e() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((mp1) obj).i0();
            default:
                return ((t6) obj).getRoot().R.p.k;
        }
    }

    @Override
    public final float k() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((mp1) obj).k();
            default:
                return ((t6) obj).getDensity().k();
        }
    }
}
