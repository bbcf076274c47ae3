// Renamed kotlin.text.StringsKt.slice(CharSequence, IntRange), handing on to the real one.
package strings;

import spans.IndexSpan;

public final class StringOps {
    private StringOps() {
    }

    public static String slice(CharSequence text, IndexSpan span) {
        return kotlin.text.StringsKt.slice(text.toString(), new kotlin.ranges.IntRange(span.start, span.endInclusive));
    }
}
