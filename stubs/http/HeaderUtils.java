// Ktor's URL parsing under a given name: set fills a request's URL builder from the default URL string (takeFrom), unless the request names its own host.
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
