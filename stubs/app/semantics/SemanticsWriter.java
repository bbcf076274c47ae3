// Stand-in for Compose's semantics property setters under a given name: write sets the node's
// content description.
package app.semantics;

import java.util.Collections;

public final class SemanticsWriter {
    public static final String CONTENT_DESCRIPTION = "ContentDescription";

    private SemanticsWriter() {
    }

    public static void write(SemanticsConfig config, String value) {
        config.props.put(CONTENT_DESCRIPTION, Collections.singletonList(value));
    }
}
