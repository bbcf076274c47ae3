// Stand-in for OkHttp's CertificatePinner under a short name (its chain cleaner is internal there):
// b is the cleaner that trims a server's certificate chain to the trusted one, null when there is
// none; its f(hostname, chain) hands on to OkHttp's CertificateChainCleaner.
package gq;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.CertificateChainCleaner;

public final class l_2 {
    /** A certificate chain cleaner: f(hostname, chain) = clean(chain, hostname). */
    public static final class ChainCleaner {
        public final CertificateChainCleaner cleaner;

        public ChainCleaner(CertificateChainCleaner cleaner) {
            this.cleaner = cleaner;
        }

        public List<Certificate> f(String hostname, List<? extends Certificate> chain) throws SSLPeerUnverifiedException {
            return this.cleaner.clean((List<Certificate>) chain, hostname);
        }
    }

    /** certificateChainCleaner */
    public final ChainCleaner b;

    public l_2(ChainCleaner cleaner) {
        this.b = cleaner;
    }
}
