// Stand-in for okhttp3.TlsVersion under a renamed name: wraps the real version.
package tls;

public final class TlsVersion {
    public final okhttp3.TlsVersion version;

    public TlsVersion(okhttp3.TlsVersion version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return version.toString();
    }
}
