// Stand-in for OkHttp's Handshake under a short name: a() is the peer's certificates, handing on to
// the real handshake.
package gq;

import java.security.cert.Certificate;
import java.util.List;

import okhttp3.Handshake;

public final class u_2 {
    public final Handshake handshake;

    public u_2(Handshake handshake) {
        this.handshake = handshake;
    }

    /** peerCertificates */
    public List<Certificate> a() {
        return this.handshake.peerCertificates();
    }
}
