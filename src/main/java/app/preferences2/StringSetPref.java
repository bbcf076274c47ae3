/*
 * Holds only the lazily opened preferences handle; callers supply the key and default.
 */
package app.preferences2;

import kotlin.Lazy;

public final class StringSetPref {
    public final Lazy prefs;

    public StringSetPref(Lazy prefs) {
        this.prefs = prefs;
    }
}
