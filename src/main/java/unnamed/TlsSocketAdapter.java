package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Per-socket strategy; getMethod may fail with NoSuchMethodException.
 */
public interface TlsSocketAdapter {
    boolean isSupported(SSLSocket socket);

    SocketHandler getMethod(SSLSocket socket) throws NoSuchMethodException;
}
