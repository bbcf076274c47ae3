// Stand-in for Ktor's HeadersBuilder under a given name, handing on to Ktor's real builder:
// setContentType sets the Content-Type header, getValues gives a header's live list of values.
package http;

import java.util.List;

public final class HeadersBuilder {
    private final io.ktor.http.HeadersBuilder headers;

    public HeadersBuilder(io.ktor.http.HeadersBuilder headers) {
        this.headers = headers;
    }

    public void setContentType(String value) {
        headers.set("Content-Type", value);
    }

    /** The values held for the header, the builder's own list (so changes to it stand). */
    public List<String> getValues(String name) {
        return headers.getAll(name);
    }
}
