// Stand-in for Ktor's HttpHeaders under a given name: reserved lists the headers that the engine
// sets itself and that callers may not set.
package http;

import java.util.Arrays;
import java.util.List;

public final class HttpHeaders {
    public static final List<String> reserved = Arrays.asList("Content-Type", "Content-Length", "Transfer-Encoding", "Upgrade");

    private HttpHeaders() {
    }
}
