// Ktor's URL parsing under a given name: set fills a URL builder from a URL string (takeFrom).
package http;

import io.ktor.http.URLBuilder;
import io.ktor.http.URLParserKt;

public final class HeaderUtils {
    private HeaderUtils() {
    }

    public static URLBuilder set(URLBuilder builder, String url) {
        return URLParserKt.takeFrom(builder, url);
    }
}
