// Stand-in for an HTTP request builder's header list under a given name, handing on to OkHttp's
// Request.Builder.
package transport;

import okhttp3.Request;

public final class RequestHeaders {
    public final Request.Builder builder;

    public RequestHeaders(Request.Builder builder) {
        this.builder = builder;
    }

    public void addHeader(String name, String value) {
        builder.addHeader(name, value);
    }
}
