// Stand-in for ktor's query-pair formatter lambda under a renamed name: "key=value", or "key" alone for a null
// value, each part URL-encoded as a query component.
package http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;
import lang.KeyValuePair;

public final class QueryEncoder implements Function1<Object, CharSequence> {
    public static final QueryEncoder INSTANCE = new QueryEncoder();

    private QueryEncoder() {
    }

    @Override
    public CharSequence invoke(Object item) {
        KeyValuePair pair = (KeyValuePair) item;
        String key = encode(String.valueOf(pair.key));
        if (pair.value == null) {
            return key;
        }
        return key + "=" + encode(String.valueOf(pair.value));
    }

    private static String encode(String part) {
        return URLEncoder.encode(part, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
