// Stand-in for okhttp3.CipherSuite under a renamed name (its companion renamed COMPANION): wraps the real suite.
package tls;

public final class CipherSuite {
    public static final Companion COMPANION = new Companion();

    public final okhttp3.CipherSuite suite;

    private CipherSuite(okhttp3.CipherSuite suite) {
        this.suite = suite;
    }

    @Override
    public String toString() {
        return suite.toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public CipherSuite forJavaName(String javaName) {
            return new CipherSuite(okhttp3.CipherSuite.Companion.forJavaName(javaName));
        }
    }
}
