// Stand-in for an HTTP client's response builder under a given name.
package app.http;

public final class HttpResponseBuilder {
    public Object body;

    public HttpResponse build() {
        return new HttpResponse(this);
    }
}
