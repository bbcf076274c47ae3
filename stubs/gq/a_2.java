// Stand-in for OkHttp's Address under a short name: i is its URL, whose d is the host, taken from
// the real address.
package gq;

import okhttp3.Address;

public final class a_2 {
    /** The URL of an address: d its host. */
    public static final class Url {
        public final String d;

        public Url(String host) {
            this.d = host;
        }
    }

    /** url */
    public final Url i;

    public a_2(Address address) {
        this.i = new Url(address.url().host());
    }
}
