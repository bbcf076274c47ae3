// Stand-in for Ktor's DefaultRequest builder (the defaults every request of a client starts from)
// under a given name, over Ktor 1.6's HttpRequestBuilder that its DefaultRequest feature hands in:
// headerBuilder is the request's URL builder, getHeaders() its headers.
package client;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.URLBuilder;

import http.HeadersBuilder;

public final class DefaultRequestBuilder {
    public final URLBuilder headerBuilder;
    private final HeadersBuilder headers;

    public DefaultRequestBuilder(HttpRequestBuilder request) {
        this.headerBuilder = request.getUrl();
        this.headers = new HeadersBuilder(request.getHeaders());
    }

    public HeadersBuilder getHeaders() {
        return headers;
    }
}
