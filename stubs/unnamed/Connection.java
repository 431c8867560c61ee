// Compile-only stand-in for an R8-renamed library internal (OkHttp Http2Connection); nothing the app runs reaches it.
package unnamed;

public class Connection {
    public Object observer;
    public Writer writer;
    public java.util.Map<Integer, Object> pendingRequests;

    /** OkHttp Http2Writer. */
    public static class Writer {
        public void resetStream(int streamId, int errorCode) throws java.io.IOException { throw new UnsupportedOperationException(); }
    }
}
