package unnamed;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * Indexes certificates by their subject so that issuers can be looked up.
 */
public final class TrustedCertificateIndex implements okhttp3.internal.tls.TrustRootIndex {
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certsByPrincipal;

    /**
     * Groups certificates by subject. Each set drops duplicates and keeps the given order, which
     * is the order findByIssuerAndSignature tries them.
     */
    public TrustedCertificateIndex(X509Certificate... certificates) {
        LinkedHashMap<X500Principal, Set<X509Certificate>> map = new LinkedHashMap<>();
        for (X509Certificate certificate : certificates) {
            X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
            Set<X509Certificate> set = map.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet<>();
                map.put(subjectX500Principal, set);
            }
            set.add(certificate);
        }
        this.certsByPrincipal = map;
    }

    /**
     * Returns the first indexed certificate whose public key verifies the signature of
     * {@code cert}, or null if there is none.
     */
    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        // A matching issuer name alone is not enough; the candidate's key must also verify the
        // signature.
        Set<X509Certificate> candidates = this.certsByPrincipal.get(cert.getIssuerX500Principal());
        if (candidates == null) {
            return null;
        }
        for (X509Certificate candidate : candidates) {
            try {
                cert.verify(candidate.getPublicKey());
                return candidate;
            } catch (Exception e) {
                continue;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        // Two indexes are equal when they map the same subjects to equal certificate sets.
        return other == this || ((other instanceof TrustedCertificateIndex) && ((TrustedCertificateIndex) other).certsByPrincipal.equals(this.certsByPrincipal));
    }

    @Override
    public final int hashCode() {
        return this.certsByPrincipal.hashCode();
    }
}
