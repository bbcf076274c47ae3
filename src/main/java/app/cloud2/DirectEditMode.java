/*
 * File entry whose mask constructor always starts unmodified; the second constructor takes all
 * three values as given.
 */
package app.cloud2;

import java.util.ArrayList;
import java.util.List;

public final class DirectEditMode extends FileEntry {
    // bit 2 of mask selects the default for enabled
    public DirectEditMode(final int mask, final ArrayList features, final boolean enabled) {
        // Example: mask 2 forces enabled to false whatever was passed, while mask 0 keeps the
        // passed value.
        super(false, (mask & 2) != 0 ? false : enabled, features);
    }

    public DirectEditMode(final boolean modified, final boolean enabled, final List features) {
        super(modified, enabled, features);
    }

}
