/*
 * Walks an op2 ring buffer starting at slot m over its n stored elements and wraps at capacity l.
 * Each step hands the element to kotlin's AbstractIterator through setNext.
 */
package unnamed;

import kotlin.collections.AbstractIterator;

public final class RingBufferIterator extends AbstractIterator<Object> {
    public int index;
    public int remaining;
    public final op2 source;

    public RingBufferIterator(op2 ringBuffer) {
        this.source = ringBuffer;
        this.remaining = ringBuffer.n;
        this.index = ringBuffer.m;
    }

    @Override
    public final void computeNext() {
        int remaining = this.remaining;
        if (remaining == 0) {
            done();
            return;
        }
        op2 ringBuffer = this.source;
        Object[] elements = ringBuffer.k;
        int i = this.index;
        setNext(elements[i]);
        // The index wraps modulo the capacity, so with capacity 4, slot 3 moves to slot 0. Only
        // the remaining count, copied at construction, ends the walk.
        this.index = (i + 1) % ringBuffer.l;
        remaining--;
        this.remaining = remaining;
    }
}
