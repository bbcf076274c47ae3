// Stand-in for ktor's path-segment constant under a renamed name: the segments of the path "/" (two empty ones,
// which join back to "/").
package http;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SingleSlash {
    public static final List<String> SEGMENTS = Collections.unmodifiableList(Arrays.asList("", ""));

    private SingleSlash() {
    }
}
