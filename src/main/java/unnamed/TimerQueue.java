/*
 * Holds the state for a timer queue driven by a frame clock. The clock and the listener are passed
 * in. The tracker, the two fn dispatchers and a power-of-two array of long counters are created
 * here. The sp3 entries and the two long timestamps are public mutable fields.
 */
package unnamed;

import androidx.media3.common.C;

public final class TimerQueue {
    public sp3 current;
    public sp3 head;

    public final jp3 listener;

    public final fn mainDispatcher;

    public final vu registeredCounters;

    public final fn workerDispatcher;
    public long lastTimestamp;

    public final tk0 tracker;

    public final uh1 frameClock;
    public long timeUntilNextFrame;

    public TimerQueue(uh1 frameClock, jp3 listener) {
        this.frameClock = frameClock;
        this.listener = listener;
        this.tracker = new tk0();
        this.mainDispatcher = new fn(4, (byte) 0);
        this.workerDispatcher = new fn(4, (byte) 0);
        vu buffer = new vu(3);
        // capacity is rounded up to a power of two
        int capacity = 16;
        if (Integer.bitCount(16) != 1) {
            capacity = Integer.highestOneBit(15) << 1;
        }
        buffer.b = 0;
        buffer.c = 0;
        buffer.e = new long[capacity];
        buffer.d = capacity - 1;
        this.registeredCounters = buffer;
        this.head = sp3.d;
        this.timeUntilNextFrame = C.TIME_UNSET;
    }
}
