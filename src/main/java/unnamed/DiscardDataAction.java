/*
 * Discards a data frame for one stream. It skips the frame's bytes in the source, sends a stream
 * reset through the connection's writer, and then drops the stream from the connection's pending
 * requests.
 */
package unnamed;

import java.io.IOException;

import okio.BufferedSource;

public final class DiscardDataAction extends DiscardAction {
    public final Connection connection;
    public final int streamId;
    public final BufferedSource source;
    public final int byteCount;

    public DiscardDataAction(String str, Connection connection, int streamId, BufferedSource source, int byteCount, boolean isOutFinished) {
        super(str, true);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
    }

    @Override
    public final long discardBytes() {
        try {
            // getClass throws NullPointerException when the connection has no observer, and it
            // does so before any bytes are skipped.
            this.connection.observer.getClass();
            this.source.skip((long) this.byteCount);
            this.connection.writer.resetStream(this.streamId, 9);
            synchronized (this.connection) {
                this.connection.pendingRequests.remove(this.streamId);
            }
            // Both paths return -1. An IOException from the skip or the reset ends the method
            // before the pending entry is removed.
            return -1;
        } catch (IOException unused) {
            return -1;
        }
    }
}
