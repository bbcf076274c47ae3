// Stand-in for okhttp3.Handshake under a renamed name (the real class is final): builds the real handshake from the
// wrapped version and suite.
package tls;

import java.security.cert.Certificate;
import java.util.List;

import okhttp3.Handshake;

public final class HandshakeInfo {
    public final Handshake handshake;

    public HandshakeInfo(TlsVersion tlsVersion, CipherSuite cipherSuite, List<Certificate> localCertificates,
                         CertificateListSupplier peerCertificates) {
        this.handshake = new Handshake(tlsVersion.version, cipherSuite.suite, localCertificates, peerCertificates);
    }

    @Override
    public String toString() {
        return handshake.toString();
    }
}
