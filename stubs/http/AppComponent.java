// Ktor's HttpHeaders under another given name: list is the headers the engine sets itself, the
// same list as HttpHeaders.reserved.
package http;

import java.util.List;

public final class AppComponent {
    public static final List<String> list = HttpHeaders.reserved;

    private AppComponent() {
    }
}
