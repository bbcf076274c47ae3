// Stand-in for okhttp3.TlsVersion's companion under a renamed name: forJavaName hands on to the real lookup.
package protocols;

import tls.TlsVersion;

public final class TlsVersions {
    private TlsVersions() {
    }

    public static TlsVersion forJavaName(String javaName) {
        return new TlsVersion(okhttp3.TlsVersion.Companion.forJavaName(javaName));
    }
}
