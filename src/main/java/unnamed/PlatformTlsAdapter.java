/*
 * Chooses TLS helpers for sockets on Android. The constructor builds a fixed-order list of
 * candidate adapters and keeps those whose c() reports availability. d and f forward socket setup
 * and protocol lookup to the first kept adapter that accepts the socket. b wraps a trust manager,
 * and h asks the platform security policy whether cleartext is allowed.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class PlatformTlsAdapter extends mb2 {
    /**
     * Evaluated once per class load, using the same condition the constructor uses to decide
     * whether to create the p5 adapter.
     */
    public static final boolean supportsModern = ur0.w() && Build.VERSION.SDK_INT >= 29;
    public final ArrayList providers;

    public PlatformTlsAdapter() {
        p5 androidAdapter = ur0.w() && Build.VERSION.SDK_INT >= 29 ? new p5() : null;
        ob0 deferredFirst = new ob0(cb.f);
        ob0 deferredSecond = new ob0(y10.a);
        ob0 deferredThird = new ob0(vm.a);
        a23[] candidates = {androidAdapter, deferredFirst, deferredSecond, deferredThird};
        ArrayList nonNull = kv3.I(candidates);
        ArrayList available = new ArrayList();
        int size = nonNull.size();
        int i = 0;
        // Keeps available candidates in their original order, so earlier entries win the lookups
        // in d and f.
        while (i < size) {
            Object candidate = nonNull.get(i);
            i++;
            if (((a23) candidate).c()) {
                available.add(candidate);
            }
        }
        this.providers = available;
    }

    @Override // unnamed.mb2
    public final nr1 b(X509TrustManager trustManager) {
        // When the X509TrustManagerExtensions constructor rejects the trust manager with
        // IllegalArgumentException, b falls back to an mk built from c(trustManager).
        X509TrustManagerExtensions extensions;
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException unused) {
            extensions = null;
        }
        y5 cleaner = extensions != null ? new y5(trustManager, extensions) : null;
        return cleaner != null ? cleaner : new mk(c(trustManager));
    }

    @Override // unnamed.mb2
    public final void d(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        Object next;
        // Takes the first provider whose b(socket) is true; if none matches, d does nothing.
        Iterator it = this.providers.iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (((a23) next).b(socket)) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        a23 adapter = (a23) next;
        if (adapter != null) {
            adapter.d(socket, hostname, protocols);
        }
    }

    @Override // unnamed.mb2
    public final String f(SSLSocket socket) throws NoSuchMethodException {
        Object next;
        // Same first-match search as d; with no matching provider, f returns null.
        Iterator it = this.providers.iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (((a23) next).b(socket)) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        a23 adapter = (a23) next;
        if (adapter != null) {
            return adapter.a(socket);
        }
        return null;
    }

    @Override // unnamed.mb2
    public final boolean h(String hostname) {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
