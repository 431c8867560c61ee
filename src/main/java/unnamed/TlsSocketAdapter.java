/*
 * Declares a support check for an SSLSocket and a lookup of its okhttp SocketAdapter.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.SocketAdapter;

public interface TlsSocketAdapter {
    boolean isSupported(SSLSocket socket);

    SocketAdapter getMethod(SSLSocket socket) throws NoSuchMethodException;
}
