// Stand-in for OkHttp's Request under the short name the older download service uses; its builder
// a: i sets the address, d a header, b builds. Hands on to okhttp3.Request.
package p0;

import okhttp3.Request;

public final class g0 {
    public final Request request;

    g0(Request request) {
        this.request = request;
    }

    public static final class a {
        private final Request.Builder builder = new Request.Builder();

        /** url */
        public a i(String url) {
            builder.url(url);
            return this;
        }

        /** header */
        public a d(String name, String value) {
            builder.header(name, value);
            return this;
        }

        /** build */
        public g0 b() {
            return new g0(builder.build());
        }
    }
}
