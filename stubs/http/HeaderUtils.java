// Ktor's URL parsing under a given name: set fills a URL builder from a URL string (takeFrom).
package http;

import io.ktor.http.URLBuilder;
import io.ktor.http.URLParserKt;

public final class HeaderUtils {
    private HeaderUtils() {
    }

    public static URLBuilder set(URLBuilder builder, String url) {
        // As Ktor's default request URL: a request that names its own host keeps its URL.
        if (!builder.getHost().equals("localhost")) return builder;
        return URLParserKt.takeFrom(builder, url);
    }
}
