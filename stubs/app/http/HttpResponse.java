// Stand-in for an HTTP client's response under a given name: its body (null when there is none)
// and a builder to make a changed copy.
package app.http;

public final class HttpResponse {
    public final Object body;

    public HttpResponse(HttpResponseBuilder builder) {
        this.body = builder.body;
    }

    public HttpResponseBuilder newBuilder() {
        HttpResponseBuilder builder = new HttpResponseBuilder();
        builder.body = body;
        return builder;
    }
}
