// Stand-in for Ktor's HttpRequestBuilder under a given name: the request's headers, handing on to
// Ktor's real HeadersBuilder.
package http;

import io.ktor.http.HeadersBuilder;

public final class RequestBuilder {
    public final HeadersBuilder headers = new HeadersBuilder(8);
}
