/*
 * Walks an op2 ring buffer starting at slot m over its n stored elements and wraps at capacity l.
 * Each step passes the element to the base h0 through fields l and k.
 */
package unnamed;

public final class RingBufferIterator extends h0 {
    public int index;
    public int remaining;
    public final op2 source;

    public RingBufferIterator(op2 ringBuffer) {
        this.source = ringBuffer;
        this.remaining = ringBuffer.n;
        this.index = ringBuffer.m;
    }

    @Override
    public final void a() {
        int remaining = this.remaining;
        if (remaining == 0) {
            this.k = 2;
            return;
        }
        op2 ringBuffer = this.source;
        Object[] elements = ringBuffer.k;
        int i = this.index;
        this.l = elements[i];
        this.k = 1;
        // The index wraps modulo the capacity, so with capacity 4, slot 3 moves to slot 0. Only
        // the remaining count, copied at construction, ends the walk.
        this.index = (i + 1) % ringBuffer.l;
        remaining--;
        this.remaining = remaining;
    }
}
